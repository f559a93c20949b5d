// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): one bar (x, height y).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }

    public BarEntry(float x, float y, Object data) { super(x, y, data); }

    public BarEntry(float x, float y, Drawable icon) { super(x, y, icon); }

    public BarEntry(float x, float y, Drawable icon, Object data) { super(x, y, icon, data); }

    public boolean isStacked() { return false; }

    @Override
    public BarEntry copy() { return new BarEntry(getX(), getY(), getIcon(), getData()); }
}
