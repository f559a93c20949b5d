/*
 * One page of users, whose count is read from the total_friends key, not a users key.
 */
package com.renrato.ui.home.chiirgroup.chat.models

import com.renrato.data.db.entities.User
import com.google.gson.annotations.SerializedName

data class UsersPageList(
    @SerializedName("total_friends") val totalFriends: Int,
    @SerializedName("users") val users: List<User>
)
