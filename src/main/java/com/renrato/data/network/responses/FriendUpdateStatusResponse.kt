/*
 * Gson fills myfriend_data from the JSON data key, while message and success use their own names.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class FriendUpdateStatusResponse(
    val message: String,
    @SerializedName("data")
    val myfriend_data: MyfriendDataX,
    val success: Boolean
)
