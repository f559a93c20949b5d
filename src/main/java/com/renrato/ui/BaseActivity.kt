/*
 * Base for screens that tracks the user's online flag in Firestore, watches two Realtime Database
 * config nodes for forced-update and downtime notices, and turns local notification broadcasts
 * into badges and dialogs. Connectivity monitoring lives from onCreate to onDestroy, while the
 * online flag, the local receiver and both database listeners live only from onResume to onPause,
 * which undoes each of them. Each config snapshot goes to its handle method, which dismisses the
 * dialog it showed last and may show a new one. The latest downtime config is also kept for
 * onBackPressed, and subclasses can override the chat-screen check and badge handling.
 */
package com.renrato.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.renrato.R
import com.renrato.data.network.responses.AndroidForceUpdateConfig
import com.renrato.data.network.responses.DownTimeConfig
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.services.Notification
import com.renrato.ui.appConfigDialogs.DownTimeDialog
import com.renrato.ui.appConfigDialogs.ForceUpdateDialog
import com.renrato.ui.home.chiirgroup.chat.ChiirMotivatedDialog
import com.renrato.util.Logger
import com.renrato.util.isOnline
import com.renrato.util.toast
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.gson.Gson

import java.util.Calendar
import java.util.HashMap

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

open class BaseActivity : AppCompatActivity(), KodeinAware, RenratoBaseInterface {

    /**
     * Kodein container obtained from the application context; prefs below is resolved lazily from
     * it.
     */
    override val kodein by kodein()
    private val prefs: PreferenceProvider by instance()
    private val TAG = "BaseActivity"

    /**
     * Assigned in onResume and removed in onPause; the Android lifecycle always runs onResume
     * before onPause, so these are set when read.
     */
    private lateinit var forceUpdateListener: ValueEventListener
    private lateinit var downTimeListener: ValueEventListener

    /**
     * Holds the dialog shown last so the next snapshot can dismiss it before deciding again.
     */
    var forceUpdateDialogFragment: ForceUpdateDialog? = null
    var downTimeDialogFragment: DownTimeDialog? = null

