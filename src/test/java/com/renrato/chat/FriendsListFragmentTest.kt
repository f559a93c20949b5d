/*
 * Covers the friends list screen and the invite search, with two or three accounts made on a local
 * API server. Relations are set up by calling the API as each account. The screen is hosted in a
 * bare AppCompatActivity or started directly, and each outcome is checked back through the API
 * with relation, which reads status_id from user_info. In these flows 1 follows a sent request, 2
 * an accepted one, 3 a declined one and 6 a block.
 */
package com.renrato.chat

import com.renrato.texts
import com.renrato.waitSettled
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.groups.SignedIn
import com.renrato.startApiServer
import com.renrato.ui.home.friendsList.FriendsListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class FriendsListFragmentTest {
    /**
     * Kept so tearDown can close the server whatever the test's outcome.
     */
    private var server: RenratoApiServer? = null

    @After fun tearDown() = closeApp(server)

    @Test
    fun aFriendIsListedThenBlockedAndUnblocked() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val me = users.me()
        // The friend's request (1) followed by my acceptance (2) makes the pair friends before the
        // list loads.
        users.call(ann, "POST", "users/${ann.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 1))
        users.call(me, "PUT", "users/${me.id}/chiir/", mapOf("friend_id" to ann.id, "status_id" to 2))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FriendsListFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rcyFriendsList)
        // Exactly one row is expected, since the only relation is the accepted friend.
        assertTrue(waitSettled { list.childCount == 1 && texts(list).any { it.contains("Ann") } })

        // Reopens the row's action popup on every call, so the option is read from the newest
        // popup window and reflects the current relation.
        fun option(): TextView {
            list.getChildAt(0).findViewById<View>(R.id.imgFriendsAction).performClick()
            return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.textView116)
        }
        option().apply { assertEquals(activity.getString(R.string.block), text) }.performClick()
        // The label flips to unblock only after the relation reaches 6, so each is polled
        // separately.
        assertTrue(waitSettled { relation(users, me, ann) == 6 })
        assertTrue(waitSettled { option().text == activity.getString(R.string.unblock) })
        option().performClick()
        assertTrue(waitSettled { relation(users, me, ann) == 2 })
    }

    /**
     * Looks the friend up as me and returns status_id; a missing data map or field fails the casts
     * and so fails the test.
     */
    private fun relation(users: SignedIn, me: SignedIn.Account, friend: SignedIn.Account): Int =
        ((users.call(me, "GET", "users/${me.id}/user_info/?search_id=${friend.id}")["data"] as Map<*, *>)["status_id"] as Number).toInt()

    @Test
    fun friendRequestsAreAcceptedOrDeclinedFromTheList() {
        val users = SignedIn(startApiServer().also { server = it })
        val bob = users.account("Bob", "Ray")
        val cara = users.account("Cara", "Diaz")
        val me = users.me()
        users.call(bob, "POST", "users/${bob.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 1))
        users.call(cara, "POST", "users/${cara.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 1))
        // their apps keep their profiles in Firestore, where the request dialog reads them
        for ((who, name) in listOf(bob to "Bob", cara to "Cara"))
            // Each document id is the user id written as text.
            com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("profiles").document("${who.id}").set(mapOf("first_name" to name))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FriendsListFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rcyFriendsList)
        assertTrue(waitSettled { list.childCount == 2 })

        // Opens the named row's request dialog, taps the given button and returns the result title
        // once the accept button is hidden. It then closes the dialog with Got it and waits until
        // the fragment is gone, so the next call finds a fresh dialog.
        fun answer(name: String, button: Int): String {
            (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.contains(name) } }.performClick()
            lateinit var dialog: androidx.fragment.app.DialogFragment
            // The dialog counts as ready only when its card is visible, not merely when the
            // fragment has been added.
            assertTrue(waitSettled {
                (activity.supportFragmentManager.findFragmentByTag("friendRequestDialog") as androidx.fragment.app.DialogFragment?)
                    ?.takeIf { it.view?.findViewById<View>(R.id.cardFriendRequestParent)?.visibility == View.VISIBLE }?.also { dialog = it } != null
            })
            dialog.requireView().findViewById<View>(button).performClick()
            assertTrue(waitSettled { dialog.requireView().findViewById<View>(R.id.btnFriendRequestAccept).visibility == View.GONE })
            val title = dialog.requireView().findViewById<TextView>(R.id.txtFriendRequestMessageTitle).text.toString()
            dialog.requireView().findViewById<View>(R.id.btnFriendRequestGotIt).performClick()
            assertTrue(waitSettled { activity.supportFragmentManager.findFragmentByTag("friendRequestDialog") == null })
            return title
        }
        assertEquals("Friend request accepted", answer("Bob", R.id.btnFriendRequestAccept))
        assertEquals(2, relation(users, me, bob))
        answer("Cara", R.id.btnFriendRequestDecline)
        // Declining leaves the relation at 3.
        assertEquals(3, relation(users, me, cara))
    }

    @Test
    fun inviteFriendsFindsAUserAndSendsARequest() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        // A second account that does not match the search shows that the results are filtered by
        // name.
        users.account("Bob", "Ray")
        val me = users.me()

        val activity = Robolectric.buildActivity(com.renrato.ui.home.chiirgroup.chat.InviteFriendsActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.edtAddNewChatSearch).setText("Ann")
        val found = activity.findViewById<RecyclerView>(R.id.rcyAddNewChatSearchFriends)
        assertTrue(waitSettled { found.childCount == 1 && texts(found).any { it.contains("Ann") } })
        // Ticking the invite box on the single match sends a request, so the relation read as me
        // becomes 1.
        found.getChildAt(0).findViewById<View>(R.id.cbInviteFriend).performClick()
        assertTrue(waitSettled { relation(users, me, ann) == 1 })
    }
}
