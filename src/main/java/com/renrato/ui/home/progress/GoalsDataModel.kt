/*
 * Holds progress totals for rotations, calories, distance and duration as Gson reads them, along
 * with per-metric goal-achieved counts and flags. Every field is nullable and defaults to null, so
 * a key missing from the JSON stays null rather than zero.
 */
package com.renrato.ui.home.progress

import com.renrato.util.toKms
import com.google.gson.annotations.SerializedName

data class GoalsDataModel(
    @SerializedName("rotations")
    var rotationsStrides: Long? = null,
    @SerializedName("calories")
    var calories: Double? = null,
    @SerializedName("distance")
    var distanceInMiles: Double? = null,
    @SerializedName("duration")
    var durationInSeconds: Long? = null,
    @SerializedName("rotations_goal_achieved_count")
    var rotationsStridesGoalAchievedCount: Int? = null,
    @SerializedName("calories_goal_achieved_count")
    var caloriesGoalAchievedCount: Int? = null,
    @SerializedName("distance_goal_achieved_count")
    var distanceGoalAchievedCount: Int? = null,
    @SerializedName("duration_goal_achieved_count")
    var durationGoalAchievedCount: Int? = null,
    @SerializedName("is_rotations_goal_achieved")
    var isRotationsStridesGoalAchieved: Boolean? = null,
    @SerializedName("is_calories_goal_achieved")
    var isCaloriesGoalAchieved: Boolean? = null,
    @SerializedName("is_distance_goal_achieved")
    var isDistanceGoalAchieved: Boolean? = null,
    @SerializedName("is_duration_goal_achieved")
    var isDurationGoalAchieved: Boolean? = null
) {
    /**
     * Computed on each read from distanceInMiles through toKms; it is null whenever no distance
     * arrived, so callers must still handle null.
     */
    val distanceInKms: Double?
        get() = distanceInMiles?.toKms()
}
