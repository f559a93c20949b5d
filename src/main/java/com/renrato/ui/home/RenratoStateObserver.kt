/*
 * Rebuilds the home screen's connect card each time the observed Renrato changes. A null value
 * means no known device: the card shows a connect prompt, hides the device-only views, and its
 * button starts the Bluetooth flow through RenratoDetailClickListener. A known device shows its
 * name. If it is connected, the fragment draws the connected state and closes the search dialog.
 * Otherwise the card shows a disconnected state, and its button reopens the device dialog through
 * RenratoDisconnectClickListener. Every view is looked up again through requireView, so this must
 * run only while the fragment's view exists.
 */
package com.renrato.ui.home

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.util.toLastSyncTime

internal class RenratoStateObserver(private val fragment: HomeFragment) : Observer<Renrato?> {
    override fun onChanged(renrato: Renrato?) {
        if (renrato == null) {
            //no device found
            fragment.requireView().findViewById<View>(R.id.lytConnectDisconnectCard).setOnClickListener(null)

            (fragment.requireView().findViewById<LinearLayout>(
                R.id.btnConnectDisconnect
            )).visibility = View.VISIBLE
            (fragment.requireView().findViewById<View>(R.id.viewSeparatorConnectDisconnect).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                fragment.requireView().findViewById<LinearLayout>(R.id.btnConnectDisconnect).id

            // The card itself loses its listener in this state, so only the connect button reacts
            // to clicks.
            fragment.requireView().findViewById<LinearLayout>(R.id.btnConnectDisconnect)
                .setOnClickListener(RenratoDetailClickListener(fragment))
            // These views stay hidden until a non-null Renrato arrives. The known-device branch
            // then re-shows the separator, change-device button, arrow and time text, but not the
            // battery views.
            fragment.requireView().findViewById<View>(R.id.viewSeparatorConnectDisconnect).visibility = View.GONE
            fragment.requireView().findViewById<Button>(R.id.btnChangeDevices).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).visibility = View.GONE
            fragment.requireView().findViewById<ImageView>(R.id.imgConnectDisconnectArrow).visibility = View.GONE
            fragment.requireView().findViewById<ImageView>(R.id.imgBatteryLevel).visibility = View.GONE
            fragment.requireView().findViewById<ImageView>(R.id.iv_battery_bg).visibility = View.GONE
            fragment.requireView().findViewById<ImageView>(R.id.imgBleConnectDisconnectIcon)
                .setImageResource(R.drawable.ic_bluetooth_disabled)

            fragment.requireView().findViewById<TextView>(R.id.txtRenratoNameOrConnectStateText).text =
                fragment.getString(R.string.connect_your_renrato)

            // A stored sync time of 0 means no sync was ever recorded, so only the plain connect
            // label is shown. Any other value shows the formatted last sync time and relabels the
            // button to connect a new device.
            if (fragment.prefs.getLastSyncTime() != 0L) {
                fragment.requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).text =
                    String.format(
                        fragment.getString(R.string.last_sync_on_time),
                        fragment.prefs.getLastSyncTime().toLastSyncTime()
                    )
                // This label and the plain one below are written to btn_connect_disconnect, which
                // is a different id from the btnConnectDisconnect container.
                fragment.requireView().findViewById<TextView>(R.id.btn_connect_disconnect).text =
                    fragment.getString(R.string.connect_new_device)
            } else
                fragment.requireView().findViewById<TextView>(R.id.btn_connect_disconnect).text =
                    fragment.getString(R.string.connect)
        } else {
            //a device is known: show its name and connection state

            fragment.attachClickListenerToShowRenratoDetailDailog(renrato)

            // These views reverse the hiding done by the no-device branch. They are set before the
            // connected check, so both outcomes below start from them.
            fragment.requireView().findViewById<View>(R.id.viewSeparatorConnectDisconnect).visibility = View.VISIBLE
            fragment.requireView().findViewById<Button>(R.id.btnChangeDevices).visibility = View.VISIBLE
            fragment.requireView().findViewById<ImageView>(R.id.imgConnectDisconnectArrow).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.txtRenratoNameOrConnectStateText).text =
                renrato.renrato_display_name
            fragment.requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).visibility = View.VISIBLE

            // The connected flag is nullable, and both null and false take the disconnected path.
            if (renrato.connected == true) {
                fragment.showRenratoConnectedState()
                // When no search dialog exists, the safe call skips the dismiss.
                fragment.bleSearchDialog?.dismiss()
            } else {
                //if it is available for connection but not connected
                (fragment.requireView().findViewById<LinearLayout>(
                    R.id.btnConnectDisconnect
                )).visibility = View.VISIBLE
                (fragment.requireView().findViewById<View>(R.id.viewSeparatorConnectDisconnect).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    fragment.requireView().findViewById<LinearLayout>(R.id.btnConnectDisconnect).id
                // The icon and hidden battery views here match the no-device state, so a
                // disconnected card looks the same apart from its name and time text.
                fragment.requireView().findViewById<ImageView>(R.id.imgBleConnectDisconnectIcon)
                    .setImageResource(R.drawable.ic_bluetooth_disabled)
                fragment.requireView().findViewById<ImageView>(R.id.imgBatteryLevel).visibility = View.GONE
                fragment.requireView().findViewById<ImageView>(R.id.iv_battery_bg).visibility = View.GONE

                //show the disconnection time when it is known
                if (renrato.disconnected_on == null) {
                    // When no disconnection time is recorded, the text shows the plain
                    // disconnected string with no time.
                    fragment.requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).text =
                        fragment.getString(R.string.disconnected)
                } else {
                    // The recorded disconnection time is converted by toLastSyncTime and inserted
                    // into the disconnected_on format string.
                    fragment.requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).text =
                        String.format(
                            fragment.getString(R.string.disconnected_on),
                            renrato.disconnected_on?.toLastSyncTime()
                        )
                }

                // The new listener captures this Renrato. Each update installs a fresh listener,
                // so a click always opens the dialog for the latest value.
                fragment.requireView().findViewById<LinearLayout>(R.id.btnConnectDisconnect)
                    .setOnClickListener(
                        RenratoDisconnectClickListener(
                            fragment,
                            renrato
                        )
                    )
            }
        }
    }
}
