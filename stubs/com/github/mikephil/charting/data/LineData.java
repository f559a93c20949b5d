// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): the lines of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData() { super(); }

    public LineData(ILineDataSet... dataSets) { super(dataSets); }

    public LineData(List<ILineDataSet> dataSets) { super(dataSets); }
}
