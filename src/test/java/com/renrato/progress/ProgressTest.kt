/*
 * Robolectric tests of HomeActivity's progress tab and ManualEntryActivity against an API server.
 * A workout and a goal are seeded; the tab's CustomCombinedChart is then read through small
 * helpers: strides sums every bar, goalLine takes the first line dataset. progressTab opens the
 * tab, started builds the entry screen it launched, and save or pickAndSave fill and submit the
 * form. The stored result is checked with server.storedWorkouts. The tests cover adding and
 * editing an entry from the activity log, and each field check that refuses an entry.
 */
package com.renrato.progress

import com.renrato.signIn
import com.renrato.app
import com.renrato.networkUp
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.db.entities.Workout
import com.renrato.data.network.RenratoService
import com.renrato.data.repositories.GoalRepository
import com.renrato.startApiServer
import com.renrato.ui.home.HomeActivity
import com.renrato.ui.manulEntry.ManualEntryActivity
import com.renrato.waitSettled
import com.renrato.texts
import com.renrato.rowTexts
import com.renrato.ui.home.progress.combineChartCustom.CustomCombinedChart
import com.renrato.util.formatDateStringToUTCServerDateTime
import com.renrato.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import renratoapi.RenratoApiServer
import renratoapi.storedWorkouts
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProgressTest {
    /**
     * Created for each test's own instance and closed after it in tearDown.
     */
    private val server: RenratoApiServer = startApiServer()

    @After fun tearDown() = closeApp(server)

    /**
     * Sums the y of every entry in every bar dataset, and gives 0 while the chart has no data; a
     * single bar of 1500 gives 1500f.
     */
    private fun CustomCombinedChart.strides(): Float =
        (data as CombinedData?)?.barData?.dataSets?.flatMap { ys(it) }?.sum() ?: 0f

    /**
     * Empty when there is no line data; a week whose daily goal is 1000 gives seven values of
     * 1000f.
     */
    private fun goalLine(chart: CustomCombinedChart): List<Float> =
        (chart.data as CombinedData?)?.lineData?.dataSets?.firstOrNull()?.let { ys(it) } ?: emptyList()

    private fun ys(set: IDataSet<*>): List<Float> = (0 until set.entryCount).map { set.getEntryForIndex(it).y }

    @Test
    fun progressTabShowsTodaysWorkoutInChartLogAndWeekGoalLine() {
        val user = signIn()
        // An English locale keeps the digits and date pattern fixed whatever the device locale is.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        runBlocking {
            // The workout goes straight to the server, with both times converted to the server's
            // UTC format, so the tab has to fetch it.
            app<RenratoService>().postWorkout(user.id!!, arrayListOf(Workout(1500, 60.0, 0.7,
                formatDateStringToUTCServerDateTime("${today}T00:05:00Z"), formatDateStringToUTCServerDateTime("${today}T00:35:00Z"), 1800)))
            app<GoalRepository>().addUpdateGoal(1000.0, 2, false)
        }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_progress
        // networkUp() runs on every poll, so connectivity is reported until the chart shows the
        // workout.
        assertTrue(waitUntil { networkUp(); activity.findViewById<CustomCombinedChart>(R.id.combinedChart)?.strides() == 1500f })
        assertEquals(activity.getString(R.string.today), activity.findViewById<TextView>(R.id.txtTitleDateRange).text.toString())
        assertTrue(waitUntil { activity.findViewById<RecyclerView>(R.id.rvActivityLog).adapter?.itemCount == 1 })

        activity.findViewById<android.view.View>(R.id.cardTabWeek).performClick()
        val chart = activity.findViewById<CustomCombinedChart>(R.id.combinedChart)
        // The week view draws one goal point per day.
        assertTrue(waitUntil { goalLine(chart) == List(7) { 1000f } })
        // The week chart still totals only the one workout.
        assertEquals(1500f, chart.strides())
    }

    /** Fills the form (start [daysBack] days ago at [hour]:00, the default hour long) and saves it. */
    private fun ManualEntryActivity.save(strides: String, daysBack: Int = 1, hour: Int = 10) {
        // Counts back from the current day; daysBack 0 with hour 23 gives a start late today.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysBack) }
        // The activity's date and time callbacks are called directly, skipping the picker dialogs.
        onDateSet(DatePicker(this), day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        onTimeSet(TimePicker(this), hour, 0)
        findViewById<EditText>(R.id.editTextManualWorkoutStrides).setText(strides)
        findViewById<View>(R.id.btnSaveManualEntry).performClick()
    }

    /** Picks the start ([daysBack] days ago at [hour]:00) through the form's date and time pickers, then saves. */
    private fun ManualEntryActivity.pickAndSave(strides: String, daysBack: Int, hour: Int) {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysBack) }
        // Unlike save, this goes through the real picker dialogs that the form opens.
        findViewById<View>(R.id.txtStartDateWorkout).performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is DatePickerDialog })
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            // The positive button is what delivers the chosen date to the form.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        findViewById<View>(R.id.txtStartTimeWorkout).performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog })
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(hour, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        findViewById<EditText>(R.id.editTextManualWorkoutStrides).setText(strides)
        findViewById<View>(R.id.btnSaveManualEntry).performClick()
    }

    private fun progressTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_progress
        // Waiting for the add button shows that the progress tab is displayed before the test goes
        // on.
        assertTrue(waitUntil { networkUp(); home.findViewById<View>(R.id.btnAddManualWorkout)?.isShown == true })
        return home
    }

    /** Opens the manual entry screen the progress tab started (add, or edit from the activity log). */
    private fun started(home: HomeActivity): ManualEntryActivity =
        Robolectric.buildActivity(ManualEntryActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()

    @Test
    fun aManualWorkoutIsAddedThenEditedFromTheActivityLog() {
        val id = signIn().id!!
        val home = progressTab()
        home.findViewById<View>(R.id.btnAddManualWorkout).performClick()
        val add = started(home)
        add.pickAndSave("2000", daysBack = 1, hour = 10)
        // The form closes itself after a successful save.
        assertTrue(waitUntil { add.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The server stores the strides entered under the "rotations" key.
        assertEquals(listOf(2000L), server.storedWorkouts(id).map { it["rotations"] })
        // The stored start keeps the picked hour.
        assertTrue(server.storedWorkouts(id).single()["start_time"].toString().contains("T10:00"))

        // Steps the shown range back one period so the entry for the day before appears in the
        // log.
        home.findViewById<View>(R.id.imgPrevious).performClick()
        val log = home.findViewById<RecyclerView>(R.id.rvActivityLog)
        assertTrue(waitSettled { log.childCount == 1 })
        // The log scrolls with the metrics and the chart in the room under the tabs.
        assertTrue(home.findViewById<View>(R.id.nestedScrollViewMainProgressContent).height > 0)
        log.getChildAt(0).performClick()
        val edit = started(home)
        edit.pickAndSave("2500", daysBack = 1, hour = 11)
        assertTrue(waitUntil { edit.isFinishing })
        assertEquals(listOf(2500L), server.storedWorkouts(id).map { it["rotations"] })

        // The entry screen was built separately, so the test hands its result back to home itself.
        shadowOf(home).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        val banner = home.findViewById<View>(R.id.layoutEditProgressSuccess)
        assertTrue(waitUntil { banner.isShown })
        assertEquals(listOf(home.getString(R.string.workout_updated_success,
            SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(Date(System.currentTimeMillis() - 86_400_000)))), texts(banner))
        home.findViewById<View>(R.id.fabClose).performClick()
        // After the banner closes, the log shows the edited strides with digit grouping.
        assertTrue(waitSettled { banner.visibility == View.GONE && rowTexts(log, R.id.txtMetricsValue1) == listOf("2,500 Strides") })
        assertEquals(listOf("11:00 AM"), rowTexts(log, R.id.txtWorkoutDayTime))
    }

    @Test
    fun manualEntryFieldChecks() {
        val id = signIn().id!!
        val home = progressTab()
        home.findViewById<View>(R.id.btnAddManualWorkout).performClick()
        val add = started(home)
        // True once the given error card is visible showing exactly the given message.
        fun shown(card: Int, text: Int, message: Int) = waitUntil {
            add.findViewById<View>(card).visibility == View.VISIBLE && add.findViewById<TextView>(text).text.toString() == add.getString(message)
        }
        // An empty strides field is refused.
        add.save("")
        assertTrue(shown(R.id.cardStridesError, R.id.txtStridesErrorText, R.string.res_add_valid_strides))
        // 14001 strides is over the limit and gets its own message.
        add.save("14001")
        assertTrue(shown(R.id.cardStridesError, R.id.txtStridesErrorText, R.string.res_add_valid_max_strides))
        add.save("2000", daysBack = 0, hour = 23)
        assertTrue(shown(R.id.cardTimeError, R.id.txtTimeErrorText, R.string.res_valid_future_entry))
        // A valid strides value hides the strides error even though the time is refused.
        assertEquals(View.GONE, add.findViewById<View>(R.id.cardStridesError).visibility)
        // A start 14 days back is too old.
        add.save("2000", daysBack = 14)
        assertTrue(shown(R.id.cardTimeError, R.id.txtTimeErrorText, R.string.res_start_date_older_than_14))
        // None of the refused entries reached the server, and the form stayed open.
        assertTrue(server.storedWorkouts(id).isEmpty() && !add.isFinishing)
    }
}
