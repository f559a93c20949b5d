/*
 * Binds an OutdoorExperience to the outdoor row. setOutdoor stores the object, sets dirty bit 0x1
 * and requests a rebind, and executeBindings later copies the name into txtOutdoorName.
 * mDirtyFlags is state shared under synchronized(this): setters and invalidateAll write bits, and
 * executeBindings takes and clears them in one step. Only the name text is bound; this class never
 * writes the image view, it only locates it.
 */
package com.renrato.databinding;
import com.renrato.R;
import com.renrato.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class RowHomeOutdoorExperienceBindingImpl extends RowHomeOutdoorExperienceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. Only the image view is looked up by id, into slot 2 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgOutdoorExperience, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowHomeOutdoorExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a three-slot array: slot 0 is the root layout,
        // slot 1 is the name text view found by its binding tag, and slot 2 is the image found
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowHomeOutdoorExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that let mapBindings find these views, so those tags are not left
        // on the views after mapping.
        this.mboundView0.setTag(null);
        this.txtOutdoorName.setTag(null);
        // Links this binding to its root view, so a later bind or getBinding on the same view
        // returns this instance.
        setRootTag(root);
        // listeners

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit from the flag mapping. Assigning it rather than
                // or-ing is enough, because executeBindings treats either bit as a reason to
                // reapply the name.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setOutdoor or invalidateAll, means executeBindings has not
            // yet run for that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Entry point for setting a variable by id. A value that is not an OutdoorExperience
        // throws ClassCastException, and any other id returns false.
        if (BR.outdoor == variableId) {
            setOutdoor((com.renrato.data.network.responses.OutdoorExperience) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOutdoor(@Nullable com.renrato.data.network.responses.OutdoorExperience Outdoor) {
        this.mOutdoor = Outdoor;
        synchronized(this) {
            // Or-ing keeps an invalidate-all bit that is already pending, so both reasons survive
            // until executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.outdoor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setOutdoor that arrives during
            // binding marks a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.renrato.data.network.responses.OutdoorExperience outdoor = mOutdoor;
        java.lang.String outdoorName = null;

        // The mask 0x3 covers both bits. For example, after setOutdoor alone the flags are 0x1,
        // and 0x1 & 0x3 = 1, so the name is re-read; after the constructor's invalidateAll the
        // flags are 0x2 and the name is re-read too.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null outdoor leaves outdoorName null, and the text view then shows no text.
                if (outdoor != null) {
                    // read getName()
                    outdoorName = outdoor.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOutdoorName, outdoorName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outdoor
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
