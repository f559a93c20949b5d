// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): the base chart view: data, description, legend, x axis, highlight and marker handling, the
// "no data" text, animation and touch listeners.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    /** getPaint(int): the paint of the "no data" text. */
    public static final int PAINT_INFO = 7;
    /** getPaint(int): the paint of the description. */
    public static final int PAINT_DESCRIPTION = 11;

    protected T mData = null;
    protected boolean mHighLightPerTapEnabled = true;
    protected Paint mDescPaint;
    protected Paint mInfoPaint;
    protected XAxis mXAxis;
    protected boolean mTouchEnabled = true;
    protected Description mDescription;
    protected Legend mLegend;
    protected OnChartValueSelectedListener mSelectionListener;
    protected ChartTouchListener<?> mChartTouchListener;
    private String mNoDataText = "No chart data available.";
    private OnChartGestureListener mGestureListener;
    protected DataRenderer mRenderer;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    private float mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset, mExtraLeftOffset;
    protected Highlight[] mIndicesToHighlight;
    protected float mMaxHighlightDistance;
    protected boolean mDrawMarkers;
    protected IMarker mMarker;
    protected boolean mOffsetsCalculated;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        Utils.init(getContext());
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mMaxHighlightDistance = Utils.convertDpToPixel(500f);
        mDrawMarkers = true;
        mDescription = new Description();
        mLegend = new Legend();
        mXAxis = new XAxis();
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    /** Sets the data and recomputes ranges and offsets; invalidate() to draw it. */
    public void setData(T data) {
        mData = data;
        mOffsetsCalculated = false;
        if (data == null) return;
        // Unlike the library's setData, this stub does not set up a default value formatter for
        // the data sets before notifyDataSetChanged(), so sets with no formatter of their own keep
        // none.
        notifyDataSetChanged();
    }

    public T getData() { return mData; }

    /** Drops the data; the "no data" text shows. */
    public void clear() {
        mData = null;
        mOffsetsCalculated = false;
        mIndicesToHighlight = null;
        if (mChartTouchListener != null) mChartTouchListener.setLastHighlighted(null);
        invalidate();
    }

    public void clearValues() {
        if (mData != null) mData.clearValues();
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public abstract void notifyDataSetChanged();

    protected abstract void calculateOffsets();

    protected abstract void calcMinMax();

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                // The "no data" text is always drawn at the view's centre, whatever align
                // mInfoPaint has; the library moves x to the left edge for LEFT and to the full
                // width for RIGHT.
                MPPointF c = getCenter();
                canvas.drawText(mNoDataText, c.x, c.y, mInfoPaint);
            }
            return;
        }
        if (!mOffsetsCalculated) {
            calculateOffsets();
            mOffsetsCalculated = true;
        }
    }

    protected void drawDescription(Canvas c) {
        if (mDescription == null || !mDescription.isEnabled()) return;
        mDescPaint.setTypeface(mDescription.getTypeface());
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(mDescription.getTextAlign());
        // This stub always places the description at the bottom-right content corner less its x/y
        // offsets; the library uses the Description's custom position instead whenever one was
        // set.
        float x = getWidth() - mViewPortHandler.offsetRight() - mDescription.getXOffset();
        float y = getHeight() - mViewPortHandler.offsetBottom() - mDescription.getYOffset();
        c.drawText(mDescription.getText(), x, y, mDescPaint);
    }

    /** Draws the legend: a square of each data set's colour and its label, along the bottom. */
    protected void drawLegend(Canvas c) {
        // Only a single row of square forms along the bottom is drawn here; the library's legend
        // renderer also honours form shape, alignment, orientation and wrapping.
        if (mLegend == null || !mLegend.isEnabled() || mData == null) return;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(mLegend.getTextSize());
        p.setTypeface(mLegend.getTypeface());
        float form = Utils.convertDpToPixel(mLegend.getFormSize());
        float x = mViewPortHandler.contentLeft() + mLegend.getXOffset();
        float y = getHeight() - mLegend.getYOffset() - Utils.getLineHeight(p) / 2f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<?> set = mData.getDataSetByIndex(i);
            if (set == null || set.getLabel() == null || set.getLabel().isEmpty()) continue;
            p.setColor(set.getColor());
            c.drawRect(x, y - form / 2f, x + form, y + form / 2f, p);
            x += form + Utils.convertDpToPixel(5f);
            p.setColor(mLegend.getTextColor());
            c.drawText(set.getLabel(), x, y + Utils.calcTextHeight(p, set.getLabel()) / 2f, p);
            x += Utils.calcTextWidth(p, set.getLabel()) + Utils.convertDpToPixel(10f);
        }
    }

    /** Space the legend takes at the bottom. */
    protected float getLegendHeight() {
        if (mLegend == null || !mLegend.isEnabled()) return 0f;
        Paint p = new Paint();
        p.setTextSize(mLegend.getTextSize());
        return Math.max(Utils.getLineHeight(p), Utils.convertDpToPixel(mLegend.getFormSize())) + mLegend.getYOffset() * 2f;
    }

    // ---- highlighting ----

    public Highlight getHighlightByTouchPoint(float x, float y) {
        // Always null in this stub, even with data, unlike the library, whose Chart asks its
        // highlighter for the nearest value when data is set.
        return null;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /** Highlights the value (null clears), optionally telling the selection listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
            high = null;
        } else {
            e = mData.getEntryForHighlight(high);
            if (e == null) {
                mIndicesToHighlight = null;
                high = null;
            } else {
                mIndicesToHighlight = new Highlight[]{high};
            }
        }
        if (mChartTouchListener != null) mChartTouchListener.setLastHighlighted(high);
        if (callListener && mSelectionListener != null) {
            if (!valuesToHighlight()) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    /** Highlights the given values (null clears) without telling the selection listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        if (mChartTouchListener != null) mChartTouchListener.setLastHighlighted(highs == null || highs.length == 0 ? null : highs[0]);
        invalidate();
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight() || mData == null) return;
        for (Highlight highlight : mIndicesToHighlight) {
            // Unlike the library, this stub does not skip entries whose index lies beyond the
            // animator's x phase, so markers show during animateX even for entries not yet
            // revealed.
            Entry e = mData.getEntryForHighlight(highlight);
            if (e == null) continue;
            float x = highlight.getDrawX();
            float y = highlight.getDrawY();
            if (!mViewPortHandler.isInBounds(x, y)) continue;
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, x, y);
        }
    }

    public void setMarker(IMarker marker) { mMarker = marker; }

    public IMarker getMarker() { return mMarker; }

    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }

    public boolean isDrawMarkersEnabled() { return mDrawMarkers; }

    // ---- animation ----

    public void animateY(int durationMillis) { mAnimator.animateY(durationMillis); }

    public void animateX(int durationMillis) { mAnimator.animateX(durationMillis); }

    public void animateX(int durationMillis, com.github.mikephil.charting.animation.Easing.EasingOption easing) { mAnimator.animateX(durationMillis, easing); }

    public ChartAnimator getAnimator() { return mAnimator; }

    // ---- getters and setters ----

    public XAxis getXAxis() { return mXAxis; }

    public float getXChartMax() { return mXAxis.mAxisMaximum; }

    public float getXChartMin() { return mXAxis.mAxisMinimum; }

    public float getXRange() { return mXAxis.mAxisRange; }

    public MPPointF getCenter() { return MPPointF.getInstance(getWidth() / 2f, getHeight() / 2f); }

    public MPPointF getCenterOffsets() { return mViewPortHandler.getContentCenter(); }

    public Description getDescription() { return mDescription; }

    public void setDescription(Description desc) { mDescription = desc; }

    public Legend getLegend() { return mLegend; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public DataRenderer getRenderer() { return mRenderer; }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) mRenderer = renderer;
    }

    public void setNoDataText(String text) { mNoDataText = text; }

    /** The paint of the "no data" text (PAINT_INFO) or of the description (PAINT_DESCRIPTION); null for others. */
    public Paint getPaint(int which) {
        if (which == PAINT_INFO) return mInfoPaint;
        if (which == PAINT_DESCRIPTION) return mDescPaint;
        return null;
    }

    public void setNoDataTextColor(int color) { mInfoPaint.setColor(color); }

    public void setNoDataTextTypeface(Typeface tf) { mInfoPaint.setTypeface(tf); }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public boolean isHighlightPerTapEnabled() { return mHighLightPerTapEnabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    public void setOnChartGestureListener(OnChartGestureListener l) { mGestureListener = l; }

    public OnChartGestureListener getOnChartGestureListener() { return mGestureListener; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        setExtraLeftOffset(left);
        setExtraTopOffset(top);
        setExtraRightOffset(right);
        setExtraBottomOffset(bottom);
    }

    public void setExtraTopOffset(float offset) { mExtraTopOffset = Utils.convertDpToPixel(offset); }

    public float getExtraTopOffset() { return mExtraTopOffset; }

    public void setExtraRightOffset(float offset) { mExtraRightOffset = Utils.convertDpToPixel(offset); }

    public float getExtraRightOffset() { return mExtraRightOffset; }

    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = Utils.convertDpToPixel(offset); }

    public float getExtraBottomOffset() { return mExtraBottomOffset; }

    public void setExtraLeftOffset(float offset) { mExtraLeftOffset = Utils.convertDpToPixel(offset); }

    public float getExtraLeftOffset() { return mExtraLeftOffset; }

    public float getMaxHighlightDistance() { return mMaxHighlightDistance; }

    public void setMaxHighlightDistance(float distDp) { mMaxHighlightDistance = Utils.convertDpToPixel(distDp); }

    // ---- view plumbing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0 && w < 10000 && h < 10000) {
            mViewPortHandler.setChartDimens(w, h);
        }
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(left, top, right, bottom);
        }
    }
}
