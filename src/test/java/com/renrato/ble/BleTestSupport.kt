/*
 * Prepares the Robolectric environment for BLE tests and exposes the app's BLEService, so tests
 * can reach its GATT client. Both bike addresses the tests use are defined here.
 */
package com.renrato.ble

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.renrato.ui.connectionmodule.BLEService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

const val BIKE_MAC = "AA:BB:CC:DD:EE:01"
const val OTHER_MAC = "AA:BB:CC:DD:EE:02"

/**
 * Bluetooth (LE) on, location allowed and on; binding BLEService gets a real service (Robolectric does not
 * create bound services by itself). Returns that service.
 */
fun bluetoothReady(): BLEService {
    val app = RuntimeEnvironment.getApplication()
    shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    // create() runs the service's onCreate before its binder is handed out.
    val service = Robolectric.buildService(BLEService::class.java).create().get()
    // Mapping the service's component to its binder makes the app's bindService calls connect to
    // this very instance, so the test can inspect the same service the app uses.
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BLEService::class.java), service.onBind(null))
    return service
}

/** The service's GATT client, there once a connect has reached the bike. */
fun BLEService.gatt(): BluetoothGatt? =
    BLEService::class.java.getDeclaredField("bluetoothGatt").apply { isAccessible = true }.get(this) as BluetoothGatt?
