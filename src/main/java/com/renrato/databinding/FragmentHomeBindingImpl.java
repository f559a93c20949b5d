/*
 * Binds the home screen layout to a HomeViewModel. View-model setters and LiveData change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, reads only the view-model values whose bits are set, derives display strings
 * and writes them to the matching views. Two included layouts, held as includedSwag and
 * includedVideo, receive the same view model, lifecycle owner and invalidation, and their pending
 * bindings run at the end of each pass. Every read and write of mDirtyFlags is done while holding
 * the instance lock.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renrato.R;
import com.renrato.data.db.entities.Workout;
import com.renrato.ui.home.HomeViewModel;
import com.renrato.util.ViewUtilsKt;
import com.heapanalytics.android.internal.HeapInternal;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(41);
    /**
     * Maps view ids to the slots of the bindings array that mapBindings fills. Each slot here must
     * match the type the constructor casts it to; for example, imageView31 goes to slot 19, which
     * is passed on as an ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(10,
                new String[] {"layout_swag", "layout_videos"},
                new int[] {15, 16},
                new int[] {R.layout.layout_swag, R.layout.layout_videos});
        sViewsWithIds.put(2131362550, 11);
        sViewsWithIds.put(2131362329, 12);
        sViewsWithIds.put(2131362328, 13);
        sViewsWithIds.put(2131362327, 14);
        sViewsWithIds.put(2131362650, 17);
        sViewsWithIds.put(2131362113, 18);
        sViewsWithIds.put(R.id.imageView31, 19);
        sViewsWithIds.put(R.id.imageView32, 20);
        sViewsWithIds.put(R.id.imageView33, 21);
        sViewsWithIds.put(R.id.imageView34, 22);
        sViewsWithIds.put(R.id.imageView35, 23);
        sViewsWithIds.put(R.id.textView84, 24);
        sViewsWithIds.put(2131362769, 25);
        sViewsWithIds.put(2131363365, 26);
        sViewsWithIds.put(2131363379, 27);
        sViewsWithIds.put(2131362441, 28);
        sViewsWithIds.put(R.id.textView12, 29);
        sViewsWithIds.put(R.id.textView14, 30);
        sViewsWithIds.put(R.id.textView110, 31);
        sViewsWithIds.put(R.id.linearLayout6, 32);
        sViewsWithIds.put(2131362533, 33);
        sViewsWithIds.put(2131362536, 34);
        sViewsWithIds.put(R.id.linearLayout7, 35);
        sViewsWithIds.put(2131362537, 36);
        sViewsWithIds.put(2131362538, 37);
        sViewsWithIds.put(2131362478, 38);
        sViewsWithIds.put(2131362460, 39);
        sViewsWithIds.put(2131363157, 40);
    }

    /**
     * A single listener reused across passes. executeBindings creates it on first need and
     * repoints it at the current view model with setValue.
     */
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;
    // dirty flag bits: 0x1 includedVideo, 0x2 viewmodel.resistance, 0x4 viewmodel.distanceUnitMile,
    // 0x8 includedSwag, 0x10 viewmodel.workout, 0x20 viewmodel, 0x40 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Views in slots 0, 4 to 8 and 10 kept as fields because executeBindings writes to them or
     * their tag is cleared here. Slot 10 is the container of the two included layouts.
     */
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView10;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills an array of 41 slots using sIncludes
        // and sViewsWithIds. The private constructor then picks views out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));

    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observable local fields, matching localFieldId 0 to 4 in
        // onFieldChange. Every slot index used here must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (android.view.View) bindings[14],
                (android.view.View) bindings[13],
                (android.view.View) bindings[12],
                (android.widget.ImageView) bindings[19],
                (android.widget.ImageView) bindings[20],
                (android.widget.ImageView) bindings[21],
                (android.widget.ImageView) bindings[22],
                (android.widget.ImageView) bindings[23],
                (android.widget.ImageView) bindings[2],
                (com.renrato.databinding.LayoutSwagBinding) bindings[15],
                (com.renrato.databinding.LayoutVideosBinding) bindings[16],
                (com.renrato.customviews.CircleIndicator) bindings[28],
                (android.widget.ImageView) bindings[39],
                (android.widget.LinearLayout) bindings[38],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[32],
                (android.widget.LinearLayout) bindings[35],
                (android.widget.LinearLayout) bindings[33],
                (android.widget.LinearLayout) bindings[34],
                (android.widget.LinearLayout) bindings[36],
                (android.widget.LinearLayout) bindings[37],
                (android.view.View) bindings[11],
                (androidx.core.widget.NestedScrollView) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[25],
                (android.widget.RelativeLayout) bindings[31],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[40],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[26],
                (androidx.viewpager.widget.ViewPager) bindings[27]
                );
        // Clears the tag on each view that receives expression values, after which setRootTag
        // links the root to this binding.
        this.imgResistanceHome.setTag(null);
        this.linearLayout15.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textView13.setTag(null);
        this.txtResistanceValueHome.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        includedSwag.invalidateAll();
        includedVideo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedSwag.hasPendingBindings()) {
            return true;
        }
        if (includedVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.home.HomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The included bindings are bound through their own setters, so each gets the same owner
        // to observe LiveData against.
        includedSwag.setLifecycleOwner(lifecycleOwner);
        includedVideo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedVideo((com.renrato.databinding.LayoutVideosBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelResistance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsDistanceUnitMile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIncludedSwag((com.renrato.databinding.LayoutSwagBinding) object, fieldId);
            case 4 :
                return onChangeViewmodelWorkout((androidx.lifecycle.LiveData<com.renrato.data.db.entities.Workout>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these callbacks reacts only to fieldId 0, setting its one bit from the flag table.
     * Any other fieldId returns false and marks nothing.
     */
    private boolean onChangeIncludedVideo(com.renrato.databinding.LayoutVideosBinding IncludedVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelResistance(androidx.lifecycle.MutableLiveData<java.lang.Integer> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsDistanceUnitMile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x8 are outside every mask executeBindings tests for this layout's own views. A
     * change in an included binding therefore only leads to the executeBindingsOn calls at the end
     * of the pass.
     */
    private boolean onChangeIncludedSwag(com.renrato.databinding.LayoutSwagBinding IncludedSwag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWorkout(androidx.lifecycle.LiveData<com.renrato.data.db.entities.Workout> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change arriving mid-pass therefore
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. Each intermediate starts as null, false or 0
        // and is filled only when its block runs. Each view is written only under the mask that
        // computed its value.
        HomeViewModel viewmodel = mViewmodel;
        OnClickListenerImpl viewmodelAndroidViewViewOnClickListener = null;
        MutableLiveData<Integer> viewmodelResistance = null;
        Integer viewmodelResistanceGetValue = null;
        String androidxLifecycleMutableLiveDataValueResistanceJavaLangIntegerToString = null;
        MutableLiveData<Boolean> viewmodelIsDistanceUnitMile = null;
        boolean androidxLifecycleMutableLiveDataValueIsDistanceUnitMileBoolean = false;
        String androidxLifecycleMutableLiveDataValueIsDistanceUnitMileBooleanDistanceStringKms = null;
        LiveData<Workout> viewmodelWorkout = null;
        Workout viewmodelWorkoutGetValue = null;
        Integer viewmodelWorkoutGetValueRotations = null;
        Double viewmodelWorkoutGetValueCalories = null;
        Integer viewmodelWorkoutGetValueDuration = null;
        boolean viewmodelWorkoutGetValueRotationsJavaLangObjectNull = false;
        String viewmodelWorkoutGetValueRotationsComRenratoUtilViewUtilsKtToStepsToString = null;
        String viewmodelWorkoutGetValueCaloriesComRenratoUtilViewUtilsKtFormatToString = null;
        String viewmodelWorkoutGetValueDurationComRenratoUtilViewUtilsKtFormatTime = null;
        String viewmodelWorkoutGetValueRotationsToString = null;
        String viewmodelWorkoutGetValueRotationsText = null;
        String viewmodelWorkoutGetValueDistanceKms = null;
        String viewmodelWorkoutGetValueDistanceMiles = null;
        String viewmodelWorkoutGetValueDistanceText = null;

        // 0x76 leaves out 0x1 and 0x8, so changes coming only from the included bindings skip
        // every read of the view model.
        if ((dirtyFlags & 0x76L) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {
                // With a null view model no listener is built. null is then passed to
                // setOnClickListener, which removes click handling from both resistance views.
                if (viewmodel != null) {
                    // read viewmodel::onClick
                    viewmodelAndroidViewViewOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.resistance
                        viewmodelResistance = viewmodel.getResistance();
                    }
                    // Registration runs even with a null LiveData, so observation in slot 1 moves
                    // to the new object or is dropped when the view model or its resistance is
                    // gone.
                    updateLiveDataRegistration(1, viewmodelResistance);


                    if (viewmodelResistance != null) {
                        // read viewmodel.resistance.getValue()
                        viewmodelResistanceGetValue = viewmodelResistance.getValue();
                    }


                    // A missing value leaves the text null, and the resistance TextView is then
                    // set to null.
                    if (viewmodelResistanceGetValue != null) {
                        // read viewmodel.resistance.getValue().toString()
                        androidxLifecycleMutableLiveDataValueResistanceJavaLangIntegerToString = viewmodelResistanceGetValue.toString();
                    }
            }
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.distanceUnitMile
                        viewmodelIsDistanceUnitMile = viewmodel.isDistanceUnitMile();
                    }
                    updateLiveDataRegistration(2, viewmodelIsDistanceUnitMile);


                    // read viewmodel.distanceUnitMile.getValue()
                    androidxLifecycleMutableLiveDataValueIsDistanceUnitMileBoolean = ViewDataBinding.safeUnbox(viewmodelIsDistanceUnitMile != null ? viewmodelIsDistanceUnitMile.getValue() : null);

                if((dirtyFlags & 0x74L) != 0) {
                    // The unit choice is carried forward as a derived bit: 0x400 selects the miles
                    // string and 0x200 the kms string in the distance block. A null flag unboxes
                    // to false and so picks kms.
                    if(androidxLifecycleMutableLiveDataValueIsDistanceUnitMileBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxLifecycleMutableLiveDataValueIsDistanceUnitMileBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    // read viewmodel.distanceUnitMile.getValue() ? "Miles" : "Kms"
                    androidxLifecycleMutableLiveDataValueIsDistanceUnitMileBooleanDistanceStringKms = androidxLifecycleMutableLiveDataValueIsDistanceUnitMileBoolean ? "Miles" : "Kms";
                }
            }
            // 0x70 covers workout, view model and full invalidation. With a null view model or a
            // null workout value, rotations, calories and duration stay null and unbox to 0 below.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.workout
                        viewmodelWorkout = viewmodel.getWorkout();
                    }
                    updateLiveDataRegistration(4, viewmodelWorkout);


                    if (viewmodelWorkout != null) {
                        // read viewmodel.workout.getValue()
                        viewmodelWorkoutGetValue = viewmodelWorkout.getValue();
                    }


                    if (viewmodelWorkoutGetValue != null) {
                        // read viewmodel.workout.getValue().rotations
                        viewmodelWorkoutGetValueRotations = viewmodelWorkoutGetValue.getRotations();
                        // read viewmodel.workout.getValue().calories
                        viewmodelWorkoutGetValueCalories = viewmodelWorkoutGetValue.getCalories();
                        // read viewmodel.workout.getValue().duration
                        viewmodelWorkoutGetValueDuration = viewmodelWorkoutGetValue.getDuration();
                    }
                    // read viewmodel.workout.getValue().rotations == null
                    viewmodelWorkoutGetValueRotationsJavaLangObjectNull = (viewmodelWorkoutGetValueRotations) == (null);
                    // safeUnbox turns null into 0, so toSteps, format and formatTime always
                    // receive a number.
                    int viewmodelWorkoutGetValueRotationsUnboxed = ViewDataBinding.safeUnbox(viewmodelWorkoutGetValueRotations);
                    double viewmodelWorkoutGetValueCaloriesUnboxed = ViewDataBinding.safeUnbox(viewmodelWorkoutGetValueCalories);
                    int viewmodelWorkoutGetValueDurationUnboxed = ViewDataBinding.safeUnbox(viewmodelWorkoutGetValueDuration);

                if((dirtyFlags & 0x70L) != 0) {
                    // The null check was taken before unboxing. 0x100 means no rotations and 0x80
                    // means a value to print; the flag is read when the rotations text is chosen.
                    if(viewmodelWorkoutGetValueRotationsJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // Steps and calories become text by concatenation with an empty string; for
                    // example, a format result of 12.5 becomes "12.5".
                    int viewmodelWorkoutGetValueRotationsComRenratoUtilViewUtilsKtToSteps = ViewUtilsKt.toSteps(viewmodelWorkoutGetValueRotationsUnboxed);
                    double viewmodelWorkoutGetValueCaloriesComRenratoUtilViewUtilsKtFormat = ViewUtilsKt.format(viewmodelWorkoutGetValueCaloriesUnboxed);
                    viewmodelWorkoutGetValueDurationComRenratoUtilViewUtilsKtFormatTime = ViewUtilsKt.formatTime(viewmodelWorkoutGetValueDurationUnboxed);
                    viewmodelWorkoutGetValueRotationsComRenratoUtilViewUtilsKtToStepsToString = "" + viewmodelWorkoutGetValueRotationsComRenratoUtilViewUtilsKtToSteps;
                    viewmodelWorkoutGetValueCaloriesComRenratoUtilViewUtilsKtFormatToString = "" + viewmodelWorkoutGetValueCaloriesComRenratoUtilViewUtilsKtFormat;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // read viewmodel.workout.getValue().rotations.toString()
            viewmodelWorkoutGetValueRotationsToString = "" + viewmodelWorkoutGetValueRotations;
        }
        // Runs whenever the unit block chose a branch. Workout is read again here because that
        // block can run with only 0x4 dirty. In that case the workout block above was skipped and
        // its locals are still null.
        if ((dirtyFlags & 0x600L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.workout
                    viewmodelWorkout = viewmodel.getWorkout();
                }
                updateLiveDataRegistration(4, viewmodelWorkout);


                if (viewmodelWorkout != null) {
                    // read viewmodel.workout.getValue()
                    viewmodelWorkoutGetValue = viewmodelWorkout.getValue();
                }


                // read viewmodel.workout.getValue().distance
                double viewmodelWorkoutGetValueDistanceUnboxed = ViewDataBinding.safeUnbox(viewmodelWorkoutGetValue != null ? viewmodelWorkoutGetValue.getDistance() : null);

                // The kms text passes the stored distance through toKms before formatDistance,
                // while the miles text formats it as stored. A missing workout or distance unboxes
                // to 0 first.
                if ((dirtyFlags & 0x200L) != 0) {
                    viewmodelWorkoutGetValueDistanceKms = "" + ViewUtilsKt.formatDistance(ViewUtilsKt.toKms(viewmodelWorkoutGetValueDistanceUnboxed));
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    viewmodelWorkoutGetValueDistanceMiles = "" + ViewUtilsKt.formatDistance(viewmodelWorkoutGetValueDistanceUnboxed);
                }
        }
        // A null rotations value shows "0" instead of the "null" that concatenation would produce.
        if ((dirtyFlags & 0x70L) != 0) {
            // read viewmodel.workout.getValue().rotations == null ? "0" : viewmodel.workout.getValue().rotations.toString()
            viewmodelWorkoutGetValueRotationsText = viewmodelWorkoutGetValueRotationsJavaLangObjectNull ? "0" : viewmodelWorkoutGetValueRotationsToString;
        }
        // Only the string for the chosen unit was built, so the other one is null here and is not
        // selected.
        if ((dirtyFlags & 0x74L) != 0) {
            // read viewmodel.distanceUnitMile.getValue() ? distance in miles : distance in kms
            viewmodelWorkoutGetValueDistanceText = androidxLifecycleMutableLiveDataValueIsDistanceUnitMileBoolean ? viewmodelWorkoutGetValueDistanceMiles : viewmodelWorkoutGetValueDistanceKms;
        }
        // Click handling on both resistance views and the view model of the included bindings
        // change only with the view model itself or a full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

            this.imgResistanceHome.setOnClickListener(viewmodelAndroidViewViewOnClickListener);
            this.includedSwag.setViewmodel(viewmodel);
            this.includedVideo.setViewmodel(viewmodel);
            this.txtResistanceValueHome.setOnClickListener(viewmodelAndroidViewViewOnClickListener);
        }
        // Calories, rotations, duration and steps texts all depend on the workout. Views whose
        // inputs did not change keep their current text.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewmodelWorkoutGetValueCaloriesComRenratoUtilViewUtilsKtFormatToString);
            TextViewBindingAdapter.setText(this.mboundView7, viewmodelWorkoutGetValueRotationsText);
            TextViewBindingAdapter.setText(this.mboundView8, viewmodelWorkoutGetValueDurationComRenratoUtilViewUtilsKtFormatTime);
            TextViewBindingAdapter.setText(this.textView13, viewmodelWorkoutGetValueRotationsComRenratoUtilViewUtilsKtToStepsToString);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewmodelWorkoutGetValueDistanceText);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, androidxLifecycleMutableLiveDataValueIsDistanceUnitMileBooleanDistanceStringKms);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.txtResistanceValueHome, androidxLifecycleMutableLiveDataValueResistanceJavaLangIntegerToString);
        }
        // Runs the included bindings' pending work in the same pass, after they have received the
        // view model above.
        executeBindingsOn(includedSwag);
        executeBindingsOn(includedVideo);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks go to. It is non-null whenever this listener is attached,
         * because executeBindings installs it only after setValue with a non-null view model.
         */
        private com.renrato.ui.home.HomeViewModel value;
        /**
         * Returns null for a null view model, so the caller passes null to setOnClickListener;
         * otherwise it returns this instance for reuse.
         */
        public OnClickListenerImpl setValue(com.renrato.ui.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is first passed to the capture hook in HeapInternal, then forwarded to the
            // view model's onClick with the clicked view.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.onClick(arg0); 
        }
    }
}
