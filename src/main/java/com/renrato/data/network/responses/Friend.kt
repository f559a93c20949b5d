/*
 * Holds one friend entry that Gson fills from snake_case JSON keys through the annotations;
 * user_id, id, profile_image and is_member_of_group may be null.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class Friend(
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("last_name")
    val last_name: String,
    @SerializedName("user_id")
    val user_id: Int?,
    @SerializedName("conversation_id")
    val conversation_id: String,
    @SerializedName("status_id")
    val status_id: Int,
    @SerializedName("profile_image")
    var profile_image: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_member_of_group")
    var is_member_of_group: Boolean?,
    var selected: Boolean = false,
    var stats: String?,
    var edit: Boolean = false,
    var showOption: Boolean = true

)
