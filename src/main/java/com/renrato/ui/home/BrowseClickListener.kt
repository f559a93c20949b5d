/*
 * Opens a fixed video web page in whatever activity handles a view intent, reaching the fragment
 * through the observer. The launch happens only when the fragment has a context, that context has
 * a package manager, and the intent resolves to an activity. If any of these checks fails, the
 * click does nothing. Launch failures are logged and shown as a toast.
 */
package com.renrato.ui.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.renrato.R
import com.renrato.util.Logger
import com.renrato.util.toast

internal class BrowseClickListener(private val observer: FacebookLiveObserver) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val intent = Intent(Intent.ACTION_VIEW,
            Uri.parse("https://www.facebook.com/pg/SampleBrand/videos/")
        )

        // The context is null while the fragment is not attached, so a click at that time is
        // dropped.
        val context: Context? = observer.fragment.context

        @Suppress("SENSELESS_COMPARISON")
        if (context != null) {
            val packageManager: PackageManager? = context.packageManager

            @Suppress("SENSELESS_COMPARISON")
            if (packageManager != null) {
                // A null result means no installed activity handles the intent, so the launch is
                // skipped with no toast.
                val componentName: ComponentName? = intent.resolveActivity(packageManager)

                @Suppress("SENSELESS_COMPARISON")
                if (componentName != null) {
                    try {
                        observer.fragment.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        // The failure is logged first, and the toast appears only if the fragment
                        // still has an activity.
                        Logger.dump(ex)
                        val activity: Activity? = observer.fragment.activity

                        @Suppress("SENSELESS_COMPARISON")
                        if(activity!=null) {
                            activity.toast(observer.fragment.getString(R.string.browser_not_found_error_msg))
                        }
                    } catch (ex: Exception) {
                        // Any other launch failure falls here and gets the generic error message.
                        Logger.dump(ex)
                        val activity: Activity? = observer.fragment.activity

                        @Suppress("SENSELESS_COMPARISON")
                        if(activity!=null) {
                            activity.toast(observer.fragment.getString(R.string.res_somethingWentWrong))
                        }
                    }
                }
            }
        }
    }
}
