/*
 * Opens an app screen for a notification whose JSON arrives in the intent's "payload" extra.
 * onReceive turns that JSON into a Notification and passes it to handleNotification, which picks a
 * target from notificationType and, where relevant, from the payload's notification_key. The
 * targets are the notification list, a group detail screen or a chat conversation. Notification
 * types other than 1, 2 and 3 open nothing.
 */
package com.renrato.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renrato.services.Notification
import com.renrato.ui.home.chiirgroup.GroupDetailActivity
import com.renrato.ui.home.chiirgroup.chat.ChatConversationActivity
import com.renrato.ui.home.notification.NotificationActivity
import com.google.gson.Gson

class NotificationReceiver : BroadcastReceiver() {

    /**
     * Nothing happens when the intent or its extras are null.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.extras?.apply {
            val notification = Gson().fromJson(getString("payload"), Notification::class.java)
            handleNotification(context, notification)
        }
    }


    private fun handleNotification(context: Context?, notification: Notification) {
        when (notification.notificationType) {

            1 -> {
                // A missing key parses as 0, which falls to the group detail branch.
                val notificationKey = Integer.parseInt((notification.payload["notification_key"] as String?) ?: "0")
                when(notificationKey) {
                    2 -> {
                        val notificationActivityIntent = Intent(context, NotificationActivity::class.java)
                        // The new-task flag is needed because the activity is started from a
                        // receiver context rather than an activity.
                        notificationActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context?.startActivity(notificationActivityIntent)
                    }
                    else -> {
                        // The key is read exactly as written, and a missing or non-numeric value
                        // becomes group id 0.
                        val groupId = notification.payload["groupd_id"] as String?
                        val groupDetailActivityIntent = Intent(context, GroupDetailActivity::class.java)
                        groupDetailActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        groupDetailActivityIntent.putExtra("groupId", groupId?.toIntOrNull() ?: 0)
                        context?.startActivity(groupDetailActivityIntent)
                    }
                }
            }

            3 -> {
                try {
                    // Ordering the two ids puts the smaller one first, so both users get the same
                    // id; for example 42 and 7 give "7_42", and a missing id counts as 0.
                    val userId = (notification.payload["user_id"] as String?)?.toLong() ?: 0L
                    val senderId = (notification.payload["sender_id"] as String?)?.toLong() ?: 0L
                    var conversationId = if (userId < senderId) {
                        "${userId}_${senderId}"
                    } else {
                        "${senderId}_${userId}"
                    }

                    val chatConversationActivityIntent = Intent(context, ChatConversationActivity::class.java)
                    chatConversationActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    chatConversationActivityIntent.putExtra("conversation_id", conversationId)
                    context?.startActivity(chatConversationActivityIntent)
                } catch (e: NumberFormatException) {

                }
            }

            2 -> {
                // Here the pair comes from friend_id and user_id rather than user_id and
                // sender_id, and it feeds the same ordered conversation id.
                val userId = (notification.payload["friend_id"] as String?)?.toLong() ?: 0L
                val senderId = (notification.payload["user_id"] as String?)?.toLong() ?: 0L
                val notificationKey = Integer.parseInt((notification.payload["notification_key"] as String?) ?: "0")
                // Key 4 shows the notification list instead of the chat.
                if (notificationKey == 4) {
                    val notificationActivityIntent = Intent(context, NotificationActivity::class.java)
                    notificationActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context?.startActivity(notificationActivityIntent)
                } else {
                    var conversationId = if (userId < senderId) {
                        "${userId}_${senderId}"
                    } else {
                        "${senderId}_${userId}"
                    }

                    val chatConversationActivityIntent = Intent(context, ChatConversationActivity::class.java)
                    chatConversationActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    chatConversationActivityIntent.putExtra("conversation_id", conversationId)
                    context?.startActivity(chatConversationActivityIntent)
                }
            }

        }
    }

}
