/*
 * Describes one group entry as Gson decodes it from JSON, including its members' stats under
 * "group_members" and its rank.
 */
package com.renrato.data.network.responses

import android.text.Spanned
import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("id")
    val id: Int,
    @SerializedName("display_name")
    val group_display_name: String,
    @SerializedName("description")
    var description: String?,
    @SerializedName("allow_members_to_invite")
    val allow_members_to_invite: Boolean,
    @SerializedName("is_member_of_group")
    var is_member_of_group: Boolean? = true,
    @SerializedName("admin_id")
    val admin_id: Int,
    @SerializedName("group_type")
    val group_type: Int,
    @SerializedName("group_photo")
    var group_photo: String?,
    @SerializedName("total_member")
    var total_group_members: Int,
    @SerializedName("group_members")
    var group_members: List<GroupMembersStats>?,
    @SerializedName("rank")
    val rank: Int,
    var strGroupMember: String? = null,
    var strGroupType: Spanned? = null

)
