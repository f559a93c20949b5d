/*
 * Gson fills a success flag, a message and one Friend from a response body.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class UserInfoMain(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Friend
)
