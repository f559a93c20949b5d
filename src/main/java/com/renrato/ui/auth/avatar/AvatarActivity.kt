package com.renrato.ui.auth.avatar

/**
 * These string values are the keys. Sender and reader must use the same constant.
 */
const val SHOULD_UPDATE_PROFILE_PICTURE = "ShouldUpdateProfilePicture"
const val IS_FROM_SIGN_UP = "isFromSignUp"
