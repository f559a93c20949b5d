/*
 * Binds the manual-workout-entry screen to a ManualEntryViewModel. It finds the layout's views,
 * observes nine LiveData fields of the view model, and pushes their values into text views, a seek
 * bar, a progress bar and the save button. A setter call, a LiveData update or a full invalidation
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose masks match. Strides also flow the other way: a text
 * watcher copies what the user types into the view model's liveStrides, and a click on save calls
 * the view model's validate through one reusable listener object.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renrato.R;
import com.renrato.data.core.Resource;
import com.renrato.data.core.Status;
import com.renrato.ui.manulEntry.ManualEntryBindingAdapterKt;
import com.renrato.ui.manulEntry.ManualEntryViewModel;
import com.renrato.ui.manulEntry.models.ManualEntryResponseHolder;
import com.renrato.util.ViewUtilsKt;
import com.heapanalytics.android.internal.HeapInternal;

/**
 * Binding for the manual entry layout. The mutable binding state is mDirtyFlags plus the inherited
 * mIsEditMode and mViewModel fields that the setters below write.
 */
public class ActivityManualEntryBindingImpl extends ActivityManualEntryBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array. These
     * are slots 13 to 39; slots 0 to 12 hold the views the constructor later strips of their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The 27 entries here plus the 13 tagged slots add up to the array size of 40 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.manualEntryToolbar, 13);
        sViewsWithIds.put(R.id.cnsLytManualEntry, 14);
        sViewsWithIds.put(R.id.textView90, 15);
        sViewsWithIds.put(R.id.textView89, 16);
        sViewsWithIds.put(R.id.imageView30, 17);
        sViewsWithIds.put(R.id.btnAddHour, 18);
        sViewsWithIds.put(R.id.imageView29, 19);
        sViewsWithIds.put(R.id.btnAddStartTimeWorkout, 20);
        sViewsWithIds.put(R.id.textView82, 21);
        sViewsWithIds.put(R.id.imageView27, 22);
        sViewsWithIds.put(R.id.informationCard, 23);
        sViewsWithIds.put(R.id.calorieIcon, 24);
        sViewsWithIds.put(R.id.calorieLbl, 25);
        sViewsWithIds.put(R.id.distanceIcon, 26);
        sViewsWithIds.put(R.id.imgDistanceArrow, 27);
        sViewsWithIds.put(R.id.imageView28, 28);
        sViewsWithIds.put(R.id.txtDescription, 29);
        sViewsWithIds.put(R.id.txtReadMore, 30);
        sViewsWithIds.put(R.id.cardTimeError, 31);
        sViewsWithIds.put(R.id.txtTimeErrorText, 32);
        sViewsWithIds.put(R.id.imageView21, 33);
        sViewsWithIds.put(R.id.cardDurationError, 34);
        sViewsWithIds.put(R.id.txtDurationErrorText, 35);
        sViewsWithIds.put(R.id.imgDurationError, 36);
        sViewsWithIds.put(R.id.cardStridesError, 37);
        sViewsWithIds.put(R.id.txtStridesErrorText, 38);
        sViewsWithIds.put(R.id.imgStridesError, 39);
    }
    // variables
    private OnClickListenerImpl mViewModelValidateAndroidViewViewOnClickListener;
    /**
     * Reverse half of the two-way strides binding: when the strides EditText changes, its current
     * text is written into viewModel.liveStrides. mViewModel is copied into a local once, so a
     * concurrent setViewModel cannot swap it between the null check and the write.
     */
    private androidx.databinding.InverseBindingListener editTextManualWorkoutStridesandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.liveStrides.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextManualWorkoutStrides);
            // localize variables for thread safety
            // viewModel.liveStrides != null
            boolean viewModelLiveStridesJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.liveStrides
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLiveStrides = null;
            // viewModel
            com.renrato.ui.manulEntry.ManualEntryViewModel viewModel = mViewModel;



            // If no view model or no liveStrides is bound yet, the typed text is simply dropped
            // and nothing else happens.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLiveStrides = viewModel.getLiveStrides();

                viewModelLiveStridesJavaLangObjectNull = (viewModelLiveStrides) != (null);
                if (viewModelLiveStridesJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds because text
                    // watchers fire there. The new value triggers the liveStrides observer, which
                    // marks flag 0x4 and rebinds. The forward TextViewBindingAdapter.setText then
                    // returns early because the text is unchanged, so the round trip stops.
                    viewModelLiveStrides.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit set of pending changes, one bit per source as listed in the flag mapping at the end. It
     * starts at -1 (every bit set), so hasPendingBindings reports true before the first pass.
     * After construction every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and fills a 40-slot array, using sViewsWithIds
     * for the views that have no binding expression.
     */
    public ActivityManualEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityManualEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed local fields, matching ids 0 to 8 in onFieldChange. The
        // remaining arguments hand each array slot to the base class as a typed view field, so
        // every cast must agree with the actual view type in the layout or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.ProgressBar) bindings[11]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            );
        // The 13 views located through binding tags get their tags cleared, since those tags are
        // only needed while mapBindings searches the tree.
        this.btnSaveManualEntry.setTag(null);
        this.calorieTxtView.setTag(null);
        this.cnsLayoutAddManualWorkoutRoot.setTag(null);
        this.distanceLbl.setTag(null);
        this.distanceTxtView.setTag(null);
        this.editTextManualWorkoutStrides.setTag(null);
        this.edtHours.setTag(null);
        this.prgManualEntry.setTag(null);
        this.seekBar.setTag(null);
        this.textView91.setTag(null);
        this.txtAddEditWorkoutTitle.setTag(null);
        this.txtStartDateWorkout.setTag(null);
        this.txtStartTimeWorkout.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Queues the first full pass; without it no view would show view model data until some
        // LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 11 (0x800) is set, yet every view-update mask in executeBindings
                // includes 0x800. This one bit therefore refreshes every view, and it is also the
                // only flag that installs the strides text watcher.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several setter
        // calls in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic setter keyed by variable id. Id 11 goes to setIsEditMode and id 19 goes to
        // setViewModel. Any other id returns false and changes nothing. A value of the wrong type
        // fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (11 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.renrato.ui.manulEntry.ManualEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        // The field is written before the flag, so the next pass is sure to read the new value.
        // Flag 0x200 feeds only the title text (mask 0xa00).
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Lets anything observing this binding as an Observable hear the change; the rebind is
        // requested separately just after.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renrato.ui.manulEntry.ManualEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 appears in every mask except 0xa00, so a new view model makes the next pass
            // reread all nine LiveData fields and move each observer onto the new instances.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when an observed LiveData emits. localFieldId is the slot given
        // to updateLiveDataRegistration, so ids 0 to 8 map to flags 0x1 through 0x100. An unknown
        // id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveManualEntryLive((androidx.lifecycle.LiveData<com.renrato.data.core.Resource<com.renrato.ui.manulEntry.models.ManualEntryResponseHolder>>) object, fieldId);
            case 1 :
                return onChangeViewModelLiveCalories((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 2 :
                return onChangeViewModelLiveStrides((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLiveDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsDistanceUnitMile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLiveDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLiveDistance((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 7 :
                return onChangeViewModelLiveResistance((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 8 :
                return onChangeViewModelLiveTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveManualEntryLive(androidx.lifecycle.LiveData<com.renrato.data.core.Resource<com.renrato.ui.manulEntry.models.ManualEntryResponseHolder>> ViewModelSaveManualEntryLive, int fieldId) {
        // LiveData observers report fieldId 0, and only that value marks the flag. Returning true
        // tells the base binding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveCalories(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelLiveCalories, int fieldId) {
        // Same pattern: a new calories value sets 0x2, which the 0xc02 block consumes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveStrides(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLiveStrides, int fieldId) {
        // Sets 0x4, which is also reached indirectly by the inverse listener's setValue.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLiveDuration, int fieldId) {
        // Sets 0x8, consumed only by the hours text (mask 0xc08).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDistanceUnitMile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDistanceUnitMile, int fieldId) {
        // A unit change sets 0x10, which feeds both the label (0xc10) and the displayed distance
        // (0xc50).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLiveDate, int fieldId) {
        // Sets 0x20 for the start date text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDistance(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelLiveDistance, int fieldId) {
        // A distance change sets 0x40; that bit appears only in mask 0xc50, so the unit label is
        // not rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveResistance(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelLiveResistance, int fieldId) {
        // Sets 0x80, which drives both the seek bar and its label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLiveTime, int fieldId) {
        // liveTime maps to 0x100, which masks 0xdff and 0xd00 test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // One refresh pass. It snapshots and clears mDirtyFlags, recomputes only the expressions
        // whose mask meets the snapshot, then writes results to views. Locals left at null, false
        // or 0 by skipped branches are harmless because each view write below tests the same mask
        // as the branch that filled its value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change arriving mid-pass sets fresh bits and
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so the whole pass uses one view model and one
        // mode even if a setter runs concurrently.
        java.lang.Boolean isEditMode = mIsEditMode;
        ManualEntryViewModel viewModel = mViewModel;
        boolean isEditModeSafeUnbox = false;
        java.lang.String textViewAndroidStringWorkoutWorkout = null;
        LiveData<Resource<ManualEntryResponseHolder>> viewModelSaveManualEntryLive = null;
        Resource<ManualEntryResponseHolder> viewModelSaveManualEntryLiveGetValue = null;
        boolean viewModelSaveManualEntryLiveGetValueGetStatusLOADING = false;
        int viewModelSaveManualEntryLiveGetValueGetStatusLOADINGViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Double> viewModelLiveCalories = null;
        java.lang.Double viewModelLiveCaloriesGetValue = null;
        OnClickListenerImpl viewModelValidateAndroidViewViewOnClickListener = null;
        MutableLiveData<java.lang.String> viewModelLiveStrides = null;
        java.lang.String viewModelLiveStridesGetValue = null;
        MutableLiveData<java.lang.String> viewModelLiveDuration = null;
        java.lang.String viewModelLiveDurationGetValue = null;
        MutableLiveData<java.lang.Boolean> viewModelIsDistanceUnitMile = null;
        java.lang.Boolean viewModelIsDistanceUnitMileGetValue = null;
        boolean viewModelIsDistanceUnitMileSafeUnboxViewModelIsDistanceUnitMileGetValue = false;
        java.lang.String distanceLblMilesKms = null;
        MutableLiveData<java.lang.String> viewModelLiveDate = null;
        java.lang.String viewModelLiveDateGetValue = null;
        MutableLiveData<java.lang.Float> viewModelLiveResistance = null;
        java.lang.Float viewModelLiveResistanceGetValue = null;
        MutableLiveData<java.lang.String> viewModelLiveTime = null;
        java.lang.String viewModelLiveTimeGetValue = null;
        MutableLiveData<java.lang.Double> viewModelLiveDistance = null;
        java.lang.Double viewModelLiveDistanceGetValue = null;
        double viewModelLiveDistanceToKms = 0;
        double distanceToDisplay = 0;

        // 0xa00 is edit mode (0x200) or a full refresh (0x800).
        if ((dirtyFlags & 0xa00L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isEditMode)
                isEditModeSafeUnbox = ViewDataBinding.safeUnbox(isEditMode);
            if ((dirtyFlags & 0xa00L) != 0) {
                // safeUnbox turns a null isEditMode into false, so with no mode set the title
                // shows the add-workout string.
                if (isEditModeSafeUnbox) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read isEditMode ? @string/edit_workout : @string/res_add_workout
                textViewAndroidStringWorkoutWorkout = ((isEditModeSafeUnbox) ? (txtAddEditWorkoutTitle.getResources().getString(R.string.edit_workout)) : (txtAddEditWorkoutTitle.getResources().getString(R.string.res_add_workout)));
        }
            // 0xdff covers flags 0 to 8 plus 0x400 and 0x800, i.e. anything that may need a view
            // model read, while an edit-mode-only change (0x200) skips it. Example: dirtyFlags =
            // 0x80 enters here, then matches only 0xc80, so only liveResistance is read.
            if ((dirtyFlags & 0xdffL) != 0) {

                    if ((dirtyFlags & 0xc01L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.saveManualEntryLive
                                viewModelSaveManualEntryLive = viewModel.getSaveManualEntryLive();
                            }
                            // Registration runs even when viewModel is null, because passing null
                            // drops the observer left from a previous view model on slot 0. With a
                            // non-null LiveData, later emissions arrive in onFieldChange with
                            // local id 0.
                            updateLiveDataRegistration(0, viewModelSaveManualEntryLive);

                            if (viewModelSaveManualEntryLive != null) {
                                // read viewModel.saveManualEntryLive.getValue()
                                viewModelSaveManualEntryLiveGetValue = viewModelSaveManualEntryLive.getValue();
                            }

                            // read viewModel.saveManualEntryLive.getValue().getStatus() == Status.LOADING
                            viewModelSaveManualEntryLiveGetValueGetStatusLOADING = ((viewModelSaveManualEntryLiveGetValue != null) ? (viewModelSaveManualEntryLiveGetValue.getStatus()) : (null)) == Status.LOADING;
                        if ((dirtyFlags & 0xc01L) != 0) {
                            // A missing resource or status compares unequal to LOADING. As a
                            // result, the progress bar is GONE unless a save is currently loading.
                            if (viewModelSaveManualEntryLiveGetValueGetStatusLOADING) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }

                            // read (viewModel.saveManualEntryLive.getValue().getStatus() == Status.LOADING) ? View.VISIBLE : View.GONE
                            viewModelSaveManualEntryLiveGetValueGetStatusLOADINGViewVISIBLEViewGONE = ((viewModelSaveManualEntryLiveGetValueGetStatusLOADING) ? (View.VISIBLE) : (View.GONE));
                    }
                    if ((dirtyFlags & 0xc02L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.getLiveCalories()
                                viewModelLiveCalories = viewModel.getLiveCalories();
                            }
                            // Slot 1 observes calories; the adapter below receives this LiveData
                            // object itself rather than the unwrapped value read next.
                            updateLiveDataRegistration(1, viewModelLiveCalories);

                            if (viewModelLiveCalories != null) {
                                // read viewModel.getLiveCalories().getValue()
                                viewModelLiveCaloriesGetValue = viewModelLiveCalories.getValue();
                            }
                    }
                    // The click listener depends only on the view model itself, hence mask 0xc00
                    // with no LiveData bit.
                    if ((dirtyFlags & 0xc00L) != 0) {

                            // read viewModel::validate
                            if (viewModel != null) {
                                // One OnClickListenerImpl is created lazily and kept in the field;
                                // later passes reuse it and only swap its target view model.
                                if (mViewModelValidateAndroidViewViewOnClickListener == null) {
                                    viewModelValidateAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                    mViewModelValidateAndroidViewViewOnClickListener = viewModelValidateAndroidViewViewOnClickListener;
                                }
                                viewModelValidateAndroidViewViewOnClickListener = mViewModelValidateAndroidViewViewOnClickListener;
                                // setValue returns the listener itself for a non-null view model,
                                // and that listener is what goes on the save button.
                                viewModelValidateAndroidViewViewOnClickListener = viewModelValidateAndroidViewViewOnClickListener.setValue(viewModel);
                            }
                            else {
                                // With no view model the button later gets a null listener, which
                                // removes click handling.
                                viewModelValidateAndroidViewViewOnClickListener = null;
                            }
                    }
                    if ((dirtyFlags & 0xc04L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.getLiveStrides()
                                viewModelLiveStrides = viewModel.getLiveStrides();
                            }
                            // Slot 2 observes strides, the same LiveData the inverse listener
                            // writes to.
                            updateLiveDataRegistration(2, viewModelLiveStrides);

                            if (viewModelLiveStrides != null) {
                                // read viewModel.getLiveStrides().getValue()
                                viewModelLiveStridesGetValue = viewModelLiveStrides.getValue();
                            }
                    }
                    if ((dirtyFlags & 0xc08L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.getLiveDuration()
                                viewModelLiveDuration = viewModel.getLiveDuration();
                            }
                            // Slot 3 observes the duration shown in the hours field.
                            updateLiveDataRegistration(3, viewModelLiveDuration);

                            if (viewModelLiveDuration != null) {
                                // read viewModel.getLiveDuration().getValue()
                                viewModelLiveDurationGetValue = viewModelLiveDuration.getValue();
                            }
                    }
                    // 0xc50 joins the unit, distance and view model bits, because the displayed
                    // distance depends on both LiveData fields.
                    if ((dirtyFlags & 0xc50L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.isDistanceUnitMile()
                                viewModelIsDistanceUnitMile = viewModel.isDistanceUnitMile();
                            }
                            // Slot 4 observes the unit flag; safeUnbox just below turns a null
                            // value into false, which means kilometres.
                            updateLiveDataRegistration(4, viewModelIsDistanceUnitMile);

                            if (viewModelIsDistanceUnitMile != null) {
                                // read viewModel.isDistanceUnitMile().getValue()
                                viewModelIsDistanceUnitMileGetValue = viewModelIsDistanceUnitMile.getValue();
                            }

                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDistanceUnitMile().getValue())
                            viewModelIsDistanceUnitMileSafeUnboxViewModelIsDistanceUnitMileGetValue = ViewDataBinding.safeUnbox(viewModelIsDistanceUnitMileGetValue);
                        if ((dirtyFlags & 0xc50L) != 0) {
                            // 0x8000 marks the mile branch and 0x4000 the kilometre branch; the
                            // distance code below checks these to decide whether conversion is
                            // needed.
                            if (viewModelIsDistanceUnitMileSafeUnboxViewModelIsDistanceUnitMileGetValue) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        if ((dirtyFlags & 0xc10L) != 0) {
                            if (viewModelIsDistanceUnitMileSafeUnboxViewModelIsDistanceUnitMileGetValue) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }

                        // Example: a null or false unit value gives "Kms"; true gives "Miles".
                        if ((dirtyFlags & 0xc10L) != 0) {
                                // read viewModel.isDistanceUnitMile().getValue() ? "Miles" : "Kms"
                                distanceLblMilesKms = ((viewModelIsDistanceUnitMileSafeUnboxViewModelIsDistanceUnitMileGetValue) ? ("Miles") : ("Kms"));
                        }
                    }
                    if ((dirtyFlags & 0xc20L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.getLiveDate()
                                viewModelLiveDate = viewModel.getLiveDate();
                            }
                            // Slot 5 observes the start date string.
                            updateLiveDataRegistration(5, viewModelLiveDate);

                            if (viewModelLiveDate != null) {
                                // read viewModel.getLiveDate().getValue()
                                viewModelLiveDateGetValue = viewModelLiveDate.getValue();
                            }
                    }
                    if ((dirtyFlags & 0xc80L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.getLiveResistance()
                                viewModelLiveResistance = viewModel.getLiveResistance();
                            }
                            // Slot 7 observes resistance; both resistance adapters receive this
                            // LiveData object.
                            updateLiveDataRegistration(7, viewModelLiveResistance);

                            if (viewModelLiveResistance != null) {
                                // read viewModel.getLiveResistance().getValue()
                                viewModelLiveResistanceGetValue = viewModelLiveResistance.getValue();
                            }
                    }
                    if ((dirtyFlags & 0xd00L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.getLiveTime()
                                viewModelLiveTime = viewModel.getLiveTime();
                            }
                            // Slot 8 observes the start time string.
                            updateLiveDataRegistration(8, viewModelLiveTime);

                            if (viewModelLiveTime != null) {
                                // read viewModel.getLiveTime().getValue()
                                viewModelLiveTimeGetValue = viewModelLiveTime.getValue();
                            }
                    }
            }
        // 0x4000 and 0x8000 are set only by the unit branch above, so liveDistance is read and
        // observed in slot 6 only in passes where 0xc50 matched.
        if ((dirtyFlags & 0xc000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLiveDistance()
                    viewModelLiveDistance = viewModel.getLiveDistance();
                }
                updateLiveDataRegistration(6, viewModelLiveDistance);

            if (viewModelLiveDistance != null) {
                // read viewModel.getLiveDistance().getValue()
                viewModelLiveDistanceGetValue = viewModelLiveDistance.getValue();
            }
            // The conversion runs only on the kilometre branch. safeUnbox maps a null distance to
            // 0.0, so a null value yields toKms(0.0).
            if ((dirtyFlags & 0x4000L) != 0) {
                    // read ViewUtilsKt.toKms(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLiveDistance().getValue()))
                    viewModelLiveDistanceToKms = ViewUtilsKt.toKms(ViewDataBinding.safeUnbox(viewModelLiveDistanceGetValue));
            }
        }

        // Picks the raw distance for miles and the converted value otherwise. Example: distance
        // 5.0 with unit false shows toKms(5.0); with unit true it shows 5.0 unchanged.
        if ((dirtyFlags & 0xc50L) != 0) {
                // read viewModel.isDistanceUnitMile().getValue() ? viewModel.getLiveDistance().getValue() : ViewUtilsKt.toKms(viewModel.getLiveDistance().getValue())
                distanceToDisplay = ViewDataBinding.safeUnbox(java.lang.Double.valueOf((viewModelIsDistanceUnitMileSafeUnboxViewModelIsDistanceUnitMileGetValue) ? (viewModelLiveDistanceGetValue.doubleValue()) : (viewModelLiveDistanceToKms)));
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1
            this.btnSaveManualEntry.setOnClickListener(viewModelValidateAndroidViewViewOnClickListener);
        }
        // Calories are handed over as the LiveData object, not as the value read earlier in the
        // pass.
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1
            com.renrato.ui.manulEntry.ManualEntryBindingAdapterKt.setCaloriesToDisplay(this.calorieTxtView, viewModelLiveCalories);
        }
        // Writes the unit label computed in the 0xc10 branch.
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceLbl, distanceLblMilesKms);
        }
        // The distance adapter receives the already chosen miles or kilometres number.
        if ((dirtyFlags & 0xc50L) != 0) {
            // api target 1
            com.renrato.ui.manulEntry.ManualEntryBindingAdapterKt.setDistanceToDisplay(this.distanceTxtView, distanceToDisplay);
        }
        // This forward write and the watcher below together form the two-way strides binding.
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextManualWorkoutStrides, viewModelLiveStridesGetValue);
        }
        // The text watcher is attached only on a full refresh (0x800), that is, on the first pass
        // or after invalidateAll, never on ordinary value changes. setTextWatcher swaps out any
        // watcher it installed earlier instead of stacking them.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextManualWorkoutStrides, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextManualWorkoutStridesandroidTextAttrChanged);
        }
        // Hours text follows liveDuration.
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtHours, viewModelLiveDurationGetValue);
        }
        // Shows the progress bar while the save resource reports LOADING and hides it otherwise.
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1
            this.prgManualEntry.setVisibility(viewModelSaveManualEntryLiveGetValueGetStatusLOADINGViewVISIBLEViewGONE);
        }
        // The seek bar and its text label receive the same resistance LiveData.
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1
            ManualEntryBindingAdapterKt.setResistanceValue(this.seekBar, viewModelLiveResistance);
            ManualEntryBindingAdapterKt.setResistanceValueToDisplay(this.textView91, viewModelLiveResistance);
        }
        // Title switches between the edit and add strings according to edit mode.
        if ((dirtyFlags & 0xa00L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddEditWorkoutTitle, textViewAndroidStringWorkoutWorkout);
        }
        // Start date text follows liveDate.
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartDateWorkout, viewModelLiveDateGetValue);
        }
        // Start time text follows liveTime; mask 0xd00 adds 0x100 to the view model and
        // full-refresh bits.
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartTimeWorkout, viewModelLiveTimeGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Target view model, set by executeBindings before the listener is placed on the save
         * button.
         */
        private ManualEntryViewModel value;

        public OnClickListenerImpl setValue(ManualEntryViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reports the click to the HeapInternal capture hook before forwarding it.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            // Hands the clicked view to validate on the view model most recently passed to
            // setValue.
            this.value.validate(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.saveManualEntryLive
        flag 1 (0x2L): viewModel.liveCalories
        flag 2 (0x4L): viewModel.liveStrides
        flag 3 (0x8L): viewModel.liveDuration
        flag 4 (0x10L): viewModel.isDistanceUnitMile
        flag 5 (0x20L): viewModel.liveDate
        flag 6 (0x40L): viewModel.liveDistance
        flag 7 (0x80L): viewModel.liveResistance
        flag 8 (0x100L): viewModel.liveTime
        flag 9 (0x200L): isEditMode
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.saveManualEntryLive.getValue().getStatus() == Status.LOADING ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.saveManualEntryLive.getValue().getStatus() == Status.LOADING ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): isDistanceUnitMile.getValue() ? liveDistance.getValue() : ViewUtilsKt.toKms(liveDistance.getValue())
        flag 15 (0x8000L): isDistanceUnitMile.getValue() ? liveDistance.getValue() : ViewUtilsKt.toKms(liveDistance.getValue())
        flag 16 (0x10000L): isEditMode ? @string/edit_workout : @string/res_add_workout
        flag 17 (0x20000L): isEditMode ? @string/edit_workout : @string/res_add_workout
        flag 18 (0x40000L): isDistanceUnitMile.getValue() ? "Miles" : "Kms"
        flag 19 (0x80000L): isDistanceUnitMile.getValue() ? "Miles" : "Kms"
    flag mapping end*/
}
