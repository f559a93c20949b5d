/*
 * Implements DialogDowntimeBinding by writing DownTimeConfig.getMessage() into txtDownTime. Two
 * dirty bits drive it: setDownTimeConfig sets 0x1 and invalidateAll sets 0x2. Either bit schedules
 * a rebind, and executeBindings then reads the message and writes the text. No observable fields
 * are watched, so the text changes only when the config is set again or the binding is
 * invalidated.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrato.R;
import com.renrato.data.network.responses.DownTimeConfig;

public class DialogDowntimeBindingImpl extends DialogDowntimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2–5 of the bindings array. Slot 0 (the root) and slot 1
        // (txtDownTime) are not listed here; they are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardChiirMotivatedParent, 2);
        sViewsWithIds.put(R.id.cardView11, 3);
        sViewsWithIds.put(R.id.imageView17, 4);
        sViewsWithIds.put(R.id.textView123, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Collects the six views into an array indexed 0 to 5, which the private constructor then
     * casts into fields.
     */
    public DialogDowntimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDowntimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (CardView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the tags that were used to locate the root and txtDownTime, now that both are
        // mapped.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDownTime.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings writes the text even if no config is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x2 lies inside the 0x3 mask, the whole binding
                // runs again.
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
        // Only variable id 5 is handled. Any other id leaves state untouched and returns false, so
        // the caller can tell it was ignored.
        if (5 == variableId) {
            setDownTimeConfig((DownTimeConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownTimeConfig(@Nullable DownTimeConfig DownTimeConfig) {
        // The field is written before the flag is raised under the lock, so a pass that sees 0x1
        // reads the new config.
        this.mDownTimeConfig = DownTimeConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to this binding's listeners under the same id 5 that setVariable
        // accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation here, so every change report is declined with
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter call during this pass then sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String downTimeConfigMessage = null;
        DownTimeConfig downTimeConfig = mDownTimeConfig;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null config leaves the message null, and that null is still passed to
                // txtDownTime.
                if (downTimeConfig != null) {
                    // read downTimeConfig.message
                    downTimeConfigMessage = downTimeConfig.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtDownTime, downTimeConfigMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
