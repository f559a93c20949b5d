// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.0.x API, not served by any registry here): the
// older axis label formatter (AxisBase.setValueFormatter wraps it).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
