/*
 * Response body: a success flag, a message, and nested privacy consent data.
 */
package com.renrato.ui.home

data class PrivacyPolicyResponse(
    val data: UserPrivacyConsentHolder,
    val message: String,
    val success: Boolean
)
