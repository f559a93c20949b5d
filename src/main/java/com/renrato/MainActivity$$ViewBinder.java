/*
 * Binds MainActivity's views and tab clicks once its layout exists. bind looks up each required
 * view in the source and stores four single views plus an ordered list of five tab icons on the
 * target. It also routes clicks from five tab containers to onClickTab. unbind clears the stored
 * view references so the activity no longer holds them after teardown.
 */
package com.renrato;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field or method in that error. A layout missing any of these ids therefore fails here at
    // bind time rather than later on first use.
    view = finder.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineLeft = view;
    view = finder.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.lineRight = view;
    view = finder.findRequiredView(source, R.id.iv_slide, "field 'ivSlide'");
    target.ivSlide = finder.castView(view, R.id.iv_slide, "field 'ivSlide'");
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.ll_menu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.ll_dashboard, "method 'onClickTab'");
    // Each tab container gets its own debouncing listener, which drops a click that arrives while
    // an earlier one is still being dispatched. The listener casts the clicked view to
    // LinearLayout before passing it to onClickTab, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickTab", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.ll_prograss, "method 'onClickTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickTab", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.ll_workout, "method 'onClickTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickTab", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.ll_groups, "method 'onClickTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickTab", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "method 'onClickTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickTab", 0));
      }
    });
    // List order is fixed and matters: MainActivity indexes it as 0 dashboard, 1 progress, 2
    // workout, 3 groups, 4 more when it swaps filled and outline icons.
    target.tabIVList = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.iv_dashboard, "field 'tabIVList'"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_progress, "field 'tabIVList'"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_workout, "field 'tabIVList'"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_groups, "field 'tabIVList'"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_more, "field 'tabIVList'"));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.lineLeft = null;
    target.lineRight = null;
    target.ivSlide = null;
    target.llMenu = null;
    target.tabIVList = null;
  }
}
