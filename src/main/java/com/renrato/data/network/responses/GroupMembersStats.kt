package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * One member's total for the selected metric and period, with the member's rank in the group.
 * display_rank and display_stats have no key: they are display texts filled by the rows.
 */
data class GroupMembersStats(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    var first_name: String?,
    @SerializedName("last_name")
    var last_name: String?,
    @SerializedName("profile_image")
    var profile_image: String?,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("total_stats")
    val total_stats: Double,
    var display_rank: String? = null,
    var display_stats: String? = null
)
