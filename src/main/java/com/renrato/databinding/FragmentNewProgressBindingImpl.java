/*
 * Binds the progress screen's layout to a ProgressViewModel. The constructor resolves 58 view
 * slots from the inflated tree, and executeBindings pushes view-model state into those views
 * through binding adapters. Changes arrive by two routes: setViewModel marks the whole model
 * dirty, and eight observed LiveData fields report through onFieldChange, each setting its own bit
 * in mDirtyFlags. Both routes end in a rebind request. executeBindings then takes and clears the
 * flags under the lock, and runs only the read and update blocks whose masks overlap them. One
 * OnClickListenerImpl, reused across passes, forwards clicks from the tabs, arrows and metric rows
 * to the view model.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.heapanalytics.android.internal.HeapInternal;

/**
 * The view fields used here, such as cardTabDay, belong to FragmentNewProgressBinding and are
 * filled through its constructor. This class adds the two root-side views, the listener and the
 * dirty-flag logic.
 */
public class FragmentNewProgressBindingImpl extends FragmentNewProgressBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression. mapBindings places each such view at the slot given here; slots below 34 are
        // filled from the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutEditProgressSuccess, 34);
        sViewsWithIds.put(R.id.linLayoutTabs, 35);
        sViewsWithIds.put(R.id.relLayoutSelectedDateRange, 36);
        sViewsWithIds.put(R.id.nestedScrollViewMainProgressContent, 37);
        sViewsWithIds.put(R.id.linLayoutMetricsIcons, 38);
        sViewsWithIds.put(R.id.relLayoutStrides, 39);
        sViewsWithIds.put(R.id.imgStrides, 40);
        sViewsWithIds.put(R.id.txtStridesTitle, 41);
        sViewsWithIds.put(R.id.relLayoutCalories, 42);
        sViewsWithIds.put(R.id.imgCalories, 43);
        sViewsWithIds.put(R.id.txtCaloriesTitle, 44);
        sViewsWithIds.put(R.id.relLayoutDistance, 45);
        sViewsWithIds.put(R.id.imgDistance, 46);
        sViewsWithIds.put(R.id.relLayoutTime, 47);
        sViewsWithIds.put(R.id.imgTime, 48);
        sViewsWithIds.put(R.id.txtTimeTitle, 49);
        sViewsWithIds.put(R.id.combinedChart, 50);
        sViewsWithIds.put(R.id.linLayoutLegendIndicators, 51);
        sViewsWithIds.put(R.id.linLayoutGoalLine, 52);
        sViewsWithIds.put(R.id.linLayoutNoInternet, 53);
        sViewsWithIds.put(R.id.shimmerLayoutActivityLog, 54);
        sViewsWithIds.put(R.id.rvActivityLog, 55);
        sViewsWithIds.put(R.id.btnAddManualWorkout, 56);
        sViewsWithIds.put(R.id.viewToHighlightFTUEProgress, 57);
    }
    // views
    @NonNull
    private final ConstraintLayout boundView0;
    @NonNull
    private final LinearLayout boundView33;
    /**
     * Created on the first pass that has a non-null view model, then kept and re-pointed at
     * whichever view model is current.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public FragmentNewProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 58 is the array size, so the highest slot used, 57 (viewToHighlightFTUEProgress), still
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private FragmentNewProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, ids 0 to 7, which matches the eight cases in
        // onFieldChange. Each cast must match the superclass parameter at the same position; a
        // wrong slot index throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[56]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.renrato.ui.home.progress.combineChartCustom.CustomCombinedChart) bindings[50]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[48]
            , (android.view.View) bindings[34]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[37]
            , (com.renrato.customviews.CircularProgressBar) bindings[16]
            , (com.renrato.customviews.CircularProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[32]
            , (com.renrato.customviews.CircularProgressBar) bindings[13]
            , (com.renrato.customviews.CircularProgressBar) bindings[23]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[54]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[57]
            );
        // Clears the binding tags that mapBindings used to find each bound view, so their tag
        // slots hold nothing once the views are resolved.
        this.cardTabDay.setTag(null);
        this.cardTabMonth.setTag(null);
        this.cardTabWeek.setTag(null);
        this.cardTabYear.setTag(null);
        this.imgAutomaticIndicator.setTag(null);
        this.imgGoalAchievedOrNot.setTag(null);
        this.imgManualIndicator.setTag(null);
        this.imgNext.setTag(null);
        this.imgPrevious.setTag(null);
        this.linLayoutAutomaticLegend.setTag(null);
        this.linLayoutCalories.setTag(null);
        this.linLayoutDistance.setTag(null);
        this.linLayoutGoalAchieved.setTag(null);
        this.linLayoutManualLegend.setTag(null);
        this.linLayoutStrides.setTag(null);
        this.linLayoutTime.setTag(null);
        // The root ConstraintLayout and the slot-33 LinearLayout are held only by this class and
        // are not passed to the superclass.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView33 = (android.widget.LinearLayout) bindings[33];
        this.boundView33.setTag(null);
        this.progressBarCalories.setTag(null);
        this.progressBarDistance.setTag(null);
        this.progressBarLoadingChart.setTag(null);
        this.progressBarStrides.setTag(null);
        this.progressBarTime.setTag(null);
        this.txtCaloriesValue.setTag(null);
        this.txtDailyGoal.setTag(null);
        this.txtDistanceTitle.setTag(null);
        this.txtDistanceValue.setTag(null);
        this.txtStridesValue.setTag(null);
        this.txtTabDay.setTag(null);
        this.txtTabMonth.setTag(null);
        this.txtTabWeek.setTag(null);
        this.txtTabYear.setTag(null);
        this.txtTimeValue.setTag(null);
        this.txtTitleDateRange.setTag(null);
        // Stores this binding on the root view, so a lookup from that view returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial flag value with the invalidateAll bit and requests the
        // first bind, so every view is set once before any LiveData reports.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x200 bit alone is enough because every mask in executeBindings includes it;
                // for example 0x200 & 0x310 = 0x200, which is non-zero, so the legend block runs.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while a change has been recorded and executeBindings has not yet consumed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setViewModel passes to notifyPropertyChanged. Other ids return
        // false so the caller knows the variable is not part of this layout; a
        // non-ProgressViewModel value under id 19 throws ClassCastException.
        if (19 == variableId) {
            setViewModel((com.renrato.ui.home.progress.ProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrato.ui.home.progress.ProgressViewModel ViewModel) {
        // Written outside the lock; executeBindings copies mViewModel into a local once per pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every mask, so a new view model re-fetches all eight LiveData objects
            // and moves each observer onto them. For example 0x100 & 0x304 is non-zero, so the
            // title is re-read and registration 2 is updated.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. A true result makes the base
     * class request a rebind; an unknown id returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumberOfDaysGoalAchievedWeekTab((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressDataModel((androidx.lifecycle.LiveData<com.renrato.ui.home.progress.ProgressDataModel>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalProgressMetrics((androidx.lifecycle.LiveData<com.renrato.ui.home.progress.TotalProgressMetricsDataModel>) object, fieldId);
            case 4 :
                return onChangeViewModelArrayBarEntries((androidx.lifecycle.LiveData<java.util.List<com.github.mikephil.charting.data.BarEntry>>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedMetricsValue((androidx.lifecycle.LiveData<com.renrato.ui.home.progress.SelectedMetricsValue>) object, fieldId);
            case 6 :
                return onChangeViewModelIsProgressChartLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTabActive((androidx.lifecycle.LiveData<com.renrato.ui.home.progress.Tabs>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfDaysGoalAchievedWeekTab(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNumberOfDaysGoalAchievedWeekTab, int fieldId) {
        // LiveData observers report with field id 0, so only that case marks the bit. Bit 0x1
        // reaches the 0x3a3 update block, which sets the goal check-mark icon and the daily goal
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressDataModel(androidx.lifecycle.LiveData<com.renrato.ui.home.progress.ProgressDataModel> ViewModelProgressDataModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches the update blocks with masks 0x3a3, 0x322 and 0x382: the
                    // goal icon and text, goal pill visibility, and the four circular progress
                    // bars.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reaches only the 0x304 block, which re-reads the title and sets the
                    // date-range text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalProgressMetrics(androidx.lifecycle.LiveData<com.renrato.ui.home.progress.TotalProgressMetricsDataModel> ViewModelTotalProgressMetrics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reaches the 0x308 block (calories, distance and strides values) and
                    // the 0x388 block (time value).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArrayBarEntries(androidx.lifecycle.LiveData<java.util.List<com.github.mikephil.charting.data.BarEntry>> ViewModelArrayBarEntries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 reaches only the 0x310 block, which updates both legend
                    // visibilities.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMetricsValue(androidx.lifecycle.LiveData<com.renrato.ui.home.progress.SelectedMetricsValue> ViewModelSelectedMetricsValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 reaches the 0x320 block (legend tints, goal pill background,
                    // active-metric styling) and the 0x322 and 0x3a3 blocks.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressChartLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProgressChartLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 reaches only the 0x340 block, which updates the chart loading
                    // spinner.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabActive(androidx.lifecycle.LiveData<com.renrato.ui.home.progress.Tabs> ViewModelTabActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 reaches the tab styling (0x380), the progress bars (0x382), the
                    // time value (0x388), and the goal icon and text (0x3a3).
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step. A LiveData change during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. With no view model, the adapters receive null
        // LiveData and the click listeners are cleared.
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNumberOfDaysGoalAchievedWeekTab = null;
        java.lang.Integer viewModelNumberOfDaysGoalAchievedWeekTabGetValue = null;
        boolean viewModelIsMile = false;
        androidx.lifecycle.LiveData<com.renrato.ui.home.progress.ProgressDataModel> viewModelProgressDataModel = null;
        com.renrato.ui.home.progress.Tabs viewModelTabActiveGetValue = null;
        androidx.lifecycle.LiveData<com.renrato.ui.home.progress.TotalProgressMetricsDataModel> viewModelTotalProgressMetrics = null;
        androidx.lifecycle.LiveData<com.renrato.ui.home.progress.SelectedMetricsValue> viewModelSelectedMetricsValue = null;
        com.renrato.ui.home.progress.TotalProgressMetricsDataModel viewModelTotalProgressMetricsGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<com.renrato.ui.home.progress.Tabs> viewModelTabActive = null;
        androidx.lifecycle.LiveData<java.util.List<com.github.mikephil.charting.data.BarEntry>> viewModelArrayBarEntries = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProgressChartLoading = null;
        com.renrato.ui.home.progress.ProgressViewModel viewModel = mViewModel;
        com.renrato.ui.home.progress.ProgressDataModel viewModelProgressDataModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        com.renrato.ui.home.progress.SelectedMetricsValue viewModelSelectedMetricsValueGetValue = null;
        java.util.List<com.github.mikephil.charting.data.BarEntry> viewModelArrayBarEntriesGetValue = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean viewModelIsProgressChartLoadingGetValue = false;

        // 0x3ff covers all ten flags. When none is set, no view-model getter is called.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The listener only needs re-pointing when the view model changes or on a full
            // invalidate.
            if ((dirtyFlags & 0x300L) != 0) {
                        if (viewModel != null) {
                            // Reuses the cached instance if it exists. Because viewModel is
                            // non-null here, setValue returns that instance rather than null.
                            viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        }
            }

            // These three LiveData objects are fetched together because the goal icon and
            // daily-goal adapters take all of them. Any of bits 0x1, 0x2, 0x20 or 0x80, or a
            // view-model change, triggers the fetch.
            if ((dirtyFlags & 0x3a3L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.numberOfDaysGoalAchievedWeekTab
                            viewModelNumberOfDaysGoalAchievedWeekTab = viewModel.getNumberOfDaysGoalAchievedWeekTab();
                            // read viewModel.progressDataModel
                            viewModelProgressDataModel = viewModel.getProgressDataModel();
                            // read viewModel.selectedMetricsValue
                            viewModelSelectedMetricsValue = viewModel.getSelectedMetricsValue();
                        }


                    // Each call moves the observer for its slot onto the given LiveData, or drops
                    // it when that is null, so later value changes come back through onFieldChange
                    // with the same id.
                    updateLiveDataRegistration(0, viewModelNumberOfDaysGoalAchievedWeekTab);
                    updateLiveDataRegistration(1, viewModelProgressDataModel);
                    updateLiveDataRegistration(5, viewModelSelectedMetricsValue);


                // Each value is unwrapped only when its own bit, the view-model bit or the
                // invalidate bit is set.
                if ((dirtyFlags & 0x301L) != 0) {



                            if (viewModelNumberOfDaysGoalAchievedWeekTab != null) {
                                // read viewModel.numberOfDaysGoalAchievedWeekTab.value
                                viewModelNumberOfDaysGoalAchievedWeekTabGetValue = viewModelNumberOfDaysGoalAchievedWeekTab.getValue();
                            }
                }
                if ((dirtyFlags & 0x302L) != 0) {



                            if (viewModelProgressDataModel != null) {
                                // read viewModel.progressDataModel.value
                                viewModelProgressDataModelGetValue = viewModelProgressDataModel.getValue();
                            }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                            if (viewModelSelectedMetricsValue != null) {
                                // read viewModel.selectedMetricsValue.value
                                viewModelSelectedMetricsValueGetValue = viewModelSelectedMetricsValue.getValue();
                            }
                }
            }
            // The title is the one LiveData whose value is unwrapped and used directly as text;
            // the others are handed to adapters as LiveData.
            if ((dirtyFlags & 0x304L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }

                    // Slot 2 matches case 2 in onFieldChange, so a title change sets 0x4 and
                    // reruns this block.
                    updateLiveDataRegistration(2, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.value
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
            }
            // The 0x3ab mask is the union of every update block that uses isMile or tabActive:
            // 0x300 and 0x308 for isMile, 0x380, 0x382 and 0x388 for tabActive, and 0x3a3 for
            // both. So both values are present whenever those blocks run. isMile is a plain call
            // with no observer, so a change in it shows only on a pass triggered by another bit.
            if ((dirtyFlags & 0x3abL) != 0) {

                        if (viewModel != null) {
                            // read viewModel?.isMile
                            viewModelIsMile = viewModel.isMile();
                            // read viewModel.tabActive
                            viewModelTabActive = viewModel.getTabActive();
                        }


                    // Slot 7 matches case 7 in onFieldChange, so a tab switch sets 0x80.
                    updateLiveDataRegistration(7, viewModelTabActive);


                if ((dirtyFlags & 0x380L) != 0) {


                            if (viewModelTabActive != null) {
                                // read viewModel.tabActive.value
                                viewModelTabActiveGetValue = viewModelTabActive.getValue();
                            }
                }
            }
            // The mask includes 0x80 because the time value adapter also depends on the active
            // tab.
            if ((dirtyFlags & 0x388L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.totalProgressMetrics
                            viewModelTotalProgressMetrics = viewModel.getTotalProgressMetrics();
                        }

                    // Slot 3 matches case 3 in onFieldChange, so new totals set 0x8.
                    updateLiveDataRegistration(3, viewModelTotalProgressMetrics);


                if ((dirtyFlags & 0x308L) != 0) {


                            if (viewModelTotalProgressMetrics != null) {
                                // read viewModel.totalProgressMetrics.value
                                viewModelTotalProgressMetricsGetValue = viewModelTotalProgressMetrics.getValue();
                            }
                }
            }
            // The bar entries feed only the legend visibility block.
            if ((dirtyFlags & 0x310L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.arrayBarEntries
                            viewModelArrayBarEntries = viewModel.getArrayBarEntries();
                        }

                    // Slot 4 matches case 4 in onFieldChange, so new entries set 0x10.
                    updateLiveDataRegistration(4, viewModelArrayBarEntries);


                        if (viewModelArrayBarEntries != null) {
                            // read viewModel.arrayBarEntries.value
                            viewModelArrayBarEntriesGetValue = viewModelArrayBarEntries.getValue();
                        }
            }
            // The loading flag feeds only the chart spinner.
            if ((dirtyFlags & 0x340L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isProgressChartLoading
                            viewModelIsProgressChartLoading = viewModel.isProgressChartLoading();
                        }

                    // Slot 6 matches case 6 in onFieldChange, so a loading change sets 0x40.
                    updateLiveDataRegistration(6, viewModelIsProgressChartLoading);


                        if (viewModelIsProgressChartLoading != null) {
                            // read viewModel.isProgressChartLoading.value
                            viewModelIsProgressChartLoadingGetValue = viewModelIsProgressChartLoading.getValue();
                        }
            }
        }
        // With no view model the listener is null, so this removes any earlier listener from all
        // ten clickable views.
        if ((dirtyFlags & 0x300L) != 0) {

            this.cardTabDay.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.cardTabMonth.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.cardTabWeek.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.cardTabYear.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.imgNext.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.imgPrevious.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.linLayoutCalories.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.linLayoutDistance.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.linLayoutStrides.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.linLayoutTime.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);

            // Runs under 0x300; isMile is always loaded on these passes because 0x3ab contains
            // 0x300.
            com.renrato.ui.home.progress.BindingAdapterKt.setMilesOrKmsText(this.txtDistanceTitle, viewModelIsMile);
        }
        // Tab cards and labels are restyled from the same tabActive LiveData.
        if ((dirtyFlags & 0x380L) != 0) {

            com.renrato.ui.home.progress.BindingAdapterKt.isTabActiveBackground(this.cardTabDay, viewModelTabActive);
            com.renrato.ui.home.progress.BindingAdapterKt.isTabActiveBackground(this.cardTabMonth, viewModelTabActive);
            com.renrato.ui.home.progress.BindingAdapterKt.isTabActiveBackground(this.cardTabWeek, viewModelTabActive);
            com.renrato.ui.home.progress.BindingAdapterKt.isTabActiveBackground(this.cardTabYear, viewModelTabActive);

            com.renrato.ui.home.progress.BindingAdapterKt.isTabActiveForeground(this.txtTabDay, viewModelTabActive);
            com.renrato.ui.home.progress.BindingAdapterKt.isTabActiveForeground(this.txtTabMonth, viewModelTabActive);
            com.renrato.ui.home.progress.BindingAdapterKt.isTabActiveForeground(this.txtTabWeek, viewModelTabActive);
            com.renrato.ui.home.progress.BindingAdapterKt.isTabActiveForeground(this.txtTabYear, viewModelTabActive);
        }
        // Each metric's bar and value text is styled by the selected metric.
        if ((dirtyFlags & 0x320L) != 0) {

            com.renrato.ui.home.progress.BindingAdapterKt.setLegendColorTintAutomatic(this.imgAutomaticIndicator, viewModelSelectedMetricsValue);
            com.renrato.ui.home.progress.BindingAdapterKt.setLegendColorTintManual(this.imgManualIndicator, viewModelSelectedMetricsValue);
            com.renrato.ui.home.progress.BindingAdapterKt.setGoalPillBackground(this.linLayoutGoalAchieved, viewModelSelectedMetricsValue);

            com.renrato.ui.home.progress.BindingAdapterKt.isMetricActive(this.progressBarCalories, viewModelSelectedMetricsValue);
            com.renrato.ui.home.progress.BindingAdapterKt.isMetricActive(this.progressBarDistance, viewModelSelectedMetricsValue);
            com.renrato.ui.home.progress.BindingAdapterKt.isMetricActive(this.progressBarStrides, viewModelSelectedMetricsValue);
            com.renrato.ui.home.progress.BindingAdapterKt.isMetricActive(this.progressBarTime, viewModelSelectedMetricsValue);

            com.renrato.ui.home.progress.BindingAdapterKt.isMetricActiveText(this.txtCaloriesValue, viewModelSelectedMetricsValue);
            com.renrato.ui.home.progress.BindingAdapterKt.isMetricActiveText(this.txtDistanceValue, viewModelSelectedMetricsValue);
            com.renrato.ui.home.progress.BindingAdapterKt.isMetricActiveText(this.txtStridesValue, viewModelSelectedMetricsValue);
            com.renrato.ui.home.progress.BindingAdapterKt.isMetricActiveText(this.txtTimeValue, viewModelSelectedMetricsValue);
        }
        // Both calls take several LiveData objects at once, so a change in any one of the four
        // sources redraws the icon and the goal text.
        if ((dirtyFlags & 0x3a3L) != 0) {

            com.renrato.ui.home.progress.BindingAdapterKt.setGoalAchievedCheckMarkIcon(this.imgGoalAchievedOrNot, viewModelSelectedMetricsValue, viewModelProgressDataModel, viewModelTabActive, viewModelNumberOfDaysGoalAchievedWeekTab);
            com.renrato.ui.home.progress.BindingAdapterKt.setDailyGoalText(this.txtDailyGoal, viewModelProgressDataModel, viewModelTabActive, viewModelSelectedMetricsValue, viewModelIsMile, viewModelNumberOfDaysGoalAchievedWeekTab);
        }
        // Both legends follow the same bar-entry list.
        if ((dirtyFlags & 0x310L) != 0) {

            com.renrato.ui.home.progress.BindingAdapterKt.setLegendVisibility(this.linLayoutAutomaticLegend, viewModelArrayBarEntries);
            com.renrato.ui.home.progress.BindingAdapterKt.setLegendVisibility(this.linLayoutManualLegend, viewModelArrayBarEntries);
        }
        // The mask 0x322 combines the progress-data bit (0x2) and the selected-metric bit (0x20)
        // that this adapter reads.
        if ((dirtyFlags & 0x322L) != 0) {

            com.renrato.ui.home.progress.BindingAdapterKt.setGoalPillVisible(this.linLayoutGoalAchieved, viewModelProgressDataModel, viewModelSelectedMetricsValue);
        }
        // The mask 0x382 combines the progress-data bit (0x2) and the tab bit (0x80); all four
        // bars are recomputed together.
        if ((dirtyFlags & 0x382L) != 0) {

            com.renrato.ui.home.progress.BindingAdapterKt.setMetricsPercentageProgress(this.progressBarCalories, viewModelProgressDataModel, viewModelTabActive);
            com.renrato.ui.home.progress.BindingAdapterKt.setMetricsPercentageProgress(this.progressBarDistance, viewModelProgressDataModel, viewModelTabActive);
            com.renrato.ui.home.progress.BindingAdapterKt.setMetricsPercentageProgress(this.progressBarStrides, viewModelProgressDataModel, viewModelTabActive);
            com.renrato.ui.home.progress.BindingAdapterKt.setMetricsPercentageProgress(this.progressBarTime, viewModelProgressDataModel, viewModelTabActive);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.renrato.ui.home.progress.BindingAdapterKt.isProgressBarLoadingChartVisible(this.progressBarLoadingChart, viewModelIsProgressChartLoading);
        }
        // Distance also takes isMile, which was read on this pass because 0x3ab contains 0x308.
        if ((dirtyFlags & 0x308L) != 0) {

            com.renrato.ui.home.progress.BindingAdapterKt.setTotalCaloriesValue(this.txtCaloriesValue, viewModelTotalProgressMetrics);
            com.renrato.ui.home.progress.BindingAdapterKt.setTotalDistanceValue(this.txtDistanceValue, viewModelTotalProgressMetrics, viewModelIsMile);
            com.renrato.ui.home.progress.BindingAdapterKt.setTotalStridesValue(this.txtStridesValue, viewModelTotalProgressMetrics);
        }
        if ((dirtyFlags & 0x388L) != 0) {

            com.renrato.ui.home.progress.BindingAdapterKt.setTotalTimeValue(this.txtTimeValue, viewModelTotalProgressMetrics, viewModelTabActive);
        }
        // A null title, from a missing view model or an unset value, is passed through as the
        // text.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitleDateRange, viewModelTitleGetValue);
        }
    }

    /**
     * Static, so it holds the view model but no reference to the binding or its views.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.renrato.ui.home.progress.ProgressViewModel value;

        // Returns null when there is no view model, so no click listener gets attached
        public OnClickListenerImpl setValue(com.renrato.ui.home.progress.ProgressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The clicked view goes to HeapInternal's click capture first, then to the view model.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            // All ten views share this listener, so the view model tells tabs, arrows and metric
            // rows apart by the view it receives.
            this.value.onClick(view);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.numberOfDaysGoalAchievedWeekTab
        flag 1 (0x2L): viewModel.progressDataModel
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.totalProgressMetrics
        flag 4 (0x10L): viewModel.arrayBarEntries
        flag 5 (0x20L): viewModel.selectedMetricsValue
        flag 6 (0x40L): viewModel.isProgressChartLoading
        flag 7 (0x80L): viewModel.tabActive
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
