/*
 * Connects the views of ChangePasswordFragment's layout through ButterKnife's Finder. It fills the
 * two password fields and the update button, and routes clicks on the button, the show-password
 * checkbox and the forgot-password text to their handlers. unbind clears only the three fields.
 */
package com.renrato.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

public class ChangePasswordFragment$$ViewBinder<T extends com.renrato.fragments.ChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_current_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_current_password, "field 'etPassword'");
    // The update button is both a field and a click target, so one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.btn_update_password, "field 'btnUpdatePassword' and method 'onClickBtnSend'");
    target.btnUpdatePassword = finder.castView(view, R.id.btn_update_password, "field 'btnUpdatePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBtnSend();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_show_password, "method 'onClickCbShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // castParam casts the clicked view to CheckBox, so the handler receives the checkbox
        // itself and can read its checked state.
        target.onClickCbShowPassword(finder.<android.widget.CheckBox>castParam(view, "doClick", 0, "onClickCbShowPassword", 0));
      }
    });
    // The forgot-password text is bound only for clicks, so it has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "method 'onClickTvForgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickTvForgotPassword();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etNewPassword = null;
    target.etPassword = null;
    target.btnUpdatePassword = null;
  }
}
