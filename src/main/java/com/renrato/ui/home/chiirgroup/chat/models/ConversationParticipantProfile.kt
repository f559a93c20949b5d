/*
 * Holds one chat participant's profile in a shape that both Firestore and Gson can fill. Firestore
 * reads and writes through the PropertyName names on the getters and setters. Gson uses the
 * SerializedName keys, or the Kotlin field names where no key is given, so the same field can have
 * different keys in each source.
 */
package com.renrato.ui.home.chiirgroup.chat.models

import com.google.firebase.firestore.PropertyName
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that
 * Firestore needs. The picture is "url" in Firestore but "profile_image" in Gson, and userId has
 * no Firestore name. goalValue, calories, distance and duration are Any?, so they accept either a
 * number or text.
 */
data class ConversationParticipantProfile(
    @SerializedName("user_id")
    var userId: Long? = null,
    @get:PropertyName("first_name")
    @set:PropertyName("first_name")
    @SerializedName("first_name")
    var firstName: String? = null,
    @get:PropertyName("last_name")
    @set:PropertyName("last_name")
    @SerializedName("last_name")
    var lastName: String? = null,
    @get:PropertyName("url")
    @set:PropertyName("url")
    @SerializedName("profile_image")
    var profilePicUrl: String? = null,
    @get:PropertyName("is_online")
    @set:PropertyName("is_online")
    var isOnline: Boolean? = false,
    @get:PropertyName("goal_type")
    @set:PropertyName("goal_type")
    var goalType: String? = "",
    @get:PropertyName("goal_value")
    @set:PropertyName("goal_value")
    @SerializedName("goal_value")
    var goalValue: Any? = "",
    @get:PropertyName("calories")
    @set:PropertyName("calories")
    var calories: Any? = "",
    @get:PropertyName("rotations")
    @set:PropertyName("rotations")
    var rotations: Long? = 0,
    @get:PropertyName("distance")
    @set:PropertyName("distance")
    var distance: Any? = "",
    @get:PropertyName("duration")
    @set:PropertyName("duration")
    var duration: Any? = "",
    @get:PropertyName("fcm_token")
    @set:PropertyName("fcm_token")
    var token: String? = "",
    // Server JSON uses "goal_type" as a numeric id; Firestore's "goal_type" maps to goalType
    @SerializedName("goal_type")
    var serverGoalType: Long? = 0,
    @get:PropertyName("is_cheer_push")
    @set:PropertyName("is_cheer_push")
    var pushNotification: Boolean? = false,
)
