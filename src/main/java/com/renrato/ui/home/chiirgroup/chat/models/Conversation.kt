/*
 * An open, mutable record of one conversation: the other participant's profile, its status, the
 * last message, unread counts for each side, the id of the blocking user and the sender and
 * recipient ids, all with defaults so it can be built empty.
 */
package com.renrato.ui.home.chiirgroup.chat.models

import java.util.Date

open class Conversation(
    var conversationId: String? = null,
    var conversationUser: ConversationParticipantProfile? = null,
    var addressedToMe: Boolean = false,
    // -1 by default
    var conversationStatus: Int? = -1,
    var timeStamp: Date? = null,
    var lastMessage: ChatMessage? = null,
    var myUnreadCount: Int = 0,
    var conversationUserUnreadCount: Int = 0,
    var blockedBy: Long = 0,
    var from: Long? = null,
    var to: Long? = null
)
