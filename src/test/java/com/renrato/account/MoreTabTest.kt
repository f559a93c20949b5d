/*
 * Puts the More tab's fragment in a plain AppCompatActivity and drives its option list. The
 * report-problem row must open an email intent built from its dialog's fields. The logout row must
 * start the splash screen with the task cleared, stop the BLE service and finish the host.
 * clickRow waits until all seven rows are bound, then clicks one by adapter position.
 */
package com.renrato.account

import com.renrato.signIn
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.startApiServer
import com.renrato.ui.SplashActivity
import com.renrato.ui.connectionmodule.BLEService
import com.renrato.ui.home.more.MoreFragment
import com.renrato.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    private var server: RenratoApiServer? = null

    @Before fun setUp() { server = startApiServer() }
    @After fun tearDown() = closeApp(server)

    private fun moreTab(): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist when moreTab returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MoreFragment()).commitNow()
        return host
    }

    /** Clicks the row of the more list at [position] (1 My Account ... 7 Logout). */
    private fun clickRow(host: AppCompatActivity, position: Int) {
        val list = host.findViewById<RecyclerView>(R.id.nestedScrollView)
        // measure(0, 0) passes UNSPECIFIED specs, and the forced layout then binds rows. The check
        // is retried because rows may appear only after asynchronous work. Positions are 1-based,
        // so row 1 is adapter position 0.
        assertTrue(waitUntil { list.measure(0, 0); list.layout(0, 0, 1080, 4000); list.childCount >= 7 })
        list.findViewHolderForAdapterPosition(position - 1)!!.itemView.performClick()
    }

    @Test
    fun reportProblemOpensAnEmailToFeedback() {
        signIn()
        val host = moreTab()
        clickRow(host, 4)
        // The latest dialog is the one the report-problem row just opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_subject).setText("Pedals squeak")
        dialog.findViewById<EditText>(R.id.et_description).setText("Since yesterday")
        dialog.findViewById<android.view.View>(R.id.btn_send).performClick()
        val mail = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        // EXTRA_EMAIL holds an array, and only its first recipient is checked.
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertEquals("Android App Feedback: Pedals squeak", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the start of the body is checked, so anything the screen adds after the description
        // does not affect the test.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Since yesterday"))
    }

    @Test
    fun logoutStopsTheServiceAndReturnsToSplash() {
        signIn()
        val host = moreTab()
        clickRow(host, 7)
        // Idles so the logout confirmation dialog is showing before it is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_logout).performClick()
        // The user row and preferences are cleared by a coroutine that first deletes the user from Room,
        // which Robolectric cannot open on Linux Arm; the test checks what the click does at once.
        val next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // Tests the bit alone, so the assertion holds whatever other flags the intent carries.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The stop of the BLE service is recorded on the host activity's shadow, not the
        // application's.
        assertEquals(BLEService::class.java.name, shadowOf(host).nextStoppedService.component!!.className)
        assertTrue(host.isFinishing)
    }
}
