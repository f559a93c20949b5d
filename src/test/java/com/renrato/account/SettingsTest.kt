/*
 * Drives the settings screen. Choosing kilometres on the distance control must update both the
 * stored setting and the server. The blocked-members list opened from settings must show a blocked
 * user and drop them once unblocked, and the server must then count them as a friend again. The
 * screen's private binding is read through reflection to reach the distance control.
 */
package com.renrato.account

import com.renrato.signIn
import com.renrato.app
import com.renrato.apiGet
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.closeApp
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.data.repositories.FriendsListRepository
import com.renrato.rowTexts
import com.renrato.ui.home.more.settings.BlockedMembersActivity
import com.renrato.waitSettled
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import com.renrato.databinding.ActivitySettingsBinding
import com.renrato.startApiServer
import com.renrato.ui.home.more.settings.SettingsActivity
import com.renrato.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private var server: RenratoApiServer? = null

    @Before fun setUp() { server = startApiServer() }
    @After fun tearDown() = closeApp(server)

    @Test
    fun choosingKilometresSavesTheDistanceUnit() {
        signIn()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Reflection on the private field named binding; renaming that field breaks this test.
        val binding = SettingsActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }
            .get(screen) as ActivitySettingsBinding
        ShadowLooper.idleMainLooper()
        // The control starts at position 1 for a new user's settings, and position 0 is
        // kilometres, as the click and assertions below show.
        assertEquals(1, binding.sbgDistance.position)
        binding.sbgDistance.getChildAt(0).performClick()
        val prefs = app<PreferenceProvider>()
        // Waits on the locally stored setting first, then checks the server separately through
        // apiGet.
        assertTrue(waitUntil { prefs.getSetting()?.distance_type == "kms" })
        assertEquals(0, binding.sbgDistance.position)
        // The JSON is matched as a substring, so the check depends on the server writing no space
        // after the colon.
        assertTrue(apiGet(server!!, "users/${prefs.getUserID()}/user_settings/").contains("\"distance_type\":\"kms\""))
    }

    @Test
    fun blockedMembersOpenFromSettingsAndAreUnblocked() {
        val me = signIn().id!!
        // Creates a second account directly on the server; its id becomes the other side of the
        // conversation.
        val bob = server!!.account("bob@example.com", "secret1", "Bob", "Ray")
        // The conversation id is the two user ids joined by an underscore, for example 7_8. The
        // status written here is what makes the other user appear in the blocked list below.
        runBlocking { app<FriendsListRepository>().updateConversationStatus(me.toLong(), bob, "${me}_$bob", 6) }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        settings.findViewById<View>(R.id.tv_blocked_member).performClick()
        // The intent the settings screen started is passed to buildActivity, so the
        // blocked-members screen gets its extras.
        val blocked = Robolectric.buildActivity(BlockedMembersActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = blocked.findViewById<RecyclerView>(R.id.rv_blocked_members)
        assertTrue(waitSettled { rowTexts(list, R.id.textView57) == listOf("Bob Ray") })
        // Tapping imageView19 in the first row unblocks that member.
        list.getChildAt(0).findViewById<View>(R.id.imageView19).performClick()
        assertTrue(waitSettled { rowTexts(list, R.id.textView57).isEmpty() })
        // Once the list is empty, the empty-state text is visible.
        assertEquals(View.VISIBLE, blocked.findViewById<View>(R.id.tv_no_blocked_members).visibility)
        // After unblocking, the server counts one friend for the signed-in user.
        assertTrue(apiGet(server!!, "users/$me/friends/").contains("\"total_friends\":1"))
    }
}
