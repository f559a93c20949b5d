/*
 * Turns incoming FCM messages into system notifications for the signed-in user. A message is
 * dropped unless a user ID is stored and the data payload's user_id equals it. Only messages that
 * carry both a data and a notification payload are posted. If the app is in the foreground, a
 * local broadcast aimed at HomeActivity also goes out. Each posted notification gets a random id
 * that doubles as the request code of its tap PendingIntent. Tapping it sends the payload as JSON
 * to NotificationReceiver.
 */
package com.renrato.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.HomeActivity
import com.renrato.util.NotificationReceiver
import com.renrato.util.isAppInBackground
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.util.Random

/**
 * A service which listens to messages from FCM and handles those messages if they're meant for this user.
 */
class FcmListenerService : FirebaseMessagingService(), KodeinAware {

    /**
     * Kodein gets its container from the Android context, so prefs below is resolved lazily on
     * first use, after the service is attached.
     */
    override val kodein by kodein()

    var TAG = "FcmListenerService"
    private lateinit var mNotificationManager: NotificationManager
    private var mBuilder: NotificationCompat.Builder? = null

    private val prefs: PreferenceProvider by instance()

    /**
     * Override onCreate to look up the notification manager
     */
    override fun onCreate() {
        super.onCreate()
        mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Override onMessageReceived with the method to create the notification message
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // There are two types of messages data messages and notification messages. Data messages are handled
        // here in onMessageReceived whether the app is in the foreground or background. Notification messages are
        // only received here in onMessageReceived when the app is in the foreground. When the app is in the
        // background an automatically generated notification is displayed. Messages containing both notification
        // and data payloads are treated as notification messages.
        super.onMessageReceived(remoteMessage)
        // return if user is not authenticated
        if (prefs.userID == 0) return

        // If the data payload is empty, nothing is posted; the method only logs a notification
        // body if there is one.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            // A missing user_id gives null, which never equals the stored ID, so the message is
            // dropped; "42" passes only when prefs.userID is 42.
            if (remoteMessage.data[NOTIFICATION_USER_PARAMETER_NAME]?.toLong() != prefs.userID.toLong()) {
                return
            }
            // Check if message contains a notification payload.
            if (remoteMessage.notification != null) {
                Log.d(TAG, "Message Notification Body: " + remoteMessage.notification)
                val notificationData = createNotificationPayload(remoteMessage = remoteMessage)
                sendNotification(notificationData)
                // The broadcast payload is built from the data map, so its title and body come
                // from data keys, and it gets its own random id, not the posted notification's.
                if (!isAppInBackground()) {
                    // LocalBroadcastManager delivers only to receivers registered in this process;
                    // the HomeActivity component is ignored for that delivery, and the action
                    // string is what a receiver must match.
                    val broadcastIntent =
                        createIntentFromNotification(createNotificationPayload(remoteMessage.data))
                    LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
                }
            }
        }
        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "New Token Initialized: $token")
    }

    /**
     * @param notification
     * FCM message body received.
     */
    private fun sendNotification(notification: Notification) {
        val mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The notification is assembled here and posted at the end under the payload's id; a later
        // message that draws the same id replaces the earlier notification.
        val notificationIntent = createPendingIntentForNotification(notification)

        val notification_channel = getString(R.string.notification_channel)
        val channel_id = createNotificationChannel(notification_channel)
        val builder = NotificationCompat.Builder(this, channel_id)
        builder.setSmallIcon(getNotificationIcon(this, builder))
        builder.setContentTitle(notification.notificationTitle)
        builder.setStyle(
            NotificationCompat.BigTextStyle().bigText(notification.notificationBody)
        )
        builder.setContentText(notification.notificationBody)
        // DEFAULT_ALL turns on the default sound, vibration and lights; on API 26+ the channel's
        // settings take precedence.
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        builder.setContentIntent(notificationIntent)
        // Auto-cancel removes the notification once the user taps it, which fires the one-shot
        // broadcast below.
        builder.setAutoCancel(true)

        mNotificationManager.notify(notification.notificationId, builder.build())
    }

    private fun createNotificationChannel(notification_channel: String): String {
        var channel_id = ""
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= 26) {
            channel_id = DEFAULT_NOTIFICATION_CHANNEL
            val name = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // IMPORTANCE_HIGH allows heads-up display. Recreating an existing channel on each
            // message is harmless, because the system keeps the channel's current importance and
            // settings.
            val mChannel = NotificationChannel(channel_id, notification_channel, importance)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
        return channel_id
    }

    private fun createIntentFromNotification(notification: Notification): Intent {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra(NOTIFICATION_PAYLOAD, Gson().toJson(notification))
        intent.action = "notificationMessageReceived"
        return intent
    }

    private fun createPendingIntentForNotification(body: Notification): PendingIntent {
        val notificationIntent = Intent(this, NotificationReceiver::class.java)
        notificationIntent.putExtra(NOTIFICATION_PAYLOAD, Gson().toJson(body))
        notificationIntent.action = "com.renrato.notification.received"
        // FLAG_ONE_SHOT lets the intent be sent only once, and FLAG_IMMUTABLE stops receivers from
        // changing its extras.
        return PendingIntent.getBroadcast(
            this,
            body.notificationId,   // one per notification, or a later one would carry the first one's payload
            notificationIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createNotificationPayload(body: Map<String, String>): Notification {
        // nextInt(8999) yields 0..8998, so ids fall in 1000..9998.
        val id = Random().nextInt(8999) + 1000
        val title = body[NOTIFICATION_TITLE_PARAMETER_NAME] ?: getString(R.string.app_name)
        // A missing type key gives NO_NOTIFICATION_TYPE (-1); a present but non-numeric value also
        // ends up as -1 through getNotificationType.
        val type = if (body.containsKey(NOTIFICATION_TYPE_PARAMETER_NAME)) {
            val notificationType = body[NOTIFICATION_TYPE_PARAMETER_NAME]
            getNotificationType(notificationType)
        } else NO_NOTIFICATION_TYPE
        // The body stays null if the data map has no body key; the full map is kept in the
        // Notification so receivers can read the other keys.
        val bodyText = body[NOTIFICATION_BODY_PARAMETER_NAME]
        return Notification(id, type, title, bodyText, body)
    }

    private fun createNotificationPayload(remoteMessage: RemoteMessage): Notification {
        val notification = remoteMessage.notification
        val id = Random().nextInt(8999) + 1000
        // Titles come from the notification payload, falling back to the app name, while the type
        // still comes from the data map.
        val title = notification?.title ?: getString(R.string.app_name)
        val type = if (remoteMessage.data.containsKey(NOTIFICATION_TYPE_PARAMETER_NAME)) {
            val notificationType = remoteMessage.data[NOTIFICATION_TYPE_PARAMETER_NAME]
            getNotificationType(notificationType)
        } else NO_NOTIFICATION_TYPE
        var bodyText = notification?.body

        // type 3 is a cheer notification; its body carries the cheer kind
        if (type == 3 && bodyText != null) {
            // Every listed cheer kind maps to the same localized message; an unlisted kind such as
            // "CHEER_X" keeps its raw text.
            bodyText = when (bodyText) {
                "CHEER_SMILEY" -> {
                    baseContext.getString(R.string.res_chiir_received_msg)
                }
                "CHEER_STRONG" -> {
                    baseContext.getString(R.string.res_chiir_received_msg)
                }
                "CHEER_HEART" -> {
                    baseContext.getString(R.string.res_chiir_received_msg)
                }
                "CHEER_MOTIVATED" -> {
                    baseContext.getString(R.string.res_chiir_received_msg)
                }
                "CHEER_PARTY_HORN" -> {
                    baseContext.getString(R.string.res_chiir_received_msg)
                }
                "CHEER_BOLT" -> {
                    baseContext.getString(R.string.res_chiir_received_msg)
                }
                "CHEER_FIRE" -> {
                    baseContext.getString(R.string.res_chiir_received_msg)
                }
                "CHEER_HAND" -> {
                    baseContext.getString(R.string.res_chiir_received_msg)
                }
                else -> {
                    bodyText
                }
            }
        }
        return Notification(id, type, title, bodyText, remoteMessage.data)
    }

    /**
     * Parses the type string: null becomes "-1" and so -1, "abc" throws and is caught as -1, and
     * "3" gives 3.
     */
    private fun getNotificationType(notificationType: String?) = try {
        Integer.parseInt(notificationType ?: "-1")
    } catch (nfe: NumberFormatException) {
        -1
    }

    /**
     * Sets the accent color on the builder as a side effect, then returns the small-icon resource
     * for the caller to apply.
     */
    private fun getNotificationIcon(context: Context, mBuilder: NotificationCompat.Builder): Int {
        mBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        return R.drawable.ic_renrato_app_icon
    }
}
