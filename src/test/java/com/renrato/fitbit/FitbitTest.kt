/*
 * Tests the Fitbit integration end to end: linking through OAuth, revoking, the sync alarm,
 * posting a ride during sync, the log list and the guide pages. setUp starts the app's API server
 * and a local Fitbit server for every test, and tearDown stops both. Linking follows the user's
 * path: My account opens a dialog, connect starts a view of the authorize URL, approve fetches
 * that page without following the redirect, and the callback URI goes back to MyAccountActivity as
 * a new intent. Results are checked through preferences, the API's JSON and what the Fitbit server
 * recorded.
 */
package com.renrato.fitbit

import com.renrato.signIn
import com.renrato.app
import com.renrato.apiGet
import com.renrato.apiPost
import com.renrato.rowTexts
import com.renrato.data.preferences.PreferenceProvider
import android.content.Intent
import android.net.Uri
import android.view.View
import com.renrato.R
import androidx.recyclerview.widget.RecyclerView
import com.renrato.ui.home.more.myaccount.fitbit.FitbitLogActivity
import com.renrato.closeApp
import com.renrato.startApiServer
import com.renrato.ui.home.more.myaccount.MyAccountActivity
import com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsActivity
import com.renrato.ui.home.more.myaccount.fitbit.FitbitKnowMoreActivity
import com.renrato.ui.home.more.myaccount.fitbit.FitbitKnowMoreFrameFragment
import androidx.viewpager.widget.ViewPager
import android.widget.Button
import com.renrato.waitSettled
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.renrato.data.repositories.FitbitSyncManager
import com.renrato.waitUntil
import fitbitapi.FitbitApiServer
import java.net.HttpURLConnection
import java.net.URL
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.renrato.data.db.AppDatabase
import com.renrato.data.db.entities.Workout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class FitbitTest {
    private var server: RenratoApiServer? = null
    /**
     * Recreated in setUp, so accounts and posted activities never carry over between tests.
     */
    private var fitbit: FitbitApiServer? = null

    @Before fun setUp() {
        server = startApiServer()
        fitbit = FitbitApiServer.startForApp()
    }
    @After fun tearDown() {
        fitbit?.stop()
        closeApp(server)
    }

    /** The user signs in on the stand-in's authorize page with the query of [page]; returns the redirect. */
    private fun approve(page: Uri, account: FitbitApiServer.Account): Uri {
        // The query from the started intent is replayed against the local authorize endpoint with
        // the chosen account appended. Spaces in the scope are re-encoded, and redirects are not
        // followed, so the 302 and its Location header can be read.
        val c = URL(fitbit!!.url + "oauth2/authorize?" + page.encodedQuery!!.replace(" ", "%20") + "&user=" + account.encodedId)
            .openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        assertEquals(302, c.responseCode)
        return Uri.parse(c.getHeaderField("Location"))
    }

    /** Links Fitbit from My account as the user would: the Fitbit option, connect, the sign-in page, the redirect. */
    private fun link(account: FitbitApiServer.Account) {
        // The controller is kept so the redirect can later be delivered to this same activity
        // through newIntent.
        val controller = Robolectric.buildActivity(MyAccountActivity::class.java).setup()
        val screen = controller.get()
        screen.findViewById<View>(R.id.cardView1).performClick()
        // Idling the main looper lets the dialog opened by the Fitbit option be shown before it is
        // looked up.
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_connect_fitbit).performClick()
        val tab = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // Only host and path are checked here; the query is passed on to approve unchanged.
        assertEquals("www.fitbit.com", tab.data!!.host)
        assertEquals("/oauth2/authorize", tab.data!!.path)

        val redirect = approve(tab.data!!, account)
        assertEquals("callback", redirect.scheme)
        // newIntent plays the browser returning to the app with the callback URI.
        controller.newIntent(Intent(Intent.ACTION_VIEW, redirect))
    }

    private val prefs get() = app<PreferenceProvider>()
    private fun integrations() = apiGet(server!!, "users/${prefs.getUserID()}/integrations/")

    @Test
    fun linkingStoresTheTokenFromTheRedirectAndPostsTheIntegration() {
        signIn()
        val account = fitbit!!.addAccount("Ann Lee")
        link(account)

        // The integration is posted in the background, so the test polls until the API holds one
        // with this account's encoded id.
        assertTrue(waitUntil { integrations().contains("\"integrated_user_id\":\"${account.encodedId}\"") })
        assertTrue(prefs.isFitbitLogin())
        assertTrue(integrations().contains("\"access_token\":\"${prefs.getFitbitToken()}\""))
        assertEquals("Ann Lee", prefs.getFitbitFullName())
        // Only the start of the stored scope, activity,heartrate, is checked.
        assertTrue(apiGet(server!!, "users/${prefs.getUserID()}/user_settings/").contains("\"fitbit_scope\":\"activity,heartrate"))
    }

    @Test
    fun revokingEndsTheFitbitLink() {
        signIn()
        link(fitbit!!.addAccount("Ann Lee"))
        assertTrue(waitUntil { integrations().contains("\"integrated_full_name\"") })
        // Saved before revoking, because the link is cleared afterwards and this old token is then
        // tried against the server.
        val token = prefs.getFitbitToken()
        val details = Robolectric.buildActivity(FitbitDetailsActivity::class.java).setup().get()
        val text = details.findViewById<TextView>(R.id.tv_revoke_access)
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)[0].onClick(text)
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(waitUntil { details.isFinishing })
        assertFalse(prefs.isFitbitLogin())
        assertTrue(integrations().contains("\"is_active\":false"))
        val profile = URL(fitbit!!.url + "1/user/-/profile.json").openConnection() as HttpURLConnection
        profile.setRequestProperty("Authorization", "Bearer $token")
        // A 401 from the profile endpoint shows the token was revoked on the Fitbit side too, not
        // only forgotten in preferences.
        assertEquals(401, profile.responseCode)
    }

    @Test
    fun syncAlarmIsSetAgainOnlyWhileLinked() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(android.app.AlarmManager::class.java))
        // With no token stored, the receiver schedules nothing.
        FitbitSyncManager().onReceive(app, Intent(app, FitbitSyncManager::class.java))
        assertNull(alarms.nextScheduledAlarm)

        prefs.setFitbitToken("linked-token")
        val before = System.currentTimeMillis()
        FitbitSyncManager().onReceive(app, Intent(app, FitbitSyncManager::class.java))
        val alarm = alarms.nextScheduledAlarm!!
        // With a token, the next alarm falls within 15 minutes and on a quarter hour: a run at
        // 10:07 gives 10:15, so minute % 15 is 0, and its operation targets the same receiver.
        assertTrue(alarm.triggerAtTime > before && alarm.triggerAtTime <= before + 15 * 60_000)
        assertEquals(0, java.util.Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.get(java.util.Calendar.MINUTE) % 15)
        assertEquals(FitbitSyncManager::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun syncPostsTheRideToFitbitAndLogsItWithTheServer() {
        val user = signIn()
        val account = fitbit!!.addAccount("Ann Lee")
        link(account)
        assertTrue(waitUntil { integrations().contains("\"integrated_user_id\"") })
        val app = RuntimeEnvironment.getApplication()
        val dfm = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        // The workout starts 40 minutes ago on a whole minute; at(m) formats start plus m minutes
        // with a literal Z suffix.
        val start = Calendar.getInstance().apply { add(Calendar.MINUTE, -40); set(Calendar.SECOND, 0) }.timeInMillis
        fun at(minutes: Int) = dfm.format(Date(start + minutes * 60_000L))
        val db = AppDatabase(app)
        runBlocking { db.getWorkoutDao().insertOrUpdate(Workout(900, 13.2, 0.4, at(0), at(25), 1500, null, user.id, 0, fitbit_sync = 0, merged = 1)) }
        // The fitbit table as the sync reads it: the first 15-minute slice has under one calorie, so it is carried into the next.
        listOf(at(5) to 0.5, at(20) to 12.7).forEach { (time, calories) ->
            db.openHelper.writableDatabase.insert("fitbit", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                put("calories", calories); put("distance", 0.2); put("steps", 450); put("activeMinutes", 5)
                put("log_date_time", time); put("user", user.id)
            })
        }

        FitbitSyncManager().onReceive(app, Intent(app, FitbitSyncManager::class.java))
        assertTrue(waitUntil { account.activities.isNotEmpty() })
        // Exactly one activity reaches Fitbit: 0.5 calories at minute 5 joins 12.7 at minute 20,
        // and the 13.2 total is reported as 13.
        val posted = account.activities.single()
        assertEquals(13, posted["calories"])
        // substring(11, 19) takes HH:mm:ss from the formatted text, so the posted start time is
        // the clock time of at(15), the slice that received the carried calories.
        assertEquals(at(15).substring(11, 19), posted["startTime"])
        assertTrue(waitUntil {
            apiGet(server!!, "users/${user.id}/fitbit/logs/").contains("\"fitbit_activity_id\":\"${posted["logId"]}\"")
        })
        // Logs written by the receiver run carry sync_type Automatic.
        assertTrue(apiGet(server!!, "users/${user.id}/fitbit/logs/").contains("\"sync_type\":\"Automatic\""))
    }

    @Test
    fun logListsEachDayTotalAndItsWorkouts() {
        signIn()
        prefs.setFitbitUserID("F1")
        val path = "users/${prefs.getUserID()}/fitbit/logs/"
        // Two logs on one day belong to the linked Fitbit id F1 and one to another id; three rows
        // means the day total plus the two F1 workouts, with the other id left out.
        apiPost(server!!, path, """{"calories":40,"steps":900,"date":"2026-12-01","time":"08:00:00","fitbit_id":"F1"}""")
        apiPost(server!!, path, """{"calories":60,"steps":1100,"date":"2026-12-01","time":"18:00:00","fitbit_id":"F1"}""")
        apiPost(server!!, path, """{"calories":70,"steps":1500,"date":"2026-12-01","time":"19:00:00","fitbit_id":"OTHER"}""")
        val log = Robolectric.buildActivity(FitbitLogActivity::class.java).setup().get()
        val list = log.findViewById<RecyclerView>(R.id.rv_workouts)
        assertTrue(waitUntil { rowTexts(list, View.NO_ID); list.adapter!!.itemCount == 3 })
    }

    @Test
    fun knowMoreFromDetailsPagesThroughTheGuideAndCloses() {
        signIn()
        val details = Robolectric.buildActivity(FitbitDetailsActivity::class.java).setup().get()
        val text = details.findViewById<TextView>(R.id.tv_know_more)
        val t = text.text as Spanned
        val span = t.getSpans(0, t.length, ClickableSpan::class.java)[0]
        // The span bounds cover exactly the Know more phrase, so only that text is clickable.
        assertEquals("Know more", t.subSequence(t.getSpanStart(span), t.getSpanEnd(span)).toString())
        span.onClick(text)
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(FitbitKnowMoreActivity::class.java.name, intent.component!!.className)

        val guide = Robolectric.buildActivity(FitbitKnowMoreActivity::class.java, intent).setup().get()
        val pager = guide.findViewById<ViewPager>(R.id.fitbitKnowMoreViewPager)
        val next = guide.findViewById<Button>(R.id.btn_close)
        // Each of the three pages is checked by the resumed frame's guidance text; the button
        // reads Next until the third page, where it reads Done and its click finishes the
        // activity.
        for (page in 1..3) {
            val label = guide.getString(listOf(R.string.label_guidance1, R.string.label_guidance2, R.string.label_guidance3)[page - 1])
            // The pager keeps several frame fragments alive, and only the resumed one is the
            // visible page.
            assertTrue(waitSettled { pager.currentItem == page - 1 && guide.supportFragmentManager.fragments
                .filterIsInstance<FitbitKnowMoreFrameFragment>().singleOrNull { it.isResumed }?.view?.findViewById<TextView>(R.id.tv_guidance)?.text == label })
            assertEquals(guide.getString(if (page == 3) R.string.done else R.string.next), next.text)
            assertFalse(guide.isFinishing)
            next.performClick()
        }
        assertTrue(guide.isFinishing)
    }
}
