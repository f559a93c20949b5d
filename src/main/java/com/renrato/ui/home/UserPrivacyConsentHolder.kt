/*
 * Gson wrapper mapping the user_privacy_consent key to a UserPrivacyConsent.
 */
package com.renrato.ui.home

import com.google.gson.annotations.SerializedName

data class UserPrivacyConsentHolder(
    @SerializedName("user_privacy_consent")
    val userPrivacyConsent: UserPrivacyConsent
)
