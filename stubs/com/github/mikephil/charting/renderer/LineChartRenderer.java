// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): draws lines (straight, stepped or smoothed; dashed when set), circles, fill, values, highlight.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
    }

    @Override
    public void initBuffers() { }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    /** The pixel points (x, y pairs) of the set's entries drawn so far by the animation. */
    protected float[] transformedPoints(ILineDataSet dataSet) {
        int count = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
        count = Math.max(0, Math.min(count, dataSet.getEntryCount()));
        float[] pts = new float[count * 2];
        float phaseY = mAnimator.getPhaseY();
        for (int i = 0; i < count; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * phaseY;
        }
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        trans.pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        float[] pts = transformedPoints(dataSet);
        if (pts.length < 2) return;
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            float prevX = pts[i - 2], prevY = pts[i - 1], x = pts[i], y = pts[i + 1];
            LineDataSet.Mode mode = dataSet.getMode();
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER || mode == LineDataSet.Mode.CUBIC_BEZIER) {
                float cx = prevX + (x - prevX) / 2f;
                path.cubicTo(cx, prevY, cx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (dataSet.isDrawFilledEnabled() && pts.length >= 4) {
            Path fill = new Path(path);
            // The fill always runs down to value zero, clamped to the content bottom, unlike the
            // library, which takes the fill line from the set's fill formatter and can use a fill
            // drawable.
            float[] zero = new float[]{0f, 0f};
            mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(zero);
            float bottom = Math.min(zero[1], mViewPortHandler.contentBottom());
            fill.lineTo(pts[pts.length - 2], bottom);
            fill.lineTo(pts[0], bottom);
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setPathEffect(null);
            mRenderPaint.setColor(dataSet.getFillColor());
            mRenderPaint.setAlpha(dataSet.getFillAlpha());
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(path, mRenderPaint);
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        // The library compares the entry count with the max visible count times the view port's x
        // scale; this stub ignores zoom.
        if (lineData == null || lineData.getEntryCount() >= mChart.getMaxVisibleCount()) return;
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            applyValueTextStyle(set);
            float[] pts = transformedPoints(set);
            ValueFormatter formatter = set.getValueFormatter();
            int valOffset = (int) (set.getCircleRadius() * 1.75f);
            if (!set.isDrawCirclesEnabled()) valOffset = valOffset / 2;
            for (int i = 0; i < pts.length; i += 2) {
                float x = pts[i], y = pts[i + 1];
                if (!mViewPortHandler.isInBoundsRight(x)) break;
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) continue;
                Entry entry = set.getEntryForIndex(i / 2);
                String text = formatter != null ? formatter.getPointLabel(entry) : Utils.formatNumber(entry.getY(), 1, false, ',');
                drawValue(c, text, x, y - valOffset, set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled()) continue;
            float[] pts = transformedPoints(set);
            float radius = set.getCircleRadius();
            for (int i = 0; i < pts.length; i += 2) {
                if (!mViewPortHandler.isInBounds(pts[i], pts[i + 1])) continue;
                mCirclePaintInner.setColor(set.getCircleColor(i / 2));
                // Only a filled disc is drawn, unlike the library, which also draws the set's
                // circle hole with its own radius and colour.
                c.drawCircle(pts[i], pts[i + 1], radius, mCirclePaintInner);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) return;
        for (Highlight high : indices) {
            if (high.getDataSetIndex() >= lineData.getDataSetCount()) continue;
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) continue;
            float[] pt = new float[]{e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            high.setDraw(pt[0], pt[1]);
            // Both lines always use the shared default highlight paint, unlike the library, which
            // uses the set's highlight colour, line width and dash effect and honours its vertical
            // and horizontal highlight switches.
            c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mHighlightPaint);
        }
    }
}
