/*
 * Downtime flag and message read from Firebase. The defaults supply the no-argument constructor,
 * and the getter and setter PropertyName annotations map the snake_case keys.
 */
package com.renrato.data.network.responses

import com.google.firebase.database.PropertyName

data class DownTimeConfig(
    @get:PropertyName("is_downtime")
    @set:PropertyName("is_downtime")
    var isDownTime: Boolean? = false,
    @get:PropertyName("message")
    @set:PropertyName("message")
    var message: String? = null
)
