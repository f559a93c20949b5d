/*
 * Gson maps this profile reply envelope: success flag, message text and a ProfileImage payload
 * under the key "data".
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class ProfileResponse (
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: ProfileImage
)
