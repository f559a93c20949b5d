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
import com.renrato.ui.home.HomeActivity
import com.renrato.ui.home.HomeViewModel
import com.renrato.ui.home.HomeViewModelFactory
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
}
