/*
 * Opens the group detail screen directly with a ChiirGroup extra built in the test, after seeding
 * the group, its members and their workouts on the local API server. The first test checks the
 * ranked member chart, a member's profile dialog and leaving the group. The second test checks
 * that the signed-in admin sees the delete entry and can use it. The options popup is reached
 * through the private binding field by reflection. ride and relation talk to the server directly,
 * so the UI's effects are checked without going through the UI.
 */
package com.renrato.groups

import com.renrato.texts
import com.renrato.waitSettled
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.startApiServer
import com.renrato.ui.home.chiirgroup.GroupDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class GroupDetailActivityTest {
    private var server: RenratoApiServer? = null

    @After fun tearDown() = closeApp(server)

    @Test
    fun membersAreRankedAndAMemberCanLeave() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val bob = users.account("Bob", "Ray")
        val me = users.me()
        // group_id arrives as a JSON number, which Gson reads as a Double, so it is cast to Number
        // and converted to Int for the paths and the extra.
        val id = ((users.call(ann, "POST", "users/${ann.id}/groups/", mapOf("name" to "Runners", "group_type" to 1))
            ["data"] as Map<*, *>)["group_id"] as Number).toInt()
        users.call(bob, "POST", "users/${bob.id}/groups/$id/join/")
        users.call(me, "POST", "users/${me.id}/groups/$id/join/")
        // bob rides farther than ann, so the chart is expected to rank him #1 and her #2.
        ride(users, bob, 5.0)
        ride(users, ann, 2.0)

        // Built by hand from the server's group id and ann.id, so the screen opens as if the group
        // had been picked from a list.
        val group = ChiirGroup(id, "Runners", false, true, 3, ann.id, null, 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity::class.java).putExtra("chiirGroup", group)
        val activity = Robolectric.buildActivity(GroupDetailActivity::class.java, intent).setup().get()
        val chart = activity.findViewById<RecyclerView>(R.id.chartLayout)
        // One row is expected for each of the three accounts that are in the group.
        assertTrue(waitSettled { chart.childCount == 3 })
        // one row per member, the admin's marked
        assertEquals(1, (0 until 3).count { chart.getChildAt(it).findViewById<View>(R.id.tvAdmin).visibility == View.VISIBLE })
        // ranked by today's distance; I rode nothing, so no rank
        assertTrue(waitSettled { (0 until 3).map { texts(chart.getChildAt(it)).first() } == listOf("#1", "#2", "-") })

        // the first row is Bob's: his profile, whose action asks him to be friends
        chart.getChildAt(0).performClick()
        // The ?. chain keeps the condition false, rather than throwing, until the dialog exists.
        assertTrue(waitSettled { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textView111)?.text == "Bob Ray" })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cardView10).performClick()
        // Checked on the server: after the profile action, the relation status between the
        // signed-in user and bob must read 1.
        assertTrue(waitSettled { relation(users, me, bob) == 1 })

        openOptions(activity)
        // The options appear in a PopupWindow, not a dialog, so they are found through the
        // application's shadow, which keeps the latest popup.
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(View.GONE, options.findViewById<View>(R.id.textView106).visibility)   // only the admin deletes
        // textView107 opens the leave confirmation; btn_yes confirms it, and the screen then
        // finishes.
        options.findViewById<View>(R.id.textView107).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(waitSettled { activity.isFinishing })
        // After leaving, the user's group list on the server is empty.
        assertEquals(emptyList<Any>(), users.call(me, "GET", "users/${me.id}/groups/my_groups/")["data"])
    }

    @Test
    fun onlyTheAdminDeletesTheGroup() {
        val users = SignedIn(startApiServer().also { server = it })
        val me = users.me()
        val id = ((users.call(me, "POST", "users/${me.id}/groups/", mapOf("name" to "Walkers", "group_type" to 4))
            ["data"] as Map<*, *>)["group_id"] as Number).toInt()
        // me.id takes the place that the first test gave to ann.id; with it, the delete entry is
        // expected to be visible.
        val group = ChiirGroup(id, "Walkers", false, true, 1, me.id, null, 4)
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity::class.java).putExtra("chiirGroup", group)
        val activity = Robolectric.buildActivity(GroupDetailActivity::class.java, intent).setup().get()
        openOptions(activity)
        val delete = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.textView106)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(waitSettled { activity.isFinishing })
        // After deletion the lookup fails; call reads the error stream, so the server's message
        // can still be compared.
        assertEquals("Group not found.", users.call(me, "GET", "users/${me.id}/groups/$id/")["message"])
    }

    /**
     * binding is private, so reflection makes it accessible to reach the options image; this
     * depends on the field keeping that name.
     */
    private fun openOptions(activity: GroupDetailActivity) =
        (GroupDetailActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(activity)
            as com.renrato.databinding.ActivityGroupDetailBinding).imgGroupDetailOptions.performClick()

    private fun ride(users: SignedIn, who: SignedIn.Account, km: Double) {
        // Start and end are both the current instant, formatted in UTC with a literal Z, so the
        // ride counts as today's.
        val now = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date())
        // The endpoint takes a list of workouts, so the single workout is wrapped; the device's
        // default time-zone id is sent alongside the UTC times.
        users.call(who, "POST", "users/${who.id}/workouts/", listOf(mapOf("start_time" to now, "end_time" to now,
            "distance" to km, "timezone" to java.util.TimeZone.getDefault().id)))
    }

    /**
     * Reads status_id from the server's user-info lookup of other, made as me.
     */
    private fun relation(users: SignedIn, me: SignedIn.Account, other: SignedIn.Account): Int =
        ((users.call(me, "GET", "users/${me.id}/user_info/?search_id=${other.id}")["data"] as Map<*, *>)["status_id"] as Number).toInt()
}
