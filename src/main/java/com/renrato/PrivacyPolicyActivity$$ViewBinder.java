/*
 * Connects PrivacyPolicyActivity to its layout through ButterKnife. bind looks up each required
 * view in source by resource id, casts it into the matching field of target, and attaches click
 * listeners that call the activity's later and agree methods. unbind clears the same eight view
 * fields, so the activity keeps no view references after release. The description string passed
 * with each id is used only in ButterKnife's error message when a view is missing.
 */
package com.renrato;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PrivacyPolicyActivity$$ViewBinder<T extends PrivacyPolicyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the field if the id is absent. Every id here
    // must therefore exist in the layout this activity inflates.
    view = finder.findRequiredView(source, R.id.tv_contact_support, "field 'tvContactSupport'");
    target.tvContactSupport = finder.castView(view, R.id.tv_contact_support, "field 'tvContactSupport'");
    view = finder.findRequiredView(source, R.id.text_privacy_policy, "field 'tvPrivacyPolicy'");
    target.tvPrivacyPolicy = finder.castView(view, R.id.text_privacy_policy, "field 'tvPrivacyPolicy'");
    view = finder.findRequiredView(source, R.id.tv_consent_status, "field 'tvConsentStatus'");
    target.tvConsentStatus = finder.castView(view, R.id.tv_consent_status, "field 'tvConsentStatus'");
    view = finder.findRequiredView(source, R.id.tv_privacy_one, "field 'tvPOne'");
    target.tvPOne = finder.castView(view, R.id.tv_privacy_one, "field 'tvPOne'");
    view = finder.findRequiredView(source, R.id.tv_privacy_two, "field 'tvPTwo'");
    target.tvPTwo = finder.castView(view, R.id.tv_privacy_two, "field 'tvPTwo'");
    view = finder.findRequiredView(source, R.id.tv_privacy_three, "field 'tvPThree'");
    target.tvPThree = finder.castView(view, R.id.tv_privacy_three, "field 'tvPThree'");
    view = finder.findRequiredView(source, R.id.cl_agree, "field 'clAgree'");
    target.clAgree = finder.castView(view, R.id.cl_agree, "field 'clAgree'");
    view = finder.findRequiredView(source, R.id.btn_later, "field 'btnLater' and method 'later'");
    target.btnLater = finder.castView(view, R.id.btn_later, "field 'btnLater'");
    // DebouncingOnClickListener ignores a repeat click until the main thread has handled the
    // current one, so a quick double tap runs later only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.later();
      }
    });
    // The agree button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_agree, "method 'agree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.agree();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvContactSupport = null;
    target.tvPrivacyPolicy = null;
    target.tvConsentStatus = null;
    target.tvPOne = null;
    target.tvPTwo = null;
    target.tvPThree = null;
    target.clAgree = null;
    target.btnLater = null;
  }
}
