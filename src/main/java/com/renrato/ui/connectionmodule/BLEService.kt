package com.renrato.ui.connectionmodule

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.renrato.util.AppConstants
import com.renrato.util.Logger

const val STATE_DISCONNECTED = 0
const val STATE_CONNECTED = 2
/**
 * Top-level holder shared across the package; nothing in this class assigns it.
 */
var service: BLEService? = null

class BLEService : Service() {

    /**
     * Holds STATE_DISCONNECTED or STATE_CONNECTED, which share their values 0 and 2 with
     * BluetoothProfile.
     */
    private var connectionState = STATE_DISCONNECTED

    private var bluetoothManager:BluetoothManager?=null
    private var bluetoothGatt:BluetoothGatt?=null
    private var bluetoothAdapter:BluetoothAdapter?=null

    inner class LocalBinder:Binder(){
        val service: BLEService
            get() = this@BLEService
    }

    /**
     * Unbinding releases the GATT connection, so a client that unbinds loses the device.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        close()
        return super.onUnbind(intent)
    }



    override fun onBind(intent: Intent?): IBinder? {
        // Returns a plain Binder, not LocalBinder, so a client cannot reach this service through
        // the binder it receives.
        return Binder()
    }


    val gattCallback = object  : BluetoothGattCallback(){


        override fun onConnectionStateChange(gatt:BluetoothGatt?, status: Int, newState: Int) {
            Logger.logDebug("BLESERVICE","on connection state change $newState")
            // Service discovery starts once the link is up; the result arrives in
            // onServicesDiscovered.
            if (newState==BluetoothProfile.STATE_CONNECTED){
                connectionState = STATE_CONNECTED
                gatt?.discoverServices()
            }else if(newState==BluetoothProfile.STATE_DISCONNECTED){
                connectionState = STATE_DISCONNECTED
                // A disconnect closes and clears bluetoothGatt, so a new connect call is needed
                // afterwards.
                close()
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {

            // Discovery runs again after an MTU change, so onServicesDiscovered may fire more than
            // once per connection.
            gatt?.discoverServices()
            super.onMtuChanged(gatt, mtu, status)
        }


        override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {


        }

        override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {

        }

        override fun onPhyUpdate(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
            Logger.logVerbose("BLESERVICE","on phy update")
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            Logger.logVerbose("BLESERVICE","on characteristic write")
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            // Listeners learn of discovery only by this broadcast; the status is not checked or
            // passed on.
            val intent=Intent(AppConstants.ACTION_GATT_SERVICES_DISCOVERED)
            this@BLEService.sendBroadcast(intent)
        }


        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            
        }

    }




    override fun onCreate() {
        super.onCreate()
        // The manager is looked up only once per service instance.
        if (bluetoothManager==null){
            bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            if (bluetoothManager==null){
                Logger.logError("BLESERVICE","bluetoothManager is null")
            }
            if (bluetoothAdapter!=null){
                return
            }
            bluetoothAdapter = bluetoothManager!!.adapter
            if (bluetoothAdapter==null){
                Logger.logError("BLESERVICE","can't get bluetoothAdapter")
            }
        }

    }

    /**
     * Connect to ble device
     */
    fun connect(device: BluetoothDevice, context: Context,autoconnect:Boolean){
        // Replaces bluetoothGatt without closing an earlier connection.
        bluetoothGatt = device.connectGatt(context,autoconnect,gattCallback)
    }

    /**
     * Close BLEService connection
     */
    fun close(){

        // disconnect runs before close so the remote link is dropped before the GATT client is
        // released.
        disconnect()
        if (bluetoothGatt!=null){
            bluetoothGatt!!.close()
            bluetoothGatt = null
        }
    }

    /**
     * Disconnect BLEService connection
     */
    fun disconnect(){
        if (bluetoothGatt!=null){
            bluetoothGatt!!.disconnect()
        }
    }

    fun isConnected():Boolean {
        // Both a live GATT object and the last connected state are required, so a connection
        // pending after connect reads as not connected.
        return bluetoothGatt!=null && (connectionState==STATE_CONNECTED)
    }

    /**
     * Getting the services from BLE device
     */
    fun getServices():List<BluetoothGattService>?{
        // Null when not connected; the list is empty until discovery has finished.
        return bluetoothGatt?.services
    }


}
