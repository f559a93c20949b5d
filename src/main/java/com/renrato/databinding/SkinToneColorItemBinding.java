/*
 * Exposes the skin-tone colour item's two views, the colour card and the check-mark image, and the
 * static factories that inflate R.layout.skin_tone_color_item or bind an existing view of it. Each
 * overload funnels into ViewDataBinding's inflateInternal or bind, which return the concrete
 * subclass whose constructor fills the two final fields; omitting the component means
 * DataBindingUtil's default.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public abstract class SkinToneColorItemBinding extends ViewDataBinding {
  /**
   * Both fields are fixed at construction; the subclass passes them in constructor order, image
   * first, then card.
   */
  @NonNull
  public final ImageView imgColorSelectedCheckMark;

  @NonNull
  public final CardView skinToneColor;

  protected SkinToneColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgColorSelectedCheckMark,
      CardView skinToneColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgColorSelectedCheckMark = imgColorSelectedCheckMark;
    this.skinToneColor = skinToneColor;
  }

  @NonNull
  public static SkinToneColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.skin_tone_color_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SkinToneColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root straight away; with false, root only supplies layout
    // params.
    return ViewDataBinding.<SkinToneColorItemBinding>inflateInternal(inflater, R.layout.skin_tone_color_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkinToneColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.skin_tone_color_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SkinToneColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the item's root gets no layout params from a container.
    return ViewDataBinding.<SkinToneColorItemBinding>inflateInternal(inflater, R.layout.skin_tone_color_item, null, false, component);
  }

  public static SkinToneColorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SkinToneColorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build, so the view must come from
    // skin_tone_color_item.
    return (SkinToneColorItemBinding)bind(component, view, R.layout.skin_tone_color_item);
  }
}
