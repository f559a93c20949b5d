/*
 * Robolectric tests of NotificationActivity that use SignedIn to create accounts and call the
 * server as any of them. The server is started inside each test and kept in a field so tearDown
 * can close it. One test receives a group invitation and friend requests, answers each from its
 * row, checks the result through the API, then clears the list. The other test sends two accept
 * taps while the server is held back, to check that neither answer is lost. The default time zone
 * is changed in one test and restored in tearDown.
 */
package com.renrato.notification

import com.renrato.texts
import com.renrato.waitSettled
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.groups.SignedIn
import com.renrato.startApiServer
import com.renrato.ui.home.notification.NotificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import renratoapi.RenratoApiServer
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    /**
     * Null until a test starts a server; closeApp is handed whatever was set.
     */
    private var server: RenratoApiServer? = null
    /**
     * Captured when the instance is created, before any test changes the zone.
     */
    private val zone = TimeZone.getDefault()

    @After fun tearDown() {
        // The zone is restored first so later tests do not inherit GMT+05:00 even if closing the
        // app throws.
        TimeZone.setDefault(zone)
        closeApp(server)
    }

    @Test
    fun invitationAndFriendRequestAreAnsweredThenAllCleared() {
        // also stores the server at once, so tearDown closes it even if a later step fails.
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val bob = users.account("Bob", "Ray")
        val me = users.me()
        // The new group's id is nested under "data"; it is cast to Number because a decoded JSON
        // number need not be an Int.
        val group = (users.call(ann, "POST", "users/${ann.id}/groups/", mapOf("name" to "Hikers", "group_type" to 4))
            ["data"] as Map<*, *>)["group_id"].let { (it as Number).toInt() }
        users.call(ann, "POST", "users/${ann.id}/groups/$group/members/", mapOf("users" to listOf(me.id)))
        // A chiir with status_id 1 from another account reaches this user as a friend request.
        users.call(bob, "POST", "users/${bob.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 1))
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"))   // the server's times are UTC whatever the device's zone

        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_notification)
        // The view's texts are the failure message, showing what was listed instead.
        assertTrue(texts(activity.window.decorView).toString(), waitSettled { list.childCount == 2 })
        // newest first: Bob's request, then Ann's invitation
        assertEquals("Bob Ray sent you a friend request", list.getChildAt(0).findViewById<TextView>(R.id.txtGroupInvite).text.toString())
        assertTrue(texts(list.getChildAt(1)).any { it.contains("invited you to join \"Hikers\"") })
        // The request was just made, so its age must not be in hours. Reading the UTC time as
        // local +05:00 would put it five hours off.
        val age = list.getChildAt(0).findViewById<TextView>(R.id.textView121).text.toString()
        assertTrue(age, "hour" !in age)

        // Child 1 is the invitation; imageView17 accepts.
        list.getChildAt(1).findViewById<View>(R.id.imageView17).performClick()   // accept the invitation
        assertTrue(waitSettled { list.childCount == 1 })
        // Acceptance is confirmed on the server: the group is now in this user's groups.
        val members = users.call(me, "GET", "users/${me.id}/groups/my_groups/")["data"] as List<*>
        assertEquals("Hikers", (members.single() as Map<*, *>)["display_name"])

        // With the invitation gone, the friend request has moved up to child 0.
        list.getChildAt(0).findViewById<View>(R.id.imageView17).performClick()   // accept Bob's request
        assertTrue(waitSettled { list.childCount == 0 })
        val friends = (users.call(me, "GET", "users/${me.id}/friends/")["data"] as Map<*, *>)["friends"] as List<*>
        assertEquals(bob.id, ((friends.single() as Map<*, *>)["user_id"] as Number).toInt())

        // a new invitation and a new request: the invitation declined, then clear all
        val riders = (users.call(bob, "POST", "users/${bob.id}/groups/", mapOf("name" to "Riders", "group_type" to 4))
            ["data"] as Map<*, *>)["group_id"].let { (it as Number).toInt() }
        users.call(bob, "POST", "users/${bob.id}/groups/$riders/members/", mapOf("users" to listOf(me.id)))
        val cara = users.account("Cara", "Diaz")
        users.call(cara, "POST", "users/${cara.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 1))
        // A fresh activity is needed to load notifications created after the first one loaded.
        val activity2 = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val again = activity2.findViewById<RecyclerView>(R.id.rv_notification)
        assertTrue(waitSettled { again.childCount == 2 })
        // The new request is newer, so the invitation is child 1; imageView15 declines it.
        again.getChildAt(1).findViewById<View>(R.id.imageView15).performClick()   // decline the invitation
        assertTrue(waitSettled { again.childCount == 1 })
        // This endpoint returns its list under "results"; only the group's creator remains a
        // member.
        val ridersMembers = users.call(bob, "GET", "users/${bob.id}/groups/$riders/members/")["results"] as List<*>
        assertEquals(listOf(bob.id), ridersMembers.map { (((it as Map<*, *>)["user"] as Map<*, *>)["id"] as Number).toInt() })
        activity2.findViewById<View>(R.id.txtClearAll).performClick()
        // Clearing empties the list and shows the empty-state view.
        assertTrue(waitSettled { again.childCount == 0 && activity2.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE })
        // The server's count confirms the clear reached it, not just the screen.
        assertEquals(0, ((users.call(me, "GET", "users/${me.id}/notifications/")["data"] as Map<*, *>)["total_notifications"] as Number).toInt())
    }

    @Test
    fun twoFriendRequestsAcceptedQuicklyLeaveOnlyTheThird() {
        val api = startApiServer().also { server = it }
        val users = SignedIn(api)
        val senders = listOf(users.account("Ann", "Lee"), users.account("Bob", "Ray"), users.account("Cara", "Diaz"))
        val me = users.me()
        senders.forEach { users.call(it, "POST", "users/${it.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 1)) }

        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_notification)
        assertTrue(waitSettled { list.childCount == 3 })
        // Both sleeps run while this thread holds the server's monitor, so each tap's request is
        // sent before any answer comes back. Newest first: child 0 and child 1 are the last two
        // senders.
        synchronized(api) {   // the server answers only after both taps: accept Cara's, then Bob's request
            list.getChildAt(0).findViewById<View>(R.id.imageView17).performClick(); Thread.sleep(300)
            list.getChildAt(1).findViewById<View>(R.id.imageView17).performClick(); Thread.sleep(300)
        }
        val friends = { ((users.call(me, "GET", "users/${me.id}/friends/")["data"] as Map<*, *>)["friends"] as List<*>).size }
        // Two new friends and one remaining row show that neither quick tap was lost.
        assertTrue(waitSettled { friends() == 2 && list.childCount == 1 })
        assertEquals("Ann Lee sent you a friend request", list.getChildAt(0).findViewById<TextView>(R.id.txtGroupInvite).text.toString())
    }
}
