package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * The requesting user's own place in a group's stats: rank, total and picture.
 */
data class GroupUser(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val first_name: String?,
    @SerializedName("last_name")
    val last_name: String?,
    @SerializedName("profile_image")
    val profile_image: String?,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("total_stats")
    val total_stats: Double
)
