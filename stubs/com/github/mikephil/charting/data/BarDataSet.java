// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): a set of bars with colours or gradients.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mHighLightAlpha = 120;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    protected List<GradientColor> mGradientColors = null;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Always false and 1 here, even with stacked BarEntry values; the library derives the stack
     * size from the entries and reports stacked when it exceeds 1.
     */
    @Override public boolean isStacked() { return false; }

    @Override public int getStackSize() { return 1; }

    @Override public int getBarShadowColor() { return mBarShadowColor; }

    public void setBarShadowColor(int color) { mBarShadowColor = color; }

    @Override public int getHighLightAlpha() { return mHighLightAlpha; }

    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }

    @Override public int getHighLightColor() { return mHighLightColor; }

    public void setHighLightColor(int color) { mHighLightColor = color; }

    @Override
    public GradientColor getGradientColor(int index) {
        if (mGradientColors == null || mGradientColors.isEmpty()) return null;
        return mGradientColors.get(index % mGradientColors.size());
    }

    @Override public List<GradientColor> getGradientColors() { return mGradientColors; }

    public void setGradientColors(List<GradientColor> gradientColors) { mGradientColors = gradientColors; }

    public void setGradientColor(int startColor, int endColor) {
        // The library stores this pair as the single gradient colour and leaves the list alone;
        // this stub replaces the list instead.
        mGradientColors = new java.util.ArrayList<>();
        mGradientColors.add(new GradientColor(startColor, endColor));
    }
}
