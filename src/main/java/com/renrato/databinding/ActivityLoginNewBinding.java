/*
 * Declares the abstract binding for the activity_login_new layout. It holds final references to
 * the layout's views, handed in once by a subclass constructor, and the bindable LoginViewModel in
 * mViewmodel. The static inflate and bind methods build instances from a LayoutInflater or from an
 * already inflated View. The shorter overloads fill in the default binding component from
 * DataBindingUtil.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.auth.LoginViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityLoginNewBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final CardView cardSignUpWithEmail;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ConstraintLayout cnsLayoutSignIn;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final FloatingActionButton fabApple;

  @NonNull
  public final FloatingActionButton fabFacebook;

  @NonNull
  public final FloatingActionButton fabGoogle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOrContinueWith;

  @NonNull
  public final LinearLayout llSignUpWithEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView txtDontHaveAccount;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtSignIn;

  @NonNull
  public final TextView txtTitleLogin;

  /**
   * getViewmodel returns this field as is, so it stays null until a subclass's setViewmodel
   * assigns it.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers; each
   * view argument is stored unchanged in its matching final field.
   */
  protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardSignIn, CardView cardSignUpWithEmail, CoordinatorLayout clRoot,
      ConstraintLayout cnsLayoutSignIn, AppCompatEditText editText, AppCompatEditText editText2,
      FloatingActionButton fabApple, FloatingActionButton fabFacebook,
      FloatingActionButton fabGoogle, ImageView imageView, ImageView ivBack,
      LinearLayout llOrContinueWith, LinearLayout llSignUpWithEmail, ProgressBar progressBar,
      TextInputLayout tilEmail, TextInputLayout tilPassword, TextView txtDontHaveAccount,
      TextView txtForgotPassword, TextView txtSignIn, TextView txtTitleLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSignIn = cardSignIn;
    this.cardSignUpWithEmail = cardSignUpWithEmail;
    this.clRoot = clRoot;
    this.cnsLayoutSignIn = cnsLayoutSignIn;
    this.editText = editText;
    this.editText2 = editText2;
    this.fabApple = fabApple;
    this.fabFacebook = fabFacebook;
    this.fabGoogle = fabGoogle;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.llOrContinueWith = llOrContinueWith;
    this.llSignUpWithEmail = llSignUpWithEmail;
    this.progressBar = progressBar;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.txtDontHaveAccount = txtDontHaveAccount;
    this.txtForgotPassword = txtForgotPassword;
    this.txtSignIn = txtSignIn;
    this.txtTitleLogin = txtTitleLogin;
  }

  /**
   * Abstract, so each subclass decides how a new model is stored and how its views are refreshed.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login_new with the given component and returns its binding typed
    // as this class.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the layout is inflated detached and no
    // parent layout parameters apply.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
  }

  public static ActivityLoginNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login_new, the layout id passed to the
    // base bind.
    return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
  }
}
