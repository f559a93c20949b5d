// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): the bars of a chart and their width in x units.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() { super(); }

    public BarData(IBarDataSet... dataSets) { super(dataSets); }

    public BarData(List<IBarDataSet> dataSets) { super(dataSets); }

    public void setBarWidth(float mBarWidth) { this.mBarWidth = mBarWidth; }

    public float getBarWidth() { return mBarWidth; }
}
