/*
 * Gson fills this friend record from the friend_id and conversation_id JSON fields.
 */
package com.renrato.ui.home.chiirgroup.chat

import com.google.gson.annotations.SerializedName

data class FriendModel(
    @SerializedName("friend_id")
    val friendId: Long,
    @SerializedName("conversation_id")
    val conversationId: String
)
