// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar 2.1.2, not served by
// any registry here): a horizontal track with a thumb between isb_min and isb_max (XML attributes
// read by name; default 0..100), dragged or tapped by the user, showing the value above the thumb
// while dragging and reporting changes to its OnSeekChangeListener.
package com.warkiz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private boolean tracking;
    private OnSeekChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Only isb_min, isb_max and isb_progress are read in this stub, matched by attribute name,
        // with resource references not resolved. The library reads all of its isb_* attributes
        // through its styleable, including the colors, sizes, ticks and indicator, which are
        // ignored here.
        min = floatAttr(attrs, "isb_min", 0f);
        max = floatAttr(attrs, "isb_max", 100f);
        if (max <= min) max = min + 1f;
        progress = clamp(floatAttr(attrs, "isb_progress", min));
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(255, 129, 0));
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.rgb(255, 129, 0));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    private static float floatAttr(AttributeSet attrs, String name, float fallback) {
        if (attrs == null) return fallback;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeFloatValue(i, fallback);
        }
        return fallback;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb; the listener hears of it (fromUser false) only if the value changed. */
    public synchronized void setProgress(float progress) {
        float value = clamp(progress);
        if (value == this.progress) return;
        this.progress = value;
        notifySeeking(false);
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public synchronized float getProgressFloat() {
        return progress;
    }

    public float getMin() { return min; }

    public synchronized void setMin(float min) {
        this.min = Math.min(min, max);
        progress = clamp(progress);
        invalidate();
    }

    public float getMax() { return max; }

    public synchronized void setMax(float max) {
        this.max = Math.max(min + 1f, max);
        progress = clamp(progress);
        invalidate();
    }

    private void notifySeeking(boolean fromUser) {
        if (listener == null) return;
        SeekParams params = new SeekParams(this);
        params.progress = getProgress();
        params.progressFloat = progress;
        params.fromUser = fromUser;
        params.tickText = String.valueOf(getProgress());
        listener.onSeeking(params);
    }

    private float trackLeft() { return getPaddingLeft() + 10 * density; }

    private float trackRight() { return getWidth() - getPaddingRight() - 10 * density; }

    private float trackY() { return getHeight() - getPaddingBottom() - 12 * density; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (44 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float y = trackY();
        float thumbX = left + (right - left) * (progress - min) / (max - min);
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, thumbX, y, progressPaint);
        canvas.drawCircle(thumbX, y, (tracking ? 9 : 7) * density, thumbPaint);
        // Only the number is drawn here, as plain text, while the library draws its indicator
        // bubble, ticks and tick texts.
        if (tracking) canvas.drawText(String.valueOf(getProgress()), thumbX, y - 14 * density, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                tracking = true;
                if (listener != null) listener.onStartTrackingTouch(this);
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (listener != null) listener.onStopTrackingTouch(this);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float left = trackLeft();
        float right = trackRight();
        float fraction = right > left ? (x - left) / (right - left) : 0f;
        float value = clamp(min + fraction * (max - min));
        if (value != progress) {
            progress = value;
            notifySeeking(true);
        }
        invalidate();
    }
}
