/*
 * Schedules and cancels exact wake-up broadcasts: the next Fitbit sync, aligned to an interval
 * boundary within the hour, and weekly workout reminders for each selected weekday. Each reminder
 * alarm is keyed by a request code built from its trigger time plus the reminder id.
 * setWorkoutNotification stores these codes as a comma-separated string in preferences, and
 * cancelAllActiveAlarmsOnLogOut reads them back. cancelNotificationOnInactiveOrDeleteReminder
 * instead recomputes each code from the reminder, so it matches only when it arrives at the same
 * trigger time. Alarm errors are logged, not thrown.
 */
package com.renrato.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FitbitSyncManager
import com.renrato.data.repositories.WorkoutReminderManager
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.abs

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class AlarmManagerCompat(private val context: Context) : KodeinAware {

    /**
     * DI container taken from the context; prefs is resolved from it on first use.
     */
    override val kodein by kodein(context)

    private val prefs: PreferenceProvider by instance()

    private var mAlarmManager: AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * On API 23 and up the alarm may fire during Doze; older versions fall back to setExact.
     * Failures are logged, so callers never see them.
     */
    private fun setExactAndAllowWhileIdle(type: Int, triggerAtMillis: Long, operation: PendingIntent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAlarmManager.setExactAndAllowWhileIdle(type, triggerAtMillis, operation)
            } else {
                mAlarmManager.setExact(type, triggerAtMillis, operation)
            }
        } catch (e: Exception) {
            Logger.dump(e)
        }
    }

    /**
     * A null PendingIntent is ignored; cancel errors are logged.
     */
    private fun cancelAlarmManager(pendingIntent: PendingIntent?) {
        pendingIntent?.let {
            try {
                mAlarmManager.cancel(pendingIntent)
            } catch (e: Exception) {
                Logger.dump(e)
            }
        }
    }

    /**
     * Schedules one sync at the next multiple of the interval within the hour, or at the top of
     * the next hour, then saves that trigger time. Example with 15: at 10:07 the loop picks 15 and
     * sets 10:15:00; at 10:50, since 50 > 45, it jumps to 11:00:00.
     */
    fun setFitbitInterval() {
        val config = prefs.firebaseFitbitConfig
        // A missing config or a zero interval falls back to 15 minutes.
        val interval = config?.syncInterval?.takeIf { it != 0 } ?: 15
        val calendar = Calendar.getInstance()

        var m = calendar.get(Calendar.MINUTE)

        // At exactly 60 − interval (45 with 15) this branch is skipped; the loop then sets MINUTE
        // to 60, which the lenient calendar rolls into the next hour at :00.
        if (m > 60 - interval)
        {
            calendar.apply {
                add(Calendar.HOUR_OF_DAY, 1)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        } else
        {
            // Picks the first boundary strictly after the current minute, so at 10:15 with 15 it
            // sets 10:30, never the current minute.
            for (i in 0..(60 / interval))
            {
                if (calendar[Calendar.MINUTE] < i * interval)
                {
                    m = i * interval
                    calendar.apply {
                        set(Calendar.MINUTE, m)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    break
                }
            }
        }
        //this will set alarm to the beginning time after interval
        //it won't trigger immediately

        val mPendingIntent = PendingIntent.getBroadcast(
            context, 100,
            Intent(context, FitbitSyncManager::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The fixed request code 100 means each call replaces the previous sync alarm instead of
        // adding another.
        setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, mPendingIntent)

        prefs.saveNextAlarmTime(calendar.timeInMillis)

        Logger.e("AlarmManagerCompat", "Next alarm scheduled at : ${calendar.time}")
    }

    /**
     * Schedules one exact alarm per reminder per listed weekday, at the reminder's time within the
     * coming week. With isSingleReminderMadeActive the new codes are merged into the stored list;
     * otherwise the stored list becomes exactly this call's codes, so the list passed must then
     * hold every active reminder.
     */
    fun setWorkoutNotification(list: List<WorkoutReminder>, isSingleReminderMadeActive: Boolean = false) {

        val prefs = PreferenceProvider(context)
        var listOfAlarmUniqueIds: ArrayList<String?> = arrayListOf()

        // A reminder with an empty reminderDays list gets no alarm.
        list.forEach { eachReminder ->

            eachReminder.reminderDays.forEach eachReminderActiveDays@{ activeWeekDay ->

                val calendar = Calendar.getInstance(Locale.US)
                // Setting DAY_OF_WEEK moves within the current Sunday-started week, so a day
                // earlier in the week lands in the past and is pushed forward below.
                calendar.firstDayOfWeek = Calendar.SUNDAY

                val intent = Intent(context, WorkoutReminderManager::class.java)
                intent.putExtra("message", eachReminder.reminderName ?: "")
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.HOUR_OF_DAY] = eachReminder.reminderTime.toHour() //set scheduled hour time of the reminder
                calendar[Calendar.MINUTE] = eachReminder.reminderTime.toMinute() //set scheduled minute time of the reminder

                // Any name other than these abbreviations leaves the day unchanged, so the alarm
                // falls on today's weekday.
                when (activeWeekDay)
                {
                    "Mon" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                    "Tue" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.TUESDAY
                    "Wed" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.WEDNESDAY
                    "Thu" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.THURSDAY
                    "Fri" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.FRIDAY
                    "Sat" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
                    "Sun" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                }

                // Example: on a Wednesday, a Mon reminder lands on this week's Monday, which is
                // past, and moves to next Monday, while a Fri reminder stays on this Friday.
                if (calendar.timeInMillis < Calendar.getInstance().timeInMillis) { //IF TIME IS LESS THAN CURRENT TIME THAN NEW ALARM FOR THE SAME DAY OF THE NEXT WEEK
                    calendar.apply {
                        add(Calendar.DAY_OF_YEAR, 7)
                    }
                }

                // Cleared after the past-time check so the trigger time, and with it the request
                // code, is whole to the minute.
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)


                // The request code is the low 32 bits of the trigger time plus the reminder's id,
                // made non-negative, so reminders at the same time keep their own alarms. The
                // cancel path rebuilds it the same way, so both must compute the same calendar
                // time.
                val uniqueRequestCodeForReminder: Int = abs(calendar.timeInMillis.toInt() + eachReminder.workoutReminderId)

                Logger.e("AlarmManagerCompat", "setWorkoutNotification -> WorkoutReminderID : ${eachReminder.workoutReminderId}");
                Logger.e("AlarmManagerCompat", "setWorkoutNotification -> ${SimpleDateFormat("EEE MMM dd, yyyy HH:mm:ss", Locale.ENGLISH).format(calendar.time)}");
                Logger.d("AlarmManagerCompat", "setWorkoutNotification -> uniqueRequestCodeForReminder: $uniqueRequestCodeForReminder")

                intent.putExtra("WorkoutReminderId", eachReminder.workoutReminderId)

                try {
                    // Time shown to the user, such as 07:30 PM; if formatting fails, only this
                    // extra is left out.
                    val reminderTimeToDisplay = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(calendar.time)
                    intent.putExtra("WorkoutReminderTimeToDisplay", reminderTimeToDisplay.uppercase(Locale.ENGLISH))
                } catch (e: Exception) {
                    Logger.dump(e)
                }

                // Extras do not count when a PendingIntent is matched, so the request code alone
                // tells these alarms apart; FLAG_UPDATE_CURRENT refreshes the extras on a reused
                // one.
                val pendingIntent = PendingIntent.getBroadcast(context, uniqueRequestCodeForReminder, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent);
                listOfAlarmUniqueIds.add(uniqueRequestCodeForReminder.toString()) //to store the value for each alarm for this reminder in shared preference to get unique request code to cancel the respective alarm
            }
        }

        //store the value for each alarm for every reminder in shared prefs to get unique alarm id to cancel the respective alarm on inactive reminder or delete
        try {
            if (isSingleReminderMadeActive) { //on Single reminder toggle operation
                Logger.d("AlarmManagerCompat", "isSingleReminderMadeActive: true")
                // An empty stored string splits into one empty entry; it is carried into the
                // merged string and later skipped by the number check in
                // cancelAllActiveAlarmsOnLogOut.
                val getExistingAlarmIds = prefs.getWorkoutReminderAlarmIds().split(",") //get all the existing alarm ids that are associated with the active reminders (reminders that are ON)
                // If nothing was scheduled in this call, the stored list stays unchanged.
                if (listOfAlarmUniqueIds.isNotEmpty())
                {
                    val updatedAlarmsList: ArrayList<String?> = arrayListOf()
                    getExistingAlarmIds.forEach { updatedAlarmsList.add(it) }
                    listOfAlarmUniqueIds.forEach { id ->
                        if (!updatedAlarmsList.contains(id)) { //to avoid storing duplicate ids
                            updatedAlarmsList.add(id) //Add only active alarms (reminder toggled to ON)
                        }
                    }
                    val listOfWorkoutReminderAlarmIdsToSaveInSharedPref: String = updatedAlarmsList.joinToString(",")
                    Logger.d("AlarmManagerCompat", "SavedAlarmIds : $listOfWorkoutReminderAlarmIdsToSaveInSharedPref")
                    prefs.setWorkoutReminderAlarmIds(listOfWorkoutReminderAlarmIdsToSaveInSharedPref) //to add active alarm Id's without touching any existing alarms that belong to other active reminders
                }
            } else { //replace the stored ids with the ones scheduled for the whole list
                val listOfWorkoutReminderAlarmIdsToSaveInSharedPref: String = listOfAlarmUniqueIds.joinToString(",") //convert list to String with comma separated values
                Logger.d("AlarmManagerCompat", "SavedAlarmIds : $listOfWorkoutReminderAlarmIdsToSaveInSharedPref")
                prefs.setWorkoutReminderAlarmIds(listOfWorkoutReminderAlarmIdsToSaveInSharedPref) //Add only active alarms (reminder toggled to ON)
            }
        } catch (exception: Exception) {
            // A preference failure is only logged; the alarms already set stay scheduled.
            Logger.d("AlarmManagerCompat", "Exception: $exception")
        }
    }

    /**
     * Cancels the given reminders' alarms by rebuilding each alarm's PendingIntent with the same
     * day and time rules as setWorkoutNotification. It matches only an alarm whose trigger time
     * comes out the same when computed at the time of this call.
     */
    fun cancelNotificationOnInactiveOrDeleteReminder(arrayDeletedReminders: List<WorkoutReminder>) {

        if (arrayDeletedReminders.isNotEmpty())
        {
            Logger.d("AlarmManagerCompat", "cancelNotification -> arrayDeletedReminders Size: ${arrayDeletedReminders.size}")

            arrayDeletedReminders.forEach { eachReminder ->

                eachReminder.reminderDays.forEach eachReminderActiveDays@{ activeWeekDay ->

                    val calendar = Calendar.getInstance(Locale.US)
                    calendar.firstDayOfWeek = Calendar.SUNDAY

                    val intent = Intent(context, WorkoutReminderManager::class.java)
                    intent.putExtra("message", eachReminder.reminderName ?: "")

                    // Seconds and milliseconds are cleared only after the past-time check below,
                    // before the request code is built.
                    calendar[Calendar.HOUR_OF_DAY] = eachReminder.reminderTime.toHour() //set alarm hour
                    calendar[Calendar.MINUTE] = eachReminder.reminderTime.toMinute() //set alarm minute


                    when (activeWeekDay)
                    {
                        "Mon" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                        "Tue" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.TUESDAY
                        "Wed" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.WEDNESDAY
                        "Thu" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.THURSDAY
                        "Fri" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.FRIDAY
                        "Sat" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
                        "Sun" -> calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                    }

                    if (calendar.timeInMillis < Calendar.getInstance().timeInMillis) { //IF TIME IS LESS THAN CURRENT TIME THAN NEW ALARM FOR THE SAME DAY OF THE NEXT WEEK
                        calendar.apply {
                            add(Calendar.DAY_OF_YEAR, 7)
                        }
                    }

                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)

                    // Same formula as the scheduling path, so an equal trigger time and reminder
                    // id give the code of the alarm to cancel.
                    val uniqueRequestCodeForReminder: Int = abs(calendar.timeInMillis.toInt() + eachReminder.workoutReminderId)

                    Logger.e("AlarmManagerCompat", "cancelNotification -> WorkoutReminderID : ${eachReminder.workoutReminderId}");
                    Logger.e("AlarmManagerCompat", "cancelNotification -> ${SimpleDateFormat("EEE MMM dd, yyyy HH:mm:ss", Locale.ENGLISH).format(calendar.time)}");
                    Logger.d("AlarmManagerCompat", "cancelNotification -> uniqueRequestCodeForReminder: $uniqueRequestCodeForReminder")


                    intent.putExtra("WorkoutReminderId", eachReminder.workoutReminderId)
                    try {
                        val reminderTimeToDisplay = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(calendar.time)
                        intent.putExtra("WorkoutReminderTimeToDisplay", reminderTimeToDisplay.uppercase(Locale.ENGLISH))
                    }
                    catch (e: Exception) {
                        Logger.dump(e)
                    }

                    // Creates or reuses the PendingIntent for this code; cancel then removes any
                    // alarm set with a matching one.
                    val pendingIntent = PendingIntent.getBroadcast(context, uniqueRequestCodeForReminder, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    cancelAlarmManager(pendingIntent)
                }
            }
        }
    }

    /**
     * Cancels every alarm whose request code is in the stored id list, using a blank intent, since
     * only the request code and target class need to match. The stored ids are left in place, and
     * every error is swallowed.
     */
    fun cancelAllActiveAlarmsOnLogOut() {
        try
        {
            val alarmIds = PreferenceProvider(context).getWorkoutReminderAlarmIds()
            // A blank stored string means there is nothing to cancel.
            if (alarmIds.trim().isNotEmpty())
            {
                alarmIds.split(",").forEach { alarmId ->
                    try
                    {
                        /*skip entries that are not numbers*/
                        val safeValue = alarmId.toIntOrNull() ?: null
                        if (safeValue != null)
                        {
                            Logger.d("AlarmManagerCompat", "CancelledAlarmId : $safeValue")
                            val intent = Intent(context, WorkoutReminderManager::class.java)
                            intent.putExtra("message", "")
                            intent.putExtra("WorkoutReminderId", 0)
                            val pendingIntent = PendingIntent.getBroadcast(context, safeValue, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                            cancelAlarmManager(pendingIntent)
                        }
                    }
                    catch (e: Exception) {}
                }
            }
        }
        catch (e: Exception) {}
    }

    /**
     * Parses a 24-hour HH:mm:ss string and returns the hour, so "18:05:00" gives 18; a string that
     * does not parse makes parse throw a ParseException.
     */
    private fun String.toHour(): Int {
        val time12Hour = SimpleDateFormat("HH:mm:ss")
        val time24Hour = SimpleDateFormat("HH").format(time12Hour.parse(this))
        return time24Hour.toInt()
    }

    /**
     * Same parse, returning the minute, so "18:05:00" gives 5.
     */
    private fun String.toMinute(): Int {
        val time12Hour = SimpleDateFormat("HH:mm:ss")
        val time24Hour = SimpleDateFormat("mm").format(time12Hour.parse(this))
        return time24Hour.toInt()
    }
}
