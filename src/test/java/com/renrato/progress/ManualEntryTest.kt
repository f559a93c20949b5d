package com.renrato.progress

import android.app.Activity
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.repositories.UserRepository
import com.renrato.startApiServer
import com.renrato.ui.home.progress.ActivityLogModel
import com.renrato.ui.home.progress.NewProgressFragment
import com.renrato.ui.manulEntry.ManualEntryActivity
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
import renratoapi.RenratoApiServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ManualEntryTest {
    private val server: RenratoApiServer = startApiServer()

    @After fun tearDown() = closeApp(server)

    private val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }

    private fun log(): List<ActivityLogModel> = runBlocking {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(yesterday.time)
        app<UserRepository>().getActivityLogListData(day, day, "day").data ?: emptyList()
    }

    /** Fills the form for yesterday 10:00 with the given strides and saves it. */
    private fun ManualEntryActivity.save(strides: String) {
        onDateSet(DatePicker(this), yesterday[Calendar.YEAR], yesterday[Calendar.MONTH], yesterday[Calendar.DAY_OF_MONTH])
        onTimeSet(TimePicker(this), 10, 0)
        findViewById<EditText>(R.id.editTextManualWorkoutStrides).setText(strides)
        findViewById<View>(R.id.btnSaveManualEntry).performClick()
    }

    @Test
    fun addFromProgressTabThenEditTheEntry() {
        signIn()
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.setTheme(R.style.AppTheme)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, NewProgressFragment()).commitNow()
        assertTrue(waitUntil { networkUp(); home.findViewById<View>(R.id.btnAddManualWorkout)?.isShown == true })
        home.findViewById<View>(R.id.btnAddManualWorkout).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        val add = Robolectric.buildActivity(ManualEntryActivity::class.java, started.intent).setup().get()

        add.save("")
        assertTrue(waitUntil { add.findViewById<View>(R.id.cardStridesError).visibility == View.VISIBLE })
        assertEquals(add.getString(R.string.res_add_valid_strides), add.findViewById<TextView>(R.id.txtStridesErrorText).text.toString())

        add.save("2000")
        assertTrue(waitUntil { add.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val entry = log().single()
        assertEquals("Manual", entry.type)
        assertEquals(2000L, entry.rotationsStrides)

        val edit = Robolectric.buildActivity(ManualEntryActivity::class.java, android.content.Intent(home, ManualEntryActivity::class.java)
            .putExtra("isEditMode", true).putExtra("ActivityLogModel", entry)).setup().get()
        edit.save("2500")
        assertTrue(waitUntil { edit.isFinishing })
        assertEquals(2500L, log().single().rotationsStrides)
    }
}
