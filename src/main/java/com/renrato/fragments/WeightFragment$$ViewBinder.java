/*
 * Binds the weight screen's views into a WeightFragment and wires their clicks. Each view is
 * looked up by id in the source, cast to its field's type and stored on the target. The two unit
 * labels and the save button forward their clicks to three fragment methods. unbind nulls the same
 * seven fields that bind set.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;
import com.renrato.views.HorizontalScale;

public class WeightFragment$$ViewBinder<T extends com.renrato.fragments.WeightFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is not found,
    // so any view missing from the layout stops binding here.
    view = finder.findRequiredView(source, R.id.hsc, "field 'hsc'");
    target.hsc = finder.castView(view, R.id.hsc, "field 'hsc'");
    view = finder.findRequiredView(source, R.id.tv_lbs, "field 'tvLbs' and method 'onClickTvFt'");
    target.tvLbs = finder.castView(view, R.id.tv_lbs, "field 'tvLbs'");
    // The debouncing listener ignores a burst of rapid repeat clicks, so a quick double tap calls
    // onClickTvFt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickTvFt();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kg, "field 'tvKg' and method 'onClickTvCms'");
    target.tvKg = finder.castView(view, R.id.tv_kg, "field 'tvKg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickTvCms();
      }
    });
    view = finder.findRequiredView(source, R.id.my_scale, "field 'scaleWeight'");
    target.scaleWeight = finder.castView(view, R.id.my_scale, "field 'scaleWeight'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    // header is a plain View field, so no cast is needed.
    target.header = view;
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still reference the
   * target.
   */
  @Override public void unbind(T target) {
    target.hsc = null;
    target.tvLbs = null;
    target.tvKg = null;
    target.scaleWeight = null;
    target.tvValue = null;
    target.btnSave = null;
    target.header = null;
  }
}
