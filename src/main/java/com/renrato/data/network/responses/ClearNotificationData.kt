/*
 * Clear-notification reply in which message and success, lacking SerializedName, map by their own
 * property names.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class ClearNotificationData (
    @SerializedName("data")
    val clear_data: ClearData,
    val message: String,
    val success: Boolean
)
