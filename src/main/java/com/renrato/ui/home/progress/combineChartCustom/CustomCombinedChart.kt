/*
 * Chart view for the progress screen that only changes the combined chart's draw order; all data
 * and styling are set by whoever uses it.
 */
package com.renrato.ui.home.progress.combineChartCustom

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.CombinedChart

/**
 * The progress screen's bars-plus-goal-line chart: a CombinedChart that draws bars first and the
 * goal line over them.
 */
class CustomCombinedChart : CombinedChart {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The library's chart constructors call init, so all three constructors end up with this
     * order.
     */
    override fun init() {
        super.init()
        setDrawOrder(arrayOf(DrawOrder.BAR, DrawOrder.LINE))
    }
}
