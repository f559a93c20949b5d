/*
 * Routes taps on the support screen. Each pair of ids, a label and its icon, maps to one action:
 * opening a request form in a custom tab, opening the dialer, or opening a video in an outside
 * browser.
 */
package com.renrato.ui.home.more.help

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.util.CustomTabsBrowserUtils

class CustomerSupportViewModel : ViewModel() {
    fun onClick(v: View) {
        when (v.id) {
            R.id.textView76, R.id.imageView22 -> {
                CustomTabsBrowserUtils.openCustomTabsBrowser(
                    v.context,
                    "https://helpdesk.example/hc/en-us/requests/new"
                )
            }
            R.id.imageView23, R.id.textView77 -> {
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "1-555-010-0100", null))
                v.context.startActivity(intent)
            }
            R.id.textView73, R.id.imageView20 -> {
                // This opens the link outside the app, unlike the custom tab used above.
                CustomTabsBrowserUtils.openOutsideBrowser(v.context, "https://www.youtube.com/watch?v=qTznKbHSTuA")
            }
        }
    }
}
