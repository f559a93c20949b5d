/*
 * Exercises one-to-one chat against a local API server and Firestore: sending until the friend
 * blocks, the unread marker and paging, a goal shown in minutes, and the chat list. Each test
 * signs in through SignedIn, creates a second account and plays that account's app by calling the
 * API with its credentials and writing the Firestore conversation document directly. The activity
 * or fragment under test listens to those same documents. waitSettled polls each expectation until
 * the UI or Firestore catches up, and tearDown closes whichever server the test started.
 */
package com.renrato.chat

import com.renrato.app
import com.renrato.texts
import com.renrato.waitSettled
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.renrato.ui.home.chiirgroup.chat.models.Conversation
import com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.repositories.GroupRepository
import com.renrato.groups.SignedIn
import com.renrato.startApiServer
import com.renrato.ui.home.chiirgroup.chat.ChatConversationActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import renratoapi.RenratoApiServer
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChatConversationActivityTest {
    /**
     * Set inside each test from startApiServer, so tearDown can close it even when an assertion
     * fails midway.
     */
    private var server: RenratoApiServer? = null

    @After fun tearDown() = closeApp(server)

    @Test
    fun aMessageIsSentUntilTheFriendBlocks() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val me = users.me()
        // The smaller user id always comes first, so ids 7 and 3 give "3_7" whichever side opens
        // the chat.
        val conv = "${minOf(me.id, ann.id)}_${maxOf(me.id, ann.id)}"
        // I ask Ann to be friends through the app; Ann accepts and her app marks the conversation.
        runBlocking { app<GroupRepository>().sendFriendRequest(ann.id) }
        // The acceptance is made with the friend's own credentials and names the conversation id
        // built above.
        users.call(ann, "PUT", "users/${ann.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 2, "conversation_id" to conv))
        val doc = FirebaseFirestore.getInstance().collection("conversations").document(conv)
        // SetOptions.merge only adds the status field and leaves anything else already on the
        // document untouched.
        doc.set(mapOf("status" to 2L), SetOptions.merge())

        val intent = Intent(RuntimeEnvironment.getApplication(), ChatConversationActivity::class.java).putExtra("conversation_id", conv)
        val activity = Robolectric.buildActivity(ChatConversationActivity::class.java, intent).setup().get()
        // Waiting for the friend's name as well as the input ensures the conversation data has
        // been bound, not just the layout inflated.
        assertTrue(waitSettled { activity.findViewById<EditText>(R.id.edtChatConversationMessage) != null && "Ann" in texts(activity.window.decorView).joinToString() })

        val vm = androidx.lifecycle.ViewModelProvider(activity).get(com.renrato.ui.home.chiirgroup.chat.ChatConversationViewModel::class.java)
        // The message is typed only after the view model reports SUCCESS for the first page, so it
        // is added to an already loaded list.
        assertTrue(waitSettled { vm.getChatConversationsLive().value?.status == com.renrato.data.core.Status.SUCCESS })   // first page loaded
        activity.findViewById<EditText>(R.id.edtChatConversationMessage).setText("Hello Ann")
        activity.findViewById<View>(R.id.imgChatConversationSendMessage).performClick()
        assertTrue(waitSettled { doc.collection("chat").get().result.documents.any { it.getString("text") == "Hello Ann" } })
        // Sending one message raises the friend's unread counter on the conversation document to
        // 1.
        assertEquals(1L, doc.get().result.getLong("${ann.id}_unread"))

        // Ann's app writes her answer: it shows while I look, and my unread count goes back to 0.
        doc.collection("chat").add(mapOf("from" to ann.id.toLong(), "text" to "Hi Mia", "ts" to Timestamp.now()))
        // My own counter is raised to 1 so the next check can show the open conversation writing
        // it back to 0.
        doc.set(mapOf("${me.id}_unread" to 1L), SetOptions.merge())
        val rows = activity.findViewById<RecyclerView>(R.id.rv_chat_conversation)
        assertTrue(waitSettled { "Hi Mia" in texts(rows) && "Hello Ann" in texts(rows) })
        assertTrue(waitSettled { doc.get().result.getLong("${me.id}_unread") == 0L })

        // Blocking is written in both places the test set up: the API relation moves to 6, and the
        // document gets status 6 with blocked_by set to the friend.
        users.call(ann, "PUT", "users/${ann.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 6, "conversation_id" to conv))
        doc.set(mapOf("status" to 6L, "blocked_by" to ann.id.toLong()), SetOptions.merge())
        assertTrue(waitSettled { activity.findViewById<View>(R.id.lytChatConversationInput).visibility == View.GONE })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lytChatConversationBlockedBy).visibility)
        // Once blocked, my attempt to send a new request through the API comes back with success
        // false.
        val refused = users.call(me, "POST", "users/${me.id}/chiir/", mapOf("friend_id" to ann.id, "status_id" to 1))
        assertEquals(false, refused["success"])
    }

    @Test
    fun unreadMessagesAreMarkedAndOlderOnesLoadOnScroll() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val me = users.me()
        val conv = "${minOf(me.id, ann.id)}_${maxOf(me.id, ann.id)}"
        val doc = FirebaseFirestore.getInstance().collection("conversations").document(conv)
        // The document starts with 3 unread for me and 0 for the friend, so the marker is expected
        // above the newest three messages.
        doc.set(mapOf("from" to ann.id.toLong(), "to" to me.id.toLong(), "status" to 2L, "${me.id}_unread" to 3L, "${ann.id}_unread" to 0L))
        val start = System.currentTimeMillis() - 60_000
        // Twenty-five messages one second apart, the last about 35 seconds ago, so m25 is newest
        // and timestamps order them strictly.
        for (i in 1..25) doc.collection("chat").add(mapOf("from" to ann.id.toLong(), "text" to "m$i", "ts" to Timestamp(Date(start + i * 1000L))))

        val intent = Intent(RuntimeEnvironment.getApplication(), ChatConversationActivity::class.java).putExtra("conversation_id", conv)
        val activity = Robolectric.buildActivity(ChatConversationActivity::class.java, intent).setup().get()
        val vm = androidx.lifecycle.ViewModelProvider(activity).get(com.renrato.ui.home.chiirgroup.chat.ChatConversationViewModel::class.java)
        // Reads the view model's current list, which includes non-message rows such as the unread
        // marker.
        fun loaded() = vm.getChatConversationsLive().value?.data.orEmpty()
        // the newest page of 20, with the marker above the 3 unread ones; reading them zeroes my count
        assertTrue(waitSettled { loaded().count { it.from != null } == 20 })
        // Newest first: m25, m24, m23, then a row whose text is the unread count 3, placed after
        // the three unread messages.
        assertEquals(listOf("m25", "m24", "m23", "3"), loaded().take(4).map { it.text })
        assertTrue(waitSettled { doc.get().result.getLong("${me.id}_unread") == 0L })

        val rows = activity.findViewById<RecyclerView>(R.id.rv_chat_conversation)
        assertTrue(waitSettled { rows.adapter!!.itemCount == loaded().size })
        // Scrolling to the last adapter position, the oldest loaded message, loads the next page;
        // all 25 then arrive in descending order.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        assertTrue(waitSettled { loaded().count { it.from != null } == 25 })
        assertEquals((25 downTo 1).map { "m$it" }, loaded().filter { it.from != null }.map { it.text })
    }

    @Test
    fun aMinutesGoalStoredInSecondsShowsInMinutes() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val me = users.me()
        // goalValue 1800 and duration 600 are seconds: 1800 / 60 gives the 30-minute target and
        // (1800 − 600) / 60 gives the 20 minutes left.
        val friend = ConversationParticipantProfile(userId = ann.id.toLong(), firstName = "Ann", goalType = "minutes", goalValue = 1800L, duration = 600L)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatConversationActivity::class.java)
            .putExtra("conversation", Gson().toJson(Conversation("${me.id}_${ann.id}", friend, conversationStatus = 2)))
        val activity = Robolectric.buildActivity(ChatConversationActivity::class.java, intent).setup().get()
        assertEquals("Target: 30 minutes", activity.findViewById<TextView>(R.id.txtChatConversationGoalType).text.toString())
        assertEquals("20 minutes left", activity.findViewById<TextView>(R.id.txtChatConversationGoalValue).text.toString())
    }

    @Test
    fun chatListShowsConversationsWithUnreadCountsAndOpensOne() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val bob = users.account("Bob", "Ray")
        val me = users.me()
        val conversations = FirebaseFirestore.getInstance().collection("conversations")
        val now = System.currentTimeMillis()
        // The first conversation is newer (5 s ago), carries 2 unread and a last message; the
        // second is older, with status 1, the pending request that the later click opens nothing
        // for.
        conversations.document("${me.id}_${ann.id}").set(mapOf("from" to me.id.toLong(), "to" to ann.id.toLong(), "status" to 2L,
            "ts" to Timestamp(Date(now - 5000)), "${me.id}_unread" to 2L, "${ann.id}_unread" to 0L,
            "message" to mapOf("from" to ann.id.toLong(), "text" to "See you", "ts" to Timestamp(Date(now - 5000)))))
        conversations.document("${me.id}_${bob.id}").set(mapOf("from" to bob.id.toLong(), "to" to me.id.toLong(), "status" to 1L,
            "ts" to Timestamp(Date(now - 9000)), "${me.id}_unread" to 0L, "${bob.id}_unread" to 0L))

        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, com.renrato.ui.home.chiirgroup.ChatListFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat_list)
        assertTrue(waitSettled { list.childCount == 2 && texts(list.getChildAt(0)).containsAll(listOf("See you", "2")) })
        assertTrue(texts(list.getChildAt(1)).any { it.contains("Bob") })

        // Ann writes again: her row counts one more unread message
        conversations.document("${me.id}_${ann.id}").set(mapOf("${me.id}_unread" to 3L, "ts" to Timestamp.now(),
            "message" to mapOf("from" to ann.id.toLong(), "text" to "Are you there?", "ts" to Timestamp.now())), SetOptions.merge())
        assertTrue(waitSettled { texts(list.getChildAt(0)).containsAll(listOf("Are you there?", "3")) })

        // Clicking the pending row first shows it starts nothing, so the next started activity can
        // only come from the accepted row.
        list.getChildAt(1).performClick()   // a request not yet answered opens nothing
        list.getChildAt(0).performClick()
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(ChatConversationActivity::class.java.name, started.component?.className)
        // The opened activity receives the conversation as JSON whose text contains the document
        // id.
        assertTrue(started.getStringExtra("conversation")!!.contains("${me.id}_${ann.id}"))
    }
}
