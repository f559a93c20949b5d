/*
 * Opens a web address for the user either in a Custom Tabs view or through any app that handles a
 * plain view intent. Both paths log the failure and show a toast instead of throwing: a
 * browser-missing message when no activity can handle the link, and a generic message for any
 * other exception.
 */
package com.renrato.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.renrato.R

object CustomTabsBrowserUtils {

    fun openCustomTabsBrowser(context: Context, url: String) {
        try {
            val customTabsIntentBuilder = CustomTabsIntent.Builder().build()
            customTabsIntentBuilder.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            Logger.dump(e)
            val message = context.getString(R.string.browser_not_found_error_msg)
            toast(context, message)
        } catch (e: Exception) {
            Logger.dump(e)
            val message = context.getString(R.string.res_somethingWentWrong)
            toast(context, message)
        }
    }

    fun openOutsideBrowser(context: Context, url: String) {
        try {
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.dump(e)
            val message = context.getString(R.string.browser_not_found_error_msg)
            toast(context, message)
        } catch (e: Exception) {
            Logger.dump(e)
            val message = context.getString(R.string.res_somethingWentWrong)
            toast(context, message)
        }
    }

}
