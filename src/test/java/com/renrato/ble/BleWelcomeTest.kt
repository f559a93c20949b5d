/*
 * Drives the BLE welcome screen through its three blocking states in order: Bluetooth off,
 * location permission refused, then location services off. The shadow Bluetooth adapter and GPS
 * provider are both switched off before the activity is built, so setup immediately asks to enable
 * Bluetooth. The test then turns Bluetooth on, broadcasts the change and answers that request,
 * which moves the screen on to the permission explanation dialog. Permission results are handed
 * straight to onRequestPermissionsResult, and each stage is checked through button visibility and
 * texts.
 */
package com.renrato.ble

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.renrato.R
import com.renrato.ui.connectionmodule.bleDialogs.BleLocationDetailsDialog
import com.renrato.ui.connectionmodule.bleWelcome.BleWelcomeActivity
import com.renrato.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BleWelcomeTest {

    @Test
    fun bluetoothOffThenPermissionRefusedThenLocationOffAreEachShown() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Both switches are off before the activity exists, so its first state is the Bluetooth
        // one and location is still off when the flow reaches it.
        shadowOf(adapter).setEnabled(false)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, false)

        val activity = Robolectric.buildActivity(BleWelcomeActivity::class.java).setup().get()
        // nextStartedActivityForResult consumes the recorded request, so it is read once here and
        // its intent is reused to deliver the result.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.action)
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.btnSettings).visibility)

        // Bluetooth turned on: the permission is explained first, then asked for, and refused.
        shadowOf(adapter).setEnabled(true)
        // The adapter is enabled before both the broadcast and the result, so whichever the
        // activity reacts to sees Bluetooth on.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        // The dialog may be committed after the result returns, so its tag is polled with
        // waitUntil rather than checked once.
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("LocationDialog") is BleLocationDetailsDialog })
        (activity.supportFragmentManager.findFragmentByTag("LocationDialog") as BleLocationDetailsDialog)
            .requireView().findViewById<Button>(R.id.btnDialogGrantPermission).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // The refusal is delivered directly with the request code and permissions the activity
        // itself recorded.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        val gps = activity.findViewById<Button>(R.id.btnGpsSettings)
        assertEquals(View.GONE, activity.findViewById<Button>(R.id.btnSettings).visibility)
        assertEquals(activity.getString(R.string.title_settings), gps.text.toString())
        gps.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Permission granted in settings, location still off.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the permission now granted on the shadow application, the GRANTED result re-runs
        // the activity's handling while GPS is still off, so the button switches to the enable-GPS
        // text.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(activity.getString(R.string.enable_gps), gps.text.toString())
        assertEquals(activity.getString(R.string.location_subtitle_no_gps, activity.getString(R.string.learn_more)),
            activity.findViewById<TextView>(R.id.txtLocationSubtitle).text.toString())
    }
}
