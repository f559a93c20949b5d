/*
 * Gives typed access to the views of the fragment_chiir_group layout and holds the
 * ChiirGroupViewModel that the layout's expressions read. A subclass looks up the views, passes
 * them into the constructor and implements setViewmodel. The static inflate and bind methods
 * create an instance, either from a LayoutInflater or from a root view that is already inflated.
 * Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component, so every creation path ends in inflateInternal or bind with
 * the same layout id.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.renrato.R;
import com.renrato.ui.home.chiirgroup.ChiirGroupViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentChiirGroupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateGroup;

  @NonNull
  public final Button btnExplore;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final TextView emptyListNormalText;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final ShimmerFrameLayout exploreShimmer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ShimmerFrameLayout myGroupShimmer;

  @NonNull
  public final RecyclerView rvChiirgroup;

  @NonNull
  public final SegmentedButton sbExplore;

  @NonNull
  public final SegmentedButton sbMyGroup;

  @NonNull
  public final SegmentedButtonGroup sbgGroups;

  @NonNull
  public final View view;

  /**
   * Shared with the subclass. Only setViewmodel writes it, and the binding code reads it. It stays
   * null until a view model is set, and getViewmodel returns it as is.
   */
  @Bindable
  protected ChiirGroupViewModel mViewmodel;

  /**
   * Each view argument is stored as given, so the subclass must pass them in exactly this order.
   * _localFieldCount is the number of observable slots the superclass reserves for change
   * tracking.
   */
  protected FragmentChiirGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateGroup, Button btnExplore, CardView cardView4, EditText editText3,
      TextView emptyListNormalText, TextView emptyListText, ShimmerFrameLayout exploreShimmer,
      LinearLayout linearLayout, ShimmerFrameLayout myGroupShimmer, RecyclerView rvChiirgroup,
      SegmentedButton sbExplore, SegmentedButton sbMyGroup, SegmentedButtonGroup sbgGroups,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateGroup = btnCreateGroup;
    this.btnExplore = btnExplore;
    this.cardView4 = cardView4;
    this.editText3 = editText3;
    this.emptyListNormalText = emptyListNormalText;
    this.emptyListText = emptyListText;
    this.exploreShimmer = exploreShimmer;
    this.linearLayout = linearLayout;
    this.myGroupShimmer = myGroupShimmer;
    this.rvChiirgroup = rvChiirgroup;
    this.sbExplore = sbExplore;
    this.sbMyGroup = sbMyGroup;
    this.sbgGroups = sbgGroups;
    this.view = view;
  }

  /**
   * Implementations store the view model and schedule a rebind. Null is accepted, and every read
   * in the layout then sees no value.
   */
  public abstract void setViewmodel(@Nullable ChiirGroupViewModel viewmodel);

  @Nullable
  public ChiirGroupViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true the new root is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentChiirGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChiirGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChiirGroupBinding>inflateInternal(inflater, R.layout.fragment_chiir_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChiirGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChiirGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters declared on the layout's root element are not applied
    // until the view is added somewhere.
    return ViewDataBinding.<FragmentChiirGroupBinding>inflateInternal(inflater, R.layout.fragment_chiir_group, null, false, component);
  }

  /**
   * The view passed in must be the root of a fragment_chiir_group layout.
   */
  @NonNull
  public static FragmentChiirGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChiirGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChiirGroupBinding)bind(component, view, R.layout.fragment_chiir_group);
  }
}
