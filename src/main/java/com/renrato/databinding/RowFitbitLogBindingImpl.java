/*
 * Binds one FitbitLog value to a row layout, restyling the row according to whether the log's type
 * is 0. setFitbit stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. Later, executeBindings takes and clears those bits, reads calories, steps, type
 * and dateTime, and picks background, text colours, horizontal padding and date-or-time text from
 * the type. mDirtyFlags is shared by the setters and executeBindings, and each access to it is
 * guarded by synchronized(this).
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.R;

public class RowFitbitLogBindingImpl extends RowFitbitLogBinding {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are only reachable by id; the guideline is placed in slot 6 of the bindings
     * array, after the five tagged views in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.LinearLayout llContent;
    @NonNull
    private final android.widget.TextView tvCalories;

    /**
     * Starts with every bit set so a query before the first bind reports pending work; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowFitbitLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6: the root, four tagged views and the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowFitbitLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag that mapBindings used to locate each view, so it no longer holds
        // layout metadata.
        this.clMainFitbitWorkout.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvCalories = (android.widget.TextView) bindings[4];
        this.tvCalories.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[5];
        this.llContent.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvSteps.setTag(null);
        // Associates this binding with the root view so the binding can be found again from the
        // view.
        setRootTag(root);
        // Schedules the first full bind so the row shows values before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x2 alone already forces every expression to be
                // recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // Id 6 is the fitbit variable; any other id is rejected with false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setFitbit((com.renrato.data.network.responses.FitbitLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFitbit(@Nullable com.renrato.data.network.responses.FitbitLog Fitbit) {
        this.mFitbit = Fitbit;
        synchronized(this) {
            // OR keeps any pending 0x2 bit while adding the fitbit-changed bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setter running during the bind sets fresh bits
            // that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.data.network.responses.FitbitLog fitbit = mFitbit;

        java.lang.String stringValueOfFitbitGetCalories = null;
        java.lang.String stringValueOfFitbitGetSteps = null;
        int fitbitTypeColorWhiteColorGallery = 0;
        java.lang.String fitbitDateTimeToFitbitTime = null;
        boolean fitbitTypeInt0 = false;
        int fitbitTypeColorNeroColorDoveGray = 0;
        int fitbitTypeColorNeroColorDoveGray1 = 0;
        float llContentAndroidDimenRebrandingPaddingLlContentAndroidDimenDp0 = 0f;
        int fitbitTypeColorNeroColorDoveGray2 = 0;
        java.lang.String fitbitDateTimeToFitbitDate = null;

        // 0x3 matches either a new fitbit value (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                int fitbitCalories = 0;
                int fitbitSteps = 0;
                int fitbitType = 0;

                // With a null fitbit, calories, steps and type all stay 0, so the row shows "0"
                // twice and is styled as type 0.
                if (fitbit != null) {
                    // read fitbit.calories
                    fitbitCalories = fitbit.getCalories();
                    // read fitbit.steps
                    fitbitSteps = fitbit.getSteps();
                    // read fitbit.type
                    fitbitType = fitbit.getType();
                }

                // String concatenation of the int, for example calories 1250 gives "1250", since
                // setText with an int would be read as a resource id.
                stringValueOfFitbitGetCalories = "" + fitbitCalories;
                stringValueOfFitbitGetSteps = "" + fitbitSteps;
                // read fitbit.type == 0
                fitbitTypeInt0 = fitbitType == 0;
            // Type 0 sets 0x200 and any other type sets 0x100; only those two bits are read later,
            // to choose which date formatter runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(fitbitTypeInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fitbitTypeInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // Type 0 gets a white background, any other type gets gallery.
                if(fitbitTypeInt0) {
                    // read @color/white
                    fitbitTypeColorWhiteColorGallery = getColorFromResource(clMainFitbitWorkout, R.color.white);
                }
                else {
                    // read @color/gallery
                    fitbitTypeColorWhiteColorGallery = getColorFromResource(clMainFitbitWorkout, R.color.gallery);
                }
                // Each text view resolves its colour through its own resources: nero for type 0,
                // dove_gray otherwise.
                if(fitbitTypeInt0) {
                    // read @color/nero
                    fitbitTypeColorNeroColorDoveGray = getColorFromResource(tvCalories, R.color.nero);
                }
                else {
                    // read @color/dove_gray
                    fitbitTypeColorNeroColorDoveGray = getColorFromResource(tvCalories, R.color.dove_gray);
                }


                if(fitbitTypeInt0) {
                    // read @color/nero
                    fitbitTypeColorNeroColorDoveGray1 = getColorFromResource(tvSteps, R.color.nero);
                }
                else {
                    // read @color/dove_gray
                    fitbitTypeColorNeroColorDoveGray1 = getColorFromResource(tvSteps, R.color.dove_gray);
                }
                if(fitbitTypeInt0) {
                    // read @color/nero
                    fitbitTypeColorNeroColorDoveGray2 = getColorFromResource(tvDateTime, R.color.nero);
                }
                else {
                    // read @color/dove_gray
                    fitbitTypeColorNeroColorDoveGray2 = getColorFromResource(tvDateTime, R.color.dove_gray);
                }

            // getDimension returns pixels as a float; type 0 gets dp_0 padding, other types get
            // rebranding_padding.
            if(fitbitTypeInt0) {
                    llContentAndroidDimenRebrandingPaddingLlContentAndroidDimenDp0 = llContent.getResources().getDimension(R.dimen.dp_0);
            }
            else {
                    llContentAndroidDimenRebrandingPaddingLlContentAndroidDimenDp0 = llContent.getResources().getDimension(R.dimen.rebranding_padding);
            }
        }
        java.lang.String stringDate = null;
        // Whenever 0x3 was set, exactly one of 0x100 or 0x200 was also set, so dateTime is read on
        // every rebind.
        if ((dirtyFlags & 0x300L) != 0) {


                if (fitbit != null) {
                    // read fitbit.dateTime
                    stringDate = fitbit.getDateTime();
                }

                // Only the formatter for the chosen branch runs; type 5, for example, calls
                // toFitbitTime and leaves the date string null.
                if((dirtyFlags & 0x100L) != 0) {
                        // read fitbit.dateTime.toFitbitTime()
                        fitbitDateTimeToFitbitTime = com.renrato.util.ViewUtilsKt.toFitbitTime(stringDate);
                }


                if((dirtyFlags & 0x200L) != 0) {
                        // read fitbit.dateTime.toFitbitDate()
                        fitbitDateTimeToFitbitDate = com.renrato.util.ViewUtilsKt.toFitbitDate(stringDate);
                }
        }

        // type 0 shows the date, any other type shows the time
        final java.lang.String tvDateTimeAndroidStringFitbitTimeTvDateTimeAndroidStringFitbitTimeStringDateToFitbitDate;
        // Without bit 0x1 or 0x2 the text stays null, but it is applied only under the same
        // condition, so that null never reaches the view.
        if((dirtyFlags & 0x3L) != 0) {
            if(fitbitTypeInt0) {
                    tvDateTimeAndroidStringFitbitTimeTvDateTimeAndroidStringFitbitTimeStringDateToFitbitDate = fitbitDateTimeToFitbitDate;
            }
            else {
                    tvDateTimeAndroidStringFitbitTimeTvDateTimeAndroidStringFitbitTimeStringDateToFitbitDate = fitbitDateTimeToFitbitTime;
            }
        }
        else {
            tvDateTimeAndroidStringFitbitTimeTvDateTimeAndroidStringFitbitTimeStringDateToFitbitDate = null;
        }
        // All view updates happen together, only when the fitbit value changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            // The resolved colour int is wrapped as a drawable because setBackground expects one.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clMainFitbitWorkout, androidx.databinding.adapters.Converters.convertColorToDrawable(fitbitTypeColorWhiteColorGallery));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalories, stringValueOfFitbitGetCalories);
            this.tvCalories.setTextColor(fitbitTypeColorNeroColorDoveGray);
            // The same value is used for start and end padding, keeping the content symmetric.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.llContent, llContentAndroidDimenRebrandingPaddingLlContentAndroidDimenDp0);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.llContent, llContentAndroidDimenRebrandingPaddingLlContentAndroidDimenDp0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, tvDateTimeAndroidStringFitbitTimeTvDateTimeAndroidStringFitbitTimeStringDateToFitbitDate);
            this.tvDateTime.setTextColor(fitbitTypeColorNeroColorDoveGray2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSteps, stringValueOfFitbitGetSteps);
            this.tvSteps.setTextColor(fitbitTypeColorNeroColorDoveGray1);
        }
    }
}
