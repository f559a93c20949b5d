/*
 * Connects IndustryFragment's layout to its fields and listeners through ButterKnife. bind looks
 * up each required view by id in source and casts it into the matching target field. It also sends
 * lv_group item clicks to OnItemClick and rl_main clicks to onClickCompany. unbind sets the same
 * twelve fields back to null, so bind must have run before the fragment reads any of them.
 */
package com.renrato.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

public class IndustryFragment$$ViewBinder<T extends IndustryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The description names both the field and the listener method because this one view feeds
    // both.
    view = finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup' and method 'OnItemClick'");
    target.lvGroup = finder.castView(view, R.id.lv_group, "field 'lvGroup'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the clicked position is passed on; the parent, row view and row id are dropped,
          // and the target resolves the row through the list's own adapter.
          target.OnItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie'");
    target.tvCalorie = finder.castView(view, R.id.tv_calorie, "field 'tvCalorie'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onClickCompany'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClickCompany once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickCompany();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cal, "field 'ivCal'");
    target.ivCal = finder.castView(view, R.id.iv_cal, "field 'ivCal'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  /**
   * Nulls each field that bind assigned, so the fragment stops holding these views.
   */
  @Override public void unbind(T target) {
    target.spinner = null;
    target.tvDate = null;
    target.lvGroup = null;
    target.swipeRefreshLayout = null;
    target.tvRank = null;
    target.tvName = null;
    target.tvMember = null;
    target.tvCalorie = null;
    target.rlMain = null;
    target.ivCal = null;
    target.ivStatus = null;
    target.tvStatus = null;
  }
}
