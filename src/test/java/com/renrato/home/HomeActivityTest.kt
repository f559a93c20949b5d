/*
 * Covers HomeActivity against a local API server: the bottom-navigation tabs and the host's
 * fragments, the privacy-consent check driven by a Realtime Database node, goal celebration and
 * the notification badge, the chat unread badge, the resistance dialog and an expired Fitbit
 * connection. Most tests sign in, then seed data through repositories, the server, Firebase or a
 * Fitbit server. They build the activity with home() and wait for the asynchronous result. Dialogs
 * are read through ShadowDialog and started activities through the application's shadow. tearDown
 * clears the privacy node and closes the app.
 */
package com.renrato.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.renrato.R
import com.renrato.apiGet
import com.renrato.app
import com.renrato.closeApp
import com.renrato.data.db.entities.Workout
import com.renrato.data.repositories.WorkoutRepository
import com.renrato.rowTexts
import com.renrato.waitSettled
import androidx.recyclerview.widget.RecyclerView
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GoalRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.resetFirestore
import com.renrato.signIn
import com.renrato.startApiServer
import com.renrato.ui.auth.PrivacyPolicyConsent
import com.renrato.ui.home.HomeActivity
import com.renrato.ui.home.HomeFragment
import com.renrato.ui.home.more.MoreFragment
import com.renrato.waitUntil
import fitbitapi.FitbitApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import renratoapi.RenratoApiServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own server.
     */
    private val server: RenratoApiServer = startApiServer()
    private val privacy = FirebaseDatabase.getInstance().getReference("v5_config/android/privacy")

    @After fun tearDown() {
        privacy.setValue(null)
        closeApp(server)
    }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup()
    private fun HomeActivity.bar() = findViewById<BottomNavigationView>(R.id.nav_view)
    /**
     * Only the latest dialog counts, and only while it is still showing; a dismissed dialog reads
     * as null.
     */
    private fun shownDialog() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)?.text?.toString()
    /**
     * Pulls started intents one at a time until one targets the consent screen or none are left;
     * pulled intents are consumed, so a later call sees only newer starts.
     */
    private fun consentOpened() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .any { it.component?.className == PrivacyPolicyConsent::class.java.name }

    @Test
    fun homeHostsTheTabsAndAStatOpensProgress() {
        signIn()
        val activity = home().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The start destination is expected to be the home fragment.
        assertTrue(waitUntil { host.childFragmentManager.primaryNavigationFragment is HomeFragment })

        activity.bar().selectedItemId = R.id.navigation_more
        assertTrue(waitUntil { host.childFragmentManager.primaryNavigationFragment is MoreFragment })

        activity.bar().selectedItemId = R.id.navigation_home
        assertTrue(waitUntil { activity.findViewById<View>(R.id.ll_calories) != null })
        activity.findViewById<View>(R.id.ll_calories).performClick()
        // Tapping the calories stat navigates, inside the same host, to the progress destination.
        assertTrue(waitUntil { host.navController.currentDestination?.id == R.id.navigation_progress })
    }

    @Test
    fun tappingHomeOnTheHomeTabKeepsTheHomeTab() {
        signIn()
        val activity = home().visible().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(waitUntil { host.childFragmentManager.primaryNavigationFragment is HomeFragment })
        val first = host.childFragmentManager.primaryNavigationFragment

        activity.findViewById<View>(R.id.navigation_home).performClick()
        // The condition is always false, so this waits the full 1000 for any navigation to settle.
        waitSettled(1000) { false }
        val now = host.childFragmentManager.primaryNavigationFragment
        // Reselecting home is expected to produce a new HomeFragment with its view built, rather
        // than keep the old instance.
        assertTrue(now is HomeFragment && now !== first && now.view?.findViewById<View>(R.id.ll_calories) != null)
    }

    @Test
    fun privacyConsentIsAskedUntilTheCurrentPolicyIsAccepted() {
        signIn()
        // Consent is required, and the current policy version is "2".
        privacy.setValue(mapOf("is_consent_needed" to true, "current_version" to "2"))
        home()
        assertTrue(waitUntil { consentOpened() })

        // Version "2" is accepted through the repository, outside the UI, before the next home()
        // call.
        runBlocking { app<UserRepository>().updatePrivacyPolicy("2", true) }
        home()
        assertTrue(waitUntil { app<PreferenceProvider>().getUserPrivacyConsent()?.status == "accepted" })
        // A short idle wait, so that a consent start, if there were one, is recorded before the
        // check that there was none.
        waitUntil(300) { false }
        assertFalse(consentOpened())

        // A newer policy asks again.
        privacy.child("current_version").setValue("3")
        home()
        assertTrue(waitUntil { consentOpened() })
    }

    @Test
    fun aGoalReachedDuringARideIsCelebratedAndLeavesANotificationBadge() {
        val user = signIn()
        runBlocking { app<GoalRepository>().addUpdateGoal(100.0, 1, false) }
        val controller = home()
        val goals = { controller.get().findViewById<RecyclerView>(R.id.rvGoals)?.let { rowTexts(it, R.id.addNewGoalText) } }
        assertTrue(waitSettled { goals()?.firstOrNull() == "Burn 100.0 Calories" })
        // No celebration is shown yet, because nothing has been ridden.
        assertEquals(null, shownDialog())

        // The ride's readings reach the goal.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Start and end times use today's local date with a Z suffix, ten minutes apart, so the
        // ride falls on today.
        runBlocking { app<WorkoutRepository>().insertWorkout(Workout(40, 150.0, 0.5, "${today}T00:00:00Z", "${today}T00:10:00Z", 600, null, user.id, 0)) }
        assertTrue(waitUntil { shownDialog() != null })
        val dialog = shownDialog()!!
        assertEquals("Burned 100.0 Calories", dialog.message())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(dialog.isShowing)

        // The server keeps a goal notification; the next check marks the more tab.
        val notifications = { synchronized(server) { server.store("notifications") { mutableMapOf<Int, MutableList<Any>>() }[user.id]?.size } }
        assertTrue(waitUntil { notifications() == 1 })
        // The pause and resume cycle runs the notification check again.
        controller.pause().resume()
        assertTrue(waitUntil { controller.get().bar().getBadge(R.id.navigation_more)?.isVisible == true })
        // Once the badge shows, the preference is expected to hold 1.
        assertEquals(1, app<PreferenceProvider>().hasNewNotification())
    }

    @Test
    fun theChatTabCountsConversationsWithUnreadMessages() {
        resetFirestore()
        val me = signIn().id!!
        val conversations = FirebaseFirestore.getInstance().collection("conversations")
        // Only a and b should count: both involve the signed-in user and have unread messages for
        // them. c has zero unread for the user, and d involves neither side even though it has the
        // user's unread field, so the badge expected is 2.
        conversations.document("a").set(mapOf("from" to me, "to" to 90, "${me}_unread" to 3, "90_unread" to 0))
        conversations.document("b").set(mapOf("from" to 91, "to" to me, "${me}_unread" to 1, "91_unread" to 0))
        conversations.document("c").set(mapOf("from" to 92, "to" to me, "${me}_unread" to 0, "92_unread" to 4))
        conversations.document("d").set(mapOf("from" to 93, "to" to 94, "${me}_unread" to 2))
        val activity = home().get()
        assertTrue(waitUntil { activity.bar().getBadge(R.id.navigation_chat)?.number == 2 })
    }

    @Test
    fun theResistanceDialogSavesTheChosenLevel() {
        val user = signIn()
        val activity = home().get()
        assertTrue(waitUntil { activity.findViewById<View>(R.id.imgResistanceHome) != null })
        activity.findViewById<View>(R.id.imgResistanceHome).performClick()
        val dialog = shownDialog()!!
        // Picking list position 4 is expected to store resistance 5, one more than the zero-based
        // position.
        dialog.listView.performItemClick(null, 4, 4L)
        assertEquals(5, app<PreferenceProvider>().getResistance())
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.txtResistanceValueHome).text.toString() == "5" })
        // The chosen level must also reach the server's settings for this user.
        assertTrue(waitUntil { synchronized(server) { (server.settingsOf(user.id!!)["renrato_resistance"] as? Number)?.toInt() } == 5 })
        // The level is saved on the item click, before the positive button closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aRevokedFitbitAccessSignsFitbitOutAndSaysSo() {
        val fitbit = FitbitApiServer.startForApp()
        // try/finally stops the Fitbit server even if an assertion fails.
        try {
            val user = signIn()
            val prefs = app<PreferenceProvider>()
            // Tokens Fitbit no longer knows, also held by the server.
            prefs.setFitbitToken("stale")
            prefs.setFitbitRefreshToken("gone")
            // Posts the integration so that the server's record holds these tokens too.
            runBlocking { app<UserRepository>().postHealthIntegrations() }
            val activity = home().get()
            // Home is expected to try the tokens, have them rejected and show the
            // expired-connection message.
            assertTrue(waitUntil { shownDialog()?.message() == activity.getString(R.string.fitbit_connection_expired_desc) })
            assertFalse(prefs.isFitbitLogin())
            // The integration on the server is also marked inactive.
            assertTrue(apiGet(server, "users/${user.id}/integrations/").contains("\"is_active\":false"))
            shownDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            assertTrue(shownDialog() == null)
        } finally {
            fitbit.stop()
        }
    }
}
