/*
 * Response envelope whose "data" key maps to the capitalized NotificationData property, alongside
 * message and success.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("data")
    val NotificationData: NotificationData,
    val message: String,
    val success: Boolean
)
