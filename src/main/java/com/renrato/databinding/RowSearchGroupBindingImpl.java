/*
 * Concrete binding for a group search row that shows the group's display name, its member count
 * and an info icon that is hidden when is_member_of_group is true. setChiirgroup stores the group,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the flags under the lock and reads the three group fields once. It then writes
 * all three views whenever either bit was set.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class RowSearchGroupBindingImpl extends RowSearchGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two image views without binding expressions are located by id, in slots 4 and
        // 5. Slots 0 to 3 hold the root card and the three bound views.
        sViewsWithIds.put(R.id.shapeableImageView, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowSearchGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowSearchGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot follows the parent's parameter order, for example ivInfo from slot
        // 1 and imageView3 from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The four tag-located views have their tags cleared once mapping is done.
        this.ivInfo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment discards the all-ones initial value, leaving only the
                // invalidate bit.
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
        if (2 == variableId) {
            setChiirgroup((com.renrato.data.network.responses.ChiirGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChiirgroup(@Nullable com.renrato.data.network.responses.ChiirGroup Chiirgroup) {
        // Each call sets bit 0x1 even if the same group is passed again, so a rebind always
        // follows.
        this.mChiirgroup = Chiirgroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the chiirgroup property before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a setter running during this
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        int chiirgroupTotalMember = 0;
        boolean chiirgroupIs_member_of_group = false;
        int ivInfoAndroidVisibilityChiirgroupIs_member_of_groupViewGONEViewVISIBLE = 0;
        java.lang.String textView20AndroidStringTotalMember = null;
        com.renrato.data.network.responses.ChiirGroup chiirgroup = mChiirgroup;
        java.lang.String chiirgroupGroup_display_name = null;

        // Bits 0x1 and 0x2 both mean the group must be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null group leaves the defaults: not a member, 0 members and no display name.
                if (chiirgroup != null) {
                    // read chiirgroup.is_member_of_group
                    chiirgroupIs_member_of_group = chiirgroup.is_member_of_group();
                    // read chiirgroup.total_member
                    chiirgroupTotalMember = chiirgroup.getTotal_member();
                    // read chiirgroup.group_display_name
                    chiirgroupGroup_display_name = chiirgroup.getGroup_display_name();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(chiirgroupIs_member_of_group) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (chiirgroup.is_member_of_group) ? (View.GONE) : (View.VISIBLE)
                ivInfoAndroidVisibilityChiirgroupIs_member_of_groupViewGONEViewVISIBLE = ((chiirgroupIs_member_of_group) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read chiirgroup.total_member + ""
                textView20AndroidStringTotalMember = chiirgroupTotalMember + "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A member gets View.GONE and a non-member View.VISIBLE, so is_member_of_group false
            // shows the icon.
            this.ivInfo.setVisibility(ivInfoAndroidVisibilityChiirgroupIs_member_of_groupViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, chiirgroupGroup_display_name);
            // The count is converted by string concatenation, so 12 members show as 12 and a null
            // group shows 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, textView20AndroidStringTotalMember);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
