/*
 * Binds an invite-to-group screen's views to an AddEditGroupViewModel through its LiveData values,
 * recording which inputs changed in a bit mask and updating only the views those inputs affect.
 * setViewmodel, invalidateAll and the LiveData callbacks routed through onFieldChange set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes the mask and clears it under the
 * lock, re-reads the changed LiveData, moves each observer to the current object, and pushes
 * visibility, enabled state and text into the views. Data also flows back: a text watcher on
 * editText3 copies typed text into viewmodel.searchUser.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.imagepicker.R;

public class ActivityInviteToGroupBindingImpl extends ActivityInviteToGroupBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Looked up by view id when mapBindings walks the tree, so views that have ids but no
     * expressions still land in a known slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        // Slots 0 to 6 are not listed here; those views are reached by binding tag rather than by
        // id.
        sViewsWithIds = new SparseIntArray();
        // Toolbar ids come from the image picker library's R class and the rest from com.renrato.R.
        // Each id maps to its slot in the bindings array. Slots 7 to 14 are plain views that get
        // no expressions.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(com.renrato.R.id.linearLayout, 9);
        sViewsWithIds.put(com.renrato.R.id.cardView4, 10);
        sViewsWithIds.put(com.renrato.R.id.emptyListText, 11);
        sViewsWithIds.put(com.renrato.R.id.emptyListNormalText, 12);
        sViewsWithIds.put(com.renrato.R.id.view7, 13);
        sViewsWithIds.put(com.renrato.R.id.button11, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private androidx.databinding.InverseBindingListener editText3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever editText3's text changes, once executeBindings has installed this
        // listener. It reads the current text and stores it in viewmodel.searchUser, doing nothing
        // if the viewmodel or its searchUser is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.searchUser.getValue()
            //         is viewmodel.searchUser.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);
            // localize variables for thread safety
            // viewmodel
            com.renrato.ui.home.chiirgroup.AddEditGroupViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.searchUser
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearchUser = null;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // viewmodel.searchUser != null
            boolean viewmodelSearchUserJavaLangObjectNull = false;
            // Both nulls are checked because the viewmodel can be unset or cleared at any time and
            // its getter may return null.
            if (viewmodelJavaLangObjectNull) {


                viewmodelSearchUser = viewmodel.getSearchUser();

                viewmodelSearchUserJavaLangObjectNull = (viewmodelSearchUser) != (null);
                if (viewmodelSearchUserJavaLangObjectNull) {




                    // Writing searchUser fires its observer, which sets flag 0x8, so the next pass
                    // sets the same text back into editText3.
                    viewmodelSearchUser.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 15-slot array: slots from binding tags plus the
     * id slots listed in sViewsWithIds.
     */
    public ActivityInviteToGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to the superclass is the number of observed-field slots, one for each LiveData
     * that executeBindings registers under ids 0 to 4.
     */
    private ActivityInviteToGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            );
        // Clearing the tags once the views are captured stops them from being taken as binding
        // markers again.
        this.btnSend.setTag(null);
        this.editText3.setTag(null);
        this.invitePeop.setTag(null);
        // Slot 0 is the layout root, and slots 5 and 6 are the two LinearLayouts whose visibility
        // this class drives.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[5];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[6];
        this.mboundView2.setTag(null);
        this.rvFriend.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so every view starts in sync and the text watcher is attached.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x40 instead of ORing it in. 0x40 is part of every mask that
     * executeBindings tests (0x61, 0x62, 0x64, 0x68, 0x70), so this one bit reruns every read and
     * update. It is also the only bit that installs the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still set, including bits added after the last executeBindings
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 20, which this class maps to the viewmodel. Any other id returns
     * false so the caller can tell it was not handled. A value of the wrong type makes the cast
     * throw.
     */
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

    /**
     * The reference is stored before the flag is set, so a pass started by requestRebind always
     * sees the new viewmodel. Bit 0x20 appears in every group mask, so a new viewmodel re-reads
     * and re-registers all five LiveData fields.
     */
    public void setViewmodel(@Nullable com.renrato.ui.home.chiirgroup.AddEditGroupViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index that executeBindings passed to updateLiveDataRegistration,
     * and the order of the cases must match those calls. Returning true marks the binding dirty,
     * while an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsSearchEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelLblBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelSearchUser((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelSelectedContactShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit only when fieldId is 0 and otherwise reports no change.
     * Here slot 0 sets 0x1 (isSearchEmpty).
     */
    private boolean onChangeViewmodelIsSearchEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsSearchEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2 (isEmpty).
     */
    private boolean onChangeViewmodelIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4 (lblBtnText).
     */
    private boolean onChangeViewmodelLblBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLblBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8 (searchUser).
     */
    private boolean onChangeViewmodelSearchUser(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSearchUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10 (selectedContactShow).
     */
    private boolean onChangeViewmodelSelectedContactShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSelectedContactShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed in one locked step, so a change that arrives during the pass
     * sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the viewmodel or a LiveData is null. For example, with no
        // viewmodel, safeUnbox(null) gives false for isSearchEmpty, so btnSend, invitePeop and
        // rvFriend become VISIBLE and mboundView1 becomes GONE.
        int viewmodelIsSearchEmptyJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelLblBtnTextGetValue = null;
        java.lang.String viewmodelSearchUserGetValue = null;
        boolean viewmodelSelectedContactShowGetValue = false;
        java.lang.Boolean viewmodelSelectedContactShowGetValueJavaLangObjectNull = null;
        com.renrato.ui.home.chiirgroup.AddEditGroupViewModel viewmodel = mViewmodel;
        boolean viewmodelIsSearchEmptyGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsEmpty = null;
        int viewmodelIsSearchEmptyJavaLangObjectNullViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsSearchEmpty = null;
        boolean viewmodelIsEmptyGetValue = false;
        java.lang.Boolean viewmodelIsEmptyGetValueJavaLangObjectNull = null;
        java.lang.Boolean viewmodelIsSearchEmptyGetValueJavaLangObjectNull = null;
        int viewmodelIsEmptyJavaLangObjectNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSelectedContactShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLblBtnText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearchUser = null;

        // 0x7f covers bits 0 to 6, meaning any LiveData change, a new viewmodel or a full
        // invalidate.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Handles isSearchEmpty. This group runs for bit 0x1, 0x20 or 0x40 (0x61 = 0x40 |
                // 0x20 | 0x1).
                if ((dirtyFlags & 0x61L) != 0) {
                        if(viewmodel != null) {
                            // read viewmodel.isSearchEmpty
                            viewmodelIsSearchEmpty = viewmodel.isSearchEmpty();
                        }
                        // Registration runs even when the value is null, so the observer on slot 0
                        // follows the current viewmodel and not an earlier one.
                        updateLiveDataRegistration(0, viewmodelIsSearchEmpty);


                        if(viewmodelIsSearchEmpty != null) {
                            // read viewmodel.isSearchEmpty.getValue()
                            viewmodelIsSearchEmptyGetValueJavaLangObjectNull = viewmodelIsSearchEmpty.getValue();
                        }


                        // read safeUnbox(viewmodel.isSearchEmpty.getValue())
                        viewmodelIsSearchEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsSearchEmptyGetValueJavaLangObjectNull);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewmodelIsSearchEmptyGetValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read safeUnbox(viewmodel.isSearchEmpty.getValue()) ? View.VISIBLE : View.GONE
                        viewmodelIsSearchEmptyJavaLangObjectNullViewVISIBLEViewGONE = ((viewmodelIsSearchEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read safeUnbox(viewmodel.isSearchEmpty.getValue()) ? View.GONE : View.VISIBLE
                        viewmodelIsSearchEmptyJavaLangObjectNullViewGONEViewVISIBLE = ((viewmodelIsSearchEmptyGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Handles isEmpty (0x62). A true value makes mboundView2 VISIBLE, while false or
                // null makes it GONE.
                if ((dirtyFlags & 0x62L) != 0) {
                        if(viewmodel != null) {
                            // read viewmodel.isEmpty
                            viewmodelIsEmpty = viewmodel.isEmpty();
                        }
                        updateLiveDataRegistration(1, viewmodelIsEmpty);


                        if(viewmodelIsEmpty != null) {
                            // read viewmodel.isEmpty.getValue()
                            viewmodelIsEmptyGetValueJavaLangObjectNull = viewmodelIsEmpty.getValue();
                        }


                        // read safeUnbox(viewmodel.isEmpty.getValue())
                        viewmodelIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsEmptyGetValueJavaLangObjectNull);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewmodelIsEmptyGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read safeUnbox(viewmodel.isEmpty.getValue()) ? View.VISIBLE : View.GONE
                        viewmodelIsEmptyJavaLangObjectNullViewVISIBLEViewGONE = ((viewmodelIsEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Handles lblBtnText (0x64). The string is passed through unchanged, including
                // null.
                if ((dirtyFlags & 0x64L) != 0) {



                        if(viewmodel != null) {
                            // read viewmodel.lblBtnText
                            viewmodelLblBtnText = viewmodel.getLblBtnText();
                        }
                        updateLiveDataRegistration(2, viewmodelLblBtnText);


                        if(viewmodelLblBtnText != null) {
                            // read viewmodel.lblBtnText.getValue()
                            viewmodelLblBtnTextGetValue = viewmodelLblBtnText.getValue();
                        }
                }
                // Handles searchUser (0x68), which is the value that the listener on editText3
                // writes back.
                if ((dirtyFlags & 0x68L) != 0) {



                        if(viewmodel != null) {
                            // read viewmodel.searchUser
                            viewmodelSearchUser = viewmodel.getSearchUser();
                        }
                        updateLiveDataRegistration(3, viewmodelSearchUser);


                        if(viewmodelSearchUser != null) {
                            // read viewmodel.searchUser.getValue()
                            viewmodelSearchUserGetValue = viewmodelSearchUser.getValue();
                        }
                }
                // Handles selectedContactShow (0x70). A null value unboxes to false, which leaves
                // btnSend disabled.
                if ((dirtyFlags & 0x70L) != 0) {




                        if(viewmodel != null) {
                            // read viewmodel.selectedContactShow
                            viewmodelSelectedContactShow = viewmodel.getSelectedContactShow();
                        }
                        updateLiveDataRegistration(4, viewmodelSelectedContactShow);


                        if(viewmodelSelectedContactShow != null) {
                            // read viewmodel.selectedContactShow.getValue()
                            viewmodelSelectedContactShowGetValueJavaLangObjectNull = viewmodelSelectedContactShow.getValue();
                        }


                        // read safeUnbox(viewmodel.selectedContactShow.getValue())
                        viewmodelSelectedContactShowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSelectedContactShowGetValueJavaLangObjectNull);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.btnSend.setVisibility(viewmodelIsSearchEmptyJavaLangObjectNullViewGONEViewVISIBLE);
            // Two opposite visibilities are used. When search is empty, btnSend, invitePeop and
            // rvFriend are GONE and mboundView1 is VISIBLE, and the reverse holds otherwise.
            this.invitePeop.setVisibility(viewmodelIsSearchEmptyJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewmodelIsSearchEmptyJavaLangObjectNullViewVISIBLEViewGONE);
            this.rvFriend.setVisibility(viewmodelIsSearchEmptyJavaLangObjectNullViewGONEViewVISIBLE);
        }
        // Enables or disables btnSend from selectedContactShow.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.btnSend.setEnabled(viewmodelSelectedContactShowGetValue);
        }
        // btnSend's label comes from lblBtnText.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSend, viewmodelLblBtnTextGetValue);
        }
        // Pushes searchUser into the search box.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, viewmodelSearchUserGetValue);
        }
        // Only the full-invalidate bit installs the watcher, so it is attached on the first pass
        // and not again when the viewmodel changes.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText3androidTextAttrChanged);
        }
        // The empty-list container shows only when isEmpty is true.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(viewmodelIsEmptyJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isSearchEmpty
        flag 1 (0x2L): viewmodel.isEmpty
        flag 2 (0x4L): viewmodel.lblBtnText
        flag 3 (0x8L): viewmodel.searchUser
        flag 4 (0x10L): viewmodel.selectedContactShow
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewmodel.isSearchEmpty is false
        flag 8 (0x100L): viewmodel.isSearchEmpty is true
        flag 9 (0x200L): viewmodel.isSearchEmpty is false
        flag 10 (0x400L): viewmodel.isSearchEmpty is true
        flag 11 (0x800L): viewmodel.isEmpty is false
        flag 12 (0x1000L): viewmodel.isEmpty is true
    flag mapping end*/
}
