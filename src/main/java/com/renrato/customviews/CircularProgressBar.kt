/*
 * setProgress clamps the value and redraws. onDraw fits an oval inside the padding, draws a faint
 * full ring, and then draws the progress arc over it with rounded ends.
 */
package com.renrato.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from twelve o'clock by a percentage (0..100). The background (set
 * with setBackgroundResource) shows behind the ring.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth = 4f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBar.strokeWidth
        color = Color.argb(40, 128, 128, 128)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@CircularProgressBar.strokeWidth
        color = Color.WHITE
    }
    private val oval = RectF()

    var progress: Float = 0f
        private set

    var progressColor: Int
        get() = progressPaint.color
        set(value) {
            progressPaint.color = value
            invalidate()
        }

    fun setProgress(progress: Float) {
        // Values outside 0..100 are clamped, so 150 becomes 100.
        this.progress = progress.coerceIn(0f, 100f)
        invalidate()
    }

    fun setProgress(progress: Int) = setProgress(progress.toFloat())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2f
        // Inset by half the stroke so the stroke stays inside the view: with no padding, a 100 px
        // view at density 2 gets an oval from 4 to 96.
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // Canvas angles run clockwise from three o'clock, so -90 is twelve o'clock, and progress
        // 25 sweeps 90 degrees to three o'clock.
        if (progress > 0f) canvas.drawArc(oval, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
