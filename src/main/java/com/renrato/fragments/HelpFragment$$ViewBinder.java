/*
 * Finds the wv_help WebView in the inflated layout and stores it in HelpFragment.wvHelp; unbind
 * clears the field again.
 */
package com.renrato.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.renrato.R;

public class HelpFragment$$ViewBinder<T extends HelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_help, "field 'wvHelp'");
    target.wvHelp = finder.castView(view, R.id.wv_help, "field 'wvHelp'");
  }

  @Override public void unbind(T target) {
    target.wvHelp = null;
  }
}
