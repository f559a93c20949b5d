/*
 * Holds one group's details as Gson decodes them from JSON, with each property bound to its JSON
 * key through @SerializedName.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Its keys differ from Group's: admin, group_image and total_group_members, plus city and state.
 */
data class GetGroup(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("display_name")
    val group_display_name: String,
    @SerializedName("description")
    var description: String?,
    @SerializedName("allow_members_to_invite")
    val allow_members_to_invite: Boolean,
    @SerializedName("total_group_members")
    var total_member: Int,
    @SerializedName("admin")
    val admin_id: Int,
    @SerializedName("group_type")
    val group_type: Int,
    @SerializedName("group_image")
    val profile_image: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("state")
    var state: String?,
    @SerializedName("is_member_of_group")
    var is_member_of_group: Boolean

)
