/*
 * Tests of push handling that feed RemoteMessages into FcmListenerService and check the
 * notifications it posts. push adds the title and body keys to a data map. tapLatest replays a tap
 * by handing the posted notification's saved intent to NotificationReceiver and returning the
 * activity it starts. One test routes invitations, group pushes and chat pushes to their screens.
 * Another shows the cheer dialog over an open screen and writes the reply into Firestore. The last
 * checks that SplashActivity stores a notification passed to it at launch.
 */
package com.renrato.notification

import com.renrato.waitSettled
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.texts
import com.renrato.ui.SplashActivity
import com.renrato.app
import com.google.firebase.messaging.RemoteMessage
import com.renrato.closeApp
import com.renrato.groups.SignedIn
import com.renrato.services.FcmListenerService
import com.renrato.startApiServer
import com.renrato.ui.home.chiirgroup.GroupDetailActivity
import com.renrato.ui.home.chiirgroup.chat.ChatConversationActivity
import com.renrato.ui.home.notification.NotificationActivity
import com.renrato.util.NotificationReceiver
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
class PushMessageTest {
    /**
     * Set inside each test once SignedIn starts the server, and closed in tearDown.
     */
    private var server: RenratoApiServer? = null

    @After fun tearDown() = closeApp(server)

    /**
     * The map's own keys come first and the notification title and body are added to it; body
     * falls back to "Hello" when the data has none.
     */
    private fun push(service: FcmListenerService, data: Map<String, String>) =
        service.onMessageReceived(RemoteMessage(data + ("gcm.notification.title" to "Renrato") +
            ("gcm.notification.body" to (data["body"] ?: "Hello"))))

    /** Taps the newest posted notification; returns the intent of the screen the receiver opens. */
    private fun tapLatest(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification is posted.
        val posted = shadowOf(manager).allNotifications.single()
        // Cancelling everything means the next tapLatest sees only the notification pushed after
        // it.
        manager.cancelAll()
        // savedIntent is the intent wrapped by the notification's PendingIntent, so the receiver
        // gets what a real tap would send.
        NotificationReceiver().onReceive(app, shadowOf(posted.contentIntent).savedIntent)
        // Reads from the application's queue of started activities, which is where the receiver's
        // start lands.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun pushIsPostedAndItsTapOpensTheScreenOfItsType() {
        val users = SignedIn(startApiServer().also { server = it })
        val me = users.me().id.toString()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()

        push(service, mapOf("user_id" to "999", "type" to "1", "notification_key" to "2"))
        // A push whose user_id is not the signed-in user's posts nothing.
        assertEquals(0, shadowOf(manager).size())   // meant for another user

        push(service, mapOf("user_id" to me, "type" to "1", "notification_key" to "2", "body" to "Ann invited you"))
        assertEquals("Ann invited you", shadowOf(shadowOf(manager).allNotifications.single()).contentText)
        assertTrue(shadowOf(shadowOf(manager).allNotifications.single().contentIntent).isImmutable)   // required on Android 12+
        assertEquals(NotificationActivity::class.java.name, tapLatest().component?.className)

        // notification_key 3 with a groupd_id routes to the group screen rather than the
        // notifications list.
        push(service, mapOf("user_id" to me, "type" to "1", "notification_key" to "3", "groupd_id" to "7"))
        val detail = tapLatest()
        // The message lists the intent and its extra keys, to show where the tap went if the class
        // differs.
        assertEquals(detail.toString() + detail.extras?.keySet(), GroupDetailActivity::class.java.name, detail.component?.className)
        assertEquals(7, detail.getIntExtra("groupId", 0))   // the number GroupDetailActivity reads

        // A type 3 push from sender 99 opens the chat with that sender.
        push(service, mapOf("user_id" to me, "sender_id" to "99", "type" to "3", "body" to "Hi"))
        val chat = tapLatest()
        assertEquals(ChatConversationActivity::class.java.name, chat.component?.className)
        // The id is this user's id, an underscore, then the sender's; for user 5 that is "5_99".
        assertEquals("${me}_99", chat.getStringExtra("conversation_id"))
    }

    @Test
    fun cheerPushInTheForegroundShowsTheCheerDialogAndACheerGoesBack() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val me = users.me()
        // Ann and I are friends: her app keeps her profile and our conversation in Firestore
        val store = FirebaseFirestore.getInstance()
        // The dialog names the sender by the profile stored under their id.
        store.collection("profiles").document("${ann.id}").set(mapOf("first_name" to "Ann", "last_name" to "Lee"))
        // The conversation id puts the smaller user id first, so ids 8 and 3 give "3_8" whichever
        // side writes.
        val conv = store.collection("conversations").document("${minOf(me.id, ann.id)}_${maxOf(me.id, ann.id)}")
        // Both unread counters start at 0 so the increment below can be checked exactly.
        conv.set(mapOf("from" to ann.id.toLong(), "to" to me.id.toLong(), "status" to 2L, "${me.id}_unread" to 0L, "${ann.id}_unread" to 0L))
        // The screen is open before the push arrives, so the cheer is handled in the foreground.
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()

        push(service, mapOf("user_id" to me.id.toString(), "sender_id" to ann.id.toString(), "type" to "4", "body" to "CHEER_MOTIVATED"))
        lateinit var dialog: DialogFragment
        // dialog is assigned inside also, only once the fragment's card is visible.
        assertTrue(waitSettled {
            (screen.supportFragmentManager.findFragmentByTag("chiirMotivated") as DialogFragment?)
                ?.takeIf { it.view?.findViewById<View>(R.id.cardChiirMotivatedParent)?.visibility == View.VISIBLE }?.also { dialog = it } != null
        })
        assertTrue(texts(dialog.requireView()).toString(), texts(dialog.requireView()).any { it.contains("Ann Lee") })
        dialog.requireView().findViewById<View>(R.id.btnChiirMotivatedSendBack).performClick()
        // The title changes once the reply is sent.
        assertTrue(waitSettled { dialog.requireView().findViewById<TextView>(R.id.txtChiirMotivatedTitle).text == "Cheer sent!" })
        val sent = conv.collection("chat").get().result.documents.single()
        // The reply is one chat message from this user carrying the same cheer text.
        assertEquals(listOf(me.id.toLong(), "CHEER_MOTIVATED"), listOf(sent.getLong("from"), sent.getString("text")))
        // Sending back increments the other user's unread counter from 0 to 1.
        assertEquals(1L, conv.get().result.getLong("${ann.id}_unread"))
    }

    @Test
    fun aNotificationHandedToSplashAtLaunchIsStored() {
        val users = SignedIn(startApiServer().also { server = it })
        val me = users.me()
        // All extras are strings, as a launch intent delivers them.
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).setAction("RENRATO_NOTIFICATION_ACTION")
            .putExtra("type", "1").putExtra("notification_key", "3").putExtra("groupd_id", "7").putExtra("user_id", "${me.id}")
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val stored = app<PreferenceProvider>().getNotificationObj()!!
        // The type string "1" is stored as the number 1, while the payload keeps its strings.
        assertEquals(1, stored.notificationType)
        assertEquals(listOf("3", "7", "${me.id}"), listOf(stored.payload["notification_key"], stored.payload["groupd_id"], stored.payload["user_id"]))
    }
}
