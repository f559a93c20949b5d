/*
 * Holds the same three fields plus time, duration and fitbitId, all nullable and defaulting to
 * null.
 */
package com.renrato.data.network.responses

data class FitbitLogTime(
    var steps: Int? = null,
    val calories: Int? = null,
    val date: String? = null,
    val time: String? = null,
    val duration: Int? = null,
    val fitbitId: String? = null
)
