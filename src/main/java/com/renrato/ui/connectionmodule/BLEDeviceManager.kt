package com.renrato.ui.connectionmodule

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.ParcelUuid

import com.renrato.data.db.entities.Renrato
import com.renrato.data.repositories.UserRepository
import com.renrato.util.Logger

/**
 * Manager class to manage device scanning, scan stopping, check for ble availability in a device
 */
object BLEDeviceManager {

    internal var TAG = "BLEDeviceManager"

    /**
     * BluetoothAdapter for access to the local Bluetooth adapter
     */
    internal var mBluetoothAdapter: BluetoothAdapter? = null

    /**
     * Listener to send the scanned device to the requester through call back
     */
    private var mOnDeviceScanListener: OnDeviceScanListener? = null
    internal  var mOnDeviceScanListenerList: ArrayList<OnDeviceScanListener> = ArrayList()

    /**
     * Bluetooth LE device list, the devices will hold the value of scanned device
     */
    internal var mBLEDevices: ArrayList<BluetoothDevice> = ArrayList()

    /**
     * Handler to handle message between the objects
     */
    private var mHandler: Handler? = Handler()

    /**
     * Scanning device will be set to true if scanning is started
     */
    internal var mScanning: Boolean = false

    private var mIsContinuesScan: Boolean = false

    internal var userRepository: UserRepository? = null

    /**
     * Callback receiving the scan results
     */
    internal var scanCallback: ScanCallback? = null

    init {
        createScanCallBack()
    }

    /**
     * Creates the scan callback that collects scanned devices and notifies the listeners
     */
    private fun createScanCallBack() {
        scanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                super.onScanResult(callbackType, result)

                // Results are ignored while no listener is registered, so a device seen then is
                // not added to mBLEDevices and will be reported later if it is seen again.
                if (mOnDeviceScanListenerList.size > 0) {
                    if (result != null && result.device != null) {
                        if (result.device.address != null) {
                            val renrato=Renrato()
                            renrato.renrato_hex = if (result.device.name != null) result.device.name else "Unknown"
                            renrato.mac_address = result.device.address
                            // Throws if setUserRepository was not called with a non-null
                            // repository before the first result arrives.
                            var customName = userRepository!!.getRenratoCustomName(renrato)
                            if (!customName.isNullOrEmpty()) {
                                renrato.renrato_display_name = customName
                            } else {
                                renrato.renrato_display_name = renrato.renrato_hex
                            }
                            // Each device is reported once per scan; repeated advertisements from
                            // the same device only refresh nothing and skip the listeners.
                            if (!mBLEDevices.contains(result.device)) {
                                mBLEDevices.add(result.device)
                                sendDevicesToListeners(renrato)
                            }

                            Logger.i(TAG, "List size: " + mBLEDevices.size)

                        }
                    }
                }
            }
        }
    }

    /**
     * Listeners are called in registration order, once per listener; a listener added twice is
     * called twice.
     */
    internal fun sendDevicesToListeners(data: Renrato) {
        for (listener in mOnDeviceScanListenerList){
            listener.onScanCompleted(data)
        }
    }

    /**
     * Removes every registered copy of the listener, not just the first.
     */
    fun removeListener(listener: OnDeviceScanListener) {
        mOnDeviceScanListenerList.removeIf { it == listener }
    }

    /**
     * Check for bluetooth feature in the device and initiate the bluetooth adapter
     *
     * @param context Application context to access the BLUETOOTH SERVICE in the device
     * @return BLUETOOTH HARDWARE FEATURE availability
     */
    fun init(context: Context): Boolean {
        // The adapter is stored even when BLE is unsupported, so isEnabled can still report true
        // on such a device.
        val mBluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = mBluetoothManager.adapter

        // Checks if Bluetooth is supported on the device.
        return !(mBluetoothAdapter == null || !context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
    }

    /**
     * Check if bluetooth adapter is already enabled
     *
     * @return is bluetooth adapter enabled [true]/disabled [false]
     */
    fun isEnabled(): Boolean {
        return !(mBluetoothAdapter == null || !mBluetoothAdapter!!.isEnabled)
    }

    /**
     * Set callback [OnDeviceScanListener] it will hold the scanned device, to send the scanned device
     *
     * @param onDeviceScanListener interface to send the scanned devices
     */
    fun setListener(onDeviceScanListener: OnDeviceScanListener) {
        // Duplicates are not checked; each add results in another callback per device.
        mOnDeviceScanListenerList.add(onDeviceScanListener)
    }

    fun setUserRepository(userData: UserRepository?) {
        userRepository = userData
    }

    /**
     * Start or Stop BLUETOOTH scan for searching devices
     *
     * @param enable          status of starting or stopping scanning
     */
    fun scanBLEDevice(enable: Boolean) {
        if (enable) {
            // Clearing here lets devices found in an earlier scan be reported again.
            mBLEDevices.clear()
            // The scan stops on its own after 30000 ms (30 seconds) unless scanBLEDevice(false)
            // cancels this first.
            mHandler?.postDelayed({
                mScanning = false
                if (mBluetoothAdapter != null) {
                    val bluetoothLeScanner = mBluetoothAdapter!!.bluetoothLeScanner
                    bluetoothLeScanner?.stopScan(scanCallback)
                }
            }, BLEConstants.SCAN_PERIOD_BLE_MANAGER)

            // Set before startScan, so it reads true even if no scanner is available and nothing
            // starts.
            mScanning = true

            if (mBluetoothAdapter != null){
                val bluetoothLeScanner = mBluetoothAdapter!!.bluetoothLeScanner
                // Both the start and the timed stop use the same scanCallback instance, which is
                // what lets stopScan match the running scan.
                bluetoothLeScanner?.startScan(scanFilters(), scanSettings(), scanCallback)
            }
        } else {
            /**
             * To stop scanning from further devices
             */
            mScanning = false

            if (mBluetoothAdapter != null){
                val bluetoothLeScanner = mBluetoothAdapter!!.bluetoothLeScanner
                bluetoothLeScanner?.stopScan(scanCallback)
            }

            /**
             * Cancelling the handler message also
             */
            mHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Scan filter to filter device to certain type
     *
     * @return list of scan filters
     */
    private fun scanFilters(): List<ScanFilter> {
        // Only devices advertising this service UUID are reported.
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("00001730-2927-efef-cdab-eba0fe583711")).build()
        val filters = ArrayList<ScanFilter>(1)
        filters.add(filter)
        return filters
    }

    /**
     * Bluetooth scan setting to set as balanced mode
     *
     * @return bluetooth scan settings
     */
    private fun scanSettings(): ScanSettings {
        // Balanced mode trades discovery speed against battery use over the 30 second window.
        return ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .build()
    }
}
