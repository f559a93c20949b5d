/*
 * Connects SettingsFragment to its inflated layout through ButterKnife. bind looks up each view id
 * in the source, casts the view into the matching field on the target, and attaches debounced
 * click listeners that forward to the fragment's onClickSwitch or onClickHour. unbind clears the
 * same fields, so the fragment stops holding views once its layout is released. bind needs the
 * layout to exist already, because every lookup here is required, and the fragment's handlers then
 * read these fields.
 */
package com.renrato.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.renrato.R;

public class SettingsFragment$$ViewBinder<T extends com.renrato.fragments.SettingsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string is used only in the error message and names the field or method that
   * needed the view. A missing id throws instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the declared field type. The view at this id must therefore be a
    // SwitchCompat, or the cast fails with the description in its message.
    view = finder.findRequiredView(source, R.id.sc_ping_me, "field 'scPingMe'");
    target.scPingMe = finder.castView(view, R.id.sc_ping_me, "field 'scPingMe'");
    view = finder.findRequiredView(source, R.id.sc_stay_up, "field 'scStayUp'");
    target.scStayUp = finder.castView(view, R.id.sc_stay_up, "field 'scStayUp'");
    view = finder.findRequiredView(source, R.id.sc_make_me, "field 'scMakeMe'");
    target.scMakeMe = finder.castView(view, R.id.sc_make_me, "field 'scMakeMe'");
    view = finder.findRequiredView(source, R.id.sc_notification, "field 'scNotification'");
    target.scNotification = finder.castView(view, R.id.sc_notification, "field 'scNotification'");
    view = finder.findRequiredView(source, R.id.sc_add_me, "field 'scAddMe'");
    target.scAddMe = finder.castView(view, R.id.sc_add_me, "field 'scAddMe'");
    // tv_remind_me is both stored and clickable, so one lookup serves the field and the listener,
    // and the description names both uses.
    view = finder.findRequiredView(source, R.id.tv_remind_me, "field 'tvRemindMe' and method 'onClickSwitch'");
    target.tvRemindMe = finder.castView(view, R.id.tv_remind_me, "field 'tvRemindMe'");
    // The debounced listener ignores further clicks until it re-enables itself on the next posted
    // frame, so a fast double tap does not toggle twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSwitch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_remind_every, "field 'tvRemindEvery'");
    target.tvRemindEvery = finder.castView(view, R.id.tv_remind_every, "field 'tvRemindEvery'");
    view = finder.findRequiredView(source, R.id.tv_app_version, "field 'tvAppVersion'");
    target.tvAppVersion = finder.castView(view, R.id.tv_app_version, "field 'tvAppVersion'");
    view = finder.findRequiredView(source, R.id.ll_miles, "field 'llMiles' and method 'onClickHour'");
    target.llMiles = finder.castView(view, R.id.ll_miles, "field 'llMiles'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // onClickHour takes a LinearLayout, so castParam converts the clicked View. The view at
          // ll_miles must be a LinearLayout, or the cast fails on click.
          target.onClickHour(
            finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "onClickHour", 0));
        }
      });
    // ll_kms shares onClickHour with ll_miles, and the handler tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_kms, "field 'llKms' and method 'onClickHour'");
    target.llKms = finder.castView(view, R.id.ll_kms, "field 'llKms'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickHour(
            finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "onClickHour", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.tv_miles, "field 'tvMiles'");
    target.tvMiles = finder.castView(view, R.id.tv_miles, "field 'tvMiles'");
    view = finder.findRequiredView(source, R.id.tv_kms, "field 'tvKms'");
    target.tvKms = finder.castView(view, R.id.tv_kms, "field 'tvKms'");
    // The divider views are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line_m, "field 'lineMile'");
    target.lineMile = view;
    view = finder.findRequiredView(source, R.id.line_k, "field 'lineKm'");
    target.lineKm = view;
    // The row containers are not kept as fields; they only get a click listener. Every row routes
    // to onClickSwitch, which switches on the view id.
    view = finder.findRequiredView(source, R.id.rl_make_me, "method 'onClickSwitch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSwitch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_stay_up, "method 'onClickSwitch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSwitch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_ping_me, "method 'onClickSwitch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSwitch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_sc_notification, "method 'onClickSwitch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSwitch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_add_me, "method 'onClickSwitch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSwitch(p0);
        }
      });
  }

  /**
   * Only the fields are nulled. The click listeners stay attached to the views and still reference
   * the target.
   */
  @Override public void unbind(T target) {
    target.scPingMe = null;
    target.scStayUp = null;
    target.scMakeMe = null;
    target.scNotification = null;
    target.scAddMe = null;
    target.tvRemindMe = null;
    target.tvRemindEvery = null;
    target.tvAppVersion = null;
    target.llMiles = null;
    target.llKms = null;
    target.tvMiles = null;
    target.tvKms = null;
    target.lineMile = null;
    target.lineKm = null;
  }
}
