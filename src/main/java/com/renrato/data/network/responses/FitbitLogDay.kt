/*
 * Steps, calories and date, each nullable and defaulting to null; only steps is mutable.
 */
package com.renrato.data.network.responses

data class FitbitLogDay(
    var steps: Int? = null,
    val calories: Int? = null,
    val date: String? = null
)
