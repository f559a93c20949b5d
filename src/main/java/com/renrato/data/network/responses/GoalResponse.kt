/*
 * Wraps a Goal list response: a success flag, a message, and the goals read from "data".
 */
package com.renrato.data.network.responses

import com.renrato.data.db.entities.Goal
import com.google.gson.annotations.SerializedName

data class GoalResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: ArrayList<Goal>
)
