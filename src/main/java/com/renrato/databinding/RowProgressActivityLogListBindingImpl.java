/*
 * Locates the views of the activity log row and binds no data to them. sViewsWithIds maps twelve
 * view ids to slots 1 through 12. mapBindings fills a thirteen-slot array with the root in slot 0,
 * and the constructor casts each slot to the type of the matching base field. Because the layout
 * has no variables, setVariable rejects every id and executeBindings only clears mDirtyFlags. Here
 * 0x1 is the single flag and means invalidate-all.
 */
package com.renrato.databinding;
import com.renrato.R;
import com.renrato.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class RowProgressActivityLogListBindingImpl extends RowProgressActivityLogListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must agree with the indices read in the private constructor; for
        // example, imgArrowForwardChevron is stored at 4 and read from bindings[4].
        sViewsWithIds.put(R.id.txtWorkoutDayTime, 1);
        sViewsWithIds.put(R.id.linLayoutManualOptionIndicator, 2);
        sViewsWithIds.put(R.id.imgGoalAchievedIndicator, 3);
        sViewsWithIds.put(R.id.imgArrowForwardChevron, 4);
        sViewsWithIds.put(R.id.txtMetricsValue1, 5);
        sViewsWithIds.put(R.id.txtMetricsValue2, 6);
        sViewsWithIds.put(R.id.txtMetricsTitle2, 7);
        sViewsWithIds.put(R.id.txtMetricsValue3, 8);
        sViewsWithIds.put(R.id.txtMetricsTitle3, 9);
        sViewsWithIds.put(R.id.txtMetricsValue4, 10);
        sViewsWithIds.put(R.id.txtMetricsTitle4, 11);
        sViewsWithIds.put(R.id.viewHighlightBlink, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowProgressActivityLogListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the twelve id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowProgressActivityLogListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order;
        // txtWorkoutDayTime comes from slot 1 but is passed eleventh.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; every other view was located through sViewsWithIds.
        this.mboundView0.setTag(null);
        // Registers the binding on its root so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // listeners

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding. It still schedules a pass even though
                // there is nothing to bind.
                mDirtyFlags = 0x1L;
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
        // No variables belong to this layout, so every id is rejected, including ids that are
        // valid for other rows, and variable is ignored.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, which leaves hasPendingBindings returning
            // false afterwards.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
