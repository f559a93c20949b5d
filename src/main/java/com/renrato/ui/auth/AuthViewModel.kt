package com.renrato.ui.auth

/**
 * Request code for Google sign-in results; must differ from the activity's other request codes.
 */
const val GOOGLE_SIGN_IN = 9001
