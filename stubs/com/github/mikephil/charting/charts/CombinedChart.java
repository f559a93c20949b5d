// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): bars and lines in one chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

public class CombinedChart extends BarLineChartBase<CombinedData> implements BarDataProvider, LineDataProvider {
    private boolean mDrawValueAboveBar;
    protected boolean mHighlightFullBarEnabled;
    private boolean mDrawBarShadow;

    /** The kinds of data a combined chart draws, in the order of mDrawOrder. */
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    // Set in init(), which the super constructor runs before this class's field initializers.
    protected DrawOrder[] mDrawOrder;

    public DrawOrder[] getDrawOrder() { return mDrawOrder; }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }

    public CombinedChart(Context context) { super(context); }

    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void init() {
        super.init();
        // The library's default draw order holds all five kinds (BAR, BUBBLE, LINE, CANDLE,
        // SCATTER); this stub's default holds only BAR and LINE.
        mDrawOrder = new DrawOrder[] { DrawOrder.BAR, DrawOrder.LINE };
        mDrawValueAboveBar = true;
        mHighlightFullBarEnabled = true;
        mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public void setData(CombinedData data) {
        super.setData(data);
        if (mRenderer instanceof CombinedChartRenderer) {
            ((CombinedChartRenderer) mRenderer).createRenderers();
            mRenderer.initBuffers();
        }
    }

    /** Closest bar (by x) or line point (by pixel distance), whichever is nearer. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // Only bar and line data are searched here; the library's combined highlighter also covers
        // bubble, candle and scatter data, and with full-bar highlighting on it drops the stack
        // index, which this stub ignores.
        if (mData == null) return null;
        float[] best = new float[]{Float.MAX_VALUE};
        Highlight result = null;
        if (mData.getBarData() != null) {
            Highlight h = closestHighlight(mData.getBarData(), mData.getDataIndex(mData.getBarData()), x, y, true, best);
            if (h != null) result = h;
        }
        if (mData.getLineData() != null) {
            Highlight h = closestHighlight(mData.getLineData(), mData.getDataIndex(mData.getLineData()), x, y, false, best);
            if (h != null) result = h;
        }
        return result;
    }

    @Override
    public BarData getBarData() { return mData == null ? null : mData.getBarData(); }

    @Override
    public LineData getLineData() { return mData == null ? null : mData.getLineData(); }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    @Override
    public boolean isDrawValueAboveBarEnabled() { return mDrawValueAboveBar; }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }

    @Override
    public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }

    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }

    @Override
    public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }
}
