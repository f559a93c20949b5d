/*
 * Connects a GroupDetailFragment to the views of its layout through ButterKnife's ViewBinder
 * contract. bind looks up each view id in the source through the Finder, casts it to the target
 * field's type and assigns it. It also attaches click listeners that call back into the fragment.
 * unbind nulls each field bind set, so the fragment holds no views afterwards. bind must run
 * before the fragment reads any of these fields.
 */
package com.renrato.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

public class GroupDetailFragment$$ViewBinder<T extends com.renrato.fragments.GroupDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail at
   * that lookup, with the given description, instead of leaving a field null. The single view
   * local is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_total_calorie, "field 'tvTotalCalorie'");
    target.tvTotalCalorie = finder.castView(view, R.id.tv_total_calorie, "field 'tvTotalCalorie'");
    view = finder.findRequiredView(source, R.id.tv_total_stat, "field 'tvTotalStat'");
    target.tvTotalStat = finder.castView(view, R.id.tv_total_stat, "field 'tvTotalStat'");
    view = finder.findRequiredView(source, R.id.iv_which, "field 'ivWhich'");
    target.ivWhich = finder.castView(view, R.id.iv_which, "field 'ivWhich'");
    view = finder.findRequiredView(source, R.id.lv_member, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_member, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_sr_no, "field 'tvSrNo'");
    target.tvSrNo = finder.castView(view, R.id.tv_sr_no, "field 'tvSrNo'");
    view = finder.findRequiredView(source, R.id.riv_profile_pic, "field 'rivProfilePic'");
    target.rivProfilePic = finder.castView(view, R.id.riv_profile_pic, "field 'rivProfilePic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_burned, "field 'tvBurned'");
    target.tvBurned = finder.castView(view, R.id.tv_burned, "field 'tvBurned'");
    view = finder.findRequiredView(source, R.id.you, "field 'viewYou'");
    // The you view is kept as a plain View, so it needs no cast.
    target.viewYou = view;
    // One lookup of this id serves both the ivEditGroup field and the edit click handler.
    view = finder.findRequiredView(source, R.id.iv_add_group, "field 'ivEditGroup' and method 'onClickEditGroup'");
    target.ivEditGroup = finder.castView(view, R.id.iv_add_group, "field 'ivEditGroup'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onClickEditGroup once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickEditGroup();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_join, "field 'llJoin'");
    target.llJoin = finder.castView(view, R.id.ll_join, "field 'llJoin'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menuRed'");
    target.menuRed = finder.castView(view, R.id.menu, "field 'menuRed'");
    view = finder.findRequiredView(source, R.id.menu_item1, "field 'fab1'");
    target.fab1 = finder.castView(view, R.id.menu_item1, "field 'fab1'");
    view = finder.findRequiredView(source, R.id.menu_item2, "field 'fab2'");
    target.fab2 = finder.castView(view, R.id.menu_item2, "field 'fab2'");
    // The join button has no field and is looked up only to attach the onClickJoin listener. It
    // must still exist in the layout, because the lookup is required.
    view = finder.findRequiredView(source, R.id.btn_join, "method 'onClickJoin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickJoin();
        }
      });
  }

  /**
   * Clears each field that bind assigned, in the same order. The click listeners are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.spinner = null;
    target.tvDate = null;
    target.tvTotalCalorie = null;
    target.tvTotalStat = null;
    target.ivWhich = null;
    target.mListView = null;
    target.tvSrNo = null;
    target.rivProfilePic = null;
    target.tvName = null;
    target.tvBurned = null;
    target.viewYou = null;
    target.ivEditGroup = null;
    target.llJoin = null;
    target.swipeRefreshLayout = null;
    target.menuRed = null;
    target.fab1 = null;
    target.fab2 = null;
  }
}
