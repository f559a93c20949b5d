/*
 * Fitbit log entry; its numeric fields default to zero instead of null.
 */
package com.renrato.data.network.responses

data class FitbitLog(
    var dateTime: String? = null,
    var steps: Int = 0,
    var calories: Int = 0,
    var type: Int = 0
)
