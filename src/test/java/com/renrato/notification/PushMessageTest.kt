package com.renrato.notification

import com.renrato.waitSettled
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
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
    private var server: RenratoApiServer? = null

    @After fun tearDown() = closeApp(server)

    private fun push(service: FcmListenerService, data: Map<String, String>) =
        service.onMessageReceived(RemoteMessage(data + ("gcm.notification.title" to "Renrato") +
            ("gcm.notification.body" to (data["body"] ?: "Hello"))))

    /** Taps the newest posted notification; returns the intent of the screen the receiver opens. */
    private fun tapLatest(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        manager.cancelAll()
        NotificationReceiver().onReceive(app, shadowOf(posted.contentIntent).savedIntent)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun pushIsPostedAndItsTapOpensTheScreenOfItsType() {
        val users = SignedIn(startApiServer().also { server = it })
        val me = users.me().id.toString()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()

        push(service, mapOf("user_id" to "999", "type" to "1", "notification_key" to "2"))
        assertEquals(0, shadowOf(manager).size())   // meant for another user

        push(service, mapOf("user_id" to me, "type" to "1", "notification_key" to "2", "body" to "Ann invited you"))
        assertEquals("Ann invited you", shadowOf(shadowOf(manager).allNotifications.single()).contentText)
        assertEquals(NotificationActivity::class.java.name, tapLatest().component?.className)

        push(service, mapOf("user_id" to me, "type" to "1", "notification_key" to "3", "groupd_id" to "7"))
        val detail = tapLatest()
        assertEquals(detail.toString() + detail.extras?.keySet(), GroupDetailActivity::class.java.name, detail.component?.className)
        assertEquals(7, detail.getIntExtra("groupId", 0))   // the number GroupDetailActivity reads

        push(service, mapOf("user_id" to me, "sender_id" to "99", "type" to "3", "body" to "Hi"))
        val chat = tapLatest()
        assertEquals(ChatConversationActivity::class.java.name, chat.component?.className)
        assertEquals("${me}_99", chat.getStringExtra("conversation_id"))
    }

    @Test
    fun cheerPushInTheForegroundShowsTheCheerDialogOnTheOpenScreen() {
        val users = SignedIn(startApiServer().also { server = it })
        val me = users.me().id.toString()
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()

        push(service, mapOf("user_id" to me, "sender_id" to "3", "type" to "4", "body" to "CHEER_MOTIVATED"))
        assertTrue(waitSettled { screen.supportFragmentManager.findFragmentByTag("chiirMotivated") != null })
    }
}
