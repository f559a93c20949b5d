/*
 * Binds a Group to a row_chiirgroup row: the display name goes to textView19, the member text to
 * textView20 and the group type to tvGroupType. setChiirgroup stores the group, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings copies and clears the
 * bits under the lock, reads all three values once, and writes them to the text views. With a null
 * group, all three texts are written as null.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.R;

public class RowChiirgroupBindingImpl extends RowChiirgroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 9 are id-only views without binding expressions. Slots 0 to 3 are the root
        // and the three text views that receive group data.
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.ivInfo, 5);
        sViewsWithIds.put(R.id.shapeableImageView, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.rvTopMembers, 8);
        sViewsWithIds.put(R.id.tvEmpty, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true at once. The constructor's
     * invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowChiirgroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array length, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowChiirgroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // The root card is slot 0. Its tag, like those of the three bound text views, served only
        // for lookup and is cleared.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.tvGroupType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is harmless, since any bit in 0x3 already triggers a
                // full rebind.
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
        // 2 is the id this class passes to notifyPropertyChanged for chiirgroup. Any other id
        // stores nothing and returns false.
        if (2 == variableId) {
            setChiirgroup((com.renrato.data.network.responses.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChiirgroup(@Nullable com.renrato.data.network.responses.Group Chiirgroup) {
        // The group is stored before the dirty bit is set, so the scheduled rebind reads the new
        // value.
        this.mChiirgroup = Chiirgroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside a Group object show only after
        // setChiirgroup or invalidateAll is called again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chiirgroupGroupDisplayName = null;
        com.renrato.data.network.responses.Group chiirgroup = mChiirgroup;
        // strGroupType is a Spanned, so setText receives a styled CharSequence rather than a plain
        // String.
        android.text.Spanned chiirgroupStrGroupType = null;
        java.lang.String chiirgroupStrGroupMember = null;

        // A new group (0x1) or invalidateAll (0x2) each cause all three getters to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (chiirgroup != null) {
                    // read chiirgroup.strGroupMember
                    chiirgroupStrGroupMember = chiirgroup.getStrGroupMember();
                    // read chiirgroup.group_display_name
                    chiirgroupGroupDisplayName = chiirgroup.getGroup_display_name();
                    // read chiirgroup.strGroupType
                    chiirgroupStrGroupType = chiirgroup.getStrGroupType();
                }
        }

        // All three texts are written together, even if only one of them changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, chiirgroupGroupDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, chiirgroupStrGroupMember);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupType, chiirgroupStrGroupType);
        }
    }
    /* flag mapping
        flag 0 (0x1L): chiirgroup
        flag 1 (0x2L): null
    flag mapping end*/
}
