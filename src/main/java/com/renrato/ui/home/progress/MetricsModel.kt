/*
 * Holds one set of activity metrics that Gson fills from the JSON keys rotations, calories,
 * distance and duration; a missing key leaves its field null.
 */
package com.renrato.ui.home.progress

import com.renrato.util.toKms
import com.google.gson.annotations.SerializedName

data class MetricsModel(
    @SerializedName("rotations")
    var rotationsStrides: Long? = null,
    @SerializedName("calories")
    var calories: Double? = null,
    @SerializedName("distance")
    var distanceInMiles: Double? = null,
    @SerializedName("duration")
    var durationInSeconds: Long? = null
) {
    /**
     * Stays null when no distance was parsed; otherwise returns the miles value passed through
     * toKms.
     */
    fun getDistanceInKms(): Double? {
        return distanceInMiles?.toKms()
    }
}
