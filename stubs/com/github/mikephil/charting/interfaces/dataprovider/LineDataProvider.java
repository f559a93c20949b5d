// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): what the line renderer asks its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {
    LineData getLineData();
}
