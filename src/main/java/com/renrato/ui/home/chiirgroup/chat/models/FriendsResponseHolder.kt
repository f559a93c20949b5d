/*
 * Wraps a friends page with the server's success flag and message.
 */
package com.renrato.ui.home.chiirgroup.chat.models

data class FriendsResponseHolder(
    val success: Boolean,
    val message: String,
    val data: FriendsPageList
)
