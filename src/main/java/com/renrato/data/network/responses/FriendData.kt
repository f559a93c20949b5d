/*
 * Holds the total friend count and the friends list, read from the total_friends and friends keys.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class FriendData(
    @SerializedName("total_friends")
    val total_friends: Int,
    @SerializedName("friends")
    val friends: ArrayList<Friend>

)
