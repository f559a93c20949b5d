/*
 * Keeps WorkoutReminderRepository as a runtime type so Kodein lookups find its binding.
 */
package com.renrato.data.di

import com.renrato.ui.home.workoutReminder.WorkoutReminderRepository

import org.kodein.di.TypeReference

class WorkoutReminderRepoReference : TypeReference<WorkoutReminderRepository>()
