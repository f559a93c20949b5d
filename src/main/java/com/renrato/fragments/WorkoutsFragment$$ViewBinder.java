/*
 * Connects the views of an inflated workouts layout to a WorkoutsFragment's fields and sends
 * clicks back to it. bind finds each id in source through the Finder, casts it to the field's type
 * and stores it. For six ids it also attaches a click listener that calls target.onClick, so one
 * method handles the two tab rows and the four level rows. unbind clears the stored view fields
 * once the fragment no longer needs its views.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;
import com.renrato.views.SemiCircle;

public class WorkoutsFragment$$ViewBinder<T extends WorkoutsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails here. The quoted
   * text names the field or method in that failure message. One local view variable is reused for
   * each step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_calories, "field 'ivCalories'");
    target.ivCalories = finder.castView(view, R.id.iv_calories, "field 'ivCalories'");
    view = finder.findRequiredView(source, R.id.tv_calories, "field 'tvCalories'");
    target.tvCalories = finder.castView(view, R.id.tv_calories, "field 'tvCalories'");
    // llCalories is both stored and clickable, so the listener goes on the same view that was just
    // cast.
    view = finder.findRequiredView(source, R.id.ll_calories, "field 'llCalories' and method 'onClick'");
    target.llCalories = finder.castView(view, R.id.ll_calories, "field 'llCalories'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_miles, "field 'ivMiles'");
    target.ivMiles = finder.castView(view, R.id.iv_miles, "field 'ivMiles'");
    view = finder.findRequiredView(source, R.id.tv_miles, "field 'tvMiles'");
    target.tvMiles = finder.castView(view, R.id.tv_miles, "field 'tvMiles'");
    view = finder.findRequiredView(source, R.id.ll_miles, "field 'llMiles' and method 'onClick'");
    target.llMiles = finder.castView(view, R.id.ll_miles, "field 'llMiles'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_started_beginner, "field 'tvStartedBeginner'");
    target.tvStartedBeginner = finder.castView(view, R.id.tv_started_beginner, "field 'tvStartedBeginner'");
    view = finder.findRequiredView(source, R.id.tv_started_intermediate, "field 'tvStartedIntermediate'");
    target.tvStartedIntermediate = finder.castView(view, R.id.tv_started_intermediate, "field 'tvStartedIntermediate'");
    view = finder.findRequiredView(source, R.id.tv_started_advanced, "field 'tvStartedAdvanced'");
    target.tvStartedAdvanced = finder.castView(view, R.id.tv_started_advanced, "field 'tvStartedAdvanced'");
    view = finder.findRequiredView(source, R.id.tv_started_custom, "field 'tvStartedCustom'");
    target.tvStartedCustom = finder.castView(view, R.id.tv_started_custom, "field 'tvStartedCustom'");
    view = finder.findRequiredView(source, R.id.sc_beginner, "field 'scBeginner'");
    target.scBeginner = finder.castView(view, R.id.sc_beginner, "field 'scBeginner'");
    view = finder.findRequiredView(source, R.id.sc_intermediate, "field 'scIntermediate'");
    target.scIntermediate = finder.castView(view, R.id.sc_intermediate, "field 'scIntermediate'");
    view = finder.findRequiredView(source, R.id.sc_advanced, "field 'scAdvanced'");
    target.scAdvanced = finder.castView(view, R.id.sc_advanced, "field 'scAdvanced'");
    // The four level rows are never stored in fields. Only their listeners are set, and onClick
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_beginner, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_intermediate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_advanced, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_custom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the thirteen fields filled in bind. The level rows never had fields, and the listeners
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.ivCalories = null;
    target.tvCalories = null;
    target.llCalories = null;
    target.ivMiles = null;
    target.tvMiles = null;
    target.llMiles = null;
    target.tvStartedBeginner = null;
    target.tvStartedIntermediate = null;
    target.tvStartedAdvanced = null;
    target.tvStartedCustom = null;
    target.scBeginner = null;
    target.scIntermediate = null;
    target.scAdvanced = null;
  }
}
