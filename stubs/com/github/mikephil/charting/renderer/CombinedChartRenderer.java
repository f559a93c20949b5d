// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): draws the bars, then the lines, of a CombinedChart with one sub-renderer each.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer {
    protected List<DataRenderer> mRenderers = new ArrayList<>();
    protected WeakReference<CombinedChart> mChart;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = new WeakReference<>(chart);
        createRenderers();
    }

    /** One renderer per kind of data the chart holds, in the chart's draw order. */
    public void createRenderers() {
        mRenderers.clear();
        CombinedChart chart = mChart.get();
        if (chart == null) return;
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
            // Only bar and line data get a sub-renderer in this stub; the library also builds
            // bubble, candle and scatter renderers for those draw orders.
            if (order == CombinedChart.DrawOrder.BAR && chart.getBarData() != null)
                mRenderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
            if (order == CombinedChart.DrawOrder.LINE && chart.getLineData() != null)
                mRenderers.add(new LineChartRenderer(chart, mAnimator, mViewPortHandler));
        }
    }

    @Override
    public void initBuffers() {
        createRenderers();
        for (DataRenderer renderer : mRenderers) renderer.initBuffers();
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : mRenderers) renderer.drawData(c);
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer renderer : mRenderers) renderer.drawValues(c);
    }

    @Override
    public void drawExtras(Canvas c) {
        for (DataRenderer renderer : mRenderers) renderer.drawExtras(c);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CombinedChart chart = mChart.get();
        if (chart == null || indices == null) return;
        CombinedData data = chart.getData();
        for (DataRenderer renderer : mRenderers) {
            ChartData<?> rendererData = null;
            if (renderer instanceof BarChartRenderer) rendererData = data.getBarData();
            else if (renderer instanceof LineChartRenderer) rendererData = data.getLineData();
            int dataIndex = rendererData == null ? -1 : data.getAllData().indexOf(rendererData);
            List<Highlight> own = new ArrayList<>();
            for (Highlight h : indices) {
                if (h.getDataIndex() == dataIndex || h.getDataIndex() == -1) own.add(h);
            }
            renderer.drawHighlighted(c, own.toArray(new Highlight[0]));
        }
    }

    public DataRenderer getSubRenderer(int index) {
        return index >= 0 && index < mRenderers.size() ? mRenderers.get(index) : null;
    }

    public List<DataRenderer> getSubRenderers() { return mRenderers; }
}
