/*
 * Wires HeightFragment's views from an inflated layout. bind looks up each id in source, casts the
 * view to the target field's type and stores it. For tv_ft, tv_cms and btn_save it also installs a
 * click listener that calls onClickTvFt, onClickTvCms or onClick on the target. unbind nulls the
 * same eleven fields, so the fragment's view fields are usable only between the two calls.
 */
package com.renrato.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

public class HeightFragment$$ViewBinder<T extends HeightFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the inflated
    // layout, so every id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.my_scale, "field 'myScale'");
    target.myScale = finder.castView(view, R.id.my_scale, "field 'myScale'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.tv_ft, "field 'tvFt' and method 'onClickTvFt'");
    target.tvFt = finder.castView(view, R.id.tv_ft, "field 'tvFt'");
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts after each accepted click, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTvFt();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cms, "field 'tvCms' and method 'onClickTvCms'");
    target.tvCms = finder.castView(view, R.id.tv_cms, "field 'tvCms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTvCms();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cms, "field 'llCms'");
    target.llCms = finder.castView(view, R.id.ll_cms, "field 'llCms'");
    view = finder.findRequiredView(source, R.id.tv_lbl_ft, "field 'tvLblFt'");
    target.tvLblFt = finder.castView(view, R.id.tv_lbl_ft, "field 'tvLblFt'");
    view = finder.findRequiredView(source, R.id.tv_lbl_cms, "field 'tvLblCms'");
    target.tvLblCms = finder.castView(view, R.id.tv_lbl_cms, "field 'tvLblCms'");
    view = finder.findRequiredView(source, R.id.tv_value_in, "field 'etValueIn'");
    target.etValueIn = finder.castView(view, R.id.tv_value_in, "field 'etValueIn'");
    view = finder.findRequiredView(source, R.id.tv_value_ft, "field 'etValueFt'");
    target.etValueFt = finder.castView(view, R.id.tv_value_ft, "field 'etValueFt'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // header is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = view;
  }

  @Override public void unbind(T target) {
    target.myScale = null;
    target.scroll = null;
    target.tvFt = null;
    target.tvCms = null;
    target.llCms = null;
    target.tvLblFt = null;
    target.tvLblCms = null;
    target.etValueIn = null;
    target.etValueFt = null;
    target.btnSave = null;
    target.header = null;
  }
}
