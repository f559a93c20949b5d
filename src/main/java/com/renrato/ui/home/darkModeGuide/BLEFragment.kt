/*
 * Shows the saved renrato's Bluetooth connection card and keeps it up to date from two sources:
 * the HomeViewModel's latest-renrato LiveData and broadcasts about battery data. The observer set
 * up in onViewCreated picks one of three layouts (no saved renrato, saved but not connected,
 * connected) by changing view visibility, icons and text. The connected case hands off to
 * showRenratoConnectedState, which in turn calls setBatteryPercent. Battery level and last sync
 * time come from PreferenceProvider rather than from the renrato object, so the broadcast receiver
 * can redraw the battery views on its own. The receiver is registered only while the fragment is
 * resumed, and a tap on the root closes the host activity with RESULT_OK.
 */
package com.renrato.ui.home.darkModeGuide

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.HomeViewModel
import com.renrato.ui.home.HomeViewModelFactory
import com.renrato.util.Logger
import com.renrato.util.toLastSyncTime
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class BLEFragment : Fragment(), KodeinAware {
    /**
     * Kodein container taken from the Android context; prefs and factory below are resolved from
     * it lazily by type on first use.
     */
    override val kodein: Kodein by kodein()
    private val prefs: PreferenceProvider by instance()
    private val factory: HomeViewModelFactory by instance()
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeViewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sends ACTION_SCROLL_VIEW each time the view is built; if the fragment has no activity
        // yet, the safe call skips the broadcast.
        activity?.sendBroadcast(Intent(ACTION_SCROLL_VIEW))
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_b_l_e, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with the activity or other fragments.
        homeViewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)
        // A tap anywhere on the root finishes the host activity with RESULT_OK and an empty result
        // Intent, so the caller receives a success result.
        view.findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            if (activity != null) {
                activity?.let {
                    it.setResult(Activity.RESULT_OK, Intent())
                    it.finish()
                }
            }
        }
        // Tied to viewLifecycleOwner, so callbacks stop once the view is destroyed and
        // requireView() is called only while a view exists; each emission rewrites every view it
        // touches, so the latest value alone decides the layout.
        homeViewModel.latestRenratoLive.observe(viewLifecycleOwner, Observer { renrato ->
            if (renrato == null) {
                // If no renrato is added and saved
                requireView().findViewById<View>(R.id.lytConnectDisconnectCard).setOnClickListener(null)
                // With no saved renrato, only the connect button and the connect prompt stay
                // visible; every detail, battery and arrow view is hidden.
                requireView().findViewById<LinearLayout>(R.id.btnConnectDisconnect).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.viewSeparatorConnectDisconnect).visibility = View.GONE
                requireView().findViewById<Button>(R.id.btnChangeDevices).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.txtBatteryPercentage).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imgConnectDisconnectArrow).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imgBatteryLevel).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_battery_bg).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imgBleConnectDisconnectIcon)
                    .setImageResource(R.drawable.ic_bluetooth_disabled)
                requireView().findViewById<TextView>(R.id.txtRenratoNameOrConnectStateText).text =
                    getString(R.string.connect_your_renrato)
            } else {
                // These views are shown for any saved renrato; the connection branch below then
                // decides the button and battery views.
                requireView().findViewById<View>(R.id.viewSeparatorConnectDisconnect).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnChangeDevices).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.imgConnectDisconnectArrow).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.txtRenratoNameOrConnectStateText).text = renrato.renrato_display_name
                requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).visibility = View.VISIBLE

                // connected is nullable; only an explicit true counts as connected, so null falls
                // into the disconnected branch.
                if (renrato.connected == true) {
                    showRenratoConnectedState()
                } else {
                    // Renrato is not connected so show Connect button
                    requireView().findViewById<LinearLayout>(R.id.btnConnectDisconnect).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.imgBleConnectDisconnectIcon)
                        .setImageResource(R.drawable.ic_bluetooth_disabled)
                    requireView().findViewById<TextView>(R.id.txtBatteryPercentage).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.imgBatteryLevel).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_battery_bg).visibility = View.GONE
                    // With no disconnect time recorded, the text is the plain disconnected string;
                    // otherwise the time goes through toLastSyncTime into the disconnected_on
                    // template.
                    if (renrato.disconnected_on == null) {
                        requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).text =
                            getString(R.string.disconnected)
                    } else {
                        requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).text = String.format(
                            getString(R.string.disconnected_on),
                            renrato.disconnected_on?.toLastSyncTime()
                        )
                    }
                }
            }

        })
    }

    /**
     * Called only from the observer when the renrato is connected; hides the connect button, shows
     * the battery views, then fills battery and status text from preferences.
     */
    private fun showRenratoConnectedState() {
        requireView().findViewById<LinearLayout>(R.id.btnConnectDisconnect).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.txtBatteryPercentage).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.imgBatteryLevel).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_battery_bg).visibility = View.VISIBLE
        setBatteryPercent()
        requireView().findViewById<LinearLayout>(R.id.btnConnectDisconnect).isClickable = true
        requireView().findViewById<Button>(R.id.btnChangeDevices).isEnabled = true
        requireView().findViewById<LinearLayout>(R.id.btnConnectDisconnect).background =
            context?.getDrawable(R.drawable.btn_bg_primary)
        requireView().findViewById<ProgressBar>(R.id.prgBtnConnectDisconnect).visibility = View.GONE
        // if no last sync time is stored then only show connected word otherwise show connected with last sync time
        if (prefs.getLastSyncTime() == 0L) {
            requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).text = getString(R.string.connected)

        } else {
            requireView().findViewById<TextView>(R.id.txtConnectionTimeDetails).text = String.format(
                getString(R.string.connected_with_last_sync),
                prefs.getLastSyncTime().toLastSyncTime()
            )
        }
        requireView().findViewById<ImageView>(R.id.imgBleConnectDisconnectIcon)
            .setImageResource(R.drawable.ic_bluetooth_connected)

    }

    /**
     * Reads the battery value from preferences, writes it into the battery_percentage template and
     * picks the icon by ten-point bands; both the connected state and the receiver use it.
     */
    private fun setBatteryPercent() {
        val batteryPercent = prefs.getRenratoBattery()
        requireView().findViewById<TextView>(R.id.txtBatteryPercentage).text =
            String.format(getString(R.string.battery_percentage), batteryPercent)
        // Each band includes both ends, e.g. 45 falls in 41..50 and shows ic_battery_50, while 10
        // still shows ic_battery_10.
        when (batteryPercent) {
            in 0..10 -> {
                requireView().findViewById<ImageView>(R.id.imgBatteryLevel).setImageResource(R.drawable.ic_battery_10)
            }
            in 11..20 -> {
                requireView().findViewById<ImageView>(R.id.imgBatteryLevel).setImageResource(R.drawable.ic_battery_20)
            }
            in 21..30 -> {
                requireView().findViewById<ImageView>(R.id.imgBatteryLevel).setImageResource(R.drawable.ic_battery_30)
            }
            in 31..40 -> {
                requireView().findViewById<ImageView>(R.id.imgBatteryLevel).setImageResource(R.drawable.ic_battery_40)
            }
            in 41..50 -> {
                requireView().findViewById<ImageView>(R.id.imgBatteryLevel).setImageResource(R.drawable.ic_battery_50)
            }
            in 51..60 -> {
                requireView().findViewById<ImageView>(R.id.imgBatteryLevel).setImageResource(R.drawable.ic_battery_60)
            }
            in 61..70 -> {
                requireView().findViewById<ImageView>(R.id.imgBatteryLevel).setImageResource(R.drawable.ic_battery_70)
            }
            in 71..80 -> {
                requireView().findViewById<ImageView>(R.id.imgBatteryLevel).setImageResource(R.drawable.ic_battery_80)
            }
            in 81..90 -> {
                requireView().findViewById<ImageView>(R.id.imgBatteryLevel).setImageResource(R.drawable.ic_battery_90)
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.imgBatteryLevel)
                    .setImageResource(R.drawable.ic_battery_100)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on resume and unregistered on pause so each registration has one matching
        // removal; unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        activity!!.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter())
    }

    override fun onPause() {
        super.onPause()
        Logger.i("BLEFragment", "onPause")
        // Mirrors the register call in onResume, so no battery broadcasts are handled while the
        // fragment is paused.
        activity!!.unregisterReceiver(mGattUpdateReceiver)
    }

    /**
     * Redraws only the battery views; connection state and the status text stay driven by the
     * LiveData observer.
     */
    private val mGattUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent!!.action) {
                "com.renrato.ACTION_DATA_AVAILABLE" -> if (prefs.getRenratoBattery() != 0) {
                    setBatteryPercent()
                }
                "com.renrato.ACTION_BATTERY_RECEIVED" -> setBatteryPercent()
            }
        }
    }

    /**
     * Lists the same two action strings that the receiver checks; an action left out here would
     * never reach onReceive.
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.renrato.ACTION_BATTERY_RECEIVED")
        intentFilter.addAction("com.renrato.ACTION_DATA_AVAILABLE")
        return intentFilter
    }

    companion object {
        @JvmStatic
        fun newInstance(): BLEFragment {
            // Takes no arguments, so the fragment needs no Bundle setup.
            return BLEFragment()
        }
    }
}
