/*
 * Renders x-axis labels line by line: each label is split on newline characters, and every piece
 * is drawn with the library's own label drawing, one step further down the axis.
 */
package com.renrato.ui.home.progress.combineChartCustom

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * X-axis renderer that draws labels holding line breaks ("3\nPM", "3 MAR\n- 9 MAR") as several
 * lines, one under the other.
 */
class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(c: Canvas, formattedLabel: String, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
        val lines = formattedLabel.split("\n")
        // Lines are spaced by the text size, so with textSize 30 the label "3\nPM" draws "3" at y
        // and "PM" at y + 30; a label with no newline is a single draw at y.
        val lineHeight = mAxisLabelPaint.textSize
        for (i in lines.indices) {
            Utils.drawXAxisValue(c, lines[i], x, y + lineHeight * i, mAxisLabelPaint, anchor, angleDegrees)
        }
    }
}
