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
    private val server: RenratoApiServer = startApiServer()

    @After fun tearDown() = closeApp(server)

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
        assertTrue(waitUntil { service.gatt() != null })
        val gatt = service.gatt()!!
        val callback = service.gattCallback

        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        assertTrue(waitUntil { app<UserRepository>().getRenrato(BIKE_MAC)?.connected == true })

        // The hardware version is read after connecting; the bike's name then goes to the server.
        callback.onCharacteristicRead(gatt, reading(BLEConstants.HARDWARE_VERSION, "1.4".toByteArray()), BluetoothGatt.GATT_SUCCESS)
        assertTrue(waitUntil {
            synchronized(server) { (server.users[user.id]?.get("device_hardware_info") as? Map<*, *>)?.get("renrato_display_name") } == "Morning bike"
        })

        callback.onCharacteristicChanged(gatt, reading(BLEConstants.REVOLUTIONS, byteArrayOf(120, 0, 0, 0)))
        // Live values reach the home slider's RPM page.
        callback.onCharacteristicChanged(gatt, reading(BLEConstants.RPM, byteArrayOf(55, 0, 0, 0)))
        assertTrue(waitUntil { home.findViewById<TextView>(R.id.textView15)?.text?.toString() == "55" })
        val dao = app<AppDatabase>().getWorkoutDao()
        assertTrue(waitUntil { runBlocking { dao.getUnsyncRowWorkout(user.id!!) }.any { it.rotations == 120 } })

        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        val kept = { synchronized(server) { server.store("workouts") { mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>() }[user.id]?.toList() } }
        assertTrue(waitUntil { kept()?.any { (it["rotations"] as Number).toInt() == 120 } == true })
    }
}
