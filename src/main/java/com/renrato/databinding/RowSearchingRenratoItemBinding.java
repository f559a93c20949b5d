/*
 * Abstract binding for the row_searching_renrato_item layout, holding four typed views and a
 * nullable Renrato variable. The static inflate and bind methods supply DataBindingUtil's default
 * component where none is given and pass the row_searching_renrato_item layout id to
 * ViewDataBinding. The concrete subclass implements setRenrato by storing the value only, so
 * getRenrato returns it but no view changes.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.db.entities.Renrato;

/**
 * Typed handles for row_searching_renrato_item, plus a renrato variable that no view reads.
 */
public abstract class RowSearchingRenratoItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView12;

  @NonNull
  public final ConstraintLayout cnsSearchingParent;

  @NonNull
  public final TextView textView132;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSeparatorRenratoSearching;

  /**
   * Last value given to setRenrato; getRenrato returns it unchanged.
   */
  @Bindable
  protected Renrato mRenrato;

  /**
   * Subclass-only constructor. The four view arguments are assigned as given and must be non-null
   * to honour their annotations.
   */
  protected RowSearchingRenratoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView12, ConstraintLayout cnsSearchingParent,
      TextView textView132, View viewSeparatorRenratoSearching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView12 = cardView12;
    this.cnsSearchingParent = cnsSearchingParent;
    this.textView132 = textView132;
    this.viewSeparatorRenratoSearching = viewSeparatorRenratoSearching;
  }

  /**
   * The subclass only stores the value; this call does not refresh the layout.
   */
  public abstract void setRenrato(@Nullable Renrato renrato);

  @Nullable
  public Renrato getRenrato() {
    return mRenrato;
  }

  /**
   * When root is non-null, it supplies layout parameters even if attachToRoot is false.
   */
  @NonNull
  public static RowSearchingRenratoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSearchingRenratoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSearchingRenratoItemBinding>inflateInternal(inflater, R.layout.row_searching_renrato_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowSearchingRenratoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component, which may be null. No parent is used.
   */
  @NonNull
  @Deprecated
  public static RowSearchingRenratoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSearchingRenratoItemBinding>inflateInternal(inflater, R.layout.row_searching_renrato_item, null, false, component);
  }

  /**
   * The view must be the root of a row_searching_renrato_item hierarchy; the result is cast to this
   * type.
   */
  public static RowSearchingRenratoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit component, possibly null, instead of the default; the base ViewDataBinding
   * result is cast to this type.
   */
  @Deprecated
  public static RowSearchingRenratoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSearchingRenratoItemBinding)bind(component, view, R.layout.row_searching_renrato_item);
  }
}
