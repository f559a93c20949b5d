/*
 * Abstract binding for the row_search_group layout: five typed views plus a nullable ChiirGroup
 * variable named chiirgroup. Its static inflate and bind methods supply the layout id and
 * DataBindingUtil's default component before delegating to ViewDataBinding. The subclass supplies
 * setChiirgroup along with the code that fills in the name, the member count and the info icon's
 * visibility.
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
import com.renrato.data.network.responses.ChiirGroup;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RowSearchGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  /**
   * The subclass drives its visibility from the group's is_member_of_group flag, so a visibility
   * set by hand is overwritten on the next rebind.
   */
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  /**
   * Receives the group's display name on each rebind.
   */
  @NonNull
  public final TextView textView19;

  /**
   * Receives the member count converted to text.
   */
  @NonNull
  public final TextView textView20;

  /**
   * Nullable. When it is null, the subclass writes no name, a count of 0 and a visible info icon.
   */
  @Bindable
  protected ChiirGroup mChiirgroup;

  protected RowSearchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, ImageView ivInfo, ShapeableImageView shapeableImageView,
      TextView textView19, TextView textView20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.ivInfo = ivInfo;
    this.shapeableImageView = shapeableImageView;
    this.textView19 = textView19;
    this.textView20 = textView20;
  }

  public abstract void setChiirgroup(@Nullable ChiirGroup Chiirgroup);

  @Nullable
  public ChiirGroup getChiirgroup() {
    return mChiirgroup;
  }

  @NonNull
  public static RowSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSearchGroupBinding>inflateInternal(inflater, R.layout.row_search_group, root, attachToRoot, component);
  }

  @NonNull
  public static RowSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSearchGroupBinding>inflateInternal(inflater, R.layout.row_search_group, null, false, component);
  }

  /**
   * Binds an existing row_search_group root view instead of inflating a new one.
   */
  public static RowSearchGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSearchGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSearchGroupBinding)bind(component, view, R.layout.row_search_group);
  }
}
