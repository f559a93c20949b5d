/*
 * A click handler that starts Bluetooth enabling with a progress dialog, unless
 * doubleSegaAutoConnect is set.
 */
package com.renrato.ui.home

import android.view.View

internal class RenratoDetailClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.doubleSegaAutoConnect)
            return

        fragment.enableBluetoothAndShowProgressDialog()
    }
}
