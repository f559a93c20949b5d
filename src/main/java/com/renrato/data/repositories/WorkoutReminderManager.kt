/*
 * Turns a reminder broadcast into a notification that opens the home screen when tapped. onReceive
 * reads the optional message, notification ID and display time from the intent extras, builds the
 * text and tap intent, and posts only when the stored user ID is nonzero. The Kodein container is
 * taken from the application context on every broadcast.
 */
package com.renrato.data.repositories

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.HomeActivity
import com.renrato.util.Logger
import java.util.Calendar
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class WorkoutReminderManager : BroadcastReceiver(), KodeinAware {
    val TAG = "WorkoutReminderManager"
    override lateinit var kodein: Kodein
    private val prefs: PreferenceProvider by instance()

    override fun onReceive(context: Context?, intent: Intent?) {

        Logger.i(TAG, "called")

        val customMessage = intent?.extras?.getString("message");
        kodein = (context?.applicationContext as KodeinAware).kodein
        val notificationID = intent?.extras?.getInt("WorkoutReminderId")
        // Without this extra, the current time is shown instead, formatted by toDisplayTime.
        val displayTime = intent?.extras?.getString("WorkoutReminderTimeToDisplay")?:toDisplayTime(System.currentTimeMillis())
        var notificationMessage:String = when{
            // A null or blank message uses the one-argument string; otherwise the message and time
            // fill the custom string.
            customMessage.isNullOrBlank()-> String.format(context.getString(R.string.time_to_exercise),displayTime)
            else-> String.format(context.getString(R.string.time_to_exercise_custom),customMessage,displayTime)
        }
        val notificationIntent = Intent( context.applicationContext, HomeActivity::class.java )
        val stackBuilder = TaskStackBuilder.create( context.applicationContext )
        stackBuilder.addNextIntent(notificationIntent)
        // Every reminder uses request code 0, so FLAG_UPDATE_CURRENT refreshes one shared
        // PendingIntent rather than creating one per reminder.
        val pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The app_name string serves as the notification channel ID.
        val builder = NotificationCompat.Builder(context, context.getString(R.string.app_name))
            .setContentTitle(context.getString(R.string.reminder_title))
            .setContentText(notificationMessage)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setOngoing(false)
        val color = ContextCompat.getColor(context, R.color.colorPrimary)
        builder.color = color
        builder.setSmallIcon(R.drawable.ic_renrato_app_icon)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        if(prefs.getUserID()!=0 && notificationID!=null) {
            notificationManager.apply {
                this?.notify(notificationID, builder.build())
            }
        }
    }
    private fun toDisplayTime(millis: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        // Formats as 12-hour time with a marker, then uppercases it; 14:05 becomes "02:05 PM".
        return DateFormat.format("hh:mm a", cal)?.toString()?.toUpperCase(Locale.ENGLISH).toString()
    }
}
