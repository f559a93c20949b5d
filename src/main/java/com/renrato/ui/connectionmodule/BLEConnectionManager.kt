/*
 * Keeps a process-wide Bluetooth link to one exercise bike and turns what the bike reports into
 * stored state. initBLEService must run first: it resolves the dependencies, registers the
 * receiver for the service's GATT broadcasts and starts binding. connect and disconnect drive the
 * bound service, and the receiver routes each broadcast to a handler. The handlers share
 * connectedMac and lastReadingTime, do their database and network work in IO coroutines, and end
 * each connect and disconnect with a merge and upload of stored workouts.
 */
package com.renrato.ui.connectionmodule

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import com.renrato.data.db.entities.Renrato
import com.renrato.data.db.entities.Workout
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.data.repositories.WorkoutRepository
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Binds BLEService once per process and connects it to the Renrato whose MAC is saved in prefs.
 * It listens to the service's broadcasts: the link state goes to Room (renrato_name), battery and
 * versions to prefs, and each revolutions reading becomes one workout row that is merged and
 * uploaded when the link ends.
 */
object BLEConnectionManager {

    private const val TAG = "BLEConnectionManager"

    /**
     * The application context, never an activity, since this object lives as long as the process.
     * It is null until initBLEService runs, and so are the dependencies below, so every handler
     * returns early before that.
     */
    private var context: Context? = null
    private var prefs: PreferenceProvider? = null
    private var userRepository: UserRepository? = null
    private var workoutRepository: WorkoutRepository? = null

    /** A connect asked for before the service was bound runs once the binding completes. */
    private var pendingConnect = false

    /** The MAC being connected; callers clear the saved MAC before they disconnect. */
    private var connectedMac: String? = null

