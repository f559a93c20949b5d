/*
 * Gson maps this settings reply envelope: success flag, message text and a SettingsData payload
 * read from the JSON key "data".
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: SettingsData
)
