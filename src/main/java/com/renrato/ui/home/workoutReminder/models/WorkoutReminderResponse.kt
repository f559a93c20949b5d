/*
 * Holds a reply listing workout reminders with its success flag and message.
 */
package com.renrato.ui.home.workoutReminder.models

data class WorkoutReminderResponse(
    val success: Boolean,
    val message: String,
    val data: List<WorkoutReminder>
)
