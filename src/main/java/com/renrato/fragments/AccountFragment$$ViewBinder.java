/*
 * Connects AccountFragment's layout to its view fields and click handlers. bind looks up each view
 * by id in the source through the finder, casts it into the matching field, and attaches debounced
 * click listeners that call the fragment's handler methods. unbind clears the view fields
 * afterward. bind must run after the layout is inflated, and the fragment code that reads these
 * fields relies on them being non-null between the two calls.
 */
package com.renrato.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

public class AccountFragment$$ViewBinder<T extends com.renrato.fragments.AccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // source, so a missing view shows up at bind time rather than as a later null access.
    view = finder.findRequiredView(source, R.id.riv_profile_pic, "field 'rivProfilePic'");
    // castView converts the view to the field's declared type; a layout view of another type fails
    // here, with the same description in the message.
    target.rivProfilePic = finder.castView(view, R.id.riv_profile_pic, "field 'rivProfilePic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin'");
    target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
    view = finder.findRequiredView(source, R.id.ll_renrato_device, "field 'llRenratoDevice'");
    target.llRenratoDevice = finder.castView(view, R.id.ll_renrato_device, "field 'llRenratoDevice'");
    view = finder.findRequiredView(source, R.id.rl_change_password, "field 'rlChangePassword'");
    target.rlChangePassword = finder.castView(view, R.id.rl_change_password, "field 'rlChangePassword'");
    view = finder.findRequiredView(source, R.id.iv_is_fitbit_login, "field 'ivIsFitbitLogin'");
    target.ivIsFitbitLogin = finder.castView(view, R.id.iv_is_fitbit_login, "field 'ivIsFitbitLogin'");
    view = finder.findRequiredView(source, R.id.tv_connect, "field 'tvConnect'");
    target.tvConnect = finder.castView(view, R.id.tv_connect, "field 'tvConnect'");
    view = finder.findRequiredView(source, R.id.tv_full_name, "field 'tvFullName'");
    target.tvFullName = finder.castView(view, R.id.tv_full_name, "field 'tvFullName'");
    view = finder.findRequiredView(source, R.id.tv_edit_profile, "method 'onClickTvEditProfile'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been released, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvEditProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_password, "method 'onClickTvChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvChangePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setup_new, "method 'onClickTvSetupNewDevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvSetupNewDevice();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fitbit, "method 'onClickLlFitbit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLlFitbit();
      }
    });
  }

  /**
   * Only the view fields are nulled; the four click listeners stay on their views, and the
   * fragment's null checks on ivIsFitbitLogin and rivProfilePic guard network callbacks that
   * return after this runs.
   */
  @Override
  public void unbind(T target) {
    target.rivProfilePic = null;
    target.tvName = null;
    target.tvJoin = null;
    target.llRenratoDevice = null;
    target.rlChangePassword = null;
    target.ivIsFitbitLogin = null;
    target.tvConnect = null;
    target.tvFullName = null;
  }
}
