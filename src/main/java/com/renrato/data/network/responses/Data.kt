/*
 * Group membership payload made of a member total, a per-member stats list and a user object, each
 * mapped from its snake_case JSON key.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("total_group_members")
    val total_group_members: Int,
    @SerializedName("group_members_stats")
    val group_members_stats: List<GroupMembersStats>,
    @SerializedName("user")
    val user: GroupUser
)
