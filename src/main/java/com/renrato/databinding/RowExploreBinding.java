/*
 * Gives typed access to the seven views of the row_explore layout and holds the Group shown in
 * that row. Every inflate and bind overload ends in a library call with R.layout.row_explore. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the matching
 * overload that takes one. How the stored Group reaches the views is left to the subclass through
 * the abstract setter, and the getter only reads back what that setter stored.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.network.responses.Group;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RowExploreBinding extends ViewDataBinding {
  @NonNull
  public final CardView constraintLayout2;

  @NonNull
  public final CardView cvAdd;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  /**
   * Written by the subclass setter and read by getChiirgroup. It is null until a Group is set, and
   * null is a valid value.
   */
  @Bindable
  protected Group mChiirgroup;

  protected RowExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView constraintLayout2, CardView cvAdd, ImageView imageView19, ImageView imageView3,
      ShapeableImageView shapeableImageView, TextView textView19, TextView textView20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.cvAdd = cvAdd;
    this.imageView19 = imageView19;
    this.imageView3 = imageView3;
    this.shapeableImageView = shapeableImageView;
    this.textView19 = textView19;
    this.textView20 = textView20;
  }

  /**
   * The implementation must store the value in mChiirgroup and decide when the views update. Null
   * is accepted.
   */
  public abstract void setChiirgroup(@Nullable Group chiirgroup);

  @Nullable
  public Group getChiirgroup() {
    return mChiirgroup;
  }

  @NonNull
  public static RowExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component-taking overload, so callers without a custom DataBindingComponent
    // get the library default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root. When it is false, root is only
    // consulted and the caller must add the view itself.
    return ViewDataBinding.<RowExploreBinding>inflateInternal(inflater, R.layout.row_explore, root, attachToRoot, component);
  }

  @NonNull
  public static RowExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<RowExploreBinding>inflateInternal(inflater, R.layout.row_explore, null, false, component);
  }

  public static RowExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from row_explore, since the library picks the binding
    // class from the layout id.
    return (RowExploreBinding)bind(component, view, R.layout.row_explore);
  }
}
