/*
 * Holds the views of dialog_renrato_details for a concrete subclass, along with a bindable
 * RenratoDetailsDialogViewModel, and offers static inflate and bind entry points. The constructor
 * stores its view arguments by position, so a subclass must pass them in exactly the declared
 * order; views of one type, such as the five TextViews textView136 to textView140, could be
 * swapped without a compile error. Overloads without a component argument supply DataBindingUtil's
 * default component, and every path ends in inflateInternal or bind with
 * R.layout.dialog_renrato_details.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.more.myaccount.RenratoDetailsDialogViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract base for the dialog_renrato_details layout, exposing every view with an id as a non-null
 * field. The Impl subclass fills them and binds RenratoDetailsDialogViewModel.
 */
public abstract class DialogRenratoDetailsBinding extends ViewDataBinding {
  /**
   * Typed as a CardView despite the btn prefix, so Button-only methods are not available on it.
   */
  @NonNull
  public final CardView btnClose;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnRenratoNameEditCancel;

  @NonNull
  public final Button btnRenratoNameEditSave;

  /**
   * Typed as a LinearLayout despite the btn prefix; click handling must go through View methods.
   */
  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final Button btnForgotThis;

  @NonNull
  public final ConstraintLayout cardChiirMotivatedParent;

  @NonNull
  public final ConstraintLayout cnsRenratoNameParent;

  @NonNull
  public final TextView renratoDetails;

  @NonNull
  public final EditText edtRenratoName;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBatterySrc;

  @NonNull
  public final ImageView ivBleStatus;

  @NonNull
  public final TextView lastSync;

  @NonNull
  public final TextView lblBattery;

  @NonNull
  public final TextView lblConnection;

  @NonNull
  public final LinearLayout llConnection;

  @NonNull
  public final TextView nameMyCub;

  @NonNull
  public final TextView textView136;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView138;

  @NonNull
  public final TextView textView139;

  @NonNull
  public final TextView textView140;

  @NonNull
  public final TextView tvRenratoName;

  @NonNull
  public final TextInputLayout txtInputRenratoName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view30;

  /**
   * Stays null until a subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected RenratoDetailsDialogViewModel mViewModel;

  /**
   * Each view argument is stored in the public field of the same name before the constructor
   * returns, so the fields are set from the first use of the binding.
   */
  protected DialogRenratoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnClose, Button btnConnect, Button btnRenratoNameEditCancel,
      Button btnRenratoNameEditSave, LinearLayout btnEdit, Button btnForgotThis,
      ConstraintLayout cardChiirMotivatedParent, ConstraintLayout cnsRenratoNameParent,
      TextView renratoDetails, EditText edtRenratoName, ImageView imageView41, ImageView ivBattery,
      ImageView ivBatterySrc, ImageView ivBleStatus, TextView lastSync, TextView lblBattery,
      TextView lblConnection, LinearLayout llConnection, TextView nameMyCub, TextView textView136,
      TextView textView137, TextView textView138, TextView textView139, TextView textView140,
      TextView tvRenratoName, TextInputLayout txtInputRenratoName, View view, View view30) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConnect = btnConnect;
    this.btnRenratoNameEditCancel = btnRenratoNameEditCancel;
    this.btnRenratoNameEditSave = btnRenratoNameEditSave;
    this.btnEdit = btnEdit;
    this.btnForgotThis = btnForgotThis;
    this.cardChiirMotivatedParent = cardChiirMotivatedParent;
    this.cnsRenratoNameParent = cnsRenratoNameParent;
    this.renratoDetails = renratoDetails;
    this.edtRenratoName = edtRenratoName;
    this.imageView41 = imageView41;
    this.ivBattery = ivBattery;
    this.ivBatterySrc = ivBatterySrc;
    this.ivBleStatus = ivBleStatus;
    this.lastSync = lastSync;
    this.lblBattery = lblBattery;
    this.lblConnection = lblConnection;
    this.llConnection = llConnection;
    this.nameMyCub = nameMyCub;
    this.textView136 = textView136;
    this.textView137 = textView137;
    this.textView138 = textView138;
    this.textView139 = textView139;
    this.textView140 = textView140;
    this.tvRenratoName = tvRenratoName;
    this.txtInputRenratoName = txtInputRenratoName;
    this.view = view;
    this.view30 = view30;
  }

  public abstract void setViewModel(@Nullable RenratoDetailsDialogViewModel viewModel);

  @Nullable
  public RenratoDetailsDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogRenratoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenratoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_renrato_details and returns its binding typed as this class.
    return ViewDataBinding.<DialogRenratoDetailsBinding>inflateInternal(inflater, R.layout.dialog_renrato_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRenratoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenratoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<DialogRenratoDetailsBinding>inflateInternal(inflater, R.layout.dialog_renrato_details, null, false, component);
  }

  public static DialogRenratoDetailsBinding bind(@NonNull View view) {
    // Supplies the default component; the cast note below says which views are accepted.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenratoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_renrato_details. Another layout makes the cast
    // fail.
    return (DialogRenratoDetailsBinding)bind(component, view, R.layout.dialog_renrato_details);
  }
}
