/*
 * Wires PublicFragment's views from its inflated layout and detaches them again. bind looks up
 * each required view by id, casts it to the field's type and stores it on the target. The group
 * list also gets an item-click listener that passes only the clicked position to the fragment's
 * OnItemClick. unbind clears the five view fields, so the fragment must not touch them after it
 * runs.
 */
package com.renrato.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrato.R;

public class PublicFragment$$ViewBinder<T extends com.renrato.fragments.PublicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = (AppCompatSpinner) finder.castView(view, R.id.spinner, "field 'spinner'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // One lookup serves both the lvGroup field and the click handler, so the listener sits on the
    // same ListView that the field holds.
    view = (View) finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup' and method 'OnItemClick'");
    target.lvGroup = (ListView) finder.castView(view, R.id.lv_group, "field 'lvGroup'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position reaches the fragment; the adapter view, row view and row id are
          // dropped.
          target.OnItemClick(p2);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.actv_name, "field 'actvName'");
    target.actvName = (AutoCompleteTextView) finder.castView(view, R.id.actv_name, "field 'actvName'");
  }

  @Override public void unbind(T target) {
    target.spinner = null;
    target.tvDate = null;
    target.lvGroup = null;
    target.swipeRefreshLayout = null;
    target.actvName = null;
  }
}
