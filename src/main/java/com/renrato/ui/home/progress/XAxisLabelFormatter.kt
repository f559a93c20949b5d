/*
 * Produces the progress chart's x-axis labels by handing each axis position to the fragment's
 * progressViewModel and returning its text, so labels change whenever that view model's data does;
 * the formatter itself keeps no label state.
 */
package com.renrato.ui.home.progress

import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Chart axis formatter that turns each axis value into a label through the fragment's view model,
 * so labels follow the current data.
 */
class XAxisLabelFormatter(
    private val activity: FragmentActivity,
    private val typeface: Typeface?,
    private val fontColor: Int,
    private val fragment: NewProgressFragment
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Truncates the float axis value to an index, so 2.9 and 2 both give the label for index
        // 2.
        return fragment.progressViewModel.getXAxisLabel(value.toInt())
    }
}
