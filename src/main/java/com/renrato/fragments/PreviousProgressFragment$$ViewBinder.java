/*
 * Wires the fragment's two chart fields and its overlay image field to their views by resource id,
 * and releases them again. bind finds each required view in source and casts it to the field's
 * type. unbind nulls the same three fields so the target stops holding the views.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renrato.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;

public class PreviousProgressFragment$$ViewBinder<T extends PreviousProgressFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'iv_line'");
    target.iv_line = finder.castView(view, R.id.iv_line, "field 'iv_line'");
  }

  @Override public void unbind(T target) {
    target.mChart = null;
    target.lineChart = null;
    target.iv_line = null;
  }
}
