/*
 * Gson model for the period totals; distance arrives in miles, and the kilometre value is derived
 * from it on each read.
 */
package com.renrato.ui.home.progress

import com.renrato.util.toKms
import com.google.gson.annotations.SerializedName

data class TotalProgressMetricsDataModel(
    @SerializedName("total_rotations")
    var totalRotationsStrides: Long? = null,
    @SerializedName("total_calories")
    var totalCalories: Double? = null,
    @SerializedName("total_distance")
    var totalDistanceInMiles: Double? = null,
    @SerializedName("total_duration")
    var totalDurationInSeconds: Long? = null
) {
    /**
     * Null whenever the mile total is null.
     */
    val totalDistanceInKms: Double?
        get() = totalDistanceInMiles?.toKms()
}
