/*
 * Wraps a group response in a success flag and a message, with a GetGroup payload read from the
 * data key.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class GetChiirGroup(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: GetGroup

)
