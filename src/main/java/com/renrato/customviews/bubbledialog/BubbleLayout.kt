/*
 * Paints a speech bubble behind its children. Padding grows on the arrow side so the children stay
 * inside the body. onDraw fills a body shrunk on that side plus a triangle that reaches out to the
 * view's edge. setArrowDirection is the only writer of the side, and it redoes padding and drawing
 * together. Sizes are given in dp and turned into pixels once from the display density.
 */
package com.renrato.customviews.bubbledialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout drawn as a rounded speech bubble with a triangular arrow, centred on the side
 * given by setArrowDirection. Padding on that side leaves room for the arrow.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val arrowWidth = 12f * density
    private val arrowHeight = 8f * density
    private val cornerRadius = 8f * density
    private val basePadding = (8f * density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()
    private val rect = RectF()

    var arrowDirection: ArrowDirection = ArrowDirection.BOTTOM
        private set

    var bubbleColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    /**
     * Placed after the fields it reads, since Kotlin runs initializers in order. A FrameLayout
     * skips onDraw unless willNotDraw is cleared, so without setWillNotDraw(false) no bubble
     * appears.
     */
    init {
        setWillNotDraw(false)
        applyPadding()
    }

    fun setArrowDirection(direction: ArrowDirection): BubbleLayout {
        arrowDirection = direction
        applyPadding()
        invalidate()
        return this
    }

    private fun applyPadding() {
        // Arrow depth in whole pixels. At density 1.5 every side gets 12 px and the arrow side 24
        // px, so BOTTOM gives padding 12, 12, 12, 24.
        val arrow = arrowHeight.toInt()
        setPadding(
            basePadding + if (arrowDirection == ArrowDirection.LEFT) arrow else 0,
            basePadding + if (arrowDirection == ArrowDirection.TOP) arrow else 0,
            basePadding + if (arrowDirection == ArrowDirection.RIGHT) arrow else 0,
            basePadding + if (arrowDirection == ArrowDirection.BOTTOM) arrow else 0
        )
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The body rectangle is the view minus arrowHeight on the arrow side. A 200 by 100 px view
        // at density 2 with BOTTOM gives 0, 0, 200, 84.
        rect.set(
            if (arrowDirection == ArrowDirection.LEFT) arrowHeight else 0f,
            if (arrowDirection == ArrowDirection.TOP) arrowHeight else 0f,
            w - if (arrowDirection == ArrowDirection.RIGHT) arrowHeight else 0f,
            h - if (arrowDirection == ArrowDirection.BOTTOM) arrowHeight else 0f
        )
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        val half = arrowWidth / 2f
        // The triangle's base lies centred on the body edge and its tip on the view edge. In the
        // same example BOTTOM gives 88,84 then 100,100 then 112,84.
        when (arrowDirection) {
            ArrowDirection.BOTTOM -> {
                path.moveTo(w / 2f - half, rect.bottom)
                path.lineTo(w / 2f, h)
                path.lineTo(w / 2f + half, rect.bottom)
            }
            ArrowDirection.TOP -> {
                path.moveTo(w / 2f - half, rect.top)
                path.lineTo(w / 2f, 0f)
                path.lineTo(w / 2f + half, rect.top)
            }
            ArrowDirection.LEFT -> {
                path.moveTo(rect.left, h / 2f - half)
                path.lineTo(0f, h / 2f)
                path.lineTo(rect.left, h / 2f + half)
            }
            ArrowDirection.RIGHT -> {
                path.moveTo(rect.right, h / 2f - half)
                path.lineTo(w, h / 2f)
                path.lineTo(rect.right, h / 2f + half)
            }
        }
        path.close()
        canvas.drawPath(path, paint)
        // Children are drawn after onDraw, so they sit on top of the bubble.
        super.onDraw(canvas)
    }
}
