package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Envelope of a group's member stats; data holds the ranked members and the requesting user.
 */
data class GroupMemberResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data
)
