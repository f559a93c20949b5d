package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * One page of a group's memberships. next is null on the last page; meta counts the members by
 * status over all pages.
 */
data class GroupMembers(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<MemberMain>,
    @SerializedName("meta")
    val meta: Meta
)
