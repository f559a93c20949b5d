/*
 * Wraps a group search reply, with a success flag, a message and the payload of matching groups.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class ChiirGroupSearch(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: ChiirGroupSearchData
)
