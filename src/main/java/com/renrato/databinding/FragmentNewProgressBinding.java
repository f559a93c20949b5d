/*
 * Declares the typed view fields and the view-model property for the fragment_new_progress layout,
 * plus static factories that either inflate that layout or attach to a layout that is already
 * inflated. The factories hand off to ViewDataBinding, and because this class is abstract, each
 * result is an instance of a concrete subclass. That subclass passes each view it finds to the
 * protected constructor, which stores it in a final field, and it implements setViewModel. Callers
 * read views straight from the fields and set a ProgressViewModel, which getViewModel then
 * returns.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.customviews.CircularProgressBar;
import com.renrato.ui.home.progress.ProgressViewModel;
import com.renrato.ui.home.progress.combineChartCustom.CustomCombinedChart;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentNewProgressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddManualWorkout;

  @NonNull
  public final CardView cardTabDay;

  @NonNull
  public final CardView cardTabMonth;

  @NonNull
  public final CardView cardTabWeek;

  @NonNull
  public final CardView cardTabYear;

  /**
   * Declared as the app's custom chart type, so callers can use its own methods without a cast.
   */
  @NonNull
  public final CustomCombinedChart combinedChart;

  @NonNull
  public final ImageView imgAutomaticIndicator;

  @NonNull
  public final ImageView imgCalories;

  @NonNull
  public final ImageView imgDistance;

  @NonNull
  public final ImageView imgGoalAchievedOrNot;

  @NonNull
  public final ImageView imgManualIndicator;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ImageView imgStrides;

  @NonNull
  public final ImageView imgTime;

  /**
   * Typed only as View, so callers must cast it to reach anything more specific.
   */
  @NonNull
  public final View layoutEditProgressSuccess;

  @NonNull
  public final LinearLayout linLayoutAutomaticLegend;

  @NonNull
  public final LinearLayout linLayoutCalories;

  @NonNull
  public final LinearLayout linLayoutDistance;

  @NonNull
  public final LinearLayout linLayoutGoalAchieved;

  @NonNull
  public final LinearLayout linLayoutGoalLine;

  @NonNull
  public final LinearLayout linLayoutLegendIndicators;

  @NonNull
  public final LinearLayout linLayoutManualLegend;

  @NonNull
  public final LinearLayout linLayoutMetricsIcons;

  @NonNull
  public final LinearLayout linLayoutNoInternet;

  @NonNull
  public final LinearLayout linLayoutStrides;

  @NonNull
  public final LinearLayout linLayoutTabs;

  @NonNull
  public final LinearLayout linLayoutTime;

  @NonNull
  public final NestedScrollView nestedScrollViewMainProgressContent;

  @NonNull
  public final CircularProgressBar progressBarCalories;

  @NonNull
  public final CircularProgressBar progressBarDistance;

  /**
   * A plain ProgressBar, unlike the four CircularProgressBar fields around it, so only the
   * platform progress API applies.
   */
  @NonNull
  public final ProgressBar progressBarLoadingChart;

  @NonNull
  public final CircularProgressBar progressBarStrides;

  @NonNull
  public final CircularProgressBar progressBarTime;

  @NonNull
  public final RelativeLayout relLayoutCalories;

  @NonNull
  public final RelativeLayout relLayoutDistance;

  @NonNull
  public final RelativeLayout relLayoutSelectedDateRange;

  @NonNull
  public final RelativeLayout relLayoutStrides;

  @NonNull
  public final RelativeLayout relLayoutTime;

  @NonNull
  public final RecyclerView rvActivityLog;

  /**
   * A layout type from the shimmer library, exposed so callers can start or stop its effect
   * directly.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutActivityLog;

  @NonNull
  public final TextView txtCaloriesTitle;

  @NonNull
  public final TextView txtCaloriesValue;

  @NonNull
  public final TextView txtDailyGoal;

  @NonNull
  public final TextView txtDistanceTitle;

  @NonNull
  public final TextView txtDistanceValue;

  @NonNull
  public final TextView txtStridesTitle;

  @NonNull
  public final TextView txtStridesValue;

  @NonNull
  public final TextView txtTabDay;

  @NonNull
  public final TextView txtTabMonth;

  @NonNull
  public final TextView txtTabWeek;

  @NonNull
  public final TextView txtTabYear;

  @NonNull
  public final TextView txtTimeTitle;

  @NonNull
  public final TextView txtTimeValue;

  @NonNull
  public final TextView txtTitleDateRange;

  /**
   * Also a plain View field, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewToHighlightFTUEProgress;

  @Bindable
  protected ProgressViewModel mViewModel;

  /**
   * The arguments are positional, and many share a type, such as the four CardViews and the many
   * TextViews; swapping two arguments of the same type still compiles but puts the wrong view in a
   * field.
   */
  protected FragmentNewProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddManualWorkout, CardView cardTabDay, CardView cardTabMonth, CardView cardTabWeek,
      CardView cardTabYear, CustomCombinedChart combinedChart, ImageView imgAutomaticIndicator,
      ImageView imgCalories, ImageView imgDistance, ImageView imgGoalAchievedOrNot,
      ImageView imgManualIndicator, ImageView imgNext, ImageView imgPrevious, ImageView imgStrides,
      ImageView imgTime, View layoutEditProgressSuccess, LinearLayout linLayoutAutomaticLegend,
      LinearLayout linLayoutCalories, LinearLayout linLayoutDistance,
      LinearLayout linLayoutGoalAchieved, LinearLayout linLayoutGoalLine,
      LinearLayout linLayoutLegendIndicators, LinearLayout linLayoutManualLegend,
      LinearLayout linLayoutMetricsIcons, LinearLayout linLayoutNoInternet,
      LinearLayout linLayoutStrides, LinearLayout linLayoutTabs, LinearLayout linLayoutTime,
      NestedScrollView nestedScrollViewMainProgressContent, CircularProgressBar progressBarCalories,
      CircularProgressBar progressBarDistance, ProgressBar progressBarLoadingChart,
      CircularProgressBar progressBarStrides, CircularProgressBar progressBarTime,
      RelativeLayout relLayoutCalories, RelativeLayout relLayoutDistance,
      RelativeLayout relLayoutSelectedDateRange, RelativeLayout relLayoutStrides,
      RelativeLayout relLayoutTime, RecyclerView rvActivityLog,
      ShimmerFrameLayout shimmerLayoutActivityLog, TextView txtCaloriesTitle,
      TextView txtCaloriesValue, TextView txtDailyGoal, TextView txtDistanceTitle,
      TextView txtDistanceValue, TextView txtStridesTitle, TextView txtStridesValue,
      TextView txtTabDay, TextView txtTabMonth, TextView txtTabWeek, TextView txtTabYear,
      TextView txtTimeTitle, TextView txtTimeValue, TextView txtTitleDateRange,
      View viewToHighlightFTUEProgress) {
    // _localFieldCount is the number of observable fields the subclass tracks; the base class
    // sizes its listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddManualWorkout = btnAddManualWorkout;
    this.cardTabDay = cardTabDay;
    this.cardTabMonth = cardTabMonth;
    this.cardTabWeek = cardTabWeek;
    this.cardTabYear = cardTabYear;
    this.combinedChart = combinedChart;
    this.imgAutomaticIndicator = imgAutomaticIndicator;
    this.imgCalories = imgCalories;
    this.imgDistance = imgDistance;
    this.imgGoalAchievedOrNot = imgGoalAchievedOrNot;
    this.imgManualIndicator = imgManualIndicator;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.imgStrides = imgStrides;
    this.imgTime = imgTime;
    this.layoutEditProgressSuccess = layoutEditProgressSuccess;
    this.linLayoutAutomaticLegend = linLayoutAutomaticLegend;
    this.linLayoutCalories = linLayoutCalories;
    this.linLayoutDistance = linLayoutDistance;
    this.linLayoutGoalAchieved = linLayoutGoalAchieved;
    this.linLayoutGoalLine = linLayoutGoalLine;
    this.linLayoutLegendIndicators = linLayoutLegendIndicators;
    this.linLayoutManualLegend = linLayoutManualLegend;
    this.linLayoutMetricsIcons = linLayoutMetricsIcons;
    this.linLayoutNoInternet = linLayoutNoInternet;
    this.linLayoutStrides = linLayoutStrides;
    this.linLayoutTabs = linLayoutTabs;
    this.linLayoutTime = linLayoutTime;
    this.nestedScrollViewMainProgressContent = nestedScrollViewMainProgressContent;
    this.progressBarCalories = progressBarCalories;
    this.progressBarDistance = progressBarDistance;
    this.progressBarLoadingChart = progressBarLoadingChart;
    this.progressBarStrides = progressBarStrides;
    this.progressBarTime = progressBarTime;
    this.relLayoutCalories = relLayoutCalories;
    this.relLayoutDistance = relLayoutDistance;
    this.relLayoutSelectedDateRange = relLayoutSelectedDateRange;
    this.relLayoutStrides = relLayoutStrides;
    this.relLayoutTime = relLayoutTime;
    this.rvActivityLog = rvActivityLog;
    this.shimmerLayoutActivityLog = shimmerLayoutActivityLog;
    this.txtCaloriesTitle = txtCaloriesTitle;
    this.txtCaloriesValue = txtCaloriesValue;
    this.txtDailyGoal = txtDailyGoal;
    this.txtDistanceTitle = txtDistanceTitle;
    this.txtDistanceValue = txtDistanceValue;
    this.txtStridesTitle = txtStridesTitle;
    this.txtStridesValue = txtStridesValue;
    this.txtTabDay = txtTabDay;
    this.txtTabMonth = txtTabMonth;
    this.txtTabWeek = txtTabWeek;
    this.txtTabYear = txtTabYear;
    this.txtTimeTitle = txtTimeTitle;
    this.txtTimeValue = txtTimeValue;
    this.txtTitleDateRange = txtTitleDateRange;
    this.viewToHighlightFTUEProgress = viewToHighlightFTUEProgress;
  }

  /**
   * Abstract; whatever the implementation stores in mViewModel is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable ProgressViewModel viewModel);

  @Nullable
  public ProgressViewModel getViewModel() {
    // Null until a view model is set, and again after null is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentNewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null when the app has not registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_new_progress under root, attaching it only when attachToRoot is true, and
    // returns the binding for the new root view.
    return ViewDataBinding.<FragmentNewProgressBinding>inflateInternal(inflater, R.layout.fragment_new_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached; the caller
    // must add it to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false matches inflating the layout with no container.
    return ViewDataBinding.<FragmentNewProgressBinding>inflateInternal(inflater, R.layout.fragment_new_progress, null, false, component);
  }

  @NonNull
  public static FragmentNewProgressBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_new_progress layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id; the cast holds only when the view actually
    // came from this layout.
    return (FragmentNewProgressBinding)bind(component, view, R.layout.fragment_new_progress);
  }
}
