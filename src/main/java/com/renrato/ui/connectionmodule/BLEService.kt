/*
 * Bound Android service that holds one GATT connection and turns its callbacks into broadcasts for
 * this app. A client binds through LocalBinder, calls connect, and after
 * ACTION_GATT_SERVICES_DISCOVERED passes characteristics to setUpCharacteristics. The notify and
 * read queues are then worked through one request at a time, with each GATT callback starting the
 * next request. Values that are read or notified go out as ACTION_DATA_AVAILABLE. A disconnect, an
 * unbind or close() drops the GATT handle, so isConnected turns false and queued work stops.
 */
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
import java.util.ArrayDeque
import java.util.UUID

import com.renrato.util.Logger

/**
 * These values match BluetoothProfile's STATE_DISCONNECTED and STATE_CONNECTED, and
 * connectionState only ever holds one of these two.
 */
const val STATE_DISCONNECTED = 0
const val STATE_CONNECTED = 2
var service: BLEService? = null

class BLEService : Service() {

    /**
     * Only onConnectionStateChange sets this; isConnected reads it together with bluetoothGatt.
     */
    private var connectionState = STATE_DISCONNECTED

    private var bluetoothManager:BluetoothManager?=null
    private var bluetoothGatt:BluetoothGatt?=null
    private var bluetoothAdapter:BluetoothAdapter?=null

    /**
     * Returned from onBind so that a client in the same process can call the service's methods
     * directly.
     */
    inner class LocalBinder:Binder(){
        val service: BLEService
            get() = this@BLEService
    }

    /**
     * Unbinding tears the connection down, so the link lasts only while a client stays bound.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        close()
        return super.onUnbind(intent)
    }



    override fun onBind(intent: Intent?): IBinder? {
        // LocalBinder lets the binding client (BLEConnectionManager) reach this service.
        return LocalBinder()
    }


    val gattCallback = object  : BluetoothGattCallback(){


        override fun onConnectionStateChange(gatt:BluetoothGatt?, status: Int, newState: Int) {
            Logger.d("BLESERVICE","on connection state change $newState")
            // As soon as the link is up, service discovery starts; its result comes back in
            // onServicesDiscovered.
            if (newState==BluetoothProfile.STATE_CONNECTED){
                connectionState = STATE_CONNECTED
                broadcast(Intent(BLEConstants.ACTION_GATT_CONNECTED))
                gatt?.discoverServices()
            }else if(newState==BluetoothProfile.STATE_DISCONNECTED){
                // close() sets bluetoothGatt to null, but the address is read from the callback's
                // gatt argument, so the broadcast still carries the lost device's address.
                connectionState = STATE_DISCONNECTED
                close()
                broadcast(Intent(BLEConstants.ACTION_GATT_DISCONNECTED).putExtra(BLEConstants.EXTRA_DATA, gatt?.device?.address))
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {

            // Discovery also runs after an MTU change, so onServicesDiscovered can fire more than
            // once for one connection.
            gatt?.discoverServices()
            super.onMtuChanged(gatt, mtu, status)
        }


        override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {


        }

        override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            // A finished descriptor write frees GATT for the next queued request.
            nextGattOperation()
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            // A failed read broadcasts nothing but still moves the queue on, so one failure
            // doesn't stall the requests after it.
            if (status == BluetoothGatt.GATT_SUCCESS && characteristic != null) broadcastData(characteristic)
            nextGattOperation()
        }

        override fun onPhyUpdate(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
            Logger.v("BLESERVICE","on phy update")
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            Logger.v("BLESERVICE","on characteristic write")
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            val intent=Intent(BLEConstants.ACTION_GATT_SERVICES_DISCOVERED)
            // This broadcast carries no extras; once it fires, the discovered list is available
            // from getServices.
            this@BLEService.sendBroadcast(intent)
        }


        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            // Notifications that the notify queue switched on arrive here; they don't touch the
            // queues.
            if (characteristic != null) broadcastData(characteristic)
        }

    }




    override fun onCreate() {
        super.onCreate()
        // Both lookups run only while bluetoothManager is still unset. A missing adapter is only
        // logged and leaves bluetoothAdapter null.
        if (bluetoothManager==null){
            bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            if (bluetoothManager==null){
                Logger.e("BLESERVICE","bluetoothManager is null")
            }
            if (bluetoothAdapter!=null){
                return
            }
            bluetoothAdapter = bluetoothManager!!.adapter
            if (bluetoothAdapter==null){
                Logger.e("BLESERVICE","can't get bluetoothAdapter")
            }
        }

    }

    /**
     * Connect to ble device
     */
    fun connect(device: BluetoothDevice, context: Context,autoconnect:Boolean){
        // This replaces the stored handle, and every event for the new connection goes to
        // gattCallback.
        bluetoothGatt = device.connectGatt(context,autoconnect,gattCallback)
    }

