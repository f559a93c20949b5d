/*
 * Gives typed access to five views of the row_findmycubii layout and keeps the Renrato assigned to
 * the row. All inflate and bind overloads resolve to R.layout.row_findmycubii. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Callers set data only through setRenrato and read it back with getRenrato.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.db.entities.Renrato;

/**
 * Holds the view references and the bound Renrato for row_findmycubii. Subclasses decide how the
 * Renrato reaches the views.
 */
public abstract class RowFindmycubiiBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView16;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgRenratoSelectedDeselected;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final TextView textView8;

  /**
   * Written by the subclass setter. getRenrato returns it, and it is null until set.
   */
  @Bindable
  protected Renrato mRenrato;

  /**
   * The subclass passes views already pulled from its mapped array, in this exact order.
   * _localFieldCount tells the base class how many observable fields it will track.
   */
  protected RowFindmycubiiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView16, ImageView imageView2, ImageView imgRenratoSelectedDeselected,
      LinearLayout linearLayout12, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView16 = cardView16;
    this.imageView2 = imageView2;
    this.imgRenratoSelectedDeselected = imgRenratoSelectedDeselected;
    this.linearLayout12 = linearLayout12;
    this.textView8 = textView8;
  }

  /**
   * Implementations must store the Renrato and schedule a rebind. Null is allowed.
   */
  public abstract void setRenrato(@Nullable Renrato renrato);

  /**
   * Returns whatever setRenrato last stored, including null.
   */
  @Nullable
  public Renrato getRenrato() {
    return mRenrato;
  }

  @NonNull
  public static RowFindmycubiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so that ordinary callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFindmycubiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root or only sized against it.
    return ViewDataBinding.<RowFindmycubiiBinding>inflateInternal(inflater, R.layout.row_findmycubii, root, attachToRoot, component);
  }

  @NonNull
  public static RowFindmycubiiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFindmycubiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root view to a container.
    return ViewDataBinding.<RowFindmycubiiBinding>inflateInternal(inflater, R.layout.row_findmycubii, null, false, component);
  }

  public static RowFindmycubiiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFindmycubiiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from row_findmycubii.
    return (RowFindmycubiiBinding)bind(component, view, R.layout.row_findmycubii);
  }
}
