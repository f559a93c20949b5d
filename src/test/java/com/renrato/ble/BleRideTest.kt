/*
 * Runs a ride against a simulated bike. The test signs in, saves a bike in preferences, readies
 * Bluetooth and opens home, then calls the service's GATT callback directly with connection
 * changes, a hardware version read and live characteristic values. It checks the repository's
 * connected flag, the device info and workouts on the local API server, the RPM shown on home and
 * the unsynced workout row in Room. A second test has the home card scan for a bike saved in the
 * repository and connect it again.
 */
package com.renrato.ble

import com.renrato.signIn
import com.renrato.app
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.widget.TextView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.db.AppDatabase
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.startApiServer
import com.renrato.ui.connectionmodule.BLEConstants
import com.renrato.ui.home.HomeActivity
import com.renrato.waitUntil
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.view.View
import com.renrato.data.db.entities.Renrato
import com.renrato.ui.connectionmodule.BLEDeviceManager
import com.renrato.waitSettled
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import renratoapi.RenratoApiServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class BleRideTest {
    /**
     * JUnit creates a new instance for each test method, so this initializer starts a new server
     * per test, just as a Before method would.
     */
    private val server: RenratoApiServer = startApiServer()

    @After fun tearDown() = closeApp(server)

    /**
     * Builds a readable characteristic with the given UUID and raw value. The same helper feeds
     * both reads and change notifications.
     */
    private fun reading(uuid: UUID, value: ByteArray) =
        BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ, 0).apply { this.value = value }

    @Test
    fun homeConnectsTheSavedBikeAndARideIsStoredAndUploaded() {
        val user = signIn()
        val prefs = app<PreferenceProvider>()
        prefs.saveRenratoMac(BIKE_MAC)
        prefs.saveRenratoName("RENRATO-01")
        prefs.saveRenratoCustomName("Morning bike")
        prefs.setConnectRenrato(true)
        prefs.setMergeWorkout(false)
        val service = bluetoothReady()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The test waits until the service holds a GATT client, then drives that service's own
        // callback with it, so no real connection is involved.
        assertTrue(waitUntil { service.gatt() != null })
        val gatt = service.gatt()!!
        val callback = service.gattCallback

        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        assertTrue(waitUntil { app<UserRepository>().getRenrato(BIKE_MAC)?.connected == true })

        // The hardware version is read after connecting; the bike's name then goes to the server.
        callback.onCharacteristicRead(gatt, reading(BLEConstants.HARDWARE_VERSION, "1.4".toByteArray()), BluetoothGatt.GATT_SUCCESS)
        assertTrue(waitUntil {
            // Server state is read under its lock. The display name sent must be the custom name
            // saved above, not the advertised RENRATO-01.
            synchronized(server) { (server.users[user.id]?.get("device_hardware_info") as? Map<*, *>)?.get("renrato_display_name") } == "Morning bike"
        })

        // Only the first of the four bytes is set, and the test expects this value as 120
        // rotations in the workout row.
        callback.onCharacteristicChanged(gatt, reading(BLEConstants.REVOLUTIONS, byteArrayOf(120, 0, 0, 0)))
        // Live values reach the home slider's RPM page.
        callback.onCharacteristicChanged(gatt, reading(BLEConstants.RPM, byteArrayOf(55, 0, 0, 0)))
        assertTrue(waitUntil { home.findViewById<TextView>(R.id.textView15)?.text?.toString() == "55" })
        val dao = app<AppDatabase>().getWorkoutDao()
        // The DAO call suspends, so each poll runs it inside runBlocking.
        assertTrue(waitUntil { runBlocking { dao.getUnsyncRowWorkout(user.id!!) }.any { it.rotations == 120 } })

        // After the disconnect the ride must reach the server. The workouts list is copied inside
        // the lock, so the check runs on a snapshot.
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        val kept = { synchronized(server) { server.store("workouts") { mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>() }[user.id]?.toList() } }
        assertTrue(waitUntil { kept()?.any { (it["rotations"] as Number).toInt() == 120 } == true })
    }

    @Test
    fun theHomeCardFindsTheSavedBikeAndConnectsItAgain() {
        signIn()
        val prefs = app<PreferenceProvider>()
        prefs.setFTUESlideToChangeModesShowed(true)
        prefs.setFTUEConfigureAvatarShowed(true)
        prefs.setFTUEManageRenratoShowed(true)
        app<UserRepository>().saveRenrato(Renrato(mac_address = BIKE_MAC, renrato_hex = "RENRATO-01", renrato_display_name = "Morning bike"))
        val service = bluetoothReady()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The card's label must show the repository's display name before the card is clicked to
        // start the scan.
        assertTrue(waitSettled { home.findViewById<TextView>(R.id.txtRenratoNameOrConnectStateText)?.text?.toString() == "Morning bike" })

        home.findViewById<View>(R.id.lytConnectDisconnectCard).performClick()
        val adapter = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        assertTrue(waitSettled { scanner.scanCallbacks.isNotEmpty() })
        val bike = ShadowBluetoothDevice.newInstance(BIKE_MAC).also { shadowOf(it).setName("RENRATO-01") }
        // The callback set is copied first, so a callback that changes the set during onScanResult
        // does not disturb the loop.
        scanner.scanCallbacks.toList().forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(bike, null, -40, 0)) }
        assertTrue(waitSettled { service.gatt()?.device?.address == BIKE_MAC })
        // The scan listener list is process-wide, so it is emptied before later tests scan.
        BLEDeviceManager.mOnDeviceScanListenerList.clear()
    }
}
