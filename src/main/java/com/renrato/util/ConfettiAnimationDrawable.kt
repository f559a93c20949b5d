/*
 * Wraps an AnimationDrawable and reads its frames by index. run advances a shared frame index,
 * rescheduled through scheduleSelf every frameDuration ms. draw shows the wrapped frame for that
 * index and then the confetti, whose positions are a function of the same index. The confetti
 * layout is random per instance and fixed for its lifetime, so each loop falls the same way.
 * start, pause, resume and stop only change the flags and the schedule.
 */
package com.renrato.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.sin
import kotlin.random.Random

/**
 * A pausable frame animation of falling confetti. It plays the frames of [frames] (the
 * animation-list set on the view) and draws confetti pieces falling from the top over them. Every
 * frame lasts [setDuration] ms; unlike AnimationDrawable it can be paused and resumed where it was.
 */
class ConfettiAnimationDrawable(private val frames: AnimationDrawable) : Drawable(), Animatable, Runnable {

    private class Piece(
        val x: Float,          // start position, fraction of the width
        val y: Float,          // start position, fraction of the height (negative: above the top)
        val fall: Float,       // distance fallen over the whole animation, fraction of the height
        val sway: Float,       // side-to-side amplitude, fraction of the width
        val phase: Float,
        val spin: Float,       // degrees turned over the whole animation
        val size: Float,       // fraction of the width
        val color: Int
    )

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Seeded from the uptime clock, so two drawables made at different moments get different
     * confetti.
     */
    private val random = Random(SystemClock.uptimeMillis())
    /**
     * Example piece: y -0.5 with fall 1.5 starts half a height above the top and ends at the
     * bottom edge, since -0.5 + 1.5 = 1.0 on the last frame.
     */
    private val pieces = List(PIECE_COUNT) {
        Piece(
            x = random.nextFloat(),
            y = -random.nextFloat() * 0.8f,
            fall = 1.2f + random.nextFloat() * 0.8f,
            sway = 0.02f + random.nextFloat() * 0.05f,
            phase = random.nextFloat() * 2f * PI.toFloat(),
            spin = 180f + random.nextFloat() * 540f,
            size = 0.015f + random.nextFloat() * 0.02f,
            color = COLORS[random.nextInt(COLORS.size)]
        )
    }

    /**
     * At least 40 steps, so the confetti moves smoothly even over a short animation-list, and
     * frameCount - 1 in draw is never zero.
     */
    private val frameCount = max(frames.numberOfFrames, CONFETTI_FRAMES)
    private var frameDuration = 70L
    private var oneShot = false
    private var current = 0
    private var started = false
    private var running = false
    private var paused = false
    private var alphaValue = 255

    fun setDuration(duration: Int) {
        frameDuration = duration.toLong()
    }

    fun setOneShot(oneShot: Boolean) {
        this.oneShot = oneShot
    }

    /** Plays from the first frame; while paused it only starts once resumed. */
    override fun start() {
        current = 0
        started = true
        running = true
        // Cancels any pending step first, so a restart never leaves two steps queued.
        unscheduleSelf(this)
        if (!paused) scheduleSelf(this, SystemClock.uptimeMillis() + frameDuration)
        invalidateSelf()
    }

    override fun stop() {
        running = false
        // The current frame stays on screen, and started stays true, so the confetti stays drawn
        // where it stopped.
        unscheduleSelf(this)
    }

    override fun isRunning(): Boolean = running && !paused

    /** Holds the current frame until resume. */
    fun pause() {
        paused = true
        unscheduleSelf(this)
    }

    fun resume() {
        if (!paused) return
        paused = false
        // A stopped animation is not rescheduled, even if it was paused before the stop.
        if (running) scheduleSelf(this, SystemClock.uptimeMillis() + frameDuration)
    }

    /** Next frame; a one-shot animation stays on its last frame. */
    override fun run() {
        // A step queued before a pause or stop ends here without touching the frame.
        if (!running || paused) return
        if (current + 1 >= frameCount) {
            if (oneShot) {
                running = false
                return
            }
            current = 0
        } else {
            current++
        }
        invalidateSelf()
        scheduleSelf(this, SystemClock.uptimeMillis() + frameDuration)
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (frames.numberOfFrames > 0) {
            // With 12 frames and frameCount 40, index 25 shows frame 1 (25 % 12), while the
            // confetti is at 25 / 39, about 0.64 of its fall.
            val frame = frames.getFrame(current % frames.numberOfFrames)
            frame.bounds = bounds
            frame.alpha = alphaValue
            frame.draw(canvas)
        }
        // Before the first start, only the wrapped frame is drawn.
        if (!started) return

        val t = current.toFloat() / (frameCount - 1)
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        for (piece in pieces) {
            // t * 4 pi gives two full side-to-side swings over the animation, offset for each
            // piece by its phase.
            val cx = bounds.left + (piece.x + piece.sway * sin(piece.phase + t * 4f * PI.toFloat())) * width
            val cy = bounds.top + (piece.y + piece.fall * t) * height
            // Pieces more than 5% of the width above or below the bounds are skipped.
            if (cy < bounds.top - width * 0.05f || cy > bounds.bottom + width * 0.05f) continue
            val half = piece.size * width / 2f
            paint.color = piece.color
            paint.alpha = alphaValue
            canvas.save()
            // Each piece turns about its own centre and reaches its full spin on the last frame.
            canvas.rotate(piece.spin * t, cx, cy)
            canvas.drawRect(cx - half, cy - half / 2f, cx + half, cy + half / 2f, paint)
            canvas.restore()
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Keeps the wrapped drawable's bounds in step; draw also sets each frame's bounds before
        // drawing it.
        frames.bounds = bounds
    }

    override fun setAlpha(alpha: Int) {
        alphaValue = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        frames.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = frames.intrinsicWidth

    override fun getIntrinsicHeight(): Int = frames.intrinsicHeight

    private companion object {
        const val PIECE_COUNT = 80
        const val CONFETTI_FRAMES = 40
        val COLORS = intArrayOf(
            Color.rgb(0xF4, 0x43, 0x36), Color.rgb(0xFF, 0xC1, 0x07), Color.rgb(0x4C, 0xAF, 0x50),
            Color.rgb(0x21, 0x96, 0xF3), Color.rgb(0x9C, 0x27, 0xB0), Color.rgb(0xFF, 0x98, 0x00)
        )
    }
}
