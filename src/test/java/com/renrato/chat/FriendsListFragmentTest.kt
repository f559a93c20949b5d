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
    private var server: RenratoApiServer? = null

    @After fun tearDown() = closeApp(server)

    @Test
    fun aFriendIsListedThenBlockedAndUnblocked() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val me = users.me()
        users.call(ann, "POST", "users/${ann.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 1))
        users.call(me, "PUT", "users/${me.id}/chiir/", mapOf("friend_id" to ann.id, "status_id" to 2))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FriendsListFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rcyFriendsList)
        assertTrue(waitSettled { list.childCount == 1 && texts(list).any { it.contains("Ann") } })

        fun option(): TextView {
            list.getChildAt(0).findViewById<View>(R.id.imgFriendsAction).performClick()
            return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.textView116)
        }
        option().apply { assertEquals(activity.getString(R.string.block), text) }.performClick()
        assertTrue(waitSettled { relation(users, me, ann) == 6 })
        assertTrue(waitSettled { option().text == activity.getString(R.string.unblock) })
        option().performClick()
        assertTrue(waitSettled { relation(users, me, ann) == 2 })
    }

    private fun relation(users: SignedIn, me: SignedIn.Account, friend: SignedIn.Account): Int =
        ((users.call(me, "GET", "users/${me.id}/user_info/?search_id=${friend.id}")["data"] as Map<*, *>)["status_id"] as Number).toInt()
}
