/*
 * Handles Bluetooth adapter state-change broadcasts. It reads the current adapter state from
 * BluetoothManager rather than from the intent, and reports on or off to the BleListener given in
 * the constructor.
 */
package com.renrato.ui.connectionmodule.bleUtils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RenratoBleBroadcastReceiver(private val bleListener: BleListener) : BroadcastReceiver(){

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent!!.action == "android.bluetooth.adapter.action.STATE_CHANGED") {

            val bluetoothAdapter =
                (context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

            // Turning-on counts as enabled and turning-off as disabled. One switch can therefore
            // trigger the same callback twice, and any other state triggers none.
            if (bluetoothAdapter.state == BluetoothAdapter.STATE_ON || bluetoothAdapter.state == BluetoothAdapter.STATE_TURNING_ON) {
                bleListener.bleEnabled()
            } else if (bluetoothAdapter.state == BluetoothAdapter.STATE_OFF || bluetoothAdapter.state == BluetoothAdapter.STATE_TURNING_OFF) {
                bleListener.bleDisabled()
            }
        }
    }

}
