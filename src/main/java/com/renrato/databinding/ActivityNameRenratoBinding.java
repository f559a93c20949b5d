/*
 * Gives typed access to the views of the activity_name_renrato layout and to its
 * NameRenratoViewModel variable. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view tree that already exists; both use
 * the default binding component unless one is passed. The subclass passes each view into the
 * constructor once, and the abstract setViewmodel is where it stores the model and schedules the
 * rebind that copies its values into the views.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.connectionmodule.NameRenratoViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.activity_name_renrato. Each final field is a view from that layout with an
 * id, and mViewmodel is the one bindable variable.
 */
public abstract class ActivityNameRenratoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView btnNameRenratoDialogClose;

  @NonNull
  public final ConstraintLayout cardChiirMotivatedParent;

  @NonNull
  public final EditText edtRenratoName;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final TextView textView136;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView138;

  @NonNull
  public final TextView txtActivateGpsTitle;

  @NonNull
  public final TextInputLayout txtInLytRenratoName;

  @NonNull
  public final View view;

  @NonNull
  public final View view30;

  @Bindable
  protected NameRenratoViewModel mViewmodel;

  /**
   * Called only by the implementing subclass, which pulls each argument out of its bindings array;
   * _localFieldCount tells the base class how many observer slots to keep.
   */
  protected ActivityNameRenratoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, CardView btnNameRenratoDialogClose, ConstraintLayout cardChiirMotivatedParent,
      EditText edtRenratoName, ImageView imageView41, TextView textView136, TextView textView137,
      TextView textView138, TextView txtActivateGpsTitle, TextInputLayout txtInLytRenratoName,
      View view, View view30) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnNameRenratoDialogClose = btnNameRenratoDialogClose;
    this.cardChiirMotivatedParent = cardChiirMotivatedParent;
    this.edtRenratoName = edtRenratoName;
    this.imageView41 = imageView41;
    this.textView136 = textView136;
    this.textView137 = textView137;
    this.textView138 = textView138;
    this.txtActivateGpsTitle = txtActivateGpsTitle;
    this.txtInLytRenratoName = txtInLytRenratoName;
    this.view = view;
    this.view30 = view30;
  }

  /**
   * Abstract so the implementation can mark the model dirty and request a rebind; assigning
   * mViewmodel alone would leave the views showing old values.
   */
  public abstract void setViewmodel(@Nullable NameRenratoViewModel viewmodel);

  @Nullable
  public NameRenratoViewModel getViewmodel() {
    // Returns whatever setViewmodel last stored, or null before the first call.
    return mViewmodel;
  }

  @NonNull
  public static ActivityNameRenratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These shorter overloads route to the deprecated four- and two-argument forms, with
    // DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNameRenratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the new tree is also added to it.
    return ViewDataBinding.<ActivityNameRenratoBinding>inflateInternal(inflater, R.layout.activity_name_renrato, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNameRenratoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNameRenratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityNameRenratoBinding>inflateInternal(inflater, R.layout.activity_name_renrato, null, false, component);
  }

  public static ActivityNameRenratoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNameRenratoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_name_renrato layout, or the cast and lookup
    // fail.
    return (ActivityNameRenratoBinding)bind(component, view, R.layout.activity_name_renrato);
  }
}
