/*
 * Connects a DashboardV2Fragment to the views of its layout. bind looks up each required id in the
 * source, casts it into the matching field, and attaches debouncing click listeners that call the
 * fragment's handlers; unbind nulls the fields again. A lookup fails with its quoted description
 * when the id is missing or the view has the wrong type. Because the steps run in order, fields
 * assigned before a failing lookup are already set. Some views are looked up only to attach a
 * click listener and have no field.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;
import com.renrato.views.TriangleImageView;
import com.renrato.views.fam.FloatingActionButton;
import com.renrato.views.fam.FloatingActionMenu;
import com.renrato.views.parallaxview.ScrollingImageView;

public class DashboardV2Fragment$$ViewBinder<T extends DashboardV2Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through the finder, so the same steps work for whatever kind of source the
   * finder is given to search.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Plain field bindings with no listener; the description string only appears in the error
    // raised when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.soil, "field 'soil'");
    target.soil = finder.castView(view, R.id.soil, "field 'soil'");
    view = finder.findRequiredView(source, R.id.cloud, "field 'cloud'");
    target.cloud = finder.castView(view, R.id.cloud, "field 'cloud'");
    view = finder.findRequiredView(source, R.id.cloud1, "field 'cloud1'");
    target.cloud1 = finder.castView(view, R.id.cloud1, "field 'cloud1'");
    // Field names need not match ids: R.id.mount2 goes into mount, and R.id.menu below goes into
    // menuRed.
    view = finder.findRequiredView(source, R.id.mount2, "field 'mount'");
    target.mount = finder.castView(view, R.id.mount2, "field 'mount'");
    view = finder.findRequiredView(source, R.id.city_line, "field 'cityLine'");
    target.cityLine = finder.castView(view, R.id.city_line, "field 'cityLine'");
    view = finder.findRequiredView(source, R.id.first_layer, "field 'firstLayer'");
    target.firstLayer = finder.castView(view, R.id.first_layer, "field 'firstLayer'");
    view = finder.findRequiredView(source, R.id.second_layer, "field 'secondLayer'");
    target.secondLayer = finder.castView(view, R.id.second_layer, "field 'secondLayer'");
    view = finder.findRequiredView(source, R.id.iv_sun, "field 'ivSun'");
    target.ivSun = finder.castView(view, R.id.iv_sun, "field 'ivSun'");
    view = finder.findRequiredView(source, R.id.cyclist, "field 'ivCyclist'");
    target.ivCyclist = finder.castView(view, R.id.cyclist, "field 'ivCyclist'");
    view = finder.findRequiredView(source, R.id.cyclist_rest, "field 'ivCyclistRest'");
    target.ivCyclistRest = finder.castView(view, R.id.cyclist_rest, "field 'ivCyclistRest'");
    view = finder.findRequiredView(source, R.id.cyclist_rest_start, "field 'ivCyclistStart'");
    target.ivCyclistStart = finder.castView(view, R.id.cyclist_rest_start, "field 'ivCyclistStart'");
    view = finder.findRequiredView(source, R.id.iv_road, "field 'ivRoad'");
    target.ivRoad = finder.castView(view, R.id.iv_road, "field 'ivRoad'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menuRed'");
    target.menuRed = finder.castView(view, R.id.menu, "field 'menuRed'");
    // The suffixes are offset by one: menu_item fills fab1, menu_item1 fills fab2, and so on up to
    // menu_item3 filling fab4.
    view = finder.findRequiredView(source, R.id.menu_item, "field 'fab1'");
    target.fab1 = finder.castView(view, R.id.menu_item, "field 'fab1'");
    view = finder.findRequiredView(source, R.id.menu_item1, "field 'fab2'");
    target.fab2 = finder.castView(view, R.id.menu_item1, "field 'fab2'");
    view = finder.findRequiredView(source, R.id.menu_item2, "field 'fab3'");
    target.fab3 = finder.castView(view, R.id.menu_item2, "field 'fab3'");
    view = finder.findRequiredView(source, R.id.menu_item3, "field 'fab4'");
    target.fab4 = finder.castView(view, R.id.menu_item3, "field 'fab4'");
    // The text views, progress bar, status containers and battery icon below are all stored fields
    // without listeners, cleared again in unbind.
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_goal, "field 'tvGoal'");
    target.tvGoal = finder.castView(view, R.id.tv_goal, "field 'tvGoal'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'");
    target.pbProgress = finder.castView(view, R.id.pb_progress, "field 'pbProgress'");
    view = finder.findRequiredView(source, R.id.ll_disconnected, "field 'llDisconnected'");
    target.llDisconnected = finder.castView(view, R.id.ll_disconnected, "field 'llDisconnected'");
    view = finder.findRequiredView(source, R.id.ll_connected, "field 'llConnected'");
    target.llConnected = finder.castView(view, R.id.ll_connected, "field 'llConnected'");
    view = finder.findRequiredView(source, R.id.iv_battery, "field 'ivBattery'");
    target.ivBattery = finder.castView(view, R.id.iv_battery, "field 'ivBattery'");
    view = finder.findRequiredView(source, R.id.tv_renrato_name, "field 'tvRenratoName'");
    target.tvRenratoName = finder.castView(view, R.id.tv_renrato_name, "field 'tvRenratoName'");
    view = finder.findRequiredView(source, R.id.tv_sync, "field 'tvSync'");
    target.tvSync = finder.castView(view, R.id.tv_sync, "field 'tvSync'");
    view = finder.findRequiredView(source, R.id.tv_sync_dis, "field 'tvSyncDis'");
    target.tvSyncDis = finder.castView(view, R.id.tv_sync_dis, "field 'tvSyncDis'");
    view = finder.findRequiredView(source, R.id.tv_resistance, "field 'tvResistance'");
    target.tvResistance = finder.castView(view, R.id.tv_resistance, "field 'tvResistance'");
    view = finder.findRequiredView(source, R.id.tv_rpm, "field 'tvRpm'");
    target.tvRpm = finder.castView(view, R.id.tv_rpm, "field 'tvRpm'");
    // rlChangeRenrato and btn_connect both call onClickRlStatus with the clicked view, so that
    // method can tell them apart.
    view = finder.findRequiredView(source, R.id.rl_change_renrato, "field 'rlChangeRenrato' and method 'onClickRlStatus'");
    target.rlChangeRenrato = finder.castView(view, R.id.rl_change_renrato, "field 'rlChangeRenrato'");
    // The listener goes on the view just stored in rlChangeRenrato. DebouncingOnClickListener
    // ignores clicks until the main thread has moved past the current one, so a quick double tap
    // calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickRlStatus(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_dot, "field 'ivDot'");
    target.ivDot = finder.castView(view, R.id.iv_dot, "field 'ivDot'");
    view = finder.findRequiredView(source, R.id.rl_start, "field 'rlStart'");
    target.rlStart = finder.castView(view, R.id.rl_start, "field 'rlStart'");
    view = finder.findRequiredView(source, R.id.tv_start_pedal, "field 'tvStartPedal'");
    target.tvStartPedal = finder.castView(view, R.id.tv_start_pedal, "field 'tvStartPedal'");
    // ivDummy is both a stored field and a click target; unlike onClickRlStatus, its handler takes
    // no view argument.
    view = finder.findRequiredView(source, R.id.iv_add_dummy, "field 'ivDummy' and method 'onClickIvAddDummy'");
    target.ivDummy = finder.castView(view, R.id.iv_add_dummy, "field 'ivDummy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickIvAddDummy();
        }
      });
    // iv_v1 is looked up only to attach a listener and goes into no field, so unbind has nothing
    // to clear for it; btn_connect, iv_notification, iv_resistance and iv_share below are handled
    // the same way.
    view = finder.findRequiredView(source, R.id.iv_v1, "method 'onClickV1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickV1();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_connect, "method 'onClickRlStatus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickRlStatus(p0);
        }
      });
    // The click handlers from here on take no argument, so the clicked view is not passed along.
    view = finder.findRequiredView(source, R.id.iv_notification, "method 'onClickIvNotification'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickIvNotification();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_resistance, "method 'onClickIvResistance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickIvResistance();
        }
      });
    // Last lookup in bind; if iv_share is missing, bind fails even though every field above has
    // already been set.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickShare();
        }
      });
  }

  /**
   * Clears only the field references. Listeners stay attached to their views, and views bound only
   * for clicks are left untouched.
   */
  public void unbind(T target) {
    target.soil = null;
    target.cloud = null;
    target.cloud1 = null;
    target.mount = null;
    target.cityLine = null;
    target.firstLayer = null;
    target.secondLayer = null;
    target.ivSun = null;
    target.ivCyclist = null;
    target.ivCyclistRest = null;
    target.ivCyclistStart = null;
    target.ivRoad = null;
    target.menuRed = null;
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.fab4 = null;
    target.tvTotal = null;
    target.tvGoal = null;
    target.pbProgress = null;
    target.llDisconnected = null;
    target.llConnected = null;
    target.ivBattery = null;
    target.tvRenratoName = null;
    target.tvSync = null;
    target.tvSyncDis = null;
    target.tvResistance = null;
    target.tvRpm = null;
    target.rlChangeRenrato = null;
    target.ivDot = null;
    target.rlStart = null;
    target.tvStartPedal = null;
    target.ivDummy = null;
  }
}
