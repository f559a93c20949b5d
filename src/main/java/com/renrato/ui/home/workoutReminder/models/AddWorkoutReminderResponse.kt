/*
 * Holds the reply to adding a reminder: success flag, message and the created reminder.
 */
package com.renrato.ui.home.workoutReminder.models

data class AddWorkoutReminderResponse(
	val success: Boolean,
	val message: String,
	val data: WorkoutReminder
)
