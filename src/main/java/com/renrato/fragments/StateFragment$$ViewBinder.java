/*
 * Connects StateFragment's layout to its fields through ButterKnife's finder. bind looks up the
 * interval spinner, date label, group list and swipe-refresh layout by id, casts each into the
 * target, and routes list item clicks to the target's OnItemClick. unbind nulls the same four
 * fields, so the fragment keeps no views after teardown.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.renrato.R;

public class StateFragment$$ViewBinder<T extends StateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // Required lookups fail when the id is missing from the source view, and the description
    // string names the field and the click method being bound.
    view = finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup' and method 'OnItemClick'");
    target.lvGroup = finder.castView(view, R.id.lv_group, "field 'lvGroup'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // The parent, item view and row id are dropped, so only the position reaches the
          // fragment.
          target.OnItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.spinner = null;
    target.tvDate = null;
    target.lvGroup = null;
    target.swipeRefreshLayout = null;
  }
}
