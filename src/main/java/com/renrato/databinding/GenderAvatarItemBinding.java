/*
 * Typed holder for the gender avatar item layout: it exposes four views as final fields and offers
 * static factories that either inflate the layout or attach to an existing view. Every inflate
 * overload ends in inflateInternal with R.layout.gender_avatar_item, and both bind overloads end
 * in ViewDataBinding.bind with the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public abstract class GenderAvatarItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardNeutralAvatar;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgSelectedAvatarTickMark;

  /**
   * The fields are assigned once here from views the subclass has already located; the local field
   * count goes straight to ViewDataBinding.
   */
  protected GenderAvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardNeutralAvatar, ConstraintLayout constraintLayout16, ImageView imgAvatar,
      ImageView imgSelectedAvatarTickMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNeutralAvatar = cardNeutralAvatar;
    this.constraintLayout16 = constraintLayout16;
    this.imgAvatar = imgAvatar;
    this.imgSelectedAvatarTickMark = imgSelectedAvatarTickMark;
  }

  @NonNull
  public static GenderAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.

   * @deprecated Use inflate(LayoutInflater, ViewGroup, boolean).
   */
  @Deprecated
  @NonNull
  public static GenderAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenderAvatarItemBinding>inflateInternal(inflater, R.layout.gender_avatar_item, root, attachToRoot, component);
  }

  @NonNull
  public static GenderAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.

   * @deprecated Use inflate(LayoutInflater).
   */
  @Deprecated
  @NonNull
  public static GenderAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters from the XML are not resolved against any
    // container.
    return ViewDataBinding.<GenderAvatarItemBinding>inflateInternal(inflater, R.layout.gender_avatar_item, null, false, component);
  }

  /**
   * The view must be the root of a gender_avatar_item layout; the result is cast to this type.
   */
  public static GenderAvatarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.

   * @deprecated Use bind(View).
   */
  @Deprecated
  public static GenderAvatarItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GenderAvatarItemBinding)bind(component, view, R.layout.gender_avatar_item);
  }
}
