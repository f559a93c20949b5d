/*
 * Record of a conversation id string and three integer ids, with snake_case property names.
 */
package com.renrato.data.network.responses

data class MyfriendDataX(
    val conversation_id: String,
    val friend_id: Int,
    val updated_status_id: Int,
    val user_id: Int
)
