// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): bars and lines drawn in one chart; its data sets are the bar sets followed by the line sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private BarData mBarData;
    private LineData mLineData;

    public CombinedData() { super(); }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public BarData getBarData() { return mBarData; }

    public LineData getLineData() { return mLineData; }

    public List<ChartData<?>> getAllData() {
        List<ChartData<?>> data = new ArrayList<>();
        // Bars come before lines in this stub; the library lists line data first, so when both are
        // set a dataIndex of 0 means lines there.
        if (mBarData != null) data.add(mBarData);
        if (mLineData != null) data.add(mLineData);
        return data;
    }

    public int getDataIndex(ChartData<?> data) { return getAllData().indexOf(data); }

    @Override
    public void notifyDataChanged() {
        mDataSets = new ArrayList<>();
        if (mBarData != null) { mBarData.notifyDataChanged(); mDataSets.addAll(mBarData.getDataSets()); }
        if (mLineData != null) { mLineData.notifyDataChanged(); mDataSets.addAll(mLineData.getDataSets()); }
        calcMinMax();
    }

    /** Highlights of a combined chart carry the index of the sub-data (0 bars, 1 lines) in dataIndex. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Entry getEntryForHighlight(Highlight highlight) {
        List<ChartData<?>> all = getAllData();
        if (highlight.getDataIndex() < 0 || highlight.getDataIndex() >= all.size()) return null;
        ChartData data = all.get(highlight.getDataIndex());
        if (highlight.getDataSetIndex() >= data.getDataSetCount()) return null;
        IDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        // This returns the entry nearest in y; the library returns only an entry whose y equals
        // the highlight's y (or any y when that is NaN), and otherwise null.
        return set.getEntryForXValue(highlight.getX(), highlight.getY());
    }

    @Override
    public void clearValues() {
        if (mBarData != null) mBarData.clearValues();
        if (mLineData != null) mLineData.clearValues();
        notifyDataChanged();
    }
}
