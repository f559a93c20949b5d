/*
 * init swaps the chart's renderer for RoundedBarChartRenderer, whose drawDataSet fills each
 * visible bar with a rounded rectangle. The radius property passes later changes on to that
 * renderer.
 */
package com.renrato.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * A BarChart whose bars have rounded corners (radius in dp, 4 by default).
 */
class RoundedBarChart : BarChart {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The initial value is written to the backing field without the setter; init has already given
     * the renderer the same 4 dp.
     */
    var radius: Float = 4f * resources.displayMetrics.density
        set(value) {
            field = value
            (mRenderer as? RoundedBarChartRenderer)?.radius = value
            invalidate()
        }

    override fun init() {
        super.init()
        // init runs inside the base constructor, before this class's property initialisers, so the
        // radius property is not yet set, and the 4 dp default is written out here.
        mRenderer = RoundedBarChartRenderer(this, mAnimator, mViewPortHandler, 4f * resources.displayMetrics.density)
    }

    private class RoundedBarChartRenderer(
        chart: BarDataProvider,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler,
        var radius: Float
    ) : BarChartRenderer(chart, animator, viewPortHandler) {

        private val barRect = RectF()

        override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
            val trans = mChart.getTransformer(dataSet.axisDependency)
            val buffer = mBarBuffers[index]
            // Prepares the buffer for this data set: animation phases, inversion and bar width,
            // then the entries, converted to pixels.
            buffer.setPhases(mAnimator.phaseX, mAnimator.phaseY)
            buffer.setDataSet(index)
            buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
            buffer.setBarWidth(mChart.barData.barWidth)
            buffer.feed(dataSet)
            trans.pointValuesToPixel(buffer.buffer)

            // With one colour the paint is set once; otherwise each bar takes its own colour by
            // entry index.
            val singleColor = dataSet.colors.size == 1
            if (singleColor) mRenderPaint.color = dataSet.color

            var j = 0
            // The buffer holds four floats per bar: left, top, right, bottom.
            while (j < buffer.size()) {
                // Bars ending left of the viewport are skipped. The first bar starting right of it
                // ends the loop, which relies on the bars being in x order.
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                    j += 4
                    continue
                }
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break
                if (!singleColor) mRenderPaint.color = dataSet.getColor(j / 4)
                barRect.set(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3])
                // Only the bar itself is drawn, with no shadow or border.
                c.drawRoundRect(barRect, radius, radius, mRenderPaint)
                j += 4
            }
        }
    }
}
