// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): one bar (x, height y),
// or a stack of values whose sum is its height.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }

    public BarEntry(float x, float y, Object data) { super(x, y, data); }

    public BarEntry(float x, float y, Drawable icon) { super(x, y, icon); }

    public BarEntry(float x, float y, Drawable icon, Object data) { super(x, y, icon, data); }

    private float[] mYVals;

    public BarEntry(float x, float[] vals) {
        // A null array throws here, while the library's sum treats null as 0.
        super(x, sum(vals));
        mYVals = vals;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        for (float v : vals) s += v;
        return s;
    }

    public float[] getYVals() { return mYVals; }

    public boolean isStacked() { return mYVals != null; }

    @Override
    public BarEntry copy() { return mYVals != null ? new BarEntry(getX(), mYVals.clone()) : new BarEntry(getX(), getY(), getIcon(), getData()); }
}
