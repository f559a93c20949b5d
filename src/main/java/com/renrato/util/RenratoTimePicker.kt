/*
 * Builds a TimePickerDialog from the hour and minute values that newInstance stores in the
 * fragment arguments, and delivers the chosen time to the hosting activity.
 */
package com.renrato.util

import android.app.TimePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.renrato.R
import java.util.Calendar

class RenratoTimePicker : DialogFragment() {

    companion object
    {
        fun newInstance(hours: Int, minutes: Int) : RenratoTimePicker
        {
            val args = Bundle()
            args.putInt(renratoTimePickerHours, hours)
            args.putInt(renratoTimePickerMinutes, minutes)

            val fragment = RenratoTimePicker()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val calendar = Calendar.getInstance()

        // Missing keys read as 0, so the current time is used only when the arguments are null.
        var hours: Int = arguments?.getInt(renratoTimePickerHours) ?: calendar.get(Calendar.HOUR_OF_DAY)
        var minutes: Int = arguments?.getInt(renratoTimePickerMinutes) ?: calendar.get(Calendar.MINUTE)

        // The activity must implement OnTimeSetListener; the final false selects a 12-hour clock.
        return TimePickerDialog(activity, R.style.DatePickerTheme, activity as TimePickerDialog.OnTimeSetListener, hours, minutes, false)
    }
}