    /**
     * Registered in onCreate and unregistered in onDestroy, so it also fires while the screen is
     * paused; it only shows a toast when a connectivity change leaves the device offline.
     */
    private val mDataChangesReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            Logger.i(TAG, "onReceive: $action")
            try {
                if (action == ConnectivityManager.CONNECTIVITY_ACTION && (!context.isOnline)
                ) {
                    toast(
                        this@BaseActivity,
                        getString(R.string.res_network_offline_error)
                    )
                }
            } catch (e: Exception) {
                Logger.dump(e)
            }
        }
    }

    /**
     * Receives app-local broadcasts whose "payload" extra is a JSON Notification; it is registered
     * only while resumed, so only the foreground screen reacts.
     */
    private val mRegistrationBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            when (intent?.action) {
                "notificationMessageReceived" -> {
                    intent.extras?.let {
                        it.getString("payload")?.let{ json ->
                            val notification =  Gson().fromJson(json, Notification::class.java)
                            handleNotification(notification)
                        }
                    }
                }
            }
        }
    }

    /**
     * Latest downtime snapshot, stored before it is handled so onBackPressed sees the same value.
     */
    var downTimeConfig:DownTimeConfig? = null


    private fun showOfflineDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_no_internet, null)
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog.setView(view, 50, 0, 50, 0)

        view.findViewById<Button>(R.id.btnChiirMotivatedGotIt).setOnClickListener {
            alertDialog.dismiss()
            try {
                startActivity(Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS))
            } catch (e: Exception) {
                Logger.dump(e)
                startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
            }

        }

        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(mDataChangesReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mDataChangesReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Marks the user online each time the screen comes to the front; onPause sets it back to
        // false.
        toggleOnlineOffline(true)
        val intentFilter= IntentFilter()
        intentFilter.addAction("notificationMessageReceived")
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
            intentFilter)
        // addValueEventListener returns the listener passed in, which is kept so onPause can
        // remove it from a reference built from the same path; Firebase also calls it once right
        // away with the current value.
        forceUpdateListener = FirebaseDatabase.getInstance().getReference("v5_config/android/force_update").
            addValueEventListener(object: ValueEventListener{

                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        // A snapshot that cannot be mapped throws and is swallowed, so a malformed
                        // config shows nothing.
                        val forceUpdateConfig = snapshot.getValue(AndroidForceUpdateConfig::class.java)
                        handleAppForceUpdate(forceUpdateConfig)
                    } catch (ignored: Exception) { }
                }

                override fun onCancelled(error: DatabaseError) { }
            })
        downTimeListener = FirebaseDatabase.getInstance().getReference("v5_config/android/downtime").
        addValueEventListener(object: ValueEventListener{

            override fun onDataChange(snapshot: DataSnapshot) {
                try {
                    downTimeConfig = snapshot.getValue(DownTimeConfig::class.java)
                    handleServerDownTime(downTimeConfig)
                } catch (ignored: Exception) { }
            }

            override fun onCancelled(error: DatabaseError) { }
        })
    }

    private fun handleAppForceUpdate(appForceUpdateConfig: AndroidForceUpdateConfig?) {
        // Dismissed first so repeated config pushes never stack dialogs; a null config therefore
        // just clears any shown dialog.
        forceUpdateDialogFragment?.dismiss()
        appForceUpdateConfig?.run {
            val calendar = Calendar.getInstance()
            val currentTime = calendar.time
            val lastTimeUserTappedLater = prefs.getLastTimeLaterTap(currentTime)
            val diff = Math.abs(currentTime.time - lastTimeUserTappedLater.time)
            // A missing version code counts as 0 and a code of exactly 999 never shows the dialog.
            // Otherwise forceUpdate true always shows it, and a code above 999 shows it when diff
            // is 0 or at least one day (86,400,000 ms). Example: code 1200, forceUpdate false,
            // "later" tapped 3 hours ago gives diff 10,800,000, so nothing shows.
            if ((newVersionCode ?: 0L) != 999L && (forceUpdate == true || ((newVersionCode ?: 0L) > 999L && (diff == 0L || diff >= (1000 * 60 * 60 * 24))))) {
                if (userIds != null && userIds!!.isEmpty()) {
                    run {
                        // an empty user list means the dialog is shown to every user
                        forceUpdateDialogFragment = ForceUpdateDialog.newInstance(this)
                        forceUpdateDialogFragment?.show(supportFragmentManager, "forceUpdateDialog")
                    }
                } else {
                    // A null userIds lands here too, so split yields null and no dialog shows.
                    // Entries are compared exactly, so user 42 matches "7,42" but not "7, 42".
                    val ids = userIds?.split(",")
                    if (ids?.contains(prefs.getUserID().toString()) == true) {
                        forceUpdateDialogFragment = ForceUpdateDialog.newInstance(this)
                        forceUpdateDialogFragment?.show(supportFragmentManager, "forceUpdateDialog")
                    }
                }
            }
        }
    }
    private fun handleServerDownTime(downTimeConfig: DownTimeConfig?) {
        downTimeDialogFragment?.dismiss()
        downTimeConfig?.run {
            // Only an explicit true shows the dialog; false or null clears the stored flag, and a
            // null config leaves prefs untouched.
            if (isDownTime==true) {
                prefs.setDowntime(true)
                downTimeDialogFragment = DownTimeDialog.newInstance(this)
                downTimeDialogFragment?.show(supportFragmentManager, "downTimeConfig")
            } else {
                prefs.setDowntime(false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        toggleOnlineOffline(false)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver)
        val forceUpdateDatabaseRef:DatabaseReference = FirebaseDatabase.getInstance().getReference("v5_config/android/force_update")
        // Must use the same path as onResume, or the listener stays attached and keeps firing on a
        // paused screen.
        forceUpdateDatabaseRef.removeEventListener(forceUpdateListener)
        val downTimeDatabaseRef:DatabaseReference = FirebaseDatabase.getInstance().getReference("v5_config/android/downtime")
        downTimeDatabaseRef.removeEventListener(downTimeListener)
    }

    private fun handleNotification(notification: Notification) {
        // The badge is updated for every notification, even when no dialog follows.
        handleNotificationBadge(notification.notificationType)
        when(notification.notificationType) {
            3 -> {
                // Type 3 dialogs are suppressed on screens whose isUserOnChatActivity returns
                // true, while type 4 with the same body always shows one.
                if(notification.notificationBody == "CHEER_MOTIVATED" &&
                    !isUserOnChatActivity()) {
                    showChiirDialog(notification)
                }
            }
            4 -> {
                if (notification.notificationBody == "CHEER_MOTIVATED")
                    showChiirDialog(notification)
            }
        }
    }

    private fun showChiirDialog(notification: Notification) {
        val chiirMotivatedDialog = ChiirMotivatedDialog.newInstance(notification)
        val fragmentManager = supportFragmentManager
        chiirMotivatedDialog.show(fragmentManager, "chiirMotivated")
    }

    override fun handleNotificationBadge(type: Int) {
        // Type 3 goes to the message flag and every other type to the general one.
        if (type==3) prefs.setNewMessageNotification(type)
        else prefs.setNewNotification(type)
    }

    override fun isUserOnChatActivity(): Boolean {
        // Default for screens that are not the chat; as an override it stays open for subclasses.
        return false
    }

    private fun toggleOnlineOffline(isOnline: Boolean) {
        val userId = prefs.getUserID()
        // A user ID of 0 is treated as nobody signed in, so nothing is written.
        if (userId != 0) {
            val statusUpdates: MutableMap<String, Any?> = HashMap()
            statusUpdates["is_online"] = isOnline
            val profileReference = FirebaseFirestore.getInstance().collection("profiles").
            document(userId.toString())
            // Merge writes only is_online and keeps the profile's other fields.
            profileReference.set(statusUpdates, SetOptions.merge())
        }
    }

    override fun onBackPressed() {
        // During downtime, Back closes this screen and every screen beneath it that shares its
        // task affinity, instead of going back one step.
        if (downTimeConfig?.isDownTime == true) {
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

}
