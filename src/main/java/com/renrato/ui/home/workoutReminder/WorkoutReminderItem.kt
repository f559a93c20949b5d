/*
 * Groupie row for one workout reminder. Each bind first fills in the reminder's display fields, a
 * 12-hour time and a repeat_on string built from its days, and then hands the reminder to data
 * binding. It also wires the switch so that a user toggle sets isActive and passes the reminder to
 * the view model's updateIsActive.
 */
package com.renrato.ui.home.workoutReminder

import com.renrato.R
import com.renrato.databinding.WorkoutReminderItemBinding
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder
import com.xwray.groupie.databinding.BindableItem
import java.text.SimpleDateFormat
import java.util.Date

class WorkoutReminderItem(
    val workoutReminder: WorkoutReminder,
    val viewModel: WorkoutReminderViewModel
) : BindableItem<WorkoutReminderItemBinding>() {

    override fun getLayout() = R.layout.workout_reminder_item

    override fun bind(viewBinding: WorkoutReminderItemBinding, position: Int) {
        // ----------- preprocess ----------
        workoutReminder.displayTime = workoutReminder.reminderTime.toConvertTime()
        workoutReminder.displayRepeat = viewBinding.root.context.getString(R.string.repeat_on)
            .format(workoutReminder.reminderDays.joinToString {
            it
        })

        // Only user-initiated toggles update the reminder
        viewBinding.swWorkoutReminderItem.setOnCheckedChangeListener { button, newState ->
            if (button.isPressed) {
                workoutReminder.isActive = newState
                viewModel.updateIsActive(workoutReminder)
            }
        }
        // Set only after the display fields are filled, so the layout binds the converted values.
        viewBinding.workoutReminder = workoutReminder
    }

    /**
     * Parses 24-hour "HH:mm:ss" text and reformats it as uppercase 12-hour time; for example,
     * "18:05:00" becomes "06:05 PM" in an English locale. Text whose start does not match the
     * pattern throws ParseException.
     */
    private fun String.toConvertTime(): String {
        val sdf = SimpleDateFormat("HH:mm:ss")
        val sdfs = SimpleDateFormat("hh:mm a")
        val dt: Date = sdf.parse(this)
        return sdfs.format(dt).uppercase()
    }
}
