// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): a vertical axis (left or right); its range gets spaceTop / spaceBottom percent of room.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {
    private boolean mInverted = false;
    protected boolean mDrawZeroLine = false;
    protected int mZeroLineColor = Color.GRAY;
    protected float mZeroLineWidth = 1f;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private final AxisDependency mAxisDependency;
    protected float mMinWidth = 0.f;
    protected float mMaxWidth = Float.POSITIVE_INFINITY;

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public enum AxisDependency { LEFT, RIGHT }

    public YAxis() {
        super();
        this.mAxisDependency = AxisDependency.LEFT;
        this.mYOffset = 0f;
    }

    public YAxis(AxisDependency position) {
        super();
        this.mAxisDependency = position;
        this.mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }

    public YAxisLabelPosition getLabelPosition() { return mPosition; }

    public void setPosition(YAxisLabelPosition pos) { mPosition = pos; }

    public boolean isInverted() { return mInverted; }

    public void setInverted(boolean enabled) { mInverted = enabled; }

    /** The older switch: true starts the axis at zero, false lets the data decide. */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) setAxisMinimum(0f);
        else resetAxisMinimum();
    }

    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }

    public float getSpaceTop() { return mSpacePercentTop; }

    public void setSpaceBottom(float percent) { mSpacePercentBottom = percent; }

    public float getSpaceBottom() { return mSpacePercentBottom; }

    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }

    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }

    public int getZeroLineColor() { return mZeroLineColor; }

    public void setZeroLineColor(int color) { mZeroLineColor = color; }

    public float getZeroLineWidth() { return mZeroLineWidth; }

    public void setZeroLineWidth(float width) { mZeroLineWidth = Utils.convertDpToPixel(width); }

    /** Width the labels need left or right of the content. */
    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        if (mTypeface != null) p.setTypeface(mTypeface);
        String label = getLongestLabel();
        float width = (float) Utils.calcTextWidth(p, label) + getXOffset() * 2f;
        if (mMinWidth > 0.f) width = Math.max(width, Utils.convertDpToPixel(mMinWidth));
        if (mMaxWidth > 0.f && mMaxWidth != Float.POSITIVE_INFINITY) width = Math.min(width, Utils.convertDpToPixel(mMaxWidth));
        return width;
    }

    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled() && getLabelPosition() == YAxisLabelPosition.OUTSIDE_CHART;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        range = Math.abs(max - min);
        // Unlike the library, this stub does not reorder min and max when a custom bound leaves
        // min above max before adding the spacing.
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - (range / 100f) * getSpaceBottom();
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max + (range / 100f) * getSpaceTop();
        mAxisRange = Math.abs(mAxisMinimum - mAxisMaximum);
    }
}
