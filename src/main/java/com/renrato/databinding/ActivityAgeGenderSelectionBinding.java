/*
 * Holds typed references to the views of the age and gender selection layout, plus a bindable
 * AuthViewModel. Static factories either inflate that layout or attach to a view already inflated
 * from it. Every inflate or bind path ends in ViewDataBinding, which builds the concrete subclass
 * for R.layout.activity_age_gender_selection. Overloads without a component pass DataBindingUtil's
 * default component instead. The view fields are final and set once by the constructor, while
 * mViewmodel is meant to be assigned through the abstract setViewmodel that the subclass
 * implements.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.auth.AuthViewModel;

public abstract class ActivityAgeGenderSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView ivSkipAll;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAgeRange;

  @NonNull
  public final RecyclerView rvGender;

  @NonNull
  public final TextView txtAboutYou;

  @NonNull
  public final TextView txtAgeRange;

  @NonNull
  public final TextView txtBuildMoreCompleteProfile;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtWhyWeAreAsking;

  @NonNull
  public final TextView txtWhyWeAreAskingValue;

  @NonNull
  public final View viewTitle1;

  /**
   * Null until the subclass's setViewmodel stores a model; getViewmodel returns whatever was last
   * stored, including null.
   */
  @Bindable
  protected AuthViewModel mViewmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * with it. The view arguments are the views already resolved from the inflated layout, and each
   * field is assigned exactly once here.
   */
  protected ActivityAgeGenderSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, CoordinatorLayout container, ImageView imgLogo,
      ImageButton ivBack, TextView ivSkipAll, NestedScrollView nestedScrollView,
      ProgressBar progressBar, RecyclerView rvAgeRange, RecyclerView rvGender, TextView txtAboutYou,
      TextView txtAgeRange, TextView txtBuildMoreCompleteProfile, TextView txtGender,
      TextView txtWhyWeAreAsking, TextView txtWhyWeAreAskingValue, View viewTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.container = container;
    this.imgLogo = imgLogo;
    this.ivBack = ivBack;
    this.ivSkipAll = ivSkipAll;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvAgeRange = rvAgeRange;
    this.rvGender = rvGender;
    this.txtAboutYou = txtAboutYou;
    this.txtAgeRange = txtAgeRange;
    this.txtBuildMoreCompleteProfile = txtBuildMoreCompleteProfile;
    this.txtGender = txtGender;
    this.txtWhyWeAreAsking = txtWhyWeAreAsking;
    this.txtWhyWeAreAskingValue = txtWhyWeAreAskingValue;
    this.viewTitle1 = viewTitle1;
  }

  /**
   * Left abstract so the concrete binding can both store the model and schedule a rebind; calling
   * this rather than writing mViewmodel directly keeps the views in step.
   */
  public abstract void setViewmodel(@Nullable AuthViewModel viewmodel);

  @Nullable
  public AuthViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Convenience overload that forwards to the four-argument version with DataBindingUtil's default
   * component, so callers need no custom component.
   */
  @NonNull
  public static ActivityAgeGenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_age_gender_selection, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAgeGenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; when attachToRoot is true the new view
    // hierarchy is added to root, as with LayoutInflater.
    return ViewDataBinding.<ActivityAgeGenderSelectionBinding>inflateInternal(inflater, R.layout.activity_age_gender_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere; forwards with the default
   * component.
   */
  @NonNull
  public static ActivityAgeGenderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_age_gender_selection, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAgeGenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgeGenderSelectionBinding>inflateInternal(inflater, R.layout.activity_age_gender_selection, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as an activity's content view, using the
   * default component.
   */
  public static ActivityAgeGenderSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAgeGenderSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_age_gender_selection, because
    // bind resolves the binding class from that layout id.
    return (ActivityAgeGenderSelectionBinding)bind(component, view, R.layout.activity_age_gender_selection);
  }
}
