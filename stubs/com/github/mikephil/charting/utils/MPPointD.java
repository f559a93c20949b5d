// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): a point in chart values (double precision).
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) { return new MPPointD(x, y); }

    /**
     * Does nothing in this stub, unlike the library, which returns it to a pool.
     */
    public static void recycleInstance(MPPointD instance) { }
}
