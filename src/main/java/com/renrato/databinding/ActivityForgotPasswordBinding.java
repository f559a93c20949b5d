/*
 * Holds typed references to the views of the forgot-password layout, plus the AuthViewModel bound
 * to it. It also offers static entry points that either inflate that layout or wrap a view that is
 * already inflated. Every inflate and bind overload ends in the data binding library's
 * inflateInternal or bind call for R.layout.activity_forgot_password, which builds the concrete
 * subclass whose constructor fills these final fields. The viewmodel setter is left abstract so
 * the subclass can mark state dirty and schedule a rebind when it changes.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.auth.AuthViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendForgotPassword;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view;

  /**
   * Read by getViewmodel and written only through the subclass setter, so it stays null until a
   * viewmodel is set and callers must handle null.
   */
  @Bindable
  protected AuthViewModel mViewmodel;

  /**
   * The view arguments arrive already cast from the layout's bindings array; _localFieldCount is
   * the number of observable slots the subclass tracks for change notification.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendForgotPassword, ConstraintLayout clRoot, AppCompatEditText editText,
      ImageView imageView, ImageView ivBack, ProgressBar progressBar,
      TextInputLayout textInputLayout2, TextView textView3, TextView textView4, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendForgotPassword = btnSendForgotPassword;
    this.clRoot = clRoot;
    this.editText = editText;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.textInputLayout2 = textInputLayout2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view = view;
  }

  public abstract void setViewmodel(@Nullable AuthViewModel viewmodel);

  @Nullable
  public AuthViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot false, root only supplies
    // layout parameters and the caller attaches the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached and must be attached
    // by the caller, for example through setContentView.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_forgot_password layout; the cast relies on
    // the library returning this layout's binding class.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
