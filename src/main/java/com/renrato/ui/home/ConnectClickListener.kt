/*
 * Handles a tap on the home screen's connect control by giving the connect button a disabled,
 * in-progress look and launching BleWelcomeActivity for a result. Every view is looked up afresh
 * from the fragment in HomeFragmentHolder, so that fragment's view must exist when the click
 * fires, or the !! lookups throw.
 */
package com.renrato.ui.home

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.renrato.R
import com.renrato.ui.connectionmodule.bleWelcome.BLE_WELCOME_REQUEST_CODE
import com.renrato.ui.connectionmodule.bleWelcome.BleWelcomeActivity
import com.heapanalytics.android.internal.HeapInternal

// Shows the connecting state in "HomeFragment" and opens BleWelcomeActivity
internal class ConnectClickListener(
        private val outer: HomeFragmentHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
        // If the fragment has no context, the safe call yields null and the background is cleared
        // instead.
        outer.fragment.view!!.findViewById<LinearLayout>(R.id.btnConnectDisconnect).background =
                outer.fragment.context?.getDrawable(R.drawable.ic_btn_bg_disable)
        outer.fragment.view!!.findViewById<ProgressBar>(R.id.prgBtnConnectDisconnect).visibility = ProgressBar.VISIBLE
        HeapInternal.suppress_android_widget_TextView_setText(
                outer.fragment.view!!.findViewById<TextView>(R.id.btn_connect_disconnect),
                outer.fragment.getString(R.string.connecting))
        // BLE_WELCOME_REQUEST_CODE identifies this launch when the fragment's result arrives.
        val intent = Intent(outer.fragment.context, BleWelcomeActivity::class.java)
                // Sets "isBackButtonOnBleSearchScreen" to true for the launched activity.
                intent.putExtra("isBackButtonOnBleSearchScreen",true)
        outer.fragment.startActivityForResult(
                intent,
                BLE_WELCOME_REQUEST_CODE)
        // Both controls are disabled only after the launch, and nothing in this listener turns
        // them back on.
        outer.fragment.view!!.findViewById<LinearLayout>(R.id.btnConnectDisconnect).isClickable = false
        outer.fragment.view!!.findViewById<Button>(R.id.btnChangeDevices).isEnabled = false
    }
}
