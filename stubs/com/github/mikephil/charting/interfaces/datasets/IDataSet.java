// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): a labelled list of entries drawn with one look.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public interface IDataSet<T extends Entry> {
    float getYMin();
    float getYMax();
    float getXMin();
    float getXMax();
    void calcMinMax();
    int getEntryCount();
    T getEntryForIndex(int index);
    /** The entry whose x is closest to xValue (null when empty). */
    T getEntryForXValue(float xValue, float closestToY);
    int getEntryIndex(T e);
    String getLabel();
    YAxis.AxisDependency getAxisDependency();
    void setAxisDependency(YAxis.AxisDependency dependency);
    List<Integer> getColors();
    int getColor();
    int getColor(int index);
    boolean isHighlightEnabled();
    ValueFormatter getValueFormatter();
    void setValueFormatter(ValueFormatter f);
    int getValueTextColor();
    float getValueTextSize();
    boolean isDrawValuesEnabled();
    void setDrawValues(boolean enabled);
    boolean isDrawIconsEnabled();
    void setDrawIcons(boolean enabled);
    MPPointF getIconsOffset();
    void setIconsOffset(MPPointF offset);
    boolean isVisible();
}
