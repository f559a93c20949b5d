/*
 * Connects the views of ChallengeDetailsFragment's layout to its fields and click handlers through
 * ButterKnife's Finder. bind looks up each view by id in the given source, casts it into the
 * matching target field, and attaches click listeners for the ready and save buttons. unbind
 * clears the same view fields. Each lookup is required, so a layout that lacks any of these ids
 * makes bind fail with a message naming the field or method it was binding.
 */
package com.renrato.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

public class ChallengeDetailsFragment$$ViewBinder<T extends com.renrato.fragments.ChallengeDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found and then cast in two steps. The description string is what Finder reports
    // if the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_calories, "field 'ivCalories'");
    target.ivCalories = finder.castView(view, R.id.iv_calories, "field 'ivCalories'");
    view = finder.findRequiredView(source, R.id.tv_calories, "field 'tvCalories'");
    target.tvCalories = finder.castView(view, R.id.tv_calories, "field 'tvCalories'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'groupPager'");
    target.groupPager = finder.castView(view, R.id.pager, "field 'groupPager'");
    view = finder.findRequiredView(source, R.id.tv_custom, "field 'tvCustom'");
    target.tvCustom = finder.castView(view, R.id.tv_custom, "field 'tvCustom'");
    view = finder.findRequiredView(source, R.id.rl_custom, "field 'rlCustom'");
    target.rlCustom = finder.castView(view, R.id.rl_custom, "field 'rlCustom'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    view = finder.findRequiredView(source, R.id.tv_per_day, "field 'tvPerDay'");
    target.tvPerDay = finder.castView(view, R.id.tv_per_day, "field 'tvPerDay'");
    // btn_ready is both a field and a click target, so this one lookup feeds both the cast and the
    // listener. Its description names both so a failure message covers either use.
    view = finder.findRequiredView(source, R.id.btn_ready, "field 'btnReady' and method 'onClickReady'");
    target.btnReady = finder.castView(view, R.id.btn_ready, "field 'btnReady'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself. A double tap
    // therefore calls onClickReady once and does not fire two network requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickReady();
      }
    });
    view = finder.findRequiredView(source, R.id.et_goal, "field 'etGoal'");
    target.etGoal = finder.castView(view, R.id.et_goal, "field 'etGoal'");
    // btn_save has only a click handler and no field, so it does not appear in unbind.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickSave();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivCalories = null;
    target.tvCalories = null;
    target.tvType = null;
    target.tabLayout = null;
    target.groupPager = null;
    target.tvCustom = null;
    target.rlCustom = null;
    target.llSave = null;
    target.tvPerDay = null;
    target.btnReady = null;
    target.etGoal = null;
  }
}
