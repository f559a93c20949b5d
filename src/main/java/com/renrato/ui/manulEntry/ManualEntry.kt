/*
 * Holds one manually entered workout, with duration split into hours and minutes and a flag for
 * miles.
 */
package com.renrato.ui.manulEntry

import java.util.Date

data class ManualEntry(
    val entryDate: Date,
    val durationHours: Int,
    val durationMinutes: Int,
    val strides: Int,
    val resistance: Int,
    val calories: Double,
    val distance: Double,
    val isDistanceUnitMiles: Boolean
)
