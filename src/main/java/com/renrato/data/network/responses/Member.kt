package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * The user part of one group membership.
 */
data class Member(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("last_name")
    val last_name: String,
    @SerializedName("profile_image")
    val profile_image: String?
)
