/*
 * Gives typed, final references to the views of the change-password layout, plus a bindable slot
 * for a MyAccountViewModel. The static inflate and bind methods create an instance from the
 * activity_change_password layout. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. The concrete subclass supplies setViewmodel
 * and performs the actual view updates.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.more.myaccount.MyAccountViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSavePassword;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText editText1;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilOldPassword;

  @NonNull
  public final TextInputLayout tilRepeatNewPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Current view model, read through getViewmodel and written by the subclass's setViewmodel; it
   * stays null until a model is set.
   */
  @Bindable
  protected MyAccountViewModel mViewmodel;

  /**
   * Receives views that have already been located; _localFieldCount tells the base class how many
   * observable slots the subclass will register.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSavePassword, ConstraintLayout clRoot, AppCompatEditText editText,
      AppCompatEditText editText1, AppCompatEditText editText2, TextInputLayout tilNewPassword,
      TextInputLayout tilOldPassword, TextInputLayout tilRepeatNewPassword, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSavePassword = btnSavePassword;
    this.clRoot = clRoot;
    this.editText = editText;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.tilNewPassword = tilNewPassword;
    this.tilOldPassword = tilOldPassword;
    this.tilRepeatNewPassword = tilRepeatNewPassword;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract so the subclass can store the model, mark its state dirty and schedule a rebind in
   * one step.
   */
  public abstract void setViewmodel(@Nullable MyAccountViewModel viewmodel);

  /**
   * May return null before setViewmodel is called or after it is called with null.
   */
  @Nullable
  public MyAccountViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the same layout id, so every instance they return describes
    // the same view tree.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the overload that takes a component.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * Wraps a view tree that already exists; the cast in the component overload assumes the view was
   * inflated from activity_change_password.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
