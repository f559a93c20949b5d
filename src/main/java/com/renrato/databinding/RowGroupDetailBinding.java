/*
 * Gives typed, non-null access to the six views of the row_group_detail layout and keeps the
 * GroupMembersStats the row shows. The inflate and bind overloads only pick a parent and a binding
 * component, then hand off to ViewDataBinding or DataBindingUtil. These return a concrete subclass
 * such as RowGroupDetailBindingImpl, which implements setChiirgroup and writes the texts.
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
import com.renrato.customviews.CircleImageView;
import com.renrato.data.network.responses.GroupMembersStats;

public abstract class RowGroupDetailBinding extends ViewDataBinding {
  /**
   * Views are looked up once when the binding is built and stay the same for its whole life.
   */
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView ivChevronRight;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStats;

  @Bindable
  protected GroupMembersStats mChiirgroup;

  /**
   * Takes views already found in the layout. The subclass passes 0 for _localFieldCount because it
   * watches no observable fields.
   */
  protected RowGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView,
      ImageView ivChevronRight,
      TextView tvAdmin,
      TextView tvName,
      TextView tvRank,
      TextView tvStats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.ivChevronRight = ivChevronRight;
    this.tvAdmin = tvAdmin;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvStats = tvStats;
  }

  /**
   * Implementations store the item and schedule a rebind; passing null clears the row's texts.
   */
  public abstract void setChiirgroup(@Nullable GroupMembersStats chiirgroup);

  @Nullable
  public GroupMembersStats getChiirgroup() {
    return mChiirgroup;
  }

  /**
   * Uses the default binding component. With attachToRoot true the row is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static RowGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_group_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RowGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowGroupDetailBinding>inflateInternal(inflater, R.layout.row_group_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing; the caller adds the returned root view itself.
   */
  @NonNull
  public static RowGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_group_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RowGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowGroupDetailBinding>inflateInternal(inflater, R.layout.row_group_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_group_detail instead of inflating a new one.
   */
  public static RowGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RowGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowGroupDetailBinding)bind(component, view, R.layout.row_group_detail);
  }
}