    /**
     * Close BLEService connection
     */
    fun close(){

        // The disconnect is requested first, then close() releases the client. Setting the handle
        // to null makes isConnected false and makes nextGattOperation return at once.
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
        return bluetoothGatt!=null && (connectionState==STATE_CONNECTED)
    }

    /**
     * Getting the services from BLE device
     */
    fun getServices():List<BluetoothGattService>?{
        // Null when no connection handle is held.
        return bluetoothGatt?.services
    }

    /**
     * GATT allows one request at a time, so the characteristics are handled in turn: first
     * notifications are switched on for the notifying ones, then the readable ones are read once.
     * Each callback starts the next request.
     */
    private val notifyQueue = ArrayDeque<BluetoothGattCharacteristic>()
    private val readQueue = ArrayDeque<BluetoothGattCharacteristic>()

    fun setUpCharacteristics(characteristics: List<BluetoothGattCharacteristic>) {
        // Clearing drops requests left over from an earlier setup. A characteristic with both
        // notify and read properties goes into both queues, so it is subscribed and also read
        // once.
        notifyQueue.clear()
        readQueue.clear()
        characteristics.forEach {
            if (it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) notifyQueue.add(it)
            if (it.properties and BluetoothGattCharacteristic.PROPERTY_READ != 0) readQueue.add(it)
        }
        // This starts the chain; later steps are triggered from onDescriptorWrite and
        // onCharacteristicRead.
        nextGattOperation()
    }

    private fun nextGattOperation() {
        // With no connection, the queues are left as they are.
        val gatt = bluetoothGatt ?: return
        val toNotify = notifyQueue.poll()
        if (toNotify != null) {
            gatt.setCharacteristicNotification(toNotify, true)
            val descriptor = toNotify.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG)
            if (descriptor != null) {
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                // When the write starts, the method returns and waits for onDescriptorWrite. With
                // no configuration descriptor or a rejected write, the characteristic is skipped
                // by recursing straight to the next one.
                if (gatt.writeDescriptor(descriptor)) return
            }
            nextGattOperation()
            return
        }
        // Reads start only once the notify queue is empty, and an empty read queue ends the chain.
        val toRead = readQueue.poll() ?: return
        // A read that won't start is skipped in the same way.
        if (!gatt.readCharacteristic(toRead)) nextGattOperation()
    }

    /**
     * Sends a value as ACTION_DATA_AVAILABLE with its characteristic UUID: the device-information
     * versions as text, every other value as an unsigned little-endian Int.
     */
    private fun broadcastData(characteristic: BluetoothGattCharacteristic) {
        // A null value sends nothing.
        val value = characteristic.value ?: return
        val intent = Intent(BLEConstants.ACTION_DATA_AVAILABLE)
        intent.putExtra(BLEConstants.EXTRA_UUID, characteristic.uuid)
        // Version characteristics are decoded as text in the platform default charset and trimmed
        // of surrounding whitespace.
        if (characteristic.uuid == BLEConstants.SOFTWARE_VERSION || characteristic.uuid == BLEConstants.HARDWARE_VERSION) {
            intent.putExtra(BLEConstants.EXTRA_DATA, String(value).trim())
        } else {
            var number = 0
            // Each byte is masked to 0..255 so sign extension can't spill into higher bits, then
            // OR-ed in shifted by 8*i bits; only the first four bytes count. Example: [0x2C, 0x01]
            // gives 0x012C = 300.
            value.take(4).forEachIndexed { i, byte -> number = number or ((byte.toInt() and 0xFF) shl (8 * i)) }
            intent.putExtra(BLEConstants.EXTRA_DATA, number)
        }
        broadcast(intent)
    }

    private fun broadcast(intent: Intent) {
        // setPackage limits delivery to receivers in this app.
        sendBroadcast(intent.setPackage(packageName))
    }

    companion object {
        /** Standard Client Characteristic Configuration descriptor, written to turn notifications on. */
        private val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }


}
