package com.renrato.progress

import com.renrato.signIn
import com.renrato.app
import com.renrato.networkUp
import android.widget.TextView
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
import renratoapi.RenratoApiServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProgressTest {
    private val server: RenratoApiServer = startApiServer()

    @After fun tearDown() = closeApp(server)

    private fun CustomCombinedChart.strides(): Float =
        (data as CombinedData?)?.barData?.dataSets?.flatMap { ys(it) }?.sum() ?: 0f

    private fun goalLine(chart: CustomCombinedChart): List<Float> =
        (chart.data as CombinedData?)?.lineData?.dataSets?.firstOrNull()?.let { ys(it) } ?: emptyList()

    private fun ys(set: IDataSet<*>): List<Float> = (0 until set.entryCount).map { set.getEntryForIndex(it).y }

    @Test
    fun progressTabShowsTodaysWorkoutInChartLogAndWeekGoalLine() {
        val user = signIn()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        runBlocking {
            app<RenratoService>().postWorkout(user.id!!, arrayListOf(Workout(1500, 60.0, 0.7,
                formatDateStringToUTCServerDateTime("${today}T00:05:00Z"), formatDateStringToUTCServerDateTime("${today}T00:35:00Z"), 1800)))
            app<GoalRepository>().addUpdateGoal(1000.0, 2, false)
        }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_progress
        assertTrue(waitUntil { networkUp(); activity.findViewById<CustomCombinedChart>(R.id.combinedChart)?.strides() == 1500f })
        assertEquals(activity.getString(R.string.today), activity.findViewById<TextView>(R.id.txtTitleDateRange).text.toString())
        assertTrue(waitUntil { activity.findViewById<RecyclerView>(R.id.rvActivityLog).adapter?.itemCount == 1 })

        activity.findViewById<android.view.View>(R.id.cardTabWeek).performClick()
        val chart = activity.findViewById<CustomCombinedChart>(R.id.combinedChart)
        assertTrue(waitUntil { goalLine(chart) == List(7) { 1000f } })
        assertEquals(1500f, chart.strides())
    }
}
