/*
 * setViewPager moves the single page-change listener to the new pager and reads its current page.
 * The listener then records each selected page and redraws. onMeasure and onDraw both read the
 * page count from the pager's adapter at the time they run.
 */
package com.renrato.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots for a ViewPager: one dot per page, the current page drawn filled and opaque,
 * the others translucent. It follows the pager through a page-change listener.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotRadius = 4f * density
    private val dotSpacing = 8f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var viewPager: ViewPager? = null
    private var currentPage = 0

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            invalidate()
        }
    }

    fun setViewPager(pager: ViewPager) {
        // Detaching from the previous pager stops it from driving this view after a switch.
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager = pager
        currentPage = pager.currentItem
        pager.addOnPageChangeListener(pageChangeListener)
        // The dot count may differ, so the width is measured again.
        requestLayout()
        invalidate()
    }

    private val pageCount: Int
        get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount
        // At density 2 the radius is 8 px and the spacing 16 px, so three pages need 3 * 16 + 2 *
        // 16 = 80 px plus padding. coerceAtLeast keeps zero pages from giving a negative gap.
        val desiredWidth = (count * dotRadius * 2 + (count - 1).coerceAtLeast(0) * dotSpacing).toInt() +
                paddingLeft + paddingRight
        val desiredHeight = (dotRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val count = pageCount
        // A single page needs no indicator.
        if (count <= 1) return
        val totalWidth = count * dotRadius * 2 + (count - 1) * dotSpacing
        // Starts at the centre of the first dot so that the whole row sits centred.
        var x = (width - totalWidth) / 2f + dotRadius
        val y = height / 2f
        for (i in 0 until count) {
            // Only the alpha changes; the colour stays white.
            paint.alpha = if (i == currentPage) 255 else 100
            canvas.drawCircle(x, y, dotRadius, paint)
            x += dotRadius * 2 + dotSpacing
        }
    }
}
