/*
 * Every way of setting an image, and every size change, calls updateBitmap. It turns the current
 * drawable into a bitmap, wraps it in a clamped BitmapShader on bitmapPaint and fits that shader
 * to the view with updateShaderMatrix. onDraw then paints only a circle with that paint, so the
 * picture shows through the circle's area.
 */
package com.renrato.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that draws its image cropped to a circle (centre-crop inside the view's inscribed
 * circle). Any drawable is rasterised once per change into a bitmap that backs a shader.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    private var bitmap: Bitmap? = null

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateBitmap()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        updateBitmap()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        updateBitmap()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBitmap()
    }

    private fun updateBitmap() {
        // Kotlin property initialisers have not run yet when ImageView's constructor sets an
        // image, so this non-null paint can still be null.
        @Suppress("SENSELESS_COMPARISON") if (bitmapPaint == null) return   // called from the super constructor
        bitmap = drawableToBitmap(drawable)
        val bm = bitmap
        if (bm == null) {
            bitmapPaint.shader = null
        } else {
            bitmapPaint.shader = BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            updateShaderMatrix(bm)
        }
        invalidate()
    }

    private fun updateShaderMatrix(bm: Bitmap) {
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        val availableHeight = (height - paddingTop - paddingBottom).toFloat()
        // Before layout the size is zero; the matrix is left unchanged, and onSizeChanged fits it
        // later.
        if (availableWidth <= 0f || availableHeight <= 0f) return
        // The larger ratio covers the whole area and crops the overflow. A 200x100 bitmap in a
        // 100x100 area scales by 1.0, and dx = (100 - 200) / 2 = -50 centres it with 50 px cut
        // from each side.
        val scale = maxOf(availableWidth / bm.width, availableHeight / bm.height)
        val dx = paddingLeft + (availableWidth - bm.width * scale) / 2f
        val dy = paddingTop + (availableHeight - bm.height * scale) / 2f
        shaderMatrix.reset()
        shaderMatrix.setScale(scale, scale)
        // Scale first, then shift by the padding and the centring offset in view pixels.
        shaderMatrix.postTranslate(dx, dy)
        bitmapPaint.shader?.setLocalMatrix(shaderMatrix)
    }

    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // A drawable without an intrinsic size, such as a plain colour, is drawn at the view's
        // size. Before layout that size is zero, and no bitmap results.
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else width
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else height
        if (w <= 0 || h <= 0) return null
        val bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bm
    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is never called, so ImageView's own rectangular drawing is skipped; with no
        // bitmap, nothing is drawn.
        if (bitmap == null) return
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        val availableHeight = (height - paddingTop - paddingBottom).toFloat()
        val radius = minOf(availableWidth, availableHeight) / 2f
        canvas.drawCircle(paddingLeft + availableWidth / 2f, paddingTop + availableHeight / 2f, radius, bitmapPaint)
    }
}
