package com.renrato.chat

import com.renrato.app
import com.renrato.texts
import com.renrato.waitSettled
import android.content.Intent
import android.view.View
import android.widget.EditText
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
    private var server: RenratoApiServer? = null

    @After fun tearDown() = closeApp(server)

    @Test
    fun aMessageIsSentUntilTheFriendBlocks() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val me = users.me()
        val conv = "${minOf(me.id, ann.id)}_${maxOf(me.id, ann.id)}"
        // I ask Ann to be friends through the app; Ann accepts and her app marks the conversation.
        runBlocking { app<GroupRepository>().sendFriendRequest(ann.id) }
        users.call(ann, "PUT", "users/${ann.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 2, "conversation_id" to conv))
        val doc = FirebaseFirestore.getInstance().collection("conversations").document(conv)
        doc.set(mapOf("status" to 2L), SetOptions.merge())

        val intent = Intent(RuntimeEnvironment.getApplication(), ChatConversationActivity::class.java).putExtra("conversation_id", conv)
        val activity = Robolectric.buildActivity(ChatConversationActivity::class.java, intent).setup().get()
        assertTrue(waitSettled { activity.findViewById<EditText>(R.id.edtChatConversationMessage) != null && "Ann" in texts(activity.window.decorView).joinToString() })

        val vm = androidx.lifecycle.ViewModelProvider(activity).get(com.renrato.ui.home.chiirgroup.chat.ChatConversationViewModel::class.java)
        assertTrue(waitSettled { vm.getChatConversationsLive().value?.status == com.renrato.data.core.Status.SUCCESS })   // first page loaded
        activity.findViewById<EditText>(R.id.edtChatConversationMessage).setText("Hello Ann")
        activity.findViewById<View>(R.id.imgChatConversationSendMessage).performClick()
        assertTrue(waitSettled { doc.collection("chat").get().result.documents.any { it.getString("text") == "Hello Ann" } })
        assertEquals(1L, doc.get().result.getLong("${ann.id}_unread"))

        users.call(ann, "PUT", "users/${ann.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 6, "conversation_id" to conv))
        doc.set(mapOf("status" to 6L, "blocked_by" to ann.id.toLong()), SetOptions.merge())
        assertTrue(waitSettled { activity.findViewById<View>(R.id.lytChatConversationInput).visibility == View.GONE })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lytChatConversationBlockedBy).visibility)
        val refused = users.call(me, "POST", "users/${me.id}/chiir/", mapOf("friend_id" to ann.id, "status_id" to 1))
        assertEquals(false, refused["success"])
    }
}
