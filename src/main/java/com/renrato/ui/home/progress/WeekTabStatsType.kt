/*
 * Type names sent with the week-tab goals request, chosen per metric and unit.
 */
package com.renrato.ui.home.progress

enum class WeekTabStatsType(val statsType: String = "Strides") {
    STRIDES("Strides"), CALORIES("Calories"), TIME("Time"), DISTANCE_MILES("Miles"),
    DISTANCE_KMS("Kms")
}
