package com.renrato.ble

import com.renrato.signIn
import com.renrato.app
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanSettings
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.repositories.UserRepository
import com.renrato.startApiServer
import com.renrato.ui.connectionmodule.NameRenratoFragment
import com.renrato.ui.connectionmodule.RenratoItem
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingActivity
import com.renrato.ui.home.HomeActivity
import com.renrato.waitUntil
import com.xwray.groupie.GroupAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class BleSearchTest {
    private val server: RenratoApiServer = startApiServer()

    @After fun tearDown() = closeApp(server)

    @Test
    fun aFoundBikeIsListedPickedNamedAndConnectedThenHomeOpens() {
        signIn()
        val service = bluetoothReady()
        val activity = Robolectric.buildActivity(BleSearchingActivity::class.java,
            Intent().putExtra("isFromWelcome", true)).setup().get()
        val adapter = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        assertTrue(waitUntil { scanner.scanCallbacks.isNotEmpty() })

        val bike = ShadowBluetoothDevice.newInstance(BIKE_MAC).also { shadowOf(it).setName("RENRATO-01") }
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(bike, null, -40, 0)) }
        val list = activity.findViewById<RecyclerView>(R.id.rcyBleSearchResults)
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as GroupAdapter<*>
        val position = { (0 until rows.itemCount).firstOrNull { (rows.getItem(it) as? RenratoItem)?.renrato?.mac_address == BIKE_MAC } }
        assertTrue(waitUntil { position() != null && list.findViewHolderForAdapterPosition(position()!!) != null })
        list.findViewHolderForAdapterPosition(position()!!)!!.itemView.performClick()

        activity.findViewById<Button>(R.id.btnNextInBleSearching).performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("nameRenratoFragment")?.view != null })
        val naming = activity.supportFragmentManager.findFragmentByTag("nameRenratoFragment") as NameRenratoFragment
        naming.requireView().findViewById<android.widget.EditText>(R.id.edtRenratoName).setText("Morning bike")
        naming.requireView().findViewById<android.view.View>(R.id.btn_done).performClick()

        assertTrue(waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name })
        assertEquals("Morning bike", app<UserRepository>().getRenrato(BIKE_MAC)?.renrato_display_name)
        // The pick is connected over GATT.
        assertTrue(waitUntil { service.gatt()?.device?.address == BIKE_MAC })
    }
}
