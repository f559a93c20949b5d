/*
 * Binds the views of a CityFragment layout to its fields and routes list row clicks to it. bind
 * looks up each required id in the source and casts it into the target field, and unbind nulls
 * those same four fields.
 */
package com.renrato.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrato.R;

public class CityFragment$$ViewBinder<T extends CityFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The list view is stored in lvGroup and also gets the item click listener, which passes only
    // the clicked position on to OnItemClick.
    view = finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup' and method 'OnItemClick'");
    target.lvGroup = finder.castView(view, R.id.lv_group, "field 'lvGroup'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.OnItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * Only the field references are cleared here; the item click listener stays on the list view.
   */
  public void unbind(T target) {
    target.spinner = null;
    target.tvDate = null;
    target.lvGroup = null;
    target.swipeRefreshLayout = null;
  }
}
