/*
 * Fills a group-detail row from one GroupMembersStats: tvName gets the first and last name joined
 * by a space, tvRank the display_rank text and tvStats the display_stats text. Setters only raise
 * a dirty flag and ask for a rebind. executeBindings later writes every text in one pass.
 * mDirtyFlags is read and written only under this object's lock.
 */
package com.renrato.databinding;
import com.renrato.R;
import com.renrato.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class RowGroupDetailBindingImpl extends RowGroupDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound text, by slot: circleImageView 4, tvAdmin 5,
        // ivChevronRight 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circleImageView, 4);
        sViewsWithIds.put(R.id.tvAdmin, 5);
        sViewsWithIds.put(R.id.ivChevronRight, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 the root, 1 tvRank, 2 tvStats, 3 tvName, and 4 to 6 the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renrato.customviews.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setTag(null) removes the markers mapBindings used to find the bound views. setRootTag
        // then makes the root point back to this binding.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvRank.setTag(null);
        this.tvStats.setTag(null);
        setRootTag(root);
        // listeners

        invalidateAll();
    }

    /**
     * Overwrites the starting all-ones mask with 0x2 alone, which still passes the 0x3 test. The
     * first pass therefore writes all texts even before any item is set.
     */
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
        // Lets callers set the item by BR id; any other id is refused with false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.chiirgroup == variableId) {
            setChiirgroup((com.renrato.data.network.responses.GroupMembersStats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before raising 0x1 under the lock, so a pass that sees the flag also reads
     * the new item.
     */
    public void setChiirgroup(@Nullable com.renrato.data.network.responses.GroupMembersStats Chiirgroup) {
        this.mChiirgroup = Chiirgroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chiirgroup);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step. Changes made while the texts are being
        // written raise fresh flags for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.data.network.responses.GroupMembersStats chiirgroup = mChiirgroup;
        java.lang.String chiirgroupDisplayRank = null;
        java.lang.String chiirgroupDisplayStats = null;
        java.lang.String chiirgroupFirst_nameJavaLangStringChiirgroupLast_name = null;

        // With a null item all three texts stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                // The name is first_name, a space, then last_name: "Jo" and "Lee" give "Jo Lee".
                if (chiirgroup != null) {
                    // read getDisplay_rank()
                    chiirgroupDisplayRank = chiirgroup.getDisplay_rank();
                    // read getDisplay_stats()
                    chiirgroupDisplayStats = chiirgroup.getDisplay_stats();
                    // read ((chiirgroup.first_name) + (" ")) + (chiirgroup.last_name)
                    chiirgroupFirst_nameJavaLangStringChiirgroupLast_name = ((chiirgroup.getFirst_name()) + (" ")) + (chiirgroup.getLast_name());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, chiirgroupFirst_nameJavaLangStringChiirgroupLast_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRank, chiirgroupDisplayRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStats, chiirgroupDisplayStats);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chiirgroup
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
