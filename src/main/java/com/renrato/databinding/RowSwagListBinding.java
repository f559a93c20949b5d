/*
 * Declares the typed view handles and the bindable Swag variable for the row_swag_list layout,
 * plus static factories that inflate that layout or attach to an existing view. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.row_swag_list, and
 * the overloads without a component pass DataBindingUtil's default one. The concrete subclass
 * chooses which inflated view fills each field and implements setSwag.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.data.network.responses.Swag;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each field is final and is set once, in the constructor's argument order, so a subclass that
 * passes views out of order leaves the handles pointing at the wrong views.
 */
public abstract class RowSwagListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView3;

  @NonNull
  public final CircleImageView circleImageView4;

  @NonNull
  public final CircleImageView circleImageView5;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final View view12;

  /**
   * Kept here so getSwag works for any subclass; whether storing a new value also refreshes views
   * is up to the subclass's setSwag.
   */
  @Bindable
  protected Swag mSwag;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, where it sizes the set of observable
   * fields the binding watches; the subclasses shown pass 0.
   */
  protected RowSwagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView3, CircleImageView circleImageView4,
      CircleImageView circleImageView5, ImageView imageView10, ProgressBar progressBar,
      ShapeableImageView shapeableImageView, TextView textView62, TextView textView63,
      TextView textView64, TextView textView65, TextView textView66, View view12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView3 = circleImageView3;
    this.circleImageView4 = circleImageView4;
    this.circleImageView5 = circleImageView5;
    this.imageView10 = imageView10;
    this.progressBar = progressBar;
    this.shapeableImageView = shapeableImageView;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.view12 = view12;
  }

  public abstract void setSwag(@Nullable Swag swag);

  @Nullable
  public Swag getSwag() {
    return mSwag;
  }


  @NonNull
  public static RowSwagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and leaves the actual inflation to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSwagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return ViewDataBinding.<RowSwagListBinding>inflateInternal(inflater, R.layout.row_swag_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowSwagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSwagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the returned root gets no container layout
    // params until something adds it to a parent.
    return ViewDataBinding.<RowSwagListBinding>inflateInternal(inflater, R.layout.row_swag_list, null, false, component);
  }

  @NonNull
  public static RowSwagListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSwagListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from row_swag_list, and the result is cast to this type.
    return (RowSwagListBinding)bind(component, view, R.layout.row_swag_list);
  }
}
