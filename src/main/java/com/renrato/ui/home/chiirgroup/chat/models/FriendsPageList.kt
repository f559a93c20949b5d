/*
 * One page of friends as User entities, with the server's total_friends count.
 */
package com.renrato.ui.home.chiirgroup.chat.models

import com.renrato.data.db.entities.User
import com.google.gson.annotations.SerializedName

data class FriendsPageList(
    @SerializedName("total_friends") val totalFriends: Int,
    val friends: List<User>
)
