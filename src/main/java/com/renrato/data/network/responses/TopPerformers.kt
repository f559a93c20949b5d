/*
 * Gson fills this immutable response with a success flag, a message and a list of
 * GroupMembersStats.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class TopPerformers(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: ArrayList<GroupMembersStats>
)
