/*
 * Gson response model holding a success flag, message and integer error code.
 */
package com.renrato.ui.manulEntry.models

import com.google.gson.annotations.SerializedName

data class ManualEntryResponseHolder(
    val success: Boolean,
    val message: String,
    @SerializedName("error_code")
    val errorCode: Int
)
