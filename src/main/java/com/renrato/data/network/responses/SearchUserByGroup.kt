/*
 * Gson maps this reply envelope for a user search by group: success flag, message, and one
 * UserData object under "data".
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class SearchUserByGroup (
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: UserData
)
