package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * One page of groups ("my groups" or "explore"); data holds the groups in server order.
 */
data class GroupList(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: ArrayList<Group>
)
