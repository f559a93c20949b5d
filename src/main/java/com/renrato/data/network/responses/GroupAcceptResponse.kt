/*
 * Group accept reply: "data" fills group_accept_data, while message and success match their own
 * names.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class GroupAcceptResponse(
    @SerializedName("data")
    val group_accept_data: GroupAcceptData,
    val message: String,
    val success: Boolean
)
