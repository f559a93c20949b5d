/*
 * Formats chart numbers for point labels, bar labels and axis labels with one shared rule: values
 * of 1000 or more are divided by 1000 and given a k suffix. The decimal pattern is picked once
 * from metrics in init and reused by all three methods.
 */
package com.renrato.ui.home.progress

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class LeftAxisValueFormatter(metrics: Int) : ValueFormatter() {
    var format: DecimalFormat
    override fun getPointLabel(entry: Entry?): String {
        return if (entry == null) {
            "0"
        } else {
            // A null entry prints 0. For example, y = 2600 with metrics 2 gives 2.6, which rounds
            // to 3k, while y = 999 stays 999.
            if (entry.y >= 1000)
                format.format(entry.y / 1000) + "k"
            else
                format.format(entry.y)
        }
    }

    override fun getBarLabel(entry: BarEntry?): String {
        return if (entry == null) {
            "0"
        } else {
            if (entry.y >= 1000)
                format.format(entry.y / 1000) + "k"
            else
                format.format(entry.y)
        }
    }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return if (value >= 1000) {
            format.format(value / 1000) + "k"
        } else {
            format.format(value)
        }
    }

    init {
        // Number of decimals shown depends on the metrics type
        format =
            when (metrics) {
                // Locale.US fixes comma grouping and dot decimals; metrics 1 keeps one decimal, 3
                // keeps two, and any other value keeps none.
                1 ->
                    DecimalFormat("###,###,###,##0.0", DecimalFormatSymbols.getInstance(Locale.US))
                3 ->
                    DecimalFormat("###,###,###,##0.00", DecimalFormatSymbols.getInstance(Locale.US))
                else ->
                    DecimalFormat("###,###,###,###", DecimalFormatSymbols.getInstance(Locale.US))
            }
    }
}
