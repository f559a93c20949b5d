/*
 * Attaches the nine TextView fields of an InformationFragment to views found by resource id in a
 * given source, and detaches them again. bind must run against a view tree that contains every
 * listed id, and unbind nulls all nine fields so the fragment keeps no view references afterwards.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrato.R;

public class InformationFragment$$ViewBinder<T extends InformationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, which fails instead of returning null when the id is
   * absent. The quoted field name only labels that failure. castView then returns the view typed
   * to the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_first_line, "field 'tvFirstLine'");
    target.tvFirstLine = finder.castView(view, R.id.tv_first_line, "field 'tvFirstLine'");
    view = finder.findRequiredView(source, R.id.tv_last_line, "field 'tvLastLine'");
    target.tvLastLine = finder.castView(view, R.id.tv_last_line, "field 'tvLastLine'");
    view = finder.findRequiredView(source, R.id.tv_per_day, "field 'tvPerDay'");
    target.tvPerDay = finder.castView(view, R.id.tv_per_day, "field 'tvPerDay'");
    view = finder.findRequiredView(source, R.id.tv_goal, "field 'tvGoal'");
    target.tvGoal = finder.castView(view, R.id.tv_goal, "field 'tvGoal'");
    view = finder.findRequiredView(source, R.id.tv_goal_add, "field 'tvGoalAdd'");
    target.tvGoalAdd = finder.castView(view, R.id.tv_goal_add, "field 'tvGoalAdd'");
    view = finder.findRequiredView(source, R.id.tv_frequency, "field 'tvFrequency'");
    target.tvFrequency = finder.castView(view, R.id.tv_frequency, "field 'tvFrequency'");
    view = finder.findRequiredView(source, R.id.tv_resistance, "field 'tvResistance'");
    target.tvResistance = finder.castView(view, R.id.tv_resistance, "field 'tvResistance'");
    view = finder.findRequiredView(source, R.id.tv_rpm, "field 'tvRpm'");
    target.tvRpm = finder.castView(view, R.id.tv_rpm, "field 'tvRpm'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
  }

  /**
   * After this every field is null, so any later setText on them throws until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvFirstLine = null;
    target.tvLastLine = null;
    target.tvPerDay = null;
    target.tvGoal = null;
    target.tvGoalAdd = null;
    target.tvFrequency = null;
    target.tvResistance = null;
    target.tvRpm = null;
    target.tvDuration = null;
  }
}
