/*
 * Robolectric tests that drive HomeActivity's home tab against an API server and check what it
 * shows. Each test signs in and seeds workouts or goals through the app's repositories. It then
 * builds the activity and polls with waitUntil or waitSettled until the asynchronous screen
 * matches. The tests cover the section layout, the daily-goal dialog, the goal-reached alert, the
 * mode slider fed by BLEService readings, the see-all screens, and the chain of first-use
 * showcases. Each test builds its own activities.
 */
package com.renrato.home

import com.renrato.signIn
import com.renrato.app
import android.widget.TextView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.db.entities.Workout
import com.renrato.data.repositories.WorkoutRepository
import com.renrato.data.repositories.GoalRepository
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
import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.texts
import com.renrato.ui.auth.avatar.AvatarActivity
import com.renrato.ui.connectionmodule.BLEConstants
import com.renrato.ui.connectionmodule.BLEService
import com.renrato.ui.home.AllVideosActivity
import com.renrato.ui.home.swag.SwagDetailActivity
import com.renrato.ui.home.swag.SwagOfferingsActivity
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * JUnit makes a new instance of the class for every test method, so each test starts and
     * closes its own server.
     */
    private val server: RenratoApiServer = startApiServer()

    /**
     * Runs after every test, including failed ones, so the next test does not find this test's
     * server still open.
     */
    @After fun tearDown() = closeApp(server)

    @Test
    fun homeTabDrawsEachSectionWithTodaysStridesAndTheTopPerformers() {
        val user = signIn()
        // The date uses the default locale and zone, so the seeded times fall on the device's
        // current day.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Four readings today, one row each; the home strides are half the number of rows (WorkoutDao.getTotal).
        runBlocking {
            // Interpolating `it` after "00:0" gives start minutes 00 to 03, each workout lasting
            // two seconds; the pattern only stays a valid time while the count is under ten.
            repeat(4) { app<WorkoutRepository>().insertWorkout(Workout(30, 1.5, 0.01, "${today}T00:0${it}:00Z", "${today}T00:0${it}:02Z", 2, null, user.id, 0)) }
        }

        // setup() takes the activity through create, start, resume and visible before any view is
        // looked up.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The safe calls let the poll keep waiting while the view or its text does not exist yet.
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.textView13)?.text?.toString() == "2" })

        // The stand-in ranks the user first; the row shows the rank and the distance in the user's unit.
        val performers = activity.findViewById<RecyclerView>(R.id.rvTopPerformers)
        // Only one row, ranked "#1", is expected for the signed-in user.
        assertTrue(waitSettled { rowTexts(performers, R.id.tvRank) == listOf("#1") })
        // single() also fails the test if the list gained a second row.
        assertEquals("0.0 Miles", rowTexts(performers, R.id.tvStats).single())
        // Every listed section must be laid out, visible and of non-zero size.
        for (id in listOf(R.id.vpSlider, R.id.indicator, R.id.lytConnectDisconnectCard, R.id.ll_calories, R.id.llDistance,
                R.id.llStrides, R.id.llTime, R.id.linearLayout15, R.id.rvGoals, R.id.ilTop, R.id.includedSwag, R.id.includedVideo)) {
            val view = activity.findViewById<View>(id)
            // The resource entry name is the assertion message, so a failure names the section
            // that is missing or empty.
            assertTrue(activity.resources.getResourceEntryName(id), view.isShown && view.width > 0 && view.height > 0)
        }
    }

    @Test
    fun aDailyGoalIsAddedAndDeletedFromTheHomeTab() {
        val user = signIn()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Returns null until the goals list exists, and otherwise the add-goal text of each
        // laid-out row.
        val goals = { activity.findViewById<RecyclerView>(R.id.rvGoals)?.let { rowTexts(it, R.id.addNewGoalText) } }
        // Clicks the row at position i and takes the newest dialog; the cast only holds if that
        // click showed an AlertDialog.
        val openRow = { i: Int ->
            activity.findViewById<RecyclerView>(R.id.rvGoals).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            ShadowDialog.getLatestDialog() as AlertDialog
        }
        // The server's goal list is read back as raw text, so the checks below are substring
        // matches.
        val saved = { apiGet(server, "users/${user.id}/goals/") }
        // With no goals saved, the list holds only the add row.
        assertTrue(waitSettled { goals() == listOf("Add New Daily Goal") })

        // Minutes are whole numbers: 2.5 is refused and nothing is sent.
        var dialog = openRow(0)
        // Spinner index 3 is the choice that the server later stores as goal_type 4.
        dialog.findViewById<Spinner>(R.id.spinner)!!.setSelection(3)
        dialog.findViewById<EditText>(R.id.edtHours)!!.setText("2.5")
        // The condition never holds, so this only lets pending work run for up to 200 ms; the
        // result is ignored.
        waitSettled(200) { false }
        dialog.findViewById<View>(R.id.btn_save)!!.performClick()
        waitSettled(300) { false }
        // A refused value keeps the dialog open, so the user can correct it in place.
        assertTrue(dialog.isShowing)
        assertFalse(saved().contains("goal_type"))
        assertTrue(waitSettled { texts(activity.window.decorView).contains("Please enter valid goal value") })

        dialog.findViewById<EditText>(R.id.edtHours)!!.setText("20")
        dialog.findViewById<View>(R.id.btn_save)!!.performClick()
        // Two rows means the new goal plus the add row.
        assertTrue(waitSettled { !dialog.isShowing && goals()?.size == 2 })
        // The whole number typed is sent as the float 20.0.
        assertTrue(saved().contains("\"goal_type\":4") && saved().contains("\"goal_value\":20.0"))

        // The goal's row opens it for editing; deleting it leaves the add row only.
        dialog = openRow(0)
        assertEquals("Edit Daily Minutes Goal!", dialog.findViewById<TextView>(R.id.textView92)!!.text.toString())
        dialog.findViewById<View>(R.id.btn_delete)!!.performClick()
        assertTrue(waitSettled { !dialog.isShowing && goals() == listOf("Add New Daily Goal") })
        // Deleting in the app also removes the goal on the server.
        assertFalse(saved().contains("goal_type"))
    }

    @Test
    fun aServerGoalTodaysRideAlreadyReachedIsCelebratedOnOpening() {
        val user = signIn()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        runBlocking {
            // The goal is seeded before the activity is built, so the check made on opening
            // already sees the day's workout.
            app<GoalRepository>().addUpdateGoal(100.0, 1, false)
            app<WorkoutRepository>().insertWorkout(Workout(40, 150.0, 0.5, "${today}T00:00:00Z", "${today}T00:10:00Z", 600, null, user.id, 0))
        }
        home()
        // The safe cast and takeIf keep polling while no dialog, another kind of dialog or a
        // dismissed one is the latest.
        assertTrue(waitSettled { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Burned 100.0 Calories" })
    }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private fun slider(activity: Activity) = activity.findViewById<ViewPager>(R.id.vpSlider)
    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    /** Starts the activity [from] last started, which must be a [T]. */
    private inline fun <reified T : Activity> opened(from: Activity): T {
        // nextStartedActivity removes the intent it returns from the queue, so successive calls
        // move on through the started activities.
        val intent = shadowOf(from).nextStartedActivity
        // If nothing was started, the intent is null and the class-name check fails instead of a
        // crash later.
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun theSliderShowsLiveRpmOnItsPagesAndTheCyclistAsksForAnAvatar() {
        signIn()
        // What BLEService broadcasts when the bike reports a value.
        val bike = Robolectric.buildService(BLEService::class.java).create().get().gattCallback
        // The reading goes into the first of four bytes with the rest zero, so 55 is sent as [55,
        // 0, 0, 0]; the callback is called with a null gatt.
        val rpm = { value: Int ->
            bike.onCharacteristicChanged(null, BluetoothGattCharacteristic(BLEConstants.RPM, 0, 0).apply { this.value = byteArrayOf(value.toByte(), 0, 0, 0) })
        }
        val activity = home()
        // The slider must have both pages before readings are sent, or the first page may not yet
        // be listening.
        assertTrue(waitSettled { slider(activity)?.adapter?.count == 2 })
        rpm(55)
        assertTrue(waitUntil { activity.text(R.id.textView15) == "55" })

        // The second page starts at "0 RPM" and only shows readings sent after it is displayed.
        slider(activity).currentItem = 1
        assertTrue(waitSettled { activity.text(R.id.tv_rpm) == "0 RPM" })
        rpm(72)
        assertTrue(waitUntil { activity.text(R.id.tv_rpm) == "72 RPM" })
        // A user without an avatar is asked to configure one.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutNoAvatar).visibility)
        activity.findViewById<View>(R.id.btnConfigureAvatar).performClick()
        // Only the started intent is checked; the avatar screen is not built.
        assertEquals(AvatarActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun seeAllOpensAllVideosAndSwagOfferingsWhoseRowsOpenTheirDetail() {
        signIn()
        val activity = home()
        // The see-all link appears only once the video section has loaded.
        assertTrue(waitSettled { activity.findViewById<View>(R.id.tv_video_see_all) != null })

        activity.findViewById<View>(R.id.tv_video_see_all).performClick()
        // opened consumes the queued intent, so the swag click below is the next one started.
        val videos = opened<AllVideosActivity>(activity).findViewById<RecyclerView>(R.id.rv_my_friend)
        assertEquals("Great sunday cardio 01", rowTexts(videos, R.id.textView).first())
        // The adapter count covers all rows, including those not laid out on screen.
        assertEquals(12, videos.adapter!!.itemCount)

        activity.findViewById<View>(R.id.tv_swag_see_all).performClick()
        val offerings = opened<SwagOfferingsActivity>(activity)
        val swag = offerings.findViewById<RecyclerView>(R.id.rv_swag_offerings)
        rowTexts(swag, R.id.textView62)
        assertEquals(10, swag.adapter!!.itemCount)
        swag.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = opened<SwagDetailActivity>(offerings)
        // The detail screen's whole view tree is searched for the item's name.
        assertTrue(texts(detail.window.decorView).contains("Renrato Bottle"))
    }

    @Test
    fun firstUseShowcasesFollowOneAnotherOnceAndTheProgressTabShowsItsOwn() {
        signIn()
        // Preferences outlive the activity, so the flags set here also hold when the activity is
        // rebuilt later.
        val prefs = app<PreferenceProvider>()
        var activity = home()
        // The showcase is found as a direct child of the window's decor view whose class name
        // starts with the showcase package; null means none is shown.
        val overlay = { (activity.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .firstOrNull { it.javaClass.name.startsWith("com.renrato.ui.tutoshowcase") } }
        // Waits until the current showcase contains the given string resource.
        val showing = { text: Int -> waitSettled { overlay()?.let { texts(it) }?.contains(activity.getString(text)) == true } }
        assertTrue(waitSettled { slider(activity)?.adapter?.count == 2 })
        // The first showcase shows only after the slider's two pages exist.
        assertTrue(showing(R.string.ftue_slide_to_change_modes))

        // Tapping a showcase dismisses it and brings up the next in the chain.
        overlay()!!.performClick()
        assertTrue(showing(R.string.ftue_configure_avatar))
        // The avatar showcase moves the slider to its second page, where the avatar prompt lives.
        assertEquals(1, slider(activity).currentItem)
        overlay()!!.performClick()
        assertTrue(showing(R.string.ftue_manage_renrato))
        overlay()!!.performClick()
        // After the third tap no showcase is left on the window.
        assertEquals(null, overlay())
        // Each showcase records its own flag, which is what stops it from returning.
        assertTrue(prefs.isFTUESlideToChangeModesShowed() && prefs.isFTUEConfigureAvatarShowed() && prefs.isFTUEManageRenratoShowed())

        // Seen once: the next start shows none; the progress tab highlights its metrics until tapped.
        activity = home()
        // The condition never holds, so this only gives any showcase time to appear before
        // checking that none did.
        waitSettled(300) { false }
        assertEquals(null, overlay())
        // Switching tabs in code triggers the progress tab's own showcase, which is independent of
        // the home flags.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_progress
        assertTrue(waitSettled { overlay() != null })
        val focus = activity.findViewById<View>(R.id.viewToHighlightFTUEProgress)
        assertEquals(View.VISIBLE, focus.visibility)
        overlay()!!.performClick()
        assertEquals(null, overlay())
        // Dismissing the showcase also hides the view it highlighted.
        assertEquals(View.GONE, focus.visibility)
    }
}
