/*
 * Connects SignUpPasswordActivity's two view fields and two click handlers to the layout. bind
 * stores the prompt text and the password field on the target, and attaches debounced click
 * listeners to the show-password box and the create button. unbind clears only the two fields,
 * because the clickable views are not kept.
 */
package com.renrato;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignUpPasswordActivity$$ViewBinder<T extends SignUpPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_create_password, "field 'tvCreatePassword'");
    target.tvCreatePassword = finder.castView(view, R.id.tv_create_password, "field 'tvCreatePassword'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.cb_show_password, "method 'onClickCbShowPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // castParam converts the clicked view to CheckBox for the handler's first parameter and
          // fails with a message naming doClick and onClickCbShowPassword if it is another type.
          // Here it is always the cb_show_password view itself.
          target.onClickCbShowPassword(
            finder.<CheckBox>castParam(p0, "doClick", 0, "onClickCbShowPassword", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_create, "method 'onClickBtnCreate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBtnCreate();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvCreatePassword = null;
    target.etPassword = null;
  }
}
