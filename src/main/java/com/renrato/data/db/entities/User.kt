/*
 * Describes one user record that Gson reads from JSON and Room stores in the users table.
 * Snake-case property names match their JSON keys directly. SerializedName maps the other keys
 * onto properties with different names. Room names its columns after the properties, not after the
 * JSON keys.
 */
package com.renrato.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Every constructor property is nullable and defaults to null, so Gson leaves absent keys unset
 * and Kotlin generates a no-argument constructor. The Room key is uid, which is separate from the
 * JSON id. Because autoGenerate is not set, uid stays 0 on every instance until the caller assigns
 * another value.
 */
@Entity(tableName = "users")
data class User (
    var id: Int?=null,
    var email: String? = null,
    var date_of_birth: String? = null,
    var company: String? = null,
    var height: Float? = null,
    var weight: Float? = null,
    var gender: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var country: String? = null,
    var message: String? = null,
    var token: String? = null,
    var user_type: String? = null,
    @field:SerializedName("is_searchable")
    var searchable: Boolean? = null,
    var city: String? = null,
    var state: String? = null,
    var postal_code: String? = null,
    var industry: String? = null,
    var height_unit: String? = null,

    var weight_unit: String? = null,
    @field:SerializedName("is_add_in_public_group")
    var add_in_public_group: String? = null,

    var dashboard_version: String? = null,

    var distance_type: String? = null,

    var reminder_start_time: String? = null,

    var reminder_end_time: String? = null,

    @field:SerializedName("is_fitbit_pull")
    var fitbit_pull: String? = null,

    var fitbit_scope: String? = null,

    var age_group_id: Int? = null,

    var my_renrato :Int? = null,

    var theme: String? = null,
    @SerializedName("profile_image")
    var profilePicture: String? = null,
    @SerializedName("user_image_type")
    var userImageType: String? = null,
    @SerializedName("conversation_id")
    var conversationId: String? = null,
    @SerializedName("status_id")
    var status_id: Int? = null,
    @SerializedName("action_by")
    var action_by: Int? = null,

    @SerializedName("avatar_gender")
    var avatarGender: String? = null,

    @SerializedName("avatar_skin_tone")
    var avatarSkinToneId: Int? = null,
    @SerializedName("avatar_skin_tone_hash")
    var skinToneColor: String? = null
) {
    // Kept out of the constructor so it takes no part in equals, hashCode, toString and copy.
    @PrimaryKey
    var uid: Int = 0
}
