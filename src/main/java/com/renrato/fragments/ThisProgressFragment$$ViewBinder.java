/*
 * Binds the fragment's combined chart, line chart and overlay image from a source view by resource
 * id, with ButterKnife failing the bind if any is missing or of the wrong type. unbind nulls the
 * same three fields so the fragment keeps no views after its view is gone.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renrato.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;

public class ThisProgressFragment$$ViewBinder<T extends ThisProgressFragment> implements ButterKnife.ViewBinder<T> {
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
