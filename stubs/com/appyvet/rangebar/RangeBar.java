// Stand-in for com.appyvet.rangebar.RangeBar (com.appyvet:materialrangebar, not served by any registry here): a bar
// of ticks from tickStart to tickEnd (the XML attributes of those names, 0 and 24 when absent) with two pins; a drag
// moves the nearer pin to the nearest tick and tells the listener the pins' indices and values.
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickStart = 0;
    private int tickEnd = 24;
    private int leftIndex;
    private int rightIndex;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickStart = intAttr(attrs, "tickStart", tickStart);
        tickEnd = Math.max(intAttr(attrs, "tickEnd", tickEnd), tickStart + 1);
        rightIndex = tickCount() - 1;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        pinPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
    }

    private static int intAttr(AttributeSet attrs, String name, int fallback) {
        if (attrs == null) return fallback;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                try {
                    return (int) Float.parseFloat(attrs.getAttributeValue(i));
                } catch (NumberFormatException e) {
                    return fallback;
                }
            }
        }
        return fallback;
    }

    private int tickCount() {
        return tickEnd - tickStart + 1;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the pins to the given tick indices; indices outside the bar are refused. */
    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        if (leftPinIndex < 0 || rightPinIndex >= tickCount() || leftPinIndex > rightPinIndex) {
            throw new IllegalArgumentException("Pin index left " + leftPinIndex + ", or right " + rightPinIndex
                    + " is out of bounds. Check that it is greater than the minimum (0) and less than the maximum ("
                    + (tickCount() - 1) + ")");
        }
        leftIndex = leftPinIndex;
        rightIndex = rightPinIndex;
        changed();
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex,
                    String.valueOf(tickStart + leftIndex), String.valueOf(tickStart + rightIndex));
        }
    }

    private float margin() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    private float xOf(int index) {
        float width = getWidth() - 2 * margin();
        return margin() + width * index / (tickCount() - 1);
    }

    private int indexAt(float x) {
        float width = Math.max(getWidth() - 2 * margin(), 1);
        int index = Math.round((x - margin()) / width * (tickCount() - 1));
        return Math.max(0, Math.min(tickCount() - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(margin(), y, getWidth() - margin(), y, barPaint);
        float radius = 8 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(xOf(leftIndex), y, radius, pinPaint);
        canvas.drawCircle(xOf(rightIndex), y, radius, pinPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int index = indexAt(event.getX());
            boolean left = Math.abs(index - leftIndex) < Math.abs(index - rightIndex)
                    || (index == leftIndex && index < rightIndex);
            int newLeft = left ? Math.min(index, rightIndex) : leftIndex;
            int newRight = left ? rightIndex : Math.max(index, leftIndex);
            if (newLeft != leftIndex || newRight != rightIndex) {
                leftIndex = newLeft;
                rightIndex = newRight;
                changed();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
