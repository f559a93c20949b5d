/*
 * Connects the challenge row's ten child views and CardView root to a binding instance without
 * pushing data into them. A static id table places each child in slots 1 to 10 of an 11-slot
 * array, and mapBindings puts the root at slot 0. The constructor casts each slot into the
 * parent's fields, clears the root's tag and sets the mask to 0x2. setGroupchallenge stores its
 * argument only, and executeBindings only resets the mask.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.network.responses.GroupChallenge;

public class RowChallengeBindingImpl extends RowChallengeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the casts in the private constructor; for example,
        // progressBar is 4, and bindings[4] is cast to ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView51, 1);
        sViewsWithIds.put(R.id.textView52, 2);
        sViewsWithIds.put(R.id.textView53, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.view12, 5);
        sViewsWithIds.put(R.id.textView25, 6);
        sViewsWithIds.put(R.id.imageView10, 7);
        sViewsWithIds.put(R.id.circleImageView3, 8);
        sViewsWithIds.put(R.id.circleImageView4, 9);
        sViewsWithIds.put(R.id.circleImageView5, 10);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowChallengeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RowChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
            , root, 0
            , (com.renrato.customviews.CircleImageView) bindings[8]
            , (com.renrato.customviews.CircleImageView) bindings[9]
            , (com.renrato.customviews.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
        );
        // Slot 0 is the root, kept here as a CardView since the parent declares no field for it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);;
        setRootTag(root);
        // Leaves 0x2 in the mask, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 9 is the only variable id accepted; any other id returns false without effect.
        if (9 == variableId) {
            setGroupchallenge((GroupChallenge) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroupchallenge(@Nullable GroupChallenge Groupchallenge) {
        // No dirty bit, notification or rebind follows, so the views keep whatever they show.
        mGroupchallenge = Groupchallenge;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the constructor registered 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole effect of a pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
