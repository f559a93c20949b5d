/*
 * Concrete binding for the friends list screen. It locates fourteen views in one pass, observes
 * the view model's searchUser MutableLiveData, and copies its current string into the search
 * EditText. Setting the view model (bit 0x2), a searchUser change (bit 0x1) and invalidateAll (bit
 * 0x4) each mark mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the lock, then rewrites the text. Text flows only from the LiveData into the field; nothing in
 * this class writes typed text back.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.BR;
import com.renrato.R;

public class FriendsListFragmentBindingImpl extends FriendsListFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the search EditText, both found by tag; the ids fill
        // slots 2 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.textView114, 3);
        sViewsWithIds.put(R.id.progressBar3, 4);
        sViewsWithIds.put(R.id.friendListEmpty, 5);
        sViewsWithIds.put(R.id.emptyListImage, 6);
        sViewsWithIds.put(R.id.emptyListText, 7);
        sViewsWithIds.put(R.id.emptyListImg, 8);
        sViewsWithIds.put(R.id.emptyListNormalText, 9);
        sViewsWithIds.put(R.id.rcySearchFriendsList, 10);
        sViewsWithIds.put(R.id.swipeRefreshList, 11);
        sViewsWithIds.put(R.id.rcyFriendsList, 12);
        sViewsWithIds.put(R.id.progressBar2, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FriendsListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots covers indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FriendsListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: searchUser is registered at slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The search field is tag-located like the root, so its tag is cleared as well.
        this.textView113.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; bit 0x4 falls inside the 0x7 mask, forcing the
                // text to be rewritten.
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
        // Id 20 matches the id that setViewmodel passes to notifyPropertyChanged. A wrong object
        // type makes the cast throw ClassCastException.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.friendsList.FriendsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.home.friendsList.FriendsListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch getSearchUser from the new model and observe it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSearchUser((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSearchUser(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSearchUser, int fieldId) {
        // Only BR._all marks bit 0x1, and returning true lets the base class request a rebind.
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.home.friendsList.FriendsListViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelSearchUserGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearchUser = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.searchUser
                        viewmodelSearchUser = viewmodel.getSearchUser();
                    }
                    // This runs even with a null LiveData, so slot 0 always tracks the current
                    // model and stops following an old one.
                    updateLiveDataRegistration(0, viewmodelSearchUser);

                    // With no model or no LiveData, the value stays null and the field is given
                    // null text.
                    if(viewmodelSearchUser != null) {
                        // read viewmodel.searchUser.getValue()
                        viewmodelSearchUserGetValue = viewmodelSearchUser.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, searchUser holding "abc" puts "abc" in the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView113, viewmodelSearchUserGetValue);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
