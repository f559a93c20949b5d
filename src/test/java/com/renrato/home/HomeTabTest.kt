package com.renrato.home

import com.renrato.signIn
import com.renrato.app
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.db.entities.Workout
import com.renrato.data.repositories.WorkoutRepository
import com.renrato.startApiServer
import com.renrato.apiGet
import com.renrato.rowTexts
import com.renrato.waitSettled
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import com.renrato.ui.home.HomeActivity
import com.renrato.ui.home.HomeViewModel
import com.renrato.ui.home.HomeViewModelFactory
import com.renrato.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.view.View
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
class HomeTabTest {
    private val server: RenratoApiServer = startApiServer()

    @After fun tearDown() = closeApp(server)

    @Test
    fun homeTabShowsTodaysStridesAndLoadsTopPerformers() {
        val user = signIn()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Four readings today, one row each; the home strides are half the number of rows (WorkoutDao.getTotal).
        runBlocking {
            repeat(4) { app<WorkoutRepository>().insertWorkout(Workout(30, 1.5, 0.01, "${today}T00:0${it}:00Z", "${today}T00:0${it}:02Z", 2, null, user.id, 0)) }
        }

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.textView13)?.text?.toString() == "2" })

        val home = ViewModelProvider(activity, app<HomeViewModelFactory>()).get(HomeViewModel::class.java)
        assertTrue(waitUntil { home.performers.value?.firstOrNull()?.id == user.id })
        assertEquals(1, home.performers.value!!.first().rank)
    }

    @Test
    fun aDailyGoalIsAddedAndDeletedFromTheHomeTab() {
        val user = signIn()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val goals = { activity.findViewById<RecyclerView>(R.id.rvGoals)?.let { rowTexts(it, R.id.addNewGoalText) } }
        val openRow = { i: Int ->
            activity.findViewById<RecyclerView>(R.id.rvGoals).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            ShadowDialog.getLatestDialog() as AlertDialog
        }
        val saved = { apiGet(server, "users/${user.id}/goals/") }
        assertTrue(waitSettled { goals() == listOf("Add New Daily Goal") })

        // Minutes are whole numbers: 2.5 is refused and nothing is sent.
        var dialog = openRow(0)
        dialog.findViewById<Spinner>(R.id.spinner)!!.setSelection(3)
        dialog.findViewById<EditText>(R.id.edtHours)!!.setText("2.5")
        waitSettled(200) { false }
        dialog.findViewById<View>(R.id.btn_save)!!.performClick()
        waitSettled(300) { false }
        assertTrue(dialog.isShowing)
        assertFalse(saved().contains("goal_type"))

        dialog.findViewById<EditText>(R.id.edtHours)!!.setText("20")
        dialog.findViewById<View>(R.id.btn_save)!!.performClick()
        assertTrue(waitSettled { !dialog.isShowing && goals()?.size == 2 })
        assertTrue(saved().contains("\"goal_type\":4") && saved().contains("\"goal_value\":20.0"))

        // The goal's row opens it for editing; deleting it leaves the add row only.
        dialog = openRow(0)
        assertEquals("Edit Daily Minutes Goal!", dialog.findViewById<TextView>(R.id.textView92)!!.text.toString())
        dialog.findViewById<View>(R.id.btn_delete)!!.performClick()
        assertTrue(waitSettled { !dialog.isShowing && goals() == listOf("Add New Daily Goal") })
        assertFalse(saved().contains("goal_type"))
    }
}
