/*
 * Exposes the five views of row_renrato_unique_id as public final fields set once in the
 * constructor, plus a Renrato read through getRenrato and written through the abstract setRenrato.
 * An instance comes either from the static inflate overloads, which inflate
 * R.layout.row_renrato_unique_id, or from bind, which wraps an already inflated root. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.db.entities.Renrato;

/**
 * Holds the view references of row_renrato_unique_id and a Renrato variable. The binding logic lives
 * in a subclass.
 */
public abstract class RowRenratoUniqueIdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cnsSearchingParent;

  @NonNull
  public final ImageView imgRenratoUniqueIdGif;

  @NonNull
  public final TextView txtLookFor;

  @NonNull
  public final TextView txtUniqueId;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Set this only through setRenrato, which the subclass implements. A direct write skips the rebind
   * that setter is expected to request.
   */
  @Bindable
  protected Renrato mRenrato;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass chooses the value.
   */
  protected RowRenratoUniqueIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cnsSearchingParent, ImageView imgRenratoUniqueIdGif, TextView txtLookFor,
      TextView txtUniqueId, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnsSearchingParent = cnsSearchingParent;
    this.imgRenratoUniqueIdGif = imgRenratoUniqueIdGif;
    this.txtLookFor = txtLookFor;
    this.txtUniqueId = txtUniqueId;
    this.view = view;
  }

  public abstract void setRenrato(@Nullable Renrato renrato);

  @Nullable
  public Renrato getRenrato() {
    // Returns the last value stored by setRenrato, or null before any call.
    return mRenrato;
  }

  @NonNull
  public static RowRenratoUniqueIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed straight on: true adds the inflated row to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRenratoUniqueIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRenratoUniqueIdBinding>inflateInternal(inflater, R.layout.row_renrato_unique_id, root, attachToRoot, component);
  }

  @NonNull
  public static RowRenratoUniqueIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRenratoUniqueIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters at inflation.
    return ViewDataBinding.<RowRenratoUniqueIdBinding>inflateInternal(inflater, R.layout.row_renrato_unique_id, null, false, component);
  }

  /**
   * view must be the root of a row_renrato_unique_id layout, since it is bound against that layout
   * id.
   */
  public static RowRenratoUniqueIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRenratoUniqueIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a RowRenratoUniqueIdBinding.
    return (RowRenratoUniqueIdBinding)bind(component, view, R.layout.row_renrato_unique_id);
  }
}
