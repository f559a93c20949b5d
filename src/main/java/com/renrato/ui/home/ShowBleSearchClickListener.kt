/*
 * Puts the home screen's connect button into a disabled, connecting state and opens a
 * BleSearchDialog for one Renrato. The dialog is stored on the fragment, and the fragment is set
 * as its listener. Views are read through HomeFragmentHolder, so the fragment's view must exist
 * when the click fires.
 */
package com.renrato.ui.home

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchDialog
import com.heapanalytics.android.internal.HeapInternal

// Shows the connecting state in "HomeFragment" and opens the BLE search dialog for the given Renrato
internal class ShowBleSearchClickListener(
        private val outer: HomeFragmentHolder,
        private val renrato: Renrato
) : View.OnClickListener {
    override fun onClick(view: View?) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
        outer.fragment.view!!.findViewById<LinearLayout>(R.id.btnConnectDisconnect).background =
                outer.fragment.context?.getDrawable(R.drawable.ic_btn_bg_disable)
        outer.fragment.view!!.findViewById<LinearLayout>(R.id.btnConnectDisconnect).isClickable =
                false
        outer.fragment.view!!.findViewById<ProgressBar>(R.id.prgBtnConnectDisconnect).visibility = ProgressBar.VISIBLE
        HeapInternal.suppress_android_widget_TextView_setText(
                outer.fragment.view!!.findViewById<TextView>(R.id.btn_connect_disconnect),
                outer.fragment.getString(R.string.connecting))
        outer.fragment.view!!.findViewById<Button>(R.id.btnChangeDevices).isEnabled = false
        // Removing the card's click listener keeps a second tap from starting another search, and
        // nothing in this listener restores it.
        outer.fragment.view!!.findViewById<View>(R.id.lytConnectDisconnectCard)
                .setOnClickListener(null)
                outer.fragment.bleSearchDialog = BleSearchDialog.newInstance(renrato)
                outer.fragment.bleSearchDialog?.listener = outer.fragment
        // When the fragment has no activity, the dialog is still created and stored but is not
        // shown.
        outer.fragment.activity?.supportFragmentManager?.let {
            outer.fragment.bleSearchDialog?.show(
                    it,
                    "dialogBleSearch"
            )
        }
    }
}
