package com.renrato.ui.home.progress

import com.renrato.util.ProgressUtils
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by the serialized names; any absent JSON key leaves its field null.
 */
data class ProgressDataModel(
    @SerializedName("total")
    var totalProgressMetricsDataModel: TotalProgressMetricsDataModel? = null,
    @SerializedName("workouts_data")
    var arrayListWorkoutDataModel: List<WorkoutDataModel>? = null,
    @SerializedName("goals_data")
    var goalsDataModel: GoalsDataModel? = null
) {
    /**
     * Gets the calories percentage from the goal and total values
     * @return calories percentage
     */
    fun getCaloriesPercentage(): Int {
        // A missing goal or totals block falls back to 0.0, so the percentage is computed rather
        // than failing on null.
        val goalValue: Double = goalsDataModel?.calories ?: 0.0
        val totalValue: Double = totalProgressMetricsDataModel?.totalCalories ?: 0.0

        return ProgressUtils.getPercent(goalValue, totalValue)
    }

    /**
     * Gets the rotations percentage from the goal and total values
     * @return rotations percentage
     */
    fun getRotationsStridesPercentage(): Int {
        // Rotations and strides are Long counts, widened to Double so one getPercent overload
        // serves every metric.
        val goalValue: Double = goalsDataModel?.rotationsStrides?.toDouble() ?: 0.0
        val totalValue: Double = totalProgressMetricsDataModel?.totalRotationsStrides?.toDouble() ?: 0.0

        return ProgressUtils.getPercent(goalValue, totalValue)
    }

    /**
     * Gets the distance percentage from the goal and total values
     * @return distance percentage
     */
    fun getDistancePercentage(): Int {
        // Goal and total are both in miles; mixing in totalDistanceInKms here would skew the ratio
        // by the conversion factor.
        val goalValue: Double = goalsDataModel?.distanceInMiles ?: 0.0
        val totalValue: Double = totalProgressMetricsDataModel?.totalDistanceInMiles ?: 0.0

        return ProgressUtils.getPercent(goalValue, totalValue)
    }

    /**
     * Gets the time percentage from the goal and total values
     * @return time percentage
     */
    fun getDurationPercentage(): Int {
        // Durations are Long seconds on both sides, so the ratio holds without any unit
        // conversion.
        val goalValue: Double = goalsDataModel?.durationInSeconds?.toDouble() ?: 0.0
        val totalValue: Double = totalProgressMetricsDataModel?.totalDurationInSeconds?.toDouble() ?: 0.0

        return ProgressUtils.getPercent(goalValue, totalValue)
    }
}
