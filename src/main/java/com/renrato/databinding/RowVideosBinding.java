/*
 * Declares the view handles and the bindable Video variable for the row_videos layout, with static
 * helpers that inflate the layout or bind a ready view. All the helpers reach
 * ViewDataBinding.inflateInternal or bind with R.layout.row_videos, and supply DataBindingUtil's
 * default component when none is given. The subclass assigns views to fields and implements
 * setVideo.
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
import com.renrato.data.network.responses.Video;

public abstract class RowVideosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  /**
   * Read through getVideo, while writes go through setVideo so the subclass can schedule a rebind.
   */
  @Bindable
  protected Video mVideo;

  protected RowVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleImageView, TextView textView, TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.textView = textView;
    this.textView11 = textView11;
  }

  public abstract void setVideo(@Nullable Video Video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }


  @NonNull
  public static RowVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return ViewDataBinding.<RowVideosBinding>inflateInternal(inflater, R.layout.row_videos, root, attachToRoot, component);
  }

  @NonNull
  public static RowVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout params when it is inflated.
    return ViewDataBinding.<RowVideosBinding>inflateInternal(inflater, R.layout.row_videos, null, false, component);
  }

  @NonNull
  public static RowVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from row_videos, and the result is cast to this type.
    return (RowVideosBinding)bind(component, view, R.layout.row_videos);
  }
}
