/*
 * Holds typed references to the views of R.layout.activity_customer_support and keeps, in
 * mViewmodel, the CustomerSupportViewModel that the layout's click handlers forward to. Instances
 * come from the inflate and bind factories, which all pass this layout id to ViewDataBinding.
 * After that the caller sets the model through setViewmodel.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.more.help.CustomerSupportViewModel;

/**
 * Abstract, so the subclass supplies the view lookup and attaches the model's click handler.
 */
public abstract class ActivityCustomerSupportBinding extends ViewDataBinding {
  /**
   * Every view field is written exactly once, in the constructor, and never reassigned.
   */
  @NonNull
  public final CardView cardView7;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Null until setViewmodel runs; getViewmodel returns it as stored.
   */
  @Bindable
  protected CustomerSupportViewModel mViewmodel;

  /**
   * Parameters arrive in a fixed order and each is copied into the same-named field. Changing the
   * field list therefore means changing every caller's argument order too.
   */
  protected ActivityCustomerSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView7, EditText editText4, ImageView imageView10,
      ImageView imageView13, ImageView imageView14, ImageView imageView20, ImageView imageView22,
      ImageView imageView23, TextView textView70, TextView textView71, TextView textView72,
      TextView textView73, TextView textView76, TextView textView77, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView7 = cardView7;
    this.editText4 = editText4;
    this.imageView10 = imageView10;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView20 = imageView20;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The subclass implements this and also marks the binding dirty, so the click listeners get
   * reattached.
   */
  public abstract void setViewmodel(@Nullable CustomerSupportViewModel viewmodel);

  @Nullable
  public CustomerSupportViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component; attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the three-argument form ends here.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerSupportBinding>inflateInternal(inflater, R.layout.activity_customer_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerSupportBinding>inflateInternal(inflater, R.layout.activity_customer_support, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_customer_support rather than inflating a new one.
   */
  public static ActivityCustomerSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from this layout, because the superclass chooses the binding
    // type by layout id.
    return (ActivityCustomerSupportBinding)bind(component, view, R.layout.activity_customer_support);
  }
}
