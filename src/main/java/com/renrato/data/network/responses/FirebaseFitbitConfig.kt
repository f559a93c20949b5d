/*
 * Fitbit section of the remote config; sync_interval falls back to 15 when absent.
 */
package com.renrato.data.network.responses

import com.google.firebase.database.PropertyName

data class FirebaseFitbitConfig(
    @get:PropertyName("sync_interval")
    @set:PropertyName("sync_interval")
    var syncInterval: Int? = 15
)
