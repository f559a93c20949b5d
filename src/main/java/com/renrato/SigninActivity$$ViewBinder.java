/*
 * Connects a SigninActivity's views to its fields and click handlers. bind looks up each view by
 * id in the source, casts the email, password and sign-in views into the target's fields, and
 * gives five views a DebouncingOnClickListener that forwards the click to the matching target
 * method. unbind clears only the three field references and leaves the listeners on the views.
 */
package com.renrato;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SigninActivity$$ViewBinder<T extends SigninActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field or method
    // in that failure message.
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // The sign-in button is both a field and a click source, so the view found here is cast into
    // btnSignIn and then gets the listener.
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onClickBtnSignIn'");
    target.btnSignIn = finder.castView(view, R.id.btn_sign_in, "field 'btnSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBtnSignIn();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign_up, "method 'onClickTvSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickTvSignUp();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_show_password, "method 'onClickCbShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // castParam hands the clicked view to onClickCbShowPassword typed as CheckBox, so a
        // different view type at that id fails here.
        target.onClickCbShowPassword(finder.<CheckBox>castParam(view, "doClick", 0, "onClickCbShowPassword", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "method 'onClickTvForgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickTvForgotPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign_in_facebook, "method 'onClickBtnSignInFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBtnSignInFacebook();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etEmail = null;
    target.etPassword = null;
    target.btnSignIn = null;
  }
}
