/*
 * Formats chart axis values into labels whose suffix depends on the metric selected in the
 * fragment's progress view model: time, distance or calories, each through its own ProgressUtils
 * helper. The fragment is read on every call, so labels follow the current selection and the
 * minutes flag whenever the chart redraws. Helpers that return null fall back to ValueFormatter's
 * default text.
 */
package com.renrato.ui.home.progress

import android.graphics.Typeface

import androidx.fragment.app.FragmentActivity

import com.renrato.util.ProgressUtils
import com.github.mikephil.charting.formatter.ValueFormatter

class AxisLabelFormatter(private val activity: FragmentActivity,
                                 private val typeface: Typeface?,
                                 private val fontColor: Int,
                                 private val fragment: NewProgressFragment) :
    ValueFormatter() {

    /**
     * The chart calls this for each axis label. A null selection, or a metric that matches no
     * branch, falls through to the time formatting at the end.
     */
    override fun getFormattedValue(value: Float): String {
        // The selected metric decides the unit suffix; with none selected, the value is treated as
        // time.
        val selectedMetricsValue = fragment.progressViewModel.selectedMetricsValue.value
        // If nothing is selected, the when is skipped and the final return formats the value as
        // time.
        if (selectedMetricsValue != null) {
            when (selectedMetricsValue) {
                SelectedMetricsValue.TIME -> {
                    // toLong truncates before suffixing, so 90.7 is formatted as 90.
                    val hmsTimeformatAAA: String? = ProgressUtils.withSuffix(value.toLong())

                    // When any entry is in minutes, the suffixed text is used as is; otherwise "s"
                    // is appended, giving "nulls" if the suffix is null.
                    val suffix: String = if (fragment.progressViewModel.isAnyWorkoutEntryInMinutes) {
                        // The default text replaces a null suffix only in the minutes case.
                        hmsTimeformatAAA ?: super.getFormattedValue(value)
                    } else {
                        hmsTimeformatAAA + "s"
                    }
                    return suffix
                }
                SelectedMetricsValue.DISTANCE -> {
                    // Rounded through the distance format before suffixing; a null result falls
                    // back to the default formatting.
                    return ProgressUtils.withSuffixDistance(
                        ProgressUtils.decimalFormatDistance.format(value).toDouble()
                    ) ?: return super.getFormattedValue(value)
                }
                SelectedMetricsValue.CALORIES -> {
                    // Rounded through the calories format before suffixing; a null result falls
                    // back to the default formatting.
                    return ProgressUtils.withSuffixCalories(
                        ProgressUtils.decimalFormatCalories.format(value).toDouble()
                    ) ?: return super.getFormattedValue(value)
                }
                else -> {}
            }
        }

        // Fractional values are truncated by toLong, so 2.9 is formatted as 2.
        return ProgressUtils.withSuffix(value.toLong()) ?: super.getFormattedValue(value)
    }
}
