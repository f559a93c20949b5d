/*
 * Gson fills a total user count and two Friend lists, either of which may be null.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("total_users")
    val total_users: Int,
    @SerializedName("user_data")
    val user_data: ArrayList<Friend>?,
    @SerializedName("users")
    val users: ArrayList<Friend>?
)
