/*
 * Exposes ten views of the row_challenge layout as public final fields: three CircleImageViews, an
 * ImageView, a ProgressBar, four TextViews and a plain View. It also holds the GroupChallenge for
 * that row. The inflate and bind factories all resolve to R.layout.row_challenge. Each short form
 * fills in DataBindingUtil's default component. What setGroupchallenge does is left to the
 * subclass, and getGroupchallenge returns mGroupchallenge, which is null until assigned.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.data.network.responses.GroupChallenge;

public abstract class RowChallengeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView3;

  @NonNull
  public final CircleImageView circleImageView4;

  @NonNull
  public final CircleImageView circleImageView5;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view12;

  /**
   * Written by the subclass's setGroupchallenge and read back unchanged by the getter.
   */
  @Bindable
  protected GroupChallenge mGroupchallenge;

  /**
   * The subclass picks each of the ten views from its slot in the mapped array and passes them in
   * this order.
   */
  protected RowChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView3, CircleImageView circleImageView4,
      CircleImageView circleImageView5, ImageView imageView10, ProgressBar progressBar,
      TextView textView25, TextView textView51, TextView textView52, TextView textView53,
      View view12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView3 = circleImageView3;
    this.circleImageView4 = circleImageView4;
    this.circleImageView5 = circleImageView5;
    this.imageView10 = imageView10;
    this.progressBar = progressBar;
    this.textView25 = textView25;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.view12 = view12;
  }

  public abstract void setGroupchallenge(@Nullable GroupChallenge groupchallenge);

  @Nullable
  public GroupChallenge getGroupchallenge() {
    return mGroupchallenge;
  }

  @NonNull
  public static RowChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static RowChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for the row's layout parameters, and the row is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<RowChallengeBinding>inflateInternal(inflater, R.layout.row_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static RowChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static RowChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to add the returned
    // root.
    return ViewDataBinding.<RowChallengeBinding>inflateInternal(inflater, R.layout.row_challenge, null, false, component);
  }

  public static RowChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static RowChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated row_challenge layout.
    return (RowChallengeBinding)bind(component, view, R.layout.row_challenge);
  }
}
