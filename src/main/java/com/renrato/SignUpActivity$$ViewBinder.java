/*
 * Connects SignUpActivity's annotated fields and handlers to the views of its layout. bind looks
 * up each id in source, casts the view to the field's type and stores it on target. It then
 * attaches listeners that forward events to the activity: a checked change on the terms box, and
 * debounced clicks on the next button and the back image. unbind clears the stored view fields,
 * but the listeners stay on the views, and iv_back has no field, so nothing is cleared for it.
 */
package com.renrato;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source and uses the quoted text to name the
    // field in its message, so a layout missing any of these ids fails here rather than later.
    view = finder.findRequiredView(source, R.id.et_first_name, "field 'etFirstName'");
    target.etFirstName = finder.castView(view, R.id.et_first_name, "field 'etFirstName'");
    view = finder.findRequiredView(source, R.id.et_last_name, "field 'etLastName'");
    target.etLastName = finder.castView(view, R.id.et_last_name, "field 'etLastName'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.cb_stay_up, "field 'cbStayUp'");
    target.cbStayUp = finder.castView(view, R.id.cb_stay_up, "field 'cbStayUp'");
    view = finder.findRequiredView(source, R.id.cb_add_me_in_public, "field 'cbAddMeInPublic'");
    target.cbAddMeInPublic = finder.castView(view, R.id.cb_add_me_in_public, "field 'cbAddMeInPublic'");
    view = finder.findRequiredView(source, R.id.cb_accept_terms, "field 'cbAcceptTerms' and method 'onTermsChanged'");
    target.cbAcceptTerms = finder.castView(view, R.id.cb_accept_terms, "field 'cbAcceptTerms'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onTermsChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickBtnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBtnNext();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_terms, "field 'tvTerms'");
    target.tvTerms = finder.castView(view, R.id.tv_terms, "field 'tvTerms'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickIvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickIvBack();
        }
      });
  }

  @Override public void unbind(T target) {
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.cbStayUp = null;
    target.cbAddMeInPublic = null;
    target.cbAcceptTerms = null;
    target.btnNext = null;
    target.tvTerms = null;
  }
}
