/*
 * Privacy section of the remote config: whether consent is needed (default false) and the current
 * policy version string.
 */
package com.renrato.data.network.responses

import com.google.firebase.database.PropertyName

data class FirebasePrivacyPolicyConfig(
    @get:PropertyName("is_consent_needed")
    @set:PropertyName("is_consent_needed")
    var isConsentNeeded: Boolean? = false,
    @get:PropertyName("current_version")
    @set:PropertyName("current_version")
    var currentVersionOfPrivacyPolicy: String? = null
)
