/*
 * Holds one gender label; exactly "Female" or "Male" selects dedicated avatar images.
 */
package com.renrato.ui.auth.avatar.models

data class GenderModel(val gender: String)
