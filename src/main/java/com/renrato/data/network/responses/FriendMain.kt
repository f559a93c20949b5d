/*
 * Wraps a friends response in a success flag and a message, with a FriendData payload under the
 * data key.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class FriendMain(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: FriendData


)
