/*
 * Data-binding adapter for the workoutReminderName attribute that shows a reminder's trimmed name
 * and hides the TextView when the name is missing or blank.
 */
package com.renrato.ui.home.workoutReminder

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder

@BindingAdapter("workoutReminderName")
fun TextView.setWorkoutReminderName(workoutReminderModel: WorkoutReminder?) {
    // A null model leaves the view's text and visibility as they were.
    workoutReminderModel?.let {
        val text = it.reminderName?.trim() ?: ""
        this.text = text
        visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
