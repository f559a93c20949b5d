/*
 * Gson model of one consent record; privacyPolicyVersion is read from the JSON key
 * privacy_policy_version.
 */
package com.renrato.ui.home

import com.google.gson.annotations.SerializedName

data class UserPrivacyConsent(
    val created: String,
    val modified: String,
    @SerializedName("privacy_policy_version")
    val privacyPolicyVersion: String,
    val status: String,
    val user: Int
)
