/*
 * Connects a ProgressFragment to the views of its inflated layout. bind finds each view by
 * resource id, casts it to the type of the matching fragment field and stores it there. It also
 * wires page-change and click listeners that call back into the fragment's handler methods, and
 * unbind clears the stored fields again. bind must run against a view tree that contains every id
 * listed here, and unbind should follow once those views are no longer in use, so the fragment
 * holds no references to them.
 */
package com.renrato.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

/**
 * Bounding the type by ProgressFragment lets one binder serve the fragment or any subclass. The
 * fields it assigns have no access modifier, which this class can reach only because it sits in
 * the same package.
 */
public class ProgressFragment$$ViewBinder<T extends ProgressFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches, usually the fragment's inflated view. Every lookup
   * here is required, so a missing id stops binding with an error whose text comes from the
   * description string naming the field or method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu, "field 'menuRed'");
    // castView converts the found view to the declared field type, so a layout whose view at this
    // id has another type fails here rather than later inside the fragment.
    target.menuRed = finder.castView(view, R.id.menu, "field 'menuRed'");
    view = finder.findRequiredView(source, R.id.menu_item, "field 'fab1'");
    target.fab1 = finder.castView(view, R.id.menu_item, "field 'fab1'");
    view = finder.findRequiredView(source, R.id.menu_item1, "field 'fab2'");
    target.fab2 = finder.castView(view, R.id.menu_item1, "field 'fab2'");
    view = finder.findRequiredView(source, R.id.menu_item2, "field 'fab3'");
    target.fab3 = finder.castView(view, R.id.menu_item2, "field 'fab3'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.dot_day, "field 'dotDay'");
    target.dotDay = finder.castView(view, R.id.dot_day, "field 'dotDay'");
    view = finder.findRequiredView(source, R.id.dot_week, "field 'dotWeek'");
    target.dotWeek = finder.castView(view, R.id.dot_week, "field 'dotWeek'");
    view = finder.findRequiredView(source, R.id.dot_month, "field 'dotMonth'");
    target.dotMonth = finder.castView(view, R.id.dot_month, "field 'dotMonth'");
    view = finder.findRequiredView(source, R.id.dot_year, "field 'dotYear'");
    target.dotYear = finder.castView(view, R.id.dot_year, "field 'dotYear'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tv_star_count, "field 'tvStarCount'");
    target.tvStarCount = finder.castView(view, R.id.tv_star_count, "field 'tvStarCount'");
    view = finder.findRequiredView(source, R.id.iv_star, "field 'ivStar'");
    target.ivStar = finder.castView(view, R.id.iv_star, "field 'ivStar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The pager both fills a field and receives a page listener, so the description names both
    // uses for the error message.
    view = finder.findRequiredView(source, R.id.vp_progress, "field 'vpProgress' and method 'onPageSelected'");
    target.vpProgress = finder.castView(view, R.id.vp_progress, "field 'vpProgress'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Only page selection is forwarded; scroll offsets and scroll-state changes are ignored.
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }
      @Override public void onPageSelected(int p0) {
        // The selected index goes straight to the fragment, which treats index 1 as the current
        // period and any other index as the previous one.
        target.onPageSelected(p0);
      }
      @Override public void onPageScrollStateChanged(int state) {
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goal_data, "field 'llGoalData'");
    target.llGoalData = finder.castView(view, R.id.ll_goal_data, "field 'llGoalData'");
    view = finder.findRequiredView(source, R.id.iv_shadow, "field 'ivShadow' and method 'onClickShadow'");
    target.ivShadow = finder.castView(view, R.id.iv_shadow, "field 'ivShadow'");
    // The debouncing listener ignores clicks that arrive before an earlier handled click has been
    // released on the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShadow();
      }
    });
    // The hand overlay and the shadow image share one handler, so tapping either dismisses the
    // first tip and shows the second.
    view = finder.findRequiredView(source, R.id.rl_hand, "field 'rlHand' and method 'onClickShadow'");
    target.rlHand = finder.castView(view, R.id.rl_hand, "field 'rlHand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShadow();
      }
    });
    // Both parts of the second tip lead to the same handler, which hides that tip.
    view = finder.findRequiredView(source, R.id.iv_full_shadow, "field 'ivFullShadow' and method 'onClickSecondTip'");
    target.ivFullShadow = finder.castView(view, R.id.iv_full_shadow, "field 'ivFullShadow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSecondTip();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_second, "field 'rlSecond' and method 'onClickSecondTip'");
    target.rlSecond = finder.castView(view, R.id.rl_second, "field 'rlSecond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSecondTip();
      }
    });
    // The arrows only request a page change; the fragment updates the label and totals when the
    // pager then reports the selected page.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClickLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClickRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRight();
      }
    });
    // The four period tabs get no field, only a listener. The clicked view is passed on so the
    // fragment can pick the period from its id.
    view = finder.findRequiredView(source, R.id.ll_day, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_week, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_year, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 25 view fields set in bind. Listeners stay attached to the views themselves,
   * and the tab views have no field to clear.
   */
  @Override public void unbind(T target) {
    target.menuRed = null;
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.dotDay = null;
    target.dotWeek = null;
    target.dotMonth = null;
    target.dotYear = null;
    target.tvValue = null;
    target.tvLabel = null;
    target.tvStarCount = null;
    target.ivStar = null;
    target.tvDate = null;
    target.vpProgress = null;
    target.llGoalData = null;
    target.ivShadow = null;
    target.rlHand = null;
    target.ivFullShadow = null;
    target.rlSecond = null;
    target.ivLeft = null;
    target.ivRight = null;
  }
}
