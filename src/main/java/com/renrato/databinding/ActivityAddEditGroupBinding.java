/*
 * Gives typed, non-null handles to the views of the activity_add_edit_group layout and holds the
 * AddEditGroupViewModel they display. Callers get an instance only through the inflate or bind
 * factories, which pass the layout id to the data binding runtime. The runtime builds the concrete
 * subclass, which fills these fields and implements setViewmodel. The view model field is shared
 * with that subclass, which reads it on every binding pass.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.customviews.CircleImageView;
import com.renrato.ui.home.chiirgroup.AddEditGroupViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so the concrete binding decides how the model's values reach the views; this class
 * only fixes the field set and the factory entry points.
 */
public abstract class ActivityAddEditGroupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddNewMember;

  @NonNull
  public final Button btnChangePhoto;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final CardView cardView10;

  @NonNull
  public final CircleImageView circleImageView6;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final SwitchCompat switchCompat7;

  @NonNull
  public final SwitchCompat switchCompat8;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilGroupName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Written by the subclass's setViewmodel and read there during binding; the Bindable mark lets a
   * change of model be announced to anything observing this binding.
   */
  @Bindable
  protected AddEditGroupViewModel mViewmodel;

  /**
   * The subclass passes the views it has already located in the inflated tree; the local field
   * count tells the base class how many observable fields it may register at once.
   */
  protected ActivityAddEditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddNewMember, Button btnChangePhoto, Button btnCreate, CardView cardView10,
      CircleImageView circleImageView6, AppCompatEditText editText, AppCompatEditText etDescription,
      ProgressBar progressBar, RecyclerView rvMember, SwitchCompat switchCompat7,
      SwitchCompat switchCompat8, TextView textView10, TextView textView28, TextView textView39,
      TextView textView9, TextView textView97, TextView textView98, TextInputLayout tilDescription,
      TextInputLayout tilGroupName, Toolbar toolbar, TextView toolbarTitle, View vDivider,
      View vDivider1, View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNewMember = btnAddNewMember;
    this.btnChangePhoto = btnChangePhoto;
    this.btnCreate = btnCreate;
    this.cardView10 = cardView10;
    this.circleImageView6 = circleImageView6;
    this.editText = editText;
    this.etDescription = etDescription;
    this.progressBar = progressBar;
    this.rvMember = rvMember;
    this.switchCompat7 = switchCompat7;
    this.switchCompat8 = switchCompat8;
    this.textView10 = textView10;
    this.textView28 = textView28;
    this.textView39 = textView39;
    this.textView9 = textView9;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.tilDescription = tilDescription;
    this.tilGroupName = tilGroupName;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vDivider = vDivider;
    this.vDivider1 = vDivider1;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * The subclass also marks the binding dirty, so the views are refreshed from the new model on
   * the next pass; null is accepted.
   */
  public abstract void setViewmodel(@Nullable AddEditGroupViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, or null if it has not been called yet.
   */
  @Nullable
  public AddEditGroupViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityAddEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application's default binding component, so adapters that need a component get the
    // global one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the cast holds because the runtime maps this
   * layout id to this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityAddEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ActivityAddEditGroupBinding)ViewDataBinding.inflateInternal(inflater, com.renrato.R.layout.activity_add_edit_group, null, false, _bindingComponent);
  }

  /**
   * The parent supplies layout parameters; with attachToRoot true the inflated tree is also added
   * to it.
   */
  @NonNull
  public static ActivityAddEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityAddEditGroupBinding)ViewDataBinding.inflateInternal(inflater, com.renrato.R.layout.activity_add_edit_group, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps views that are already inflated instead of inflating new ones, so the given view must be
   * the root of this same layout.
   */
  public static ActivityAddEditGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEditGroupBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ActivityAddEditGroupBinding)bind(_bindingComponent, view, com.renrato.R.layout.activity_add_edit_group);
  }
}
