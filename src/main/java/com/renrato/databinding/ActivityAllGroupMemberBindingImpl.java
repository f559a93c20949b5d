/*
 * Concrete binding for the group member screen that keeps tvGroupName's text in step with the
 * model's groupName LiveData. Setting the model, or a change in that LiveData, sets a dirty bit
 * and requests a rebind. executeBindings then calls getGroupName() again, re-registers the result
 * as observed field 0 and writes its current value into the text view. Dirty bits are read and
 * cleared under the object's lock, so a change that arrives during a pass is kept for the next
 * one.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.imagepicker.R;

public class ActivityAllGroupMemberBindingImpl extends ActivityAllGroupMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids looked up into bindings slots 2 to 5; slots 0 and 1, the root and tvGroupName, are not
     * listed and have their tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(com.renrato.R.id.linearLayout, 4);
        sViewsWithIds.put(com.renrato.R.id.rvGroupMember, 5);
    }
    /**
     * The root ConstraintLayout, held here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAllGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, one for each index 0 through 5 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAllGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observed field, slot 0, which executeBindings uses for
        // viewmodel.groupName.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroupName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag; it lies inside the 0x7 mask that executeBindings
                // tests, so the text is bound again.
                mDirtyFlags = 0x4L;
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
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.chiirgroup.AddEditGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.renrato.ui.home.chiirgroup.AddEditGroupViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 marks the model itself as changed, so executeBindings fetches groupName again
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the groupName LiveData registered in executeBindings,
                // which is why the cast holds.
                return onChangeViewmodelGroupName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelGroupName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelGroupName, int fieldId) {
        // Only fieldId 0 sets the dirty bit and returns true, which asks the base class for a
        // rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear in one locked step so a LiveData change during the pass sets bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelGroupNameGet = null;
        com.renrato.ui.home.chiirgroup.AddEditGroupViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGroupName = null;

        // Example: the LiveData emits, dirtyFlags becomes 0x1, and 0x1 & 0x7 is nonzero, so the
        // value is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.groupName
                    viewmodelGroupName = viewmodel.getGroupName();
                }
                // Runs even when viewmodelGroupName is null, which drops any earlier registration
                // so a previous model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewmodelGroupName);


                // A null model or a null LiveData leaves viewmodelGroupNameGet null, and the text
                // view then shows empty text.
                if (viewmodelGroupName != null) {
                    // read viewmodel.groupName.getValue()
                    viewmodelGroupNameGet = viewmodelGroupName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips setting the text when it is unchanged, which avoids needless
            // relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupName, viewmodelGroupNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.groupName
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
