/*
 * Declares the view fields and view model slot of the signup form layout, activity_signup_basic,
 * and offers static ways to build one. The inflate overloads build the view tree from that layout,
 * and the bind overloads wrap views that already exist; both go through ViewDataBinding with a
 * binding component. A concrete subclass supplies setViewmodel, while this class only stores the
 * view model for getViewmodel.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.auth.SignupBasicViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Subclasses must implement setViewmodel and the binding work declared by ViewDataBinding; this
 * class holds only view references and the view model field.
 */
public abstract class ActivitySignupBasicBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreate;

  @NonNull
  public final MaterialCheckBox chkBoxTerms;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etRepeatPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout linLayoutTermsPrivacy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtTermsAndPrivacyPolicy;

  @NonNull
  public final View view;

  @Bindable
  protected SignupBasicViewModel mViewmodel;

  /**
   * Each view argument is stored in the field of the same name. _localFieldCount goes to the
   * superclass and sets how many observed fields the subclass can register.
   */
  protected ActivitySignupBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreate, MaterialCheckBox chkBoxTerms, CoordinatorLayout clRoot,
      ConstraintLayout constraintLayout, AppCompatEditText etEmail, AppCompatEditText etFirstName,
      AppCompatEditText etLastName, AppCompatEditText etPassword,
      AppCompatEditText etRepeatPassword, ImageView imageView, ImageButton ivBack,
      LinearLayout linLayoutTermsPrivacy, ProgressBar progressBar, TextInputLayout textInputLayout,
      TextInputLayout textInputLayout1, TextInputLayout textInputLayout2,
      TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, TextView textView3,
      TextView textView4, TextView txtTermsAndPrivacyPolicy, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.chkBoxTerms = chkBoxTerms;
    this.clRoot = clRoot;
    this.constraintLayout = constraintLayout;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.linLayoutTermsPrivacy = linLayoutTermsPrivacy;
    this.progressBar = progressBar;
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.txtTermsAndPrivacyPolicy = txtTermsAndPrivacyPolicy;
    this.view = view;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is allowed, as the annotation
   * shows.
   */
  public abstract void setViewmodel(@Nullable SignupBasicViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, or null if it was never called.
   */
  @Nullable
  public SignupBasicViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component from DataBindingUtil; attachToRoot controls whether the new
   * tree is added to root.
   */
  @NonNull
  public static ActivitySignupBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_signup_basic with the given component.
   */
  @NonNull
  @Deprecated
  public static ActivitySignupBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBasicBinding>inflateInternal(inflater, R.layout.activity_signup_basic, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the caller adds the returned root view.
   */
  @NonNull
  public static ActivitySignupBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot set to false.
   */
  @NonNull
  @Deprecated
  public static ActivitySignupBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBasicBinding>inflateInternal(inflater, R.layout.activity_signup_basic, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivitySignupBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_signup_basic, since that layout id is
    // passed to the base bind.
    return (ActivitySignupBasicBinding)bind(component, view, R.layout.activity_signup_basic);
  }
}
