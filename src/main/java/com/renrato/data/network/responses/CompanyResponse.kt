/*
 * Reply carrying a success flag, a message and the list of companies parsed into Company objects.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class CompanyResponse (
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: ArrayList<Company>
)
