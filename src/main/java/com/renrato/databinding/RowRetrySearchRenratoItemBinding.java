/*
 * Abstract data-binding class for the row_retry_search_renrato_item layout. It keeps final
 * references to four views and a nullable Renrato variable, and its static factories either
 * inflate that layout or bind an existing view tree. Each factory without a component argument
 * supplies DataBindingUtil's default component and forwards to the deprecated overload. That
 * overload calls into ViewDataBinding with the layout id. The concrete subclass supplies
 * setRenrato and the rebinding logic.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Typed view handles for the row_retry_search_renrato_item layout, plus the renrato variable that
 * layout declares; obtain it through the inflate or bind factories below.
 */
public abstract class RowRetrySearchRenratoItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetryRenratoSearch;

  @NonNull
  public final CardView cardRetryIconParent;

  @NonNull
  public final ConstraintLayout cnsRetryParent;

  @NonNull
  public final TextView txtRetrySearch;

  /**
   * Holds whatever was last passed to setRenrato, including null; getRenrato returns this value
   * unchanged.
   */
  @Bindable
  protected Renrato mRenrato;

  /**
   * Called by the concrete subclass once the inflated tree has been mapped. The view arguments are
   * stored as given, so each must already be the matching view from this layout.
   */
  protected RowRetrySearchRenratoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetryRenratoSearch, CardView cardRetryIconParent, ConstraintLayout cnsRetryParent,
      TextView txtRetrySearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetryRenratoSearch = btnRetryRenratoSearch;
    this.cardRetryIconParent = cardRetryIconParent;
    this.cnsRetryParent = cnsRetryParent;
    this.txtRetrySearch = txtRetrySearch;
  }

  /**
   * The subclass implements this. setVariable with the renrato id is routed here.
   */
  public abstract void setRenrato(@Nullable Renrato renrato);

  @Nullable
  public Renrato getRenrato() {
    return mRenrato;
  }

  /**
   * With attachToRoot false, the new hierarchy is not added to root, but root still supplies
   * layout parameters for the inflated root view.
   */
  @NonNull
  public static RowRetrySearchRenratoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRetrySearchRenratoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRetrySearchRenratoItemBinding>inflateInternal(inflater, R.layout.row_retry_search_renrato_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static RowRetrySearchRenratoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRetrySearchRenratoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowRetrySearchRenratoItemBinding>inflateInternal(inflater, R.layout.row_retry_search_renrato_item, null, false, component);
  }

  /**
   * The view must be the root of a row_retry_search_renrato_item hierarchy; the result is cast to
   * this type.
   */
  public static RowRetrySearchRenratoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base class which layout the view is expected to come from, and the
   * base result is cast to this type. A null component is accepted by the annotation.
   */
  @Deprecated
  public static RowRetrySearchRenratoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowRetrySearchRenratoItemBinding)bind(component, view, R.layout.row_retry_search_renrato_item);
  }
}
