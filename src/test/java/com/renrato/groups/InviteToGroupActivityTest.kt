/*
 * Checks the invite screen: it lists the user's friends, leaves members of the group unselectable,
 * sends invites and reports how many were sent. The test makes two friendships over HTTP and
 * creates a group owned by the signed-in user, which one friend joins. It then opens the screen
 * with a hand-built ChiirGroup extra and reads the resulting notification back from the server as
 * the other friend.
 */
package com.renrato.groups

import com.renrato.waitSettled
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.startApiServer
import com.renrato.ui.home.chiirgroup.InviteToGroupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class InviteToGroupActivityTest {
    private var server: RenratoApiServer? = null

    @After fun tearDown() = closeApp(server)

    @Test
    fun friendsOutsideTheGroupAreInvited() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val bob = users.account("Bob", "Ray")
        val me = users.me()
        for (friend in listOf(ann, bob)) {
            // Each friendship takes two calls in this order: the friend sends a request with
            // status 1, then the signed-in user updates it to status 2.
            users.call(friend, "POST", "users/${friend.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 1))
            users.call(me, "PUT", "users/${me.id}/chiir/", mapOf("friend_id" to friend.id, "status_id" to 2))
        }
        val id = ((users.call(me, "POST", "users/${me.id}/groups/", mapOf("name" to "Hikers", "group_type" to 1))
            ["data"] as Map<*, *>)["group_id"] as Number).toInt()
        // bob joins before the screen opens, so the screen must treat him as already in the group.
        users.call(bob, "POST", "users/${bob.id}/groups/$id/join/")

        val group = ChiirGroup(id, "Hikers", true, true, 2, me.id, null, 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), InviteToGroupActivity::class.java).putExtra("chiirGroup", group)
        val activity = Robolectric.buildActivity(InviteToGroupActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_friend)
        // Both friends are listed, whether or not they are members; only whether they can be
        // selected differs.
        assertTrue(waitSettled { list.childCount == 2 })
        val rows = (0 until 2).map { list.getChildAt(it) }
        rows.forEach { it.performClick() }   // Bob is a member already and stays unselected
        activity.findViewById<android.view.View>(R.id.btn_send).performClick()
        assertTrue(waitSettled { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textView92) != null })
        // The count of one confirms that clicking the member's row selected nothing.
        assertEquals("1 Invite sent Successfully.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textView92).text.toString())
        val invites = (users.call(ann, "GET", "users/${ann.id}/notifications/")["data"] as Map<*, *>)["notifications"] as List<*>
        // Gson reads notification_key as a Double, so the filter compares it with 2.0; single
        // fails if there is no such notification or more than one.
        assertEquals("Mia Stone invited you to join \"Hikers\"", invites.map { it as Map<*, *> }.single { it["notification_key"] == 2.0 }["notification_text"])
    }
}
