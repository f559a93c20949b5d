/*
 * Builds a one-off overlay view that is added straight to the window's decor view. The fluent
 * calls fill a list of Highlight records on the overlay. Every draw pass dims the whole overlay,
 * clears circles at the highlighted views' current window positions, and then draws the inflated
 * content on top. show and dismiss share one flag, so a repeated call does nothing until the state
 * flips.
 */
package com.renrato.ui.tutoshowcase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * A first-use tutorial overlay: it dims the whole window, cuts out a circle around each view it
 * is told to highlight (optionally with a white border), shows a content layout on top and goes
 * away on any tap, telling the Listener.
 *
 * Use: TutoShowcase.from(activity).setContentView(layout).setListener(l).on(view).addCircle(1.4f)
 *      .withBorder().show(); dismiss() removes it early.
 */
class TutoShowcase private constructor(private val activity: Activity) {

    interface Listener {
        fun onDismissed()
    }

    companion object {
        @JvmStatic
        fun from(activity: Activity): TutoShowcase = TutoShowcase(activity)
    }

    /**
     * Created together with the showcase, so content and highlights can be set before show.
     */
    private val overlay = OverlayView(activity)
    private var listener: Listener? = null
    private var isShowing = false

    init {
        overlay.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Clickable, so taps are consumed by the overlay instead of reaching the screen below, and
        // any tap dismisses it.
        overlay.isClickable = true
        overlay.setOnClickListener { dismiss() }
    }

    fun setContentView(@LayoutRes layoutRes: Int): TutoShowcase {
        // Replaces earlier content; highlights are kept because they are drawn rather than added
        // as child views.
        overlay.removeAllViews()
        LayoutInflater.from(activity).inflate(layoutRes, overlay, true)
        return this
    }

    fun setListener(listener: Listener?): TutoShowcase {
        this.listener = listener
        return this
    }

    fun setBackgroundColor(color: Int): TutoShowcase {
        overlay.dimColor = color
        return this
    }

    fun on(view: View): ViewActions = ViewActions(this, view)

    fun show(): TutoShowcase {
        if (!isShowing) {
            (activity.window.decorView as? ViewGroup)?.addView(overlay)
            isShowing = true
        }
        return this
    }

    fun dismiss() {
        if (!isShowing) return
        // The flag is cleared before the listener runs, so a dismiss call from onDismissed returns
        // at once.
        isShowing = false
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        listener?.onDismissed()
    }

    /**
     * Invalidated so that a highlight added after show is drawn on the next pass.
     */
    internal fun addShape(shape: Highlight) {
        overlay.highlights.add(shape)
        overlay.invalidate()
    }

    /**
     * What to draw around one highlighted view.
     */
    class ViewActions internal constructor(private val showcase: TutoShowcase, private val view: View) {
        /**
         * A circle centred on the view whose radius is half the view's larger side times ratio.
         */
        fun addCircle(ratio: Float = 1f): ViewActionsSettings {
            // Example: a 100 x 60 view with ratio 1.4 gets a radius of 50 x 1.4 = 70 px.
            val highlight = Highlight(view, ratio)
            showcase.addShape(highlight)
            return ViewActionsSettings(showcase, highlight)
        }
    }

    class ViewActionsSettings internal constructor(
        private val showcase: TutoShowcase,
        private val highlight: Highlight
    ) {
        fun withBorder(): ViewActionsSettings {
            highlight.withBorder = true
            showcase.overlay.invalidate()
            return this
        }

        /**
         * Lets a chain move on to another view without going back to the showcase.
         */
        fun on(view: View): ViewActions = showcase.on(view)

        fun show(): TutoShowcase = showcase.show()
    }

    internal class Highlight(val view: View, val ratio: Float) {
        var withBorder = false
    }

    @SuppressLint("ViewConstructor")
    private class OverlayView(context: Context) : FrameLayout(context) {
        val highlights = ArrayList<Highlight>()
        var dimColor = Color.parseColor("#CC000000")
        /**
         * dimColor is copied into this paint on each draw, so setBackgroundColor also takes effect
         * after show, once the overlay redraws.
         */
        private val dimPaint = Paint()
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = 2f * resources.displayMetrics.density
        }
        private val ownLocation = IntArray(2)
        private val viewLocation = IntArray(2)

        init {
            setWillNotDraw(false)
            // CLEAR only punches holes when drawing into an offscreen layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        /**
         * Order matters: dim first, then clear holes in the dim layer, then draw the borders, and
         * finally the children, which are drawn over all of these.
         */
        override fun dispatchDraw(canvas: Canvas) {
            dimPaint.color = dimColor
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
            getLocationInWindow(ownLocation)
            for (highlight in highlights) {
                val target = highlight.view
                target.getLocationInWindow(viewLocation)
                // Window positions are made local to the overlay; with the overlay at (0, 0) and a
                // 100 x 60 view at (200, 400), the centre is (250, 430).
                val cx = viewLocation[0] - ownLocation[0] + target.width / 2f
                val cy = viewLocation[1] - ownLocation[1] + target.height / 2f
                val radius = maxOf(target.width, target.height) / 2f * highlight.ratio
                canvas.drawCircle(cx, cy, radius, clearPaint)
                if (highlight.withBorder) canvas.drawCircle(cx, cy, radius, borderPaint)
            }
            super.dispatchDraw(canvas)
        }
    }
}
