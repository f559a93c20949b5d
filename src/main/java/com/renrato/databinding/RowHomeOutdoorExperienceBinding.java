/*
 * Declares the binding type for the row_home_outdoor_experience layout. It holds final references
 * to the outdoor image and name views and the mOutdoor variable. A concrete subclass supplies
 * setOutdoor and the view updates. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.row_home_outdoor_experience, and uses
 * DataBindingUtil's default component when the caller passes none.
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
import com.renrato.data.network.responses.OutdoorExperience;

public abstract class RowHomeOutdoorExperienceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOutdoorExperience;

  @NonNull
  public final TextView txtOutdoorName;

  @Bindable
  protected OutdoorExperience mOutdoor;

  protected RowHomeOutdoorExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgOutdoorExperience,
      TextView txtOutdoorName) {
    // The local field count comes from the subclass, which passes 0 because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOutdoorExperience = imgOutdoorExperience;
    this.txtOutdoorName = txtOutdoorName;
  }

  public abstract void setOutdoor(@Nullable OutdoorExperience outdoor);

  @Nullable
  public OutdoorExperience getOutdoor() {
    // Returns whatever was last passed to setOutdoor, or null before any call; it never reads
    // anything back from the views.
    return mOutdoor;
  }

  @NonNull
  public static RowHomeOutdoorExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component; when attachToRoot is false, root only
    // supplies layout parameters for the new row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_home_outdoor_experience, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RowHomeOutdoorExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic result of inflateInternal to this binding type,
    // so callers need no cast.
    return ViewDataBinding.<RowHomeOutdoorExperienceBinding>inflateInternal(inflater, R.layout.row_home_outdoor_experience, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeOutdoorExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the row's root
    // until the row is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_home_outdoor_experience, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RowHomeOutdoorExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowHomeOutdoorExperienceBinding>inflateInternal(inflater, R.layout.row_home_outdoor_experience, null, false, component);
  }

  public static RowHomeOutdoorExperienceBinding bind(@NonNull View view) {
    // The view must be the root of an inflated row_home_outdoor_experience layout, because the
    // lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RowHomeOutdoorExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (RowHomeOutdoorExperienceBinding)bind(component, view, R.layout.row_home_outdoor_experience);
  }
}
