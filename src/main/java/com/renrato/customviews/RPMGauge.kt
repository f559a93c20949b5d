/*
 * setValue clamps against maxValue and redraws. onDraw sizes a semicircle to the padded area, then
 * draws the track, the value arc and the needle from the same centre and sweep.
 */
package com.renrato.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * A semicircular gauge for pedalling speed: a 180 degree track from left to right, an arc filled
 * up to the current value and a needle pointing at it. Values are clamped to 0..maxValue.
 */
class RPMGauge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val arcWidth = 10f * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = arcWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.argb(60, 128, 128, 128)
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = arcWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.rgb(0, 188, 212)
    }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f * density
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val oval = RectF()

    var maxValue: Int = 120
        set(value) {
            // At least 1, so the sweep below never divides by zero.
            field = value.coerceAtLeast(1)
            invalidate()
        }

    var value: Int = 0
        private set

    fun setValue(value: Int) {
        this.value = value.coerceIn(0, maxValue)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        val availableHeight = (height - paddingTop - paddingBottom).toFloat()
        // The half circle needs twice as much width as height.
        val radius = minOf(availableWidth / 2f, availableHeight) - arcWidth
        // Subtracting the arc width leaves room for the thick stroke; a view too small for that
        // draws nothing.
        if (radius <= 0f) return
        val cx = paddingLeft + availableWidth / 2f
        // The centre sits half an arc width above the bottom so the round caps at both ends stay
        // inside.
        val cy = paddingTop + availableHeight - arcWidth / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // Canvas angles run clockwise from three o'clock, so starting at 180 and sweeping 180 goes
        // from the left, over the top, to the right.
        canvas.drawArc(oval, 180f, 180f, false, trackPaint)
        val sweep = 180f * value / maxValue
        if (sweep > 0f) canvas.drawArc(oval, 180f, sweep, false, valuePaint)
        // At density 1 in a 200 by 100 area, the radius is 90 and the centre (100, 95). A value of
        // 60 out of 120 gives sweep 90 and angle 270 degrees, so the 80 px needle ends at (100,
        // 15), straight up.
        val angle = Math.toRadians((180f + sweep).toDouble())
        val needleLength = radius - arcWidth
        canvas.drawLine(
            cx, cy,
            cx + (needleLength * cos(angle)).toFloat(),
            cy + (needleLength * sin(angle)).toFloat(),
            needlePaint
        )
    }
}
