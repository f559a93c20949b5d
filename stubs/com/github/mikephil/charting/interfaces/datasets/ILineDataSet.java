// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): a line through its entries.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();
    float getLineWidth();
    boolean isDrawCirclesEnabled();
    int getCircleColor(int index);
    float getCircleRadius();
    boolean isDrawFilledEnabled();
    int getFillColor();
    int getFillAlpha();
    DashPathEffect getDashPathEffect();
}
