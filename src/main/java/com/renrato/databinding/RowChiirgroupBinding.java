/*
 * Declares the nine view references of the row_chiirgroup layout and one bindable Group,
 * chiirgroup, leaving the binding logic to a concrete subclass. Callers get an instance either by
 * inflating R.layout.row_chiirgroup or by wrapping an already inflated root with bind. Both paths
 * go through ViewDataBinding and cast the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.data.network.responses.Group;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RowChiirgroupBinding extends ViewDataBinding {
  @NonNull
  public final CardView constraintLayout2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RecyclerView rvTopMembers;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGroupType;

  /**
   * Written only through setChiirgroup in the subclass. A direct write neither marks the binding
   * dirty nor requests a rebind, so the row keeps its old text.
   */
  @Bindable
  protected Group mChiirgroup;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * RowChiirgroupBindingImpl passes 0. The view arguments come from that subclass's bindings
   * array, one per field.
   */
  protected RowChiirgroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView constraintLayout2, ImageView imageView3, ImageView ivInfo, RecyclerView rvTopMembers,
      ShapeableImageView shapeableImageView, TextView textView19, TextView textView20,
      TextView tvEmpty, TextView tvGroupType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.imageView3 = imageView3;
    this.ivInfo = ivInfo;
    this.rvTopMembers = rvTopMembers;
    this.shapeableImageView = shapeableImageView;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.tvEmpty = tvEmpty;
    this.tvGroupType = tvGroupType;
  }

  public abstract void setChiirgroup(@Nullable Group chiirgroup);

  @Nullable
  public Group getChiirgroup() {
    // Returns the last value given to setChiirgroup, or null before any call.
    return mChiirgroup;
  }

  @NonNull
  public static RowChiirgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed straight to inflation. With true the row is added to root; with false
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChiirgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowChiirgroupBinding>inflateInternal(inflater, R.layout.row_chiirgroup, root, attachToRoot, component);
  }

  @NonNull
  public static RowChiirgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChiirgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<RowChiirgroupBinding>inflateInternal(inflater, R.layout.row_chiirgroup, null, false, component);
  }

  public static RowChiirgroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChiirgroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_chiirgroup layout. The cast relies on the binding created
    // for that layout id being a RowChiirgroupBinding.
    return (RowChiirgroupBinding)bind(component, view, R.layout.row_chiirgroup);
  }
}
