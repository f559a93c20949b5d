/*
 * Binds SetupRenratoActivity's help WebView into its wvHelp field and sends clicks on both the
 * done button and the skip text to onClickDone. unbind clears only wvHelp, the one stored view.
 */
package com.renrato;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SetupRenratoActivity$$ViewBinder<T extends SetupRenratoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_help, "field 'wvHelp'");
    target.wvHelp = finder.castView(view, R.id.wv_help, "field 'wvHelp'");
    view = finder.findRequiredView(source, R.id.btn_done, "method 'onClickDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDone();
      }
    });
    // Skip reuses onClickDone, so skipping and finishing lead to the same next screen.
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'onClickDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override public void unbind(T target) {
    target.wvHelp = null;
  }
}
