/*
 * Exercises the workout reminder screens under Robolectric against a fake API server. Reminders
 * are seeded and read back through WorkoutReminderRepository inside runBlocking, and the screens
 * are driven by clicks. Effects are checked on the shadow AlarmManager, NotificationManager and
 * Toast. An alarm is fired by passing the saved intent of a scheduled PendingIntent straight to
 * WorkoutReminderManager.onReceive. signedIn must run before stored or add, since both use the
 * userId it sets.
 */
package com.renrato.reminder

import com.renrato.signIn
import com.renrato.app
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.repositories.WorkoutReminderManager
import com.renrato.startApiServer
import com.renrato.ui.home.HomeActivity
import com.renrato.ui.home.workoutReminder.WorkoutReminderActivity
import com.renrato.ui.home.workoutReminder.WorkoutReminderDetailActivity
import com.renrato.ui.home.workoutReminder.WorkoutReminderRepository
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder
import com.renrato.waitUntil
import com.renrato.rowTexts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class WorkoutReminderTest {
    private val server: RenratoApiServer = startApiServer()

    @After fun tearDown() = closeApp(server)

    /**
     * Stays 0 until signedIn runs, so every test calls signedIn first.
     */
    private var userId = 0L

    /**
     * The signed-in user's id must be non-null; the `!!` throws otherwise.
     */
    private fun signedIn() { userId = signIn().id!!.toLong() }

    private fun stored(): List<WorkoutReminder> = runBlocking {
        app<WorkoutReminderRepository>().fetchWorkoutReminders(userId).data
    }

    private fun add(days: List<String>, time: String, name: String) = runBlocking {
        // Times are given as HH:mm:ss, the form the detail screen saves, as
        // addChecksForADayThenSavesTheReminder shows with "06:45:00".
        app<WorkoutReminderRepository>().saveReminder(userId, WorkoutReminder(-1, days, name, time, true))
    }

    /** Taps a view as a finger does: pressed while clicked, which the app's listeners check. */
    private fun View.tap() { isPressed = true; performClick(); isPressed = false }

    private fun rows(activity: WorkoutReminderActivity) = activity.findViewById<RecyclerView>(R.id.rv_workout_reminders_list)

    /** The list's rows once it has laid out n of them. */
    private fun RecyclerView.showsRows(n: Int): Boolean {
        // Measures at exactly 1080 wide and at most 1920 tall, then lays out at the measured
        // height, so the RecyclerView creates children for the rows that fit.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        // Both the adapter count and the laid-out children must equal n, so a pending adapter
        // change or a stale layout keeps the wait going.
        return adapter?.itemCount == n && childCount == n
    }

    @Test
    fun listSwitchesOffAndRemovesReminders() {
        signedIn()
        add(listOf("Mon"), "07:30:00", "Morning ride")
        add(listOf("Fri"), "18:00:00", "Evening ride")
        val activity = Robolectric.buildActivity(WorkoutReminderActivity::class.java).setup().get()
        val list = rows(activity)
        assertTrue(waitUntil { list.showsRows(2) })
        // Two reminders with one day each give two alarms.
        assertEquals(2, shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)

        list.getChildAt(0).findViewById<View>(R.id.swWorkoutReminderItem).tap()
        assertTrue(waitUntil { stored().first().isActive.not() })

        // In remove mode, clicking row 1 marks "Evening ride", and the add button then deletes the
        // marked rows. Only "Morning ride" is left.
        shadowOf(activity).clickMenuItem(R.id.menu_remove)
        assertTrue(waitUntil { list.showsRows(2) })
        list.getChildAt(1).performClick()
        activity.findViewById<View>(R.id.btnAddWorkoutReminder).performClick()
        assertTrue(waitUntil { stored().map { it.reminderName } == listOf("Morning ride") })
        assertTrue(waitUntil { list.showsRows(1) })
    }

    @Test
    fun twoRemindersAtTheSameTimeEachGetAnAlarmAndOneSwitchesOffAlone() {
        signedIn()
        add(listOf("Mon"), "07:30:00", "Morning ride")
        add(listOf("Mon"), "07:30:00", "Stretch")
        val activity = Robolectric.buildActivity(WorkoutReminderActivity::class.java).setup().get()
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // Two reminders at the same day and time still give two alarms, one for each reminder.
        assertTrue(waitUntil { rows(activity).showsRows(2) && alarms.scheduledAlarms.size == 2 })

        rows(activity).getChildAt(0).findViewById<View>(R.id.swWorkoutReminderItem).tap()
        assertTrue(waitUntil { stored().count { it.isActive } == 1 && alarms.scheduledAlarms.size == 1 })
        // The alarm that remains carries the active reminder's name in its "message" extra, so
        // alarms are told apart by reminder, not by time.
        assertEquals(stored().single { it.isActive }.reminderName,
            shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.getStringExtra("message"))
    }

    @Test
    fun addChecksForADayThenSavesTheReminder() {
        signedIn()
        val listActivity = Robolectric.buildActivity(WorkoutReminderActivity::class.java).setup().get()
        listActivity.findViewById<View>(R.id.btnAddWorkoutReminder).performClick()
        val started = shadowOf(listActivity).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(WorkoutReminderDetailActivity::class.java, started.intent).setup().get()

        detail.findViewById<View>(R.id.btn_save_reminder).performClick()
        // Saving with no day selected shows this toast and does not save.
        assertEquals(detail.getString(R.string.res_select_a_day), ShadowToast.getTextOfLatestToast())

        // Wed is tapped before Mon, yet the saved days read Mon, Wed, so the order follows the
        // week, not the taps.
        detail.findViewById<View>(R.id.tb_wed).tap()
        detail.findViewById<View>(R.id.tb_mon).tap()
        detail.findViewById<TimePicker>(R.id.time_picker_reminder).apply { hour = 6; minute = 45 }
        detail.findViewById<View>(R.id.btn_save_reminder).performClick()
        assertTrue(waitUntil { detail.isFinishing })
        val saved = stored().single()
        assertEquals(listOf("Mon", "Wed"), saved.reminderDays)
        assertEquals("06:45:00", saved.reminderTime)

        // The result goes back with no data intent; the list still reloads and shows the new row.
        shadowOf(listActivity).receiveResult(started.intent, shadowOf(detail).resultCode, null)
        assertTrue(waitUntil { rows(listActivity).showsRows(1) })
    }

    @Test
    fun anEditedReminderFiresOnlyAtItsNewTime() {
        signedIn()
        add(listOf("Mon", "Wed"), "06:45:00", "Morning ride")
        val listActivity = Robolectric.buildActivity(WorkoutReminderActivity::class.java).setup().get()
        val alarms = shadowOf(listActivity.getSystemService(AlarmManager::class.java))
        // One reminder on Mon and Wed gives two alarms: one for each day.
        assertTrue(waitUntil { rows(listActivity).showsRows(1) && alarms.scheduledAlarms.size == 2 })
        assertEquals(listOf("Repeat on Mon, Wed"), rowTexts(rows(listActivity), R.id.txtWorkoutReminderRepeat))

        rows(listActivity).getChildAt(0).performClick()
        val started = shadowOf(listActivity).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(WorkoutReminderDetailActivity::class.java, started.intent).setup().get()
        detail.findViewById<TimePicker>(R.id.time_picker_reminder).apply { hour = 7; minute = 10 }
        detail.findViewById<View>(R.id.btn_save_reminder).performClick()
        assertTrue(waitUntil { detail.isFinishing })
        shadowOf(listActivity).receiveResult(started.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        // A 7:10 pick is shown as "07:10 AM" in the row.
        assertTrue(waitUntil { rows(listActivity).showsRows(1) && rowTexts(rows(listActivity), R.id.txtWorkoutReminderTime) == listOf("07:10 AM") })

        val context = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val left = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
        // Editing the time keeps one alarm for each day: still two.
        assertEquals(2, left.size)
        left.forEach { fired ->
            WorkoutReminderManager().onReceive(context, fired)
            // single() holds after both fires, so the second notification takes the first one's
            // place rather than adding another. Each notification shows the new time.
            assertTrue(shadowOf(notifications.allNotifications.single()).contentText.toString().contains("Morning ride (07:10 AM)"))
        }
    }

    @Test
    fun aFiredReminderNotifiesAndOpensHome() {
        signedIn()
        add(listOf("Sun", "Tue"), "20:15:00", "Spin")
        val activity = Robolectric.buildActivity(WorkoutReminderActivity::class.java).setup().get()
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        assertTrue(waitUntil { alarms.scheduledAlarms.size == 2 })
        val fired = shadowOf(alarms.scheduledAlarms[0].operation).savedIntent

        val context = RuntimeEnvironment.getApplication()
        WorkoutReminderManager().onReceive(context, fired)
        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        assertTrue(shadowOf(notification).contentText.toString().contains("Spin"))
        // "20:15:00" is shown in 12-hour form as "08:15 PM".
        assertTrue(shadowOf(notification).contentText.toString().contains("08:15 PM"))
        // The last intent saved in the notification's content intent opens HomeActivity.
        assertEquals(HomeActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntents.last().component?.className)
    }
}