    /** Time of the last revolutions reading; the next row starts there. */
    private var lastReadingTime: Date? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of another type leaves service null, which makes connect wait as if still
            // binding.
            service = (binder as? BLEService.LocalBinder)?.service
            Logger.i(TAG, "BLEService bound")
            // The saved Renrato is connected on binding when a connect was asked for or when
            // prefs say the app should stay connected to it.
            if (pendingConnect || prefs?.isConnectRenrato() == true) connect()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Called when the service's process goes away; with service null, connect goes back to
            // setting pendingConnect.
            service = null
        }
    }

    fun initBLEService(context: Context) {
        // The check below compares by identity, so repeated calls from each activity do not
        // register the receiver or bind the service twice.
        val appContext = context.applicationContext
        // Once per application (a new one means a new process, as in tests).
        if (this.context === appContext) return
        this.context = appContext
        // Any service from an earlier application is dropped until the new binding completes.
        service = null
        // The application class must implement KodeinAware, or this cast throws.
        val kodein = (appContext as KodeinAware).kodein
        prefs = kodein.direct.instance()
        userRepository = kodein.direct.instance()
        workoutRepository = kodein.direct.instance()

        val filter = IntentFilter().apply {
            addAction(BLEConstants.ACTION_GATT_CONNECTED)
            addAction(BLEConstants.ACTION_GATT_DISCONNECTED)
            addAction(BLEConstants.ACTION_GATT_SERVICES_DISCOVERED)
            addAction(BLEConstants.ACTION_DATA_AVAILABLE)
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the receiver is registered as not exported, so only broadcasts from this
            // app reach it.
            appContext.registerReceiver(gattReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            appContext.registerReceiver(gattReceiver, filter)
        }
        // Binding completes later on the main thread, through onServiceConnected.
        appContext.bindService(Intent(appContext, BLEService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Connects to the Renrato saved in prefs, dropping any earlier link first unless that link is
     * already up to the same Renrato. Returns false when
     * nothing could be started yet (no saved MAC, no Bluetooth, or the service is still binding).
     */
    fun connect(): Boolean {
        val bleService = service
        val appContext = context
        if (bleService == null || appContext == null) {
            // Remembered so onServiceConnected retries once the service is bound.
            pendingConnect = true
            return false
        }
        pendingConnect = false
        val mac = prefs?.getRenratoMac()
        // checkBluetoothAddress wants the form 00:11:22:AA:BB:CC, so a MAC saved with lowercase
        // hex digits is refused here.
        if (mac.isNullOrBlank() || !BluetoothAdapter.checkBluetoothAddress(mac)) return false
        val adapter = (appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // A phone without Bluetooth has no adapter; in either case false is returned without
        // marking a pending connect, so nothing retries by itself.
        if (adapter == null || !adapter.isEnabled) return false
        // Reconnecting to the same bike while its link is up would only drop a working link.
        if (mac == connectedMac && bleService.isConnected()) return true

        // disconnect must run before connectedMac changes: its broadcast carries the old MAC, so
        // onDisconnected later clears only that MAC and leaves the new one alone.
        disconnect()
        connectedMac = mac
        Logger.i(TAG, "Connecting to $mac")
        bleService.connect(adapter.getRemoteDevice(mac), appContext, false)
        return true
    }

    /**
     * Closes the GATT link. Closing stops the service's callbacks, so the disconnected broadcast
     * (with the MAC as EXTRA_DATA, as the service sends it) is sent from here when a link was up.
     */
    fun disconnect() {
        pendingConnect = false
        val bleService = service ?: return
        // Read before close, so the broadcast below goes out only when a link existed.
        val wasConnected = bleService.isConnected()
        bleService.close()
        if (wasConnected) {
            // Limited to this package; gattReceiver turns it into onDisconnected, which clears
            // connectedMac when it still matches.
            context?.sendBroadcast(
                Intent(BLEConstants.ACTION_GATT_DISCONNECTED)
                    .putExtra(BLEConstants.EXTRA_DATA, connectedMac)
                    .setPackage(context?.packageName)
            )
        }
    }

    private val gattReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BLEConstants.ACTION_GATT_CONNECTED -> onConnected()
                BLEConstants.ACTION_GATT_DISCONNECTED -> onDisconnected(intent.getStringExtra(BLEConstants.EXTRA_DATA))
                BLEConstants.ACTION_GATT_SERVICES_DISCOVERED -> onServicesDiscovered()
                BLEConstants.ACTION_DATA_AVAILABLE -> onData(
                    intent.getSerializableExtra(BLEConstants.EXTRA_UUID) as? UUID,
                    intent.extras?.get(BLEConstants.EXTRA_DATA)
                )
            }
        }
    }

    private fun onConnected() {
        // A connected broadcast without a MAC set by connect is ignored.
        val mac = connectedMac ?: return
        val prefs = prefs ?: return
        // Reset so the first reading after a connect does not span the time the link was down.
        lastReadingTime = null
        val renrato = Renrato(
            mac_address = mac,
            renrato_hex = prefs.getRenratoName(),
            renrato_display_name = prefs.getRenratoCustomName(),
            connected = true
        )
        Coroutines.io {
            // Database writes and uploads run off the main thread, where the broadcasts arrive.
            userRepository?.updateStatusToConnected(renrato)
            // Rows left from an earlier ride are sent as soon as a link is up again.
            uploadWorkouts()
        }
    }

    /** The broadcast arrives after a new connect may have started, so only that MAC is cleared. */
    private fun onDisconnected(mac: String?) {
        // Example: disconnecting from A while connecting to B sends A's MAC, which no longer
        // matches connectedMac B, so B's state survives.
        if (mac == connectedMac) {
            connectedMac = null
            lastReadingTime = null
        }
        Coroutines.io {
            userRepository?.updateIsSelectedFlag(false)
            // Without a MAC only the disconnect time is skipped; the flag reset and the upload
            // still run.
            if (mac != null) userRepository?.updateDisconnectedTime(mac)
            uploadWorkouts()
        }
    }

    /** Subscribes to the Renrato service's characteristics and reads the device versions. */
    private fun onServicesDiscovered() {
        val bleService = service ?: return
        // Collects every characteristic of the bike's own service plus whichever version
        // characteristics exist, since mapNotNullTo skips the ones the bike lacks; a null service
        // list passes an empty list.
        val characteristics = ArrayList<BluetoothGattCharacteristic>()
        bleService.getServices()?.forEach { gattService ->
            when (gattService.uuid) {
                UUID.fromString(BLEConstants.RENRATO_BLE_SERVICE) -> characteristics.addAll(gattService.characteristics)
                // Software first, so both versions are known when the hardware one arrives.
                BLEConstants.DEVICE_INFO_SERVICE -> listOf(BLEConstants.SOFTWARE_VERSION, BLEConstants.HARDWARE_VERSION)
                    .mapNotNullTo(characteristics) { gattService.getCharacteristic(it) }
            }
        }
        bleService.setUpCharacteristics(characteristics)
    }

    private fun onData(uuid: UUID?, data: Any?) {
        val prefs = prefs ?: return
        when (uuid) {
            // Payloads of a type other than the expected one are dropped without notice, for every
            // characteristic.
            BLEConstants.REVOLUTIONS -> (data as? Int)?.let { saveRevolutions(it) }
            // RPM only updates the newest workout row and never makes a row.
            BLEConstants.RPM -> (data as? Int)?.let { rpm ->
                Coroutines.io { workoutRepository?.updateRPMInLastRow(rpm) }
            }
            BLEConstants.BATTERY -> (data as? Int)?.let { battery ->
                prefs.setRenratoBattery(battery)
                // Sent after prefs hold the level, so a listener that reads prefs on receipt sees
                // the new value.
                context?.sendBroadcast(Intent(BLEConstants.ACTION_BATTERY_RECEIVED).setPackage(context?.packageName))
            }
            BLEConstants.SOFTWARE_VERSION -> (data as? String)?.let { prefs.setSoftwareVersion(it) }
            BLEConstants.HARDWARE_VERSION -> (data as? String)?.let {
                prefs.setHardwareVersion(it)
                // The hardware version is read after the software version, so both are known here.
                Coroutines.io {
                    try {
                        userRepository?.postHardwareInfo()
                        // Marked as posted only after postHardwareInfo returns; a thrown error is
                        // logged and leaves the mark as it was.
                        prefs.setHardwareInfoPosted(true)
                    } catch (e: Exception) {
                        Logger.dump(e)
                    }
                }
            }
        }
    }

    /**
     * Stores one reading as a workout row spanning the time since the previous reading, built as
     * WorkoutRepository.addDummyWorkout builds its rows. A zero reading only moves the start time.
     */
    private fun saveRevolutions(rotations: Int) {
        val prefs = prefs ?: return
        val repository = workoutRepository ?: return
        val now = Date()
        // The first reading after a reset starts and ends at now, spanning zero seconds.
        val from = lastReadingTime ?: now
        lastReadingTime = now
        // Example: a reading of 12 at 10:00:05 after one at 10:00:00 stores a row from 10:00:00 to
        // 10:00:05 lasting 5 s, while a reading of 0 stores nothing and the next row starts at its
        // time.
        if (rotations <= 0) return

        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        // Duration is the millisecond gap divided by 1000, so 5.9 s is stored as 5.
        val workout = Workout(
            rotations, repository.getCalories(rotations, prefs.resistance), repository.getDistance(rotations),
            format.format(from), format.format(now), ((now.time - from.time) / 1000).toInt(), null,
            prefs.userID, 0, prefs.appInstallTime, if (prefs.isFitbitLogin) 0 else 1,
            if (prefs.isMergeWorkout) 0 else 1, resistance = prefs.resistance
        )
        Coroutines.io {
            // The insert runs in an IO coroutine, so the row may land after later calls return.
            val id = repository.insertWorkout(workout)
            Logger.i(TAG, "Workout inserted id: $id")
        }
    }

    private suspend fun uploadWorkouts() {
        val repository = workoutRepository ?: return
        try {
            // Workouts are merged only when the merge setting is on; posting always follows.
            if (prefs?.isMergeWorkout == true) repository.mergeWorkout()
            repository.postWorkout()
        } catch (e: Exception) {
            Logger.dump(e)
        }
    }
}
