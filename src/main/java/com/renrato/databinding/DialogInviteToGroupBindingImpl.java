/*
 * Keeps the invite dialog's search field and the model's searchUser LiveData in step in both
 * directions. In the forward direction, executeBindings copies searchUser's value into editText3
 * when the model or the LiveData changes. In the reverse direction, a text watcher installed on
 * the first full pass calls editText3androidTextAttrChanged, which writes the typed text back into
 * searchUser. Dirty bits decide which steps run: 0x1 for the search value, 0x2 for the model and
 * 0x4 for a full invalidate.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.chiirgroup.AddEditGroupViewModel;

public class DialogInviteToGroupBindingImpl extends com.renrato.databinding.DialogInviteToGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 5. Slot 1 is the search field and slot 0 is the root card.
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.textView74, 3);
        sViewsWithIds.put(R.id.btnDone, 4);
        sViewsWithIds.put(R.id.rv_friend, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DialogInviteToGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogInviteToGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the searchUser LiveData.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.editText3.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the text watcher, so it must be set before the
                // first pass. The constructor's call to invalidateAll does that.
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
        // Variable id 20 is the only id accepted. Any other id returns false.
        if (20 == variableId) {
            setViewmodel((AddEditGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable AddEditGroupViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 re-reads searchUser from the new model but does not reinstall the watcher. The
            // watcher reads mViewmodel when it is called, so it already follows the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSearchUser((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSearchUser(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSearchUser, int fieldId) {
        // A new search value sets 0x1 and returns true so that a rebind follows.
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSearchUser = null;
        java.lang.String ViewmodelSearchUserGetValue = null;
        com.renrato.ui.home.chiirgroup.AddEditGroupViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.searchUser
                    ViewmodelSearchUser = viewmodel.getSearchUser();
                }
            // Re-registering on each pass follows the current model's LiveData and drops the old
            // one, or removes the observer when the LiveData is null.
            updateLiveDataRegistration(0, ViewmodelSearchUser);


                if (ViewmodelSearchUser != null) {
                    // read viewmodel.searchUser.getValue()
                    ViewmodelSearchUserGetValue = ViewmodelSearchUser.getValue();
                }
        }
        // Writing back the text the user just typed ends the two-way loop:
        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, ViewmodelSearchUserGetValue);
        }
        // The watcher is installed only on a full invalidate, so it is attached once and not added
        // again on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change listener is given. The three nulls mean no before-change or
            // on-change callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.searchUser
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    private androidx.databinding.InverseBindingListener editText3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit. Example: typing "a" calls searchUser.setValue("a"),
        // onChangeViewmodelSearchUser sets 0x1, and the rebind's setText sees the same text and
        // does nothing. When the model or its LiveData is null, the edit changes no model.
        @Override
        public void onChange() {
            // Inverse of viewmodel.searchUser.getValue()
            //         is viewmodel.searchUser.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = (java.lang.String) (androidx.databinding.adapters.TextViewBindingAdapter.getTextString(DialogInviteToGroupBindingImpl.this.editText3));
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.searchUser != null
            boolean viewmodelSearchUserJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.home.chiirgroup.AddEditGroupViewModel viewmodel = mViewmodel;
            // viewmodel.searchUser
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearchUser = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelSearchUser = viewmodel.getSearchUser();

                viewmodelSearchUserJavaLangObjectNull = (viewmodelSearchUser) != (null);
                if (viewmodelSearchUserJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which is where
                    // text-change callbacks arrive.
                    viewmodelSearchUser.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
}
