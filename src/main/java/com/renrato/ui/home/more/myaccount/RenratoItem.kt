/*
 * Builds a list row for one Renrato device that shows its connection state, last sync or
 * disconnect time and battery level. bind reads the connected flag and the entity's fields, along
 * with sync time and battery from PreferenceProvider, sets views through findViewById, then hands
 * the entity to data binding. A click either clears the saved device and disconnects through
 * BLEConnectionManager, or passes the entity to BleSearchCallback.onShow. Either way the row shows
 * only a busy state until it is bound again.
 */
package com.renrato.ui.home.more.myaccount

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.RowRenratoBinding
import com.renrato.ui.connectionmodule.BLEConnectionManager
import com.renrato.util.toLastSyncTime
import com.heapanalytics.android.internal.HeapInternal
import com.xwray.groupie.databinding.BindableItem

/**
 * Row for one Renrato device; the connect button does connect or disconnect depending on the
 * device's connected state at bind time.
 */
class RenratoItem(
    val renrato: Renrato,
    val prefs: PreferenceProvider,
    val bleSearchCallback: BleSearchCallback
) : BindableItem<RowRenratoBinding>() {
    /**
     * Each call redraws the whole row from renrato and prefs, so a rebind after the connection
     * changes replaces the busy state a click left behind.
     */
    override fun bind(viewBinding: RowRenratoBinding, position: Int) {

        // Views are reused across binds, so the progress bar and disabled button left by an
        // earlier click are reset here first.
        viewBinding.root.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        viewBinding.root.findViewById<LinearLayout>(R.id.btn_connect).isEnabled = true

        // connected must be non-null; the !! throws otherwise.
        when (renrato.connected!!) {
            true -> {
                // Binding a connected row calls onDismiss, the counterpart of the onShow call in
                // the disconnected branch's click handler.
                bleSearchCallback.onDismiss()
                // A last sync time of 0 means none is stored, so the plain connected text is shown
                // instead of a formatted time.
                if (prefs.getLastSyncTime() != 0L) {
                    val lastSyncTimeStr =
                        String.format(
                            viewBinding.root.context.getString(R.string.connected_with_time),
                            prefs.getLastSyncTime().toLastSyncTime()
                        )
                    // The formatted string is parsed as HTML in legacy mode, so markup in the
                    // resource is rendered, not shown as text.
                    viewBinding.root.findViewById<TextView>(R.id.tvConnectionDesc)
                        .text = Html.fromHtml(lastSyncTimeStr, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    viewBinding.root.findViewById<TextView>(R.id.tvConnectionDesc)
                        .text = viewBinding.root.context.getString(R.string.connected)

                }

                // renrato battery %

                if (prefs.getRenratoBattery() != 0) {
                    // A stored battery value of 0 is treated as unknown and hides both battery
                    // images in the else branch.
                    viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).visibility =
                        View.VISIBLE
                    viewBinding.root.findViewById<ImageView>(R.id.ivBattery).visibility =
                        View.VISIBLE
                    // Set before viewBinding.renrato is assigned, so the layout shows the new value,
                    // e.g. 45 becomes "45%".
                    renrato.batteryPerc = prefs.getRenratoBattery().toString() + "%"
                    // Each 10-point band picks an icon; for example, 45 falls in 41..50 and shows
                    // ic_battery_50, while any value outside 0..90, such as 95, falls to else and
                    // shows ic_battery_100.
                    when (prefs.getRenratoBattery()){
                        in 0..10 ->  viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).setImageResource(R.drawable.ic_battery_10)
                        in 11..20 -> viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).setImageResource(R.drawable.ic_battery_20)
                        in 21..30 -> viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).setImageResource(R.drawable.ic_battery_30)
                        in 31..40 -> viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).setImageResource(R.drawable.ic_battery_40)
                        in 41..50 -> viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).setImageResource(R.drawable.ic_battery_50)
                        in 51..60 -> viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).setImageResource(R.drawable.ic_battery_60)
                        in 61..70 -> viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).setImageResource(R.drawable.ic_battery_70)
                        in 71..80 -> viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).setImageResource(R.drawable.ic_battery_80)
                        in 81..90 -> viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).setImageResource(R.drawable.ic_battery_90)
                        else -> viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).setImageResource(R.drawable.ic_battery_100)
                    }

                } else {
                    viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).visibility =
                        View.GONE
                    viewBinding.root.findViewById<ImageView>(R.id.ivBattery).visibility =
                        View.GONE
                }

                // The saved MAC and custom name are cleared before disconnect is called, then the
                // button is disabled so it can't fire twice before the next bind.
                viewBinding.root.findViewById<LinearLayout>(R.id.btn_connect)
                    .setOnClickListener {
                        prefs.saveRenratoMac("")
                        prefs.saveRenratoCustomName("")
                        BLEConnectionManager.disconnect()
                        viewBinding.root.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                            View.VISIBLE
                        viewBinding.root.findViewById<TextView>(R.id.btn_connect_disconnect).text =
                            viewBinding.root.context.getString(R.string.disconnecting)
                        viewBinding.root.findViewById<LinearLayout>(R.id.btn_connect).isEnabled =
                            false
                    }
            }
            false -> {
                // Battery images are hidden for a disconnected device whatever battery value is
                // stored.
                viewBinding.root.findViewById<ImageView>(R.id.ivBatterySrc).visibility =
                    View.GONE
                viewBinding.root.findViewById<ImageView>(R.id.ivBattery).visibility = View.GONE
                // The stored disconnect time is converted with toLong and formatted by
                // toLastSyncTime into the disconnected_on string.
                if (renrato.disconnected_on != null) {
                    // it means user has disconnect renrato at least once
                    val disconnectedString =
                        String.format(
                            viewBinding.root.context.getString(R.string.disconnected_on),
                            if (renrato.disconnected_on != null) renrato.disconnected_on!!.toLong().toLastSyncTime() else null
                        )
                    viewBinding.root.findViewById<TextView>(R.id.tvConnectionDesc)
                        .text = disconnectedString

                } else {
                    viewBinding.root.findViewById<TextView>(R.id.tvConnectionDesc)
                        .text = viewBinding.root.context.getString(R.string.disconnected)
                }

                // The row only shows the connecting state. Handing this renrato to onShow leaves the
                // search and connection to the callback.
                viewBinding.root.findViewById<LinearLayout>(R.id.btn_connect)
                    .setOnClickListener {
                        // onShow runs before the row changes, and the button stays disabled until
                        // the row is bound again.
                        bleSearchCallback.onShow(renrato)
                        viewBinding.root.findViewById<TextView>(R.id.btn_connect_disconnect).text =
                            "Connecting"
                        viewBinding.root.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                            View.VISIBLE
                        viewBinding.root.findViewById<LinearLayout>(R.id.btn_connect).isEnabled =
                            false
                    }

            }
        }
        // Assigned in both branches on every bind, so the layout's expressions read the current
        // entity.
        viewBinding.renrato = renrato
    }

    override fun getLayout(): Int {
        return R.layout.row_renrato
    }
}
