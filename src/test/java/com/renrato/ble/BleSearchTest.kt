/*
 * Drives the bike-pairing screens under Robolectric by feeding fake scan results straight into the
 * callbacks registered on the shadow LE scanner, then tapping the rows that appear. Each test
 * signs in, readies Bluetooth and builds one screen. It then waits for a scan callback, reports
 * devices and waits for the RecyclerView rows before clicking. The checks read back what the
 * screens stored: row selection, the MAC and name in PreferenceProvider and UserRepository, the
 * activity started next, and the device that the service returned by bluetoothReady connected to
 * over GATT.
 */
package com.renrato.ble

import com.renrato.signIn
import com.renrato.app
import android.app.Activity
import android.bluetooth.BluetoothAdapter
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
import com.renrato.rowTexts
import com.renrato.data.db.entities.Renrato
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.connectionmodule.BLEDeviceManager
import com.renrato.ui.connectionmodule.FindRenratoActivity
import com.renrato.ui.connectionmodule.ManageRenratoActivity
import android.bluetooth.BluetoothDevice
import android.view.View
import org.junit.Assert.assertFalse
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
    /**
     * JUnit makes a new instance for each test, so each test gets its own API server, which
     * tearDown closes.
     */
    private val server: RenratoApiServer = startApiServer()

    @After fun tearDown() {
        // The scan's listeners are process-wide; this test's screens must not get the next test's bikes.
        BLEDeviceManager.mOnDeviceScanListenerList.clear()
        closeApp(server)
    }

    @Test
    fun aFoundBikeIsListedPickedNamedAndConnectedThenHomeOpens() {
        signIn()
        val service = bluetoothReady()
        val activity = Robolectric.buildActivity(BleSearchingActivity::class.java,
            Intent().putExtra("isFromWelcome", true)).setup().get()
        val adapter = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // A non-empty callback list shows the screen has started its scan; results reported before
        // that would reach no callback and be lost.
        assertTrue(waitUntil { scanner.scanCallbacks.isNotEmpty() })

        val bike = ShadowBluetoothDevice.newInstance(BIKE_MAC).also { shadowOf(it).setName("RENRATO-01") }
        // Every registered callback gets the same result, with strength -40, no scan record and
        // timestamp 0.
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(bike, null, -40, 0)) }
        val list = activity.findViewById<RecyclerView>(R.id.rcyBleSearchResults)
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as GroupAdapter<*>
        // A lambda rather than a value, because rows can be added or moved as results arrive; it
        // gives null until a RenratoItem with BIKE_MAC is in the adapter.
        val position = { (0 until rows.itemCount).firstOrNull { (rows.getItem(it) as? RenratoItem)?.renrato?.mac_address == BIKE_MAC } }
        // Waits for a bound view holder as well, since findViewHolderForAdapterPosition gives null
        // for a row that has not been laid out yet.
        assertTrue(waitUntil { position() != null && list.findViewHolderForAdapterPosition(position()!!) != null })
        list.findViewHolderForAdapterPosition(position()!!)!!.itemView.performClick()

        activity.findViewById<Button>(R.id.btnNextInBleSearching).performClick()
        // The fragment can be found by its tag before its view exists, so the wait is on the view.
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("nameRenratoFragment")?.view != null })
        val naming = activity.supportFragmentManager.findFragmentByTag("nameRenratoFragment") as NameRenratoFragment
        naming.requireView().findViewById<android.widget.EditText>(R.id.edtRenratoName).setText("Morning bike")
        naming.requireView().findViewById<android.view.View>(R.id.btn_done).performClick()

        // Each read of nextStartedActivity takes one started intent off the queue, so polling
        // moves past any earlier start until HomeActivity's intent appears.
        assertTrue(waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name })
        // The name typed in the naming fragment is stored against the picked bike's MAC.
        assertEquals("Morning bike", app<UserRepository>().getRenrato(BIKE_MAC)?.renrato_display_name)
        // The pick is connected over GATT.
        assertTrue(waitUntil { service.gatt()?.device?.address == BIKE_MAC })
    }

    private fun bike(mac: String, name: String): BluetoothDevice =
        ShadowBluetoothDevice.newInstance(mac).also { shadowOf(it).setName(name) }

    /** Reports [found] to the app's running scan and returns the list once it shows as many rows. */
    private fun scanFinds(activity: android.app.Activity, vararg found: BluetoothDevice): RecyclerView {
        val adapter = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        assertTrue(waitUntil { scanner.scanCallbacks.isNotEmpty() })
        // Each device goes to every callback in the order given, so the rows can follow that
        // order.
        found.forEach { d -> scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(d, null, -40, 0)) } }
        val list = activity.findViewById<RecyclerView>(R.id.rv_available_renrato)
        // childCount counts only laid-out rows, and the wait needs exactly one row per reported
        // device.
        assertTrue(waitUntil { rowTexts(list, View.NO_ID); list.childCount == found.size })
        return list
    }

    @Test
    fun findRenratoKeepsTheOneBikePickedAndSkipGoesHome() {
        signIn()
        bluetoothReady()
        val activity = Robolectric.buildActivity(FindRenratoActivity::class.java).setup().get()
        val list = scanFinds(activity, bike(BIKE_MAC, "RENRATO-01"), bike(OTHER_MAC, "RENRATO-02"))
        // Tapping row 0 and then row 1 checks that a second pick replaces the first rather than
        // adding to it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        rowTexts(list, View.NO_ID)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val rows = list.adapter as GroupAdapter<*>
        assertFalse((rows.getItem(0) as RenratoItem).renrato.isSelected)
        assertTrue((rows.getItem(1) as RenratoItem).renrato.isSelected)
        // Only the latest pick's MAC ends up saved as the current bike.
        assertEquals(OTHER_MAC, app<PreferenceProvider>().getRenratoMac())
        assertTrue(activity.findViewById<Button>(R.id.btn_next).isEnabled)

        activity.findViewById<View>(R.id.tv_skip).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun findRenratoScansOnceBluetoothIsTurnedOnFromItsPrompt() {
        signIn()
        bluetoothReady()
        val adapter = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Bluetooth is turned off before the screen starts, so it asks for Bluetooth to be enabled
        // instead of scanning right away.
        shadowOf(adapter).setEnabled(false)
        val activity = Robolectric.buildActivity(FindRenratoActivity::class.java).setup().get()
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.action)
        // On a device no scan runs while the adapter is off.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.toList().forEach { adapter.bluetoothLeScanner.stopScan(it) }

        // Turning the adapter on and returning RESULT_OK for the same request intent acts as the
        // user accepting the prompt. scanFinds then needs a new callback, because the earlier ones
        // were stopped.
        shadowOf(adapter).setEnabled(true)
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        scanFinds(activity, bike(BIKE_MAC, "RENRATO-01"))
    }

    @Test
    fun manageRenratoConnectsAnotherNamedBike() {
        signIn()
        val service = bluetoothReady()
        val prefs = app<PreferenceProvider>()
        // BIKE_MAC is the current bike. OTHER_MAC is already stored with a display name, so
        // picking it offers Connect and carries "Evening bike" into preferences.
        prefs.saveRenratoMac(BIKE_MAC)
        app<UserRepository>().saveRenrato(Renrato(mac_address = OTHER_MAC, renrato_hex = "RENRATO-02", renrato_display_name = "Evening bike"))
        val activity = Robolectric.buildActivity(ManageRenratoActivity::class.java).setup().get()
        val list = scanFinds(activity, bike(OTHER_MAC, "RENRATO-02"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = activity.findViewById<Button>(R.id.btn_next)
        assertEquals(activity.getString(R.string.connect), next.text.toString())

        next.performClick()
        assertEquals(OTHER_MAC, prefs.getRenratoMac())
        assertEquals("Evening bike", prefs.getRenratoCustomName())
        assertTrue(waitUntil { service.gatt()?.device?.address == OTHER_MAC })
        // Once the new bike is connected, the screen finishes itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun manageRenratoPicksARowOfTheListRefilledAfterAPause() {
        signIn()
        bluetoothReady()
        // The controller is kept rather than the activity, so the lifecycle can be driven through
        // pause and resume.
        val screen = Robolectric.buildActivity(ManageRenratoActivity::class.java).setup()
        val list = scanFinds(screen.get(), bike(BIKE_MAC, "RENRATO-01"), bike(OTHER_MAC, "RENRATO-02"), bike("AA:BB:CC:DD:EE:03", "RENRATO-03"))
        // The third row is picked before the pause. After the resume the list holds fewer rows
        // than that position.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // Back on the screen, the new scan finds fewer bikes; picking one of them works.
        screen.pause().resume()
        val scanner = shadowOf((RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner)
        // After the resume only OTHER_MAC is reported, so the refilled list has one row.
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(bike(OTHER_MAC, "RENRATO-02"), null, -40, 0)) }
        assertTrue(waitUntil { rowTexts(list, View.NO_ID); list.childCount > 0 })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking from the shorter list still enables Next.
        assertTrue(screen.get().findViewById<Button>(R.id.btn_next).isEnabled)
    }
}
