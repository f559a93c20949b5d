/*
 * Maps a chart x value to a label by truncating it to an index into xValue, and falls back to the
 * number itself as text.
 */
package com.renrato.ui.home.progress

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class XAxisValueFormatter(private val xValue: ArrayList<String>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return xValue.getOrNull(value.toInt()) ?: value.toString()
    }
}
