/*
 * The view is as tall as the whole range, one tick every pxPerMM pixels, so an enclosing scroll
 * view moves it. Each onDraw paints every tick. It then takes the middle of the clip bounds, which
 * in a scroll view is the visible part, and turns that back into a value rounded to one decimal
 * for the listener.
 */
package com.renrato.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.renrato.R;

import java.text.DecimalFormat;

/**
 * The upright counterpart of HorizontalScale (height): a ruler from the starting to the ending
 * point in tenths, drawn as tall as its range; placed in a ScrollView, the value at the middle of
 * the visible part is reported to the update listener on each draw. In feet the labels read 5',
 * in centimetres 170.
 */
public class VerticalScale extends View {

    private static final int OFFSET = 10;

    private final Paint rulerPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect = new Rect();
    private final DecimalFormat decimalFormat = new DecimalFormat("#####.#");
    private int pxPerMM = 20;
    private int start = 0;
    private int end = 15;
    private boolean isCms;
    private String unit = "";
    private onViewUpdateListener listener;

    public VerticalScale(Context context) {
        super(context);
        init();
    }

    public VerticalScale(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        rulerPaint.setStyle(Paint.Style.STROKE);
        rulerPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimension(R.dimen.txt_size));
    }

    public void setPxPerMM(int pxPerMM) {
        // The value is clamped to at least 1, so the height and the division in onDraw never use
        // 0.
        this.pxPerMM = Math.max(1, pxPerMM);
        requestLayout();
    }

    public void setIsCms(boolean isCms) {
        this.isCms = isCms;
        invalidate();
    }

    public void setStartingPoint(int start) {
        this.start = start;
        requestLayout();
    }

    public void setEndingPoint(int end) {
        this.end = end;
        requestLayout();
        invalidate();
    }

    public void setUnit(String unit) {
        // The unit is only read on the next draw; nothing is invalidated here.
        this.unit = unit;
    }

    public void setUpdateListener(onViewUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // From 4 to 7 at 20 px per tick, the view is 3 × 10 × 20 = 600 px tall; the width is taken
        // from the spec as is.
        setMeasuredDimension(width, (end - start) * OFFSET * pxPerMM);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.getClipBounds(rect);
        int small = (int) getResources().getDimension(R.dimen.scale_line_small);
        int medium = (int) getResources().getDimension(R.dimen.scale_line_medium);
        int large = (int) getResources().getDimension(R.dimen.scale_line_large);
        for (int i = start * OFFSET, max = end * OFFSET; i <= max; i++) {
            float y = (i - start * OFFSET) * pxPerMM;
            int length = i % 10 == 0 ? large : i % 5 == 0 ? medium : small;
            rulerPaint.setStrokeWidth(i % 10 == 0 ? 5 : i % 5 == 0 ? 3 : 1);
            canvas.drawLine(0, y, length, y, rulerPaint);
            if (i % 10 == 0) {
                // Each whole unit gets a label: the unit text follows only in centimetre mode, a
                // foot mark otherwise. Adding a third of the text size lowers the baseline, so the
                // text sits roughly centred on the line.
                canvas.drawText(i / 10 + (isCms ? unit : "'"), large + 10, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        float middle = rect.top + (rect.bottom - rect.top) / 2f;
        // With start 4 and pxPerMM 20, a visible part from 248 to 448 has its middle at 348. This
        // gives 348 / 200 + 4 = 5.74, which the format rounds to 5.7. If parsing the formatted
        // text fails, the unrounded value is kept.
        float selected = middle / (pxPerMM * OFFSET) + start;
        try {
            selected = Float.parseFloat(decimalFormat.format(selected));
        } catch (NumberFormatException ignored) {
        }
        if (listener != null) listener.onViewUpdate(selected);
    }
}
