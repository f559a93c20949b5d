/*
 * Gson-mapped model entry; the JSON key image_url fills imageUrl.
 */
package com.renrato.ui.modelSelection.models

import com.google.gson.annotations.SerializedName

data class RenratoModel(
    val id: Int,
    val name: String,
    val type: String,

    @SerializedName("image_url")
    val imageUrl: String
)
