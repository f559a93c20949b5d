/*
 * Gson model for an auth reply: a success flag, a message, and a User object under data.
 */
package com.renrato.data.network.responses

import com.renrato.data.db.entities.User
import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("success")
    val success : Boolean,
    @SerializedName("message")
    val message : String,
    @SerializedName("data")
    val data : User
)
