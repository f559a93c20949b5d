/*
 * Wraps a users page with the server's success flag and message.
 */
package com.renrato.ui.home.chiirgroup.chat.models

data class UsersResponseHolder(
    val success: Boolean,
    val message: String,
    val data: UsersPageList
)
