/*
 * Lists nearby Renrato BLE devices and lets the user pick one to connect or disconnect. On each
 * resume it adds the saved device if it is already connected over GATT, checks fine-location
 * permission, registers a Bluetooth state receiver and starts scanning through BLEDeviceManager.
 * Scan results come back through onScanCompleted and are added to a Groupie adapter. A tap marks
 * the row selected, clears the previous one by its stored adapter position, and passes the Renrato
 * to the view model. On pause the receiver is unregistered and the list and selection are reset,
 * so each resume must be paired with a pause.
 */
package com.renrato.ui.connectionmodule

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.databinding.ActivityManageRenratoBinding
import com.renrato.ui.BaseActivity
import com.renrato.util.Logger
import com.renrato.util.snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener

import kotlinx.android.synthetic.main.activity_manage_renrato.*

import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Serves as the scan listener for BLEDeviceManager and as the callback target for
 * ManageRenratoViewModel, which reaches it through viewModel.listener.
 */
class ManageRenratoActivity : BaseActivity(), OnDeviceScanListener,
    ManageRenratoListener {

    override val kodein by kodein()
    private val userRepository: UserRepository by instance()
    private val factory: ManageRenratoViewModelFactory by instance()
    private val prefs: PreferenceProvider by instance()
    /**
     * Created in initRecyclerView during onCreate. Until then, every add or clear through the safe
     * call does nothing.
     */
    private var mAdapter: GroupAdapter<GroupieViewHolder>? = null
    private lateinit var viewModel: ManageRenratoViewModel

    private val PERMISSON_REQUEST_CODE = 1010
    val TAG = "ManageRenratoActivity"

    /**
     * -1 means no row is selected. Any other value is the adapter position of the selected row.
     */
    private var lastSelectedItem: Int = -1
    /**
     * Once the user denies permission, setupPermissions stops asking again on later resumes of
     * this activity instance.
     */
    private var locationPermissionDenied = false
    /**
     * Stops the enable-Bluetooth request from opening again each time initBLEModule runs while
     * Bluetooth is still off.
     */
    private var enableBtRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityManageRenratoBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_manage_renrato)
        viewModel = ViewModelProvider(this, factory).get(
            ManageRenratoViewModel::class.java)
        // Lets the view model call finishActivity, onBackClick, onStarted and onFailure on this
        // activity.
        viewModel.listener = this
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // checkLocationServiceStatus returns true only when both location providers are off. It
        // runs only here, so the settings dialog appears at most once per creation.
        if (checkLocationServiceStatus()) {
            showSettingsAlert()
        }

        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // The connected device is added before setupPermissions can start a scan, so it is in the
        // list before any scan results arrive.
        addConnectedRenrato()
        setupPermissions()
        val mIntentFilter =
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registered on every resume and unregistered in onPause. Unregistering a receiver that
        // was never registered throws IllegalArgumentException, so the two calls must stay paired.
        registerReceiver(mBLEReceiver, mIntentFilter)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(mBLEReceiver)
        // The list is emptied on pause and refilled on resume, with the connected entry and the
        // scan started again.
        mAdapter?.clear()
        lastSelectedItem = -1
    }

    private fun addConnectedRenrato() {
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        // Only devices with a live GATT connection are returned. They are matched against the
        // saved MAC address without regard to case.
        val bleDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)
        Logger.i(TAG, "RenratoMac " + prefs.renratoMac)
        for (device in bleDevices) {
            if (!device.address.isNullOrEmpty() && device.address.equals(prefs.renratoMac, true)) {
                // If the repository has no record for this address, no connected row is added.
                val renrato = userRepository.getRenrato(device.address)
                renrato?.let {
                    renrato.connected = true
                    mAdapter?.add(ManageRenratoItem(renrato))
                }
            }
        }
    }

    private fun initRecyclerView() {
        mAdapter = GroupAdapter()
        // Stable ids let RecyclerView keep each row's identity across the full refresh after a
        // selection.
        mAdapter?.setHasStableIds(true)
        val recyclerview = findViewById<RecyclerView>(R.id.rv_available_renrato)
        recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
        recyclerview.setHasFixedSize(false)
        recyclerview.adapter = mAdapter
        mAdapter?.setOnItemClickListener(OnItemClickListener { item, _ ->
            if (item is ManageRenratoItem) {
                if (lastSelectedItem != -1) {
                    // lastSelectedItem is an adapter position taken from renrato.position, so this
                    // cast assumes the adapter holds only ManageRenratoItem entries. It also assumes
                    // each position still matches the stored index. The adapter is cleared in
                    // onPause, which also resets the stored index.
                    val lastRenratoItem = mAdapter?.getItem(lastSelectedItem) as ManageRenratoItem
                    lastRenratoItem.renrato.isSelected = false
                }
                // The position field must be set on every scanned or restored Renrato, or this
                // throws.
                lastSelectedItem = item.renrato.position!!
                item.renrato.isSelected = true
                // The saved Renrato is the one already connected, so selecting it offers disconnect.
                // Any other device offers connect.
                if (item.renrato.mac_address.equals(prefs.renratoMac, true)) {
                    btn_next.text = getString(R.string.disconnect)
                } else {
                    btn_next.text = getString(R.string.connect)
                }
                viewModel.renrato = item.renrato
                btn_next.isEnabled = true
                // Rebinds every row so that both the deselected row and the newly selected row
                // show their new state.
                mAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onBackPressed() {
        // Scanning is stopped before the activity leaves, so no results arrive after it has gone.
        BLEDeviceManager.scanBLEDevice(false)
        super.onBackPressed()
    }

    /**
     * Left empty, so view model start events cause no change on this screen.
     */
    override fun onStarted() {

    }

    /**
     * Left empty, so failure messages from the view model are not shown here.
     */
    override fun onFailure(message: String) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // app icon in action bar clicked; go home
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupPermissions() {
        when {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED -> {
                Logger.i(TAG, "Permission denied")
                // After a denial, no request is made and no scan starts, so the list can only hold
                // the connected device.
                if (!locationPermissionDenied) askLocationPermission()
            }
            else -> initBLEModule()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSON_REQUEST_CODE) {
            // An empty result array counts as a denial. Only the first result is checked, because
            // one permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionChanged(true)
                Logger.i(TAG, "Permission has been granted by user")
            } else {
                onPermissionChanged(false)
                Logger.i(TAG, "Permission has been denied by user")
            }
        }
    }

    private fun onPermissionChanged(granted: Boolean) {
        // The log reads "Permissions Granted" or "Permissions not Granted".
        val grantedText: String = if (granted) "" else " not"
        Logger.i(TAG, "Permissions$grantedText Granted")
        if (granted) {
            initBLEModule()
        } else {
            locationPermissionDenied = true
            functionalityLimitedDialog()
        }
    }


    /*init BLE module*/
    private val mBLEReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            try {
                if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    // A missing extra falls back to ERROR, which matches no branch. The
                    // intermediate states, turning on and turning off, are ignored.
                    when (intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )) {
                        BluetoothAdapter.STATE_OFF -> {
                            Logger.i(TAG, "BLE OFF")
                            BLEDeviceManager.scanBLEDevice(false)
                        }
                        BluetoothAdapter.STATE_ON -> {
                            Logger.i(TAG, "BLE ON")
                            initBLEModule()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from handling the broadcast is logged, and the receiver keeps
                // working.
                Logger.dump(e)
            }
        }
    }

    private fun initBLEModule() {
        // When init returns false, the device cannot do BLE. A snackbar is shown and nothing
        // further is set up.
        if (!BLEDeviceManager.init(this)) {
            cl_root.snackbar("BLE not supported  in this device.")
            return
        }

        // The repository and listener are set before any scan starts, so every onScanCompleted
        // callback reaches this activity.
        BLEDeviceManager.userRepository = userRepository
        BLEDeviceManager.setListener(this)
        // When Bluetooth is off, this asks the user once to enable it and stops here. The STATE_ON
        // broadcast then calls this method again to finish setup.
        if (!BLEDeviceManager.isEnabled()) {
            if (!enableBtRequested) {
                enableBtRequested = true
                startEnableBtIntent()
            }
            return
        }
        // Reset so that if Bluetooth is turned off later, the next call can show the enable
        // request again.
        enableBtRequested = false
        Logger.i("Service", "initBLEService before")
        // The BLE service is started with the application context before scanning begins.
        BLEConnectionManager.initBLEService(applicationContext)
        BLEDeviceManager.scanBLEDevice(true)
    }

    private fun askLocationPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PERMISSON_REQUEST_CODE
        )
    }

    /**
     * Opens the system location settings screen. Nothing re-checks the location status when the
     * user returns.
     */
    fun enableLocationServices() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    private fun startEnableBtIntent() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivity(enableBtIntent)
    }

    /**
     * Returns true when both GPS and network location are disabled. If reading the providers
     * throws, it returns false and no alert is shown.
     */
    private fun checkLocationServiceStatus(): Boolean {
        var gps_enabled = false
        var network_enabled = false

        try {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            Logger.dump(e)
            return false
        }
        return !gps_enabled && !network_enabled
    }

    /**
     * Function to show settings alert dialog
     */
    private fun showSettingsAlert() {
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_location_service, null)
        val alertDialog = AlertDialog.Builder(this).create()
        // The transparent window background leaves only the inflated layout visible.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Adds 50 pixels of spacing on the left and right of the dialog content, and none at the
        // top or bottom.
        alertDialog.setView(view, 50, 0, 50, 0)
        val btnGoSetting = view.findViewById<Button>(R.id.btn_setting)
        // Dismisses the dialog and then opens the location settings screen.
        btnGoSetting.setOnClickListener {
            alertDialog.dismiss()
            enableLocationServices()
        }

        view.findViewById<CardView>(R.id.cv_location_close).setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }
    /*END - init BLE module*/

    override fun onScanCompleted(renrato: Renrato) {
        // The saved Renrato is skipped here because onResume already added it as connected. This
        // prevents a duplicate row.
        if (!renrato.mac_address.equals(prefs.renratoMac, true)) {
            // Other devices are added in the order they arrive. This method does not check whether
            // a device is already in the list.
            mAdapter?.add(ManageRenratoItem(renrato))
        }
    }

    /**
     * Shown after location permission is denied. Both controls only dismiss the dialog and trigger
     * no new request.
     */
    private fun functionalityLimitedDialog() {
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_functionality_limited, null)
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setView(view, 50, 0, 50, 0)
        val btnGoSetting = view.findViewById<Button>(R.id.btn_ok)
        btnGoSetting.setOnClickListener {
            alertDialog.dismiss()
        }

        view.findViewById<CardView>(R.id.cv_close).setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Called by the view model to close this screen.
     */
    override fun finishActivity() {
        finish()
    }

    /**
     * Sends the view model's back action through onBackPressed, so scanning stops before the
     * screen closes.
     */
    override fun onBackClick() {
        onBackPressed()
    }
}
