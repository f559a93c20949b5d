package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Gson skips constructor defaults, so chiirPushNotification ends up false and
 * renrato_resistance_level null unless set after parsing. chiirPushNotification has no
 * SerializedName, so Gson reads it from a JSON key of the same name. Non-null String and List
 * fields can still be null when the server omits them. Property user_user_key is filled from the
 * JSON key "user_key".
 */
data class SettingsData (
    @SerializedName("is_add_in_public_group")
    val is_add_in_public_group: Boolean,

    @SerializedName("distance_type")
    val distance_type: String,

    @SerializedName("user_key")
    val user_user_key: String,

    @SerializedName("reminder_start_time")
    val reminder_start_time: Int,

    @SerializedName("reminder_end_time")
    val reminder_end_time:  Int,

    @SerializedName("general_notification")
    val general_notification: Boolean,

    @SerializedName("theme")
    val theme: String,

    @SerializedName("group_notifications")
    val group_notifications: Boolean,

    @SerializedName("reminder_time_interval")
    val reminder_time_interval: Int,

    @SerializedName("is_remind_me")
    val is_remind_me: Boolean,

    @SerializedName("is_fitbit_pull")
    val is_fitbit_pull: Boolean,

    @SerializedName("fitbit_scope")
    val fitbit_scope: String,

    @SerializedName("is_healthkit_pull")
    val is_healthkit_pull: Boolean,

    @SerializedName("healthkit_scope")
    val healthkit_scope: String,

    @SerializedName("renrato_updates")
    val renrato_updates: Boolean,

    @SerializedName("is_searchable")
    val is_searchable: Boolean,

    @SerializedName("last_login_os")
    val last_login_os: String,

    @SerializedName("reminder_days")
    val reminder_days: List<String>,

    @SerializedName("distance_formula_popup")
    val distance_formula_popup: Boolean,

    @SerializedName("my_renrato")
    val myRenrato: Int?,

    var chiirPushNotification: Boolean = false,

    @SerializedName("renrato_resistance")
    var renrato_resistance_level: Int? = null
)
