/*
 * Concrete binding for a notification row that maps its six view slots and tracks a dirty word. No
 * view content is written from the Notification. invalidateAll sets bit 0x2 and requests a rebind,
 * and executeBindings only clears the word, so hasPendingBindings turns false after each pass.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class ChiirNotificationBindingImpl extends ChiirNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All five child views are found by id, in slots 1–5. Slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.chiirDescText, 1);
        sViewsWithIds.put(R.id.view20, 2);
        sViewsWithIds.put(R.id.chiirProfileImage, 3);
        sViewsWithIds.put(R.id.view21, 4);
        sViewsWithIds.put(R.id.textView120, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChiirNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 6 slots, which the private constructor casts by slot number, for
        // example chiirProfileImage from slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChiirNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.renrato.customviews.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here. The child views keep whatever tags they have.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 14 is the only one accepted. Any other id returns false.
        if (14 == variableId) {
            setNotification((com.renrato.data.network.responses.Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotification(@Nullable com.renrato.data.network.responses.Notification Notification) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mNotification = Notification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every pending bit under the lock without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
