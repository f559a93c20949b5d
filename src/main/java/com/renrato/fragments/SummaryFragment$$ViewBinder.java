/*
 * Attaches SummaryFragment's calendar grid, next and previous controls and title label to its
 * fields by id through ButterKnife's finder, failing on any id missing from the source view.
 * unbind nulls the same four fields. No listeners are set here, because the fragment attaches its
 * own click handlers.
 */
package com.renrato.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.renrato.R;

public class SummaryFragment$$ViewBinder<T extends SummaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.previous, "field 'previous'");
    target.previous = finder.castView(view, R.id.previous, "field 'previous'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.gridview = null;
    target.next = null;
    target.previous = null;
    target.title = null;
  }
}
