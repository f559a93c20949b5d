/*
 * Abstract binding for the row_swag layout, holding an image view, a text view and a nullable Swag
 * variable. The static inflate and bind factories supply DataBindingUtil's default component when
 * none is given. They then delegate to ViewDataBinding with the row_swag layout id. setSwag is
 * left to a subclass.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.network.responses.Swag;

public abstract class RowSwagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final TextView textView;

  /**
   * Returned unchanged by getSwag. Set it through setSwag so the subclass can react to the change.
   */
  @Bindable
  protected Swag mSwag;

  /**
   * Assigns the two view arguments as given; the subclass passes them after mapping the inflated
   * tree.
   */
  protected RowSwagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleImageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.textView = textView;
  }

  public abstract void setSwag(@Nullable Swag swag);

  @Nullable
  public Swag getSwag() {
    return mSwag;
  }

  /**
   * Inflates row_swag with the default component. With attachToRoot false, adding the view to root
   * is left to the caller.
   */
  @NonNull
  public static RowSwagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSwagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSwagBinding>inflateInternal(inflater, R.layout.row_swag, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root element's layout parameters from the XML are not applied until
   * the view is added to one.
   */
  @NonNull
  public static RowSwagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSwagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowSwagBinding>inflateInternal(inflater, R.layout.row_swag, null, false, component);
  }

  /**
   * Binds an existing row_swag root view instead of inflating a new one.
   */
  public static RowSwagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; the base result is cast to RowSwagBinding.
   */
  @Deprecated
  public static RowSwagBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSwagBinding)bind(component, view, R.layout.row_swag);
  }
}
