/*
 * Top-level remote config read from Firebase Realtime Database; the privacy key maps to
 * firebasePrivacy through PropertyName on its getter and setter.
 */
package com.renrato.data.network.responses

import com.google.firebase.database.PropertyName

data class FirebaseConfig(
    var facebook_live: FacebookLive? = null,
    var merge_config: MergeConfig? = null,
    var delete_workout_after: Int? = null,
    var fitbit: FirebaseFitbitConfig? = null,
    @get:PropertyName("privacy")
    @set:PropertyName("privacy")
    var firebasePrivacy: FirebasePrivacyPolicyConfig? = null
)
