/*
 * Renders one Renrato into the management row: its display name as text, a selection mark shown or
 * hidden, and a connection label with an optional dot icon. setRenrato and invalidateAll set bits
 * in mDirtyFlags under a lock and schedule a rebind. executeBindings then swaps the mask to zero,
 * reads the Renrato once, derives each display value and applies all four view updates in one
 * block. Nothing inside the Renrato is observed, so only those two calls cause a refresh.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.db.entities.Renrato;

/**
 * Bit 0x1 marks a new Renrato and 0x2 marks a full rebind; the higher bits are written but never
 * read.
 */
public class RowManageRenratoBindingImpl extends RowManageRenratoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView2 is located by its id into slot 4; the other views are found through their
        // layout tags.
        sViewsWithIds.put(R.id.imageView2, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at all ones makes hasPendingBindings true before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RowManageRenratoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 textView8, 2 textView125, 3 imageView26, 4
        // imageView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowManageRenratoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate views; imageView2 was found by id and is left alone.
        this.imageView26.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView125.setTag(null);
        this.textView8.setTag(null);
        // Registers this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // Queues the first pass, so the row is filled with the null-Renrato defaults even if
        // setRenrato is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both invalidateAll and setRenrato cause the same single rebind pass, since this
                // layout has no listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the Renrato; other ids are refused with false.
        if (4 == variableId) {
            setRenrato((Renrato) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRenrato(@Nullable Renrato Renrato) {
        this.mRenrato = Renrato;
        synchronized(this) {
            // The bit is set after the field write, so whichever pass consumes it reads the new
            // Renrato.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Changes inside the Renrato are not observed, so the setter has to be called again to
        // refresh the row.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask to zero under the lock lets a setter racing with this pass leave a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel.isSelected ? View.VISIBLE : View.GONE
        int viewmodelIsSelectedViewVisibleViewGone = 0;
        // viewmodel.connected ?? false ? @drawable/ic_dot : null
        android.graphics.drawable.Drawable viewmodelConnectedViewDrawableIcDotNull = null;
        // viewmodel.connected ?? false
        boolean viewmodelConnectedViewDrawableIcDotNullViewmodelConnected = false;
        // viewmodel.renrato_display_name
        java.lang.String viewmodelDisplayName = null;
        // viewmodel.connected ?? false ? "Connected" : ""
        java.lang.String viewmodelConnectedConnectedViewmodelConnected = null;
        // viewmodel
        Renrato viewmodel = mRenrato;
        // viewmodel.isSelected
        boolean viewmodelIsSelected = false;
        // viewmodel.connected
        java.lang.Boolean viewmodelConnected = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Renrato each read keeps its default: display name null, connected
                // null, isSelected false.
                if (viewmodel != null) {
                    // read viewmodel.renrato_display_name
                    viewmodelDisplayName = viewmodel.getRenrato_display_name();
                    // read viewmodel.connected
                    viewmodelConnected = viewmodel.getConnected();
                    // read viewmodel.isSelected
                    viewmodelIsSelected = viewmodel.isSelected();
                }

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewmodelIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewmodel.connected ?? false
                viewmodelConnectedViewDrawableIcDotNullViewmodelConnected = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelConnected);

                // read viewmodel.isSelected ? View.VISIBLE : View.GONE
                viewmodelIsSelectedViewVisibleViewGone = ((viewmodelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox has already mapped a null connected to false, so null and false render
                // alike.
                if (viewmodelConnectedViewDrawableIcDotNullViewmodelConnected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewmodel.connected ?? false ? @drawable/ic_dot : null
                viewmodelConnectedViewDrawableIcDotNull = ((viewmodelConnectedViewDrawableIcDotNullViewmodelConnected) ? (getDrawableFromResource(textView125, com.renrato.R.drawable.ic_dot)) : (null));
                // read viewmodel.connected ?? false ? "Connected" : ""
                viewmodelConnectedConnectedViewmodelConnected = ((viewmodelConnectedViewDrawableIcDotNullViewmodelConnected) ? ("Connected") : (""));
        }
        // Example: isSelected true and connected true show imageView26, put the ic_dot drawable at
        // the start of textView125 with the text Connected, and set textView8 to the display name;
        // connected false or null removes the drawable and sets textView125 to "".
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView26.setVisibility(viewmodelIsSelectedViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView125, viewmodelConnectedViewDrawableIcDotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView125, viewmodelConnectedConnectedViewmodelConnected);
            // A null display name leaves textView8 empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, viewmodelDisplayName);
        }
    }
}
