/*
 * Typed holder for the videos layout: it exposes a login button, a list, two text views and a
 * see-all text, and it stores the HomeViewModel variable whose setter the subclass implements. The
 * static inflate and bind overloads all route to ViewDataBinding with R.layout.layout_videos. When
 * no component is given, they fall back to DataBindingUtil.getDefaultComponent().
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.home.HomeViewModel;

public abstract class LayoutVideosBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFbLogin;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvVideoSeeAll;

  /**
   * Marked Bindable; read through getViewmodel and written by setViewmodel in the subclass.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  /**
   * The views arrive already located and cast by the subclass; the local field count is passed to
   * ViewDataBinding unchanged.
   */
  protected LayoutVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFbLogin, RecyclerView rvVideo, TextView textView79, TextView textView9,
      TextView tvVideoSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFbLogin = btnFbLogin;
    this.rvVideo = rvVideo;
    this.textView79 = textView79;
    this.textView9 = textView9;
    this.tvVideoSeeAll = tvVideoSeeAll;
  }

  /**
   * The subclass stores the value, marks a dirty bit and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    // Returns null until a view model has been set.
    return mViewmodel;
  }

  @NonNull
  public static LayoutVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.

   * @deprecated Use inflate(LayoutInflater, ViewGroup, boolean).
   */
  @Deprecated
  @NonNull
  public static LayoutVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVideosBinding>inflateInternal(inflater, R.layout.layout_videos, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.

   * @deprecated Use inflate(LayoutInflater).
   */
  @Deprecated
  @NonNull
  public static LayoutVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVideosBinding>inflateInternal(inflater, R.layout.layout_videos, null, false, component);
  }

  /**
   * The view must be the root of a layout_videos layout for the cast to hold.
   */
  public static LayoutVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.

   * @deprecated Use bind(View).
   */
  @Deprecated
  public static LayoutVideosBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVideosBinding)bind(component, view, R.layout.layout_videos);
  }
}
