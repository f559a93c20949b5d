/*
 * Builds a DatePickerDialog from values stored in the fragment arguments, so the initial date and
 * lower bound survive fragment recreation. newInstance writes the bundle with the shared keys, and
 * onCreateDialog reads them back. The chosen date goes to the hosting activity, which must
 * implement OnDateSetListener.
 */
package com.renrato.util

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.renrato.R
import java.util.Calendar

class RenratoDatePicker: DialogFragment() {

    companion object
    {
        // A minimum of 0 or less leaves the picker without a lower bound.
        fun newInstance(year: Int, month: Int, day: Int, minimumAllowedDateMilliseconds: Long = 0) : RenratoDatePicker
        {
            val args = Bundle()
            args.putInt(renratoDatePickerDay, day)
            args.putInt(renratoDatePickerMonth, month)
            args.putInt(renratoDatePickerYear, year)
            args.putLong(renratoMinimumAllowedDateMilliseconds, minimumAllowedDateMilliseconds)

            val fragment = RenratoDatePicker()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val calendar = Calendar.getInstance()

        // getInt returns 0 for a missing key, so the Calendar fallback applies only when there are
        // no arguments at all.
        var year: Int = arguments?.getInt(renratoDatePickerYear) ?: calendar.get(Calendar.YEAR)
        var month: Int = arguments?.getInt(renratoDatePickerMonth) ?: calendar.get(Calendar.MONTH)
        var day: Int = arguments?.getInt(renratoDatePickerDay) ?: calendar.get(Calendar.DAY_OF_MONTH)
        var minimumAllowedDateMilliseconds: Long = arguments?.getLong(renratoMinimumAllowedDateMilliseconds) ?: 0

        // This throws if the fragment is not attached, and the cast fails unless the activity
        // implements OnDateSetListener.
        val datePickerDialog = DatePickerDialog(activity ?: throw NullPointerException(), R.style.DatePickerTheme, activity as DatePickerDialog.OnDateSetListener, year, month, day)
        //prevent selection of future dates
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis() - 1000
        if (minimumAllowedDateMilliseconds > 0)
            datePickerDialog.datePicker.minDate = minimumAllowedDateMilliseconds

        return datePickerDialog
    }
}
