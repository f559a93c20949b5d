package com.renrato

/** Build-time settings of the app. */
object RenratoConfig {
    /** Google web client id whose ID token lets a Google account sign in (same as R.string.default_web_client_id). */
    const val FBGID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
}
