/*
 * Keeps the fragment_chiir_group views in step with five LiveData fields of ChiirGroupViewModel,
 * and pushes edits in the search box back into the view model. Each observed field, the view model
 * variable and a full invalidation each own one bit of mDirtyFlags. setViewmodel, invalidateAll
 * and the onChange handlers only set bits and request a rebind. executeBindings later takes and
 * clears all bits at once, then updates only the views whose source bits were set. During that
 * pass each LiveData is re-registered under its slot, 0 to 4, which is how later changes reach
 * onFieldChange. The text box works both ways: searchText is written into editText3, and the
 * listener writes typed text back.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.BR;
import com.renrato.R;

public class FragmentChiirGroupBindingImpl extends FragmentChiirGroupBinding  {

    /**
     * No included layouts are mapped for this layout, so mapBindings is given null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 20 of the bindings array. These views are looked up by id only,
     * and executeBindings never writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.sbg_groups, 12);
        sViewsWithIds.put(R.id.sb_my_group, 13);
        sViewsWithIds.put(R.id.sb_explore, 14);
        sViewsWithIds.put(R.id.my_group_shimmer, 15);
        sViewsWithIds.put(R.id.explore_shimmer, 16);
        sViewsWithIds.put(R.id.cardView4, 17);
        sViewsWithIds.put(R.id.emptyListText, 18);
        sViewsWithIds.put(R.id.emptyListNormalText, 19);
        sViewsWithIds.put(R.id.view, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views without an id are held privately under their slot number. Of these, only mboundView4,
     * 6, 8 and 10 are updated in executeBindings; 0, 1 and 2 are only cleared of their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private androidx.databinding.InverseBindingListener editText3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs once the watcher is attached in executeBindings and editText3's text changes, and
        // copies the text into viewmodel.searchText. If the view model or its searchText is null,
        // the edit is dropped. The setValue call notifies the observer in slot 3, which sets bit
        // 0x8 and schedules a pass that writes the same text back into editText3.
        @Override
        public void onChange() {
            // Pushes the edited text back into viewmodel.searchText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);
            // localize variables for thread safety
            // viewmodel.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearchText = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.searchText != null
            boolean viewmodelSearchTextJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.home.chiirgroup.ChiirGroupViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                // getSearchText may return null, hence the second check before setValue.
                viewmodelSearchText = viewmodel.getSearchText();

                viewmodelSearchTextJavaLangObjectNull = (viewmodelSearchText) != (null);
                if (viewmodelSearchTextJavaLangObjectNull) {




                    viewmodelSearchText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // Dirty flags: one bit per observed field and variable; all set until the first binding.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and returns an array of 21 slots, numbered 0 to 20.
     * The private constructor reads the views out of it by slot.
     */
    public FragmentChiirGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentChiirGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves the observer slots 0 to 4 that onFieldChange and
        // updateLiveDataRegistration use. The view arguments follow the parent constructor's
        // order.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (co.ceryle.segmentedbutton.SegmentedButton) bindings[14]
            , (co.ceryle.segmentedbutton.SegmentedButton) bindings[13]
            , (co.ceryle.segmentedbutton.SegmentedButtonGroup) bindings[12]
            , (android.view.View) bindings[20]
            );
        // The views taken from slots 0 to 10 have their tags cleared once they are held in fields.
        this.btnCreateGroup.setTag(null);
        this.btnExplore.setTag(null);
        this.editText3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rvChiirgroup.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // text watcher.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any earlier bits, including the all-ones start value, are
     * replaced by 0x40 alone. Every mask tested in executeBindings contains 0x40, so this single
     * bit still updates every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the writers use, so a bit set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 20 is the only variable this binding accepts. Any other id returns false and changes
     * nothing, and an object that is not a ChiirGroupViewModel under id 20 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.chiirgroup.ChiirGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 appears in the masks of all five LiveData blocks, so a new view model causes each
     * field to be re-read and re-registered. notifyPropertyChanged(20) then tells listeners on
     * this binding that the variable changed.
     */
    public void setViewmodel(@Nullable com.renrato.ui.home.chiirgroup.ChiirGroupViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 isSearchEmpty, 1
     * isMyGroupsEmpty, 2 memberList, 3 searchText, 4 isExplore. An unknown slot returns false, so
     * no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsSearchEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsMyGroupsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelMemberList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.renrato.data.network.responses.Group>>) object, fieldId);
            case 3 :
                return onChangeViewmodelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsExplore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot n sets bit 1<<n, here 0x1 for mboundView10's visibility. The handler returns true so a
     * rebind follows. Any fieldId other than BR._all, which is what a LiveData change reports, is
     * ignored.
     */
    private boolean onChangeViewmodelIsSearchEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsSearchEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which drives only mboundView8's visibility.
     */
    private boolean onChangeViewmodelIsMyGroupsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsMyGroupsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which drives mboundView6 and rvChiirgroup.
     */
    private boolean onChangeViewmodelMemberList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.renrato.data.network.responses.Group>> ViewmodelMemberList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which drives only the text of editText3.
     */
    private boolean onChangeViewmodelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which drives the two buttons, editText3's visibility and mboundView4
     * together.
     */
    private boolean onChangeViewmodelIsExplore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsExplore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock. A change that arrives while the views are
     * being updated therefore sets fresh bits and causes another pass instead of being lost. All
     * values are computed first, then the views are written, each write guarded by the mask of the
     * bits its value depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one view model even if setViewmodel runs
        // meanwhile.
        com.renrato.ui.home.chiirgroup.ChiirGroupViewModel viewmodel = mViewmodel;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsSearchEmptyViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelIsSearchEmptyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsSearchEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsSearchEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsMyGroupsEmptyViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelIsMyGroupsEmptyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsMyGroupsEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsMyGroupsEmpty = false;
        int viewmodelMemberListEmptyViewGONEViewVISIBLE = 0;
        java.util.ArrayList<com.renrato.data.network.responses.Group> viewmodelMemberListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.renrato.data.network.responses.Group>> viewmodelMemberList = null;
        boolean viewmodelMemberListJavaLangObjectNull = false;
        int viewmodelMemberListViewModelMemberListSize = 0;
        boolean viewmodelMemberListEmpty = false;
        java.lang.String viewmodelSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearchText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExploreViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewmodelIsExploreGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsExplore = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExploreViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExplore = false;

        // 0x7f covers bits 0x1 through 0x40. If none of them is set, no view model field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the isSearchEmpty bit 0x1 plus the view model bit 0x20 and the full bit
            // 0x40. Any of the three makes the field be re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isSearchEmpty
                        viewmodelIsSearchEmpty = viewmodel.isSearchEmpty();
                    }
                    // Registering in slot 0 replaces whatever LiveData was observed there before,
                    // and passing null stops observing. Change callbacks only arrive once the
                    // binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewmodelIsSearchEmpty);


                    // With no LiveData or no value yet, the Boolean stays null. safeUnbox then
                    // turns it into false, so mboundView10 is set to GONE.
                    if (viewmodelIsSearchEmpty != null) {
                        // read viewmodel.isSearchEmpty.getValue()
                        viewmodelIsSearchEmptyGetValue = viewmodelIsSearchEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isSearchEmpty.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsSearchEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsSearchEmptyGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsSearchEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isSearchEmpty.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsSearchEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsSearchEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 is the isMyGroupsEmpty bit 0x2 plus the view model bit and the full bit.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isMyGroupsEmpty
                        viewmodelIsMyGroupsEmpty = viewmodel.isMyGroupsEmpty();
                    }
                    // Slot 1, re-registered the same way as slot 0.
                    updateLiveDataRegistration(1, viewmodelIsMyGroupsEmpty);


                    if (viewmodelIsMyGroupsEmpty != null) {
                        // read viewmodel.isMyGroupsEmpty.getValue()
                        viewmodelIsMyGroupsEmptyGetValue = viewmodelIsMyGroupsEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isMyGroupsEmpty.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsMyGroupsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsMyGroupsEmptyGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsMyGroupsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isMyGroupsEmpty.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsMyGroupsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsMyGroupsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x64 is the memberList bit 0x4 plus the view model bit and the full bit.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.memberList
                        viewmodelMemberList = viewmodel.getMemberList();
                    }
                    updateLiveDataRegistration(2, viewmodelMemberList);


                    if (viewmodelMemberList != null) {
                        // read viewmodel.memberList.getValue()
                        viewmodelMemberListGetValue = viewmodelMemberList.getValue();
                    }

                    // read viewmodel.memberList.getValue() != null
                    viewmodelMemberListJavaLangObjectNull = (viewmodelMemberListGetValue) != (null);

                    // The size stays 0 when the list is null, so a null list and an empty list
                    // both give GONE. For example, a list of 3 groups gives size 3, which is not
                    // empty, so both views become VISIBLE.
                    if(viewmodelMemberListJavaLangObjectNull) {

                            // read viewmodel.memberList.getValue().size()
                            viewmodelMemberListViewModelMemberListSize = viewmodelMemberListGetValue.size();
                    }

                    // a missing list counts as empty
                    viewmodelMemberListEmpty = (viewmodelMemberListViewModelMemberListSize) == (0);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewmodelMemberListEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewmodel.memberList.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    viewmodelMemberListEmptyViewGONEViewVISIBLE = ((viewmodelMemberListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x68 is the searchText bit 0x8 plus the view model bit and the full bit. This block
            // reads only the text and computes no visibility.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.searchText
                        viewmodelSearchText = viewmodel.getSearchText();
                    }
                    updateLiveDataRegistration(3, viewmodelSearchText);


                    // A null LiveData or value leaves the string null, and that null is passed on
                    // to setText.
                    if (viewmodelSearchText != null) {
                        // read viewmodel.searchText.getValue()
                        viewmodelSearchTextGetValue = viewmodelSearchText.getValue();
                    }
            }
            // 0x70 is the isExplore bit 0x10 plus the view model bit and the full bit.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isExplore
                        viewmodelIsExplore = viewmodel.isExplore();
                    }
                    updateLiveDataRegistration(4, viewmodelIsExplore);


                    // When isExplore is true, both buttons get GONE while editText3 and
                    // mboundView4 get VISIBLE. False or null gives the opposite, so the two pairs
                    // are never shown at the same time.
                    if (viewmodelIsExplore != null) {
                        // read viewmodel.isExplore.getValue()
                        viewmodelIsExploreGetValue = viewmodelIsExplore.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isExplore.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExplore = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsExploreGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExplore) {
                            dirtyFlags |= 0x100L | 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isExplore.getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExploreViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExplore) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isExplore.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExploreViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExplore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The text is written only when searchText, the view model or a full invalidation is
        // dirty.
        if ((dirtyFlags & 0x68L) != 0) {

                // read viewmodel.searchText.getValue()
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, viewmodelSearchTextGetValue);
        }
        // Both values come from the same isExplore read, so the four views always switch together.
        if ((dirtyFlags & 0x70L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isExplore.getValue()) ? View.GONE : View.VISIBLE
                this.btnCreateGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExploreViewGONEViewVISIBLE);
                this.btnExplore.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExploreViewGONEViewVISIBLE);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isExplore.getValue()) ? View.VISIBLE : View.GONE
                this.editText3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExploreViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExploreViewVISIBLEViewGONE);
        }
        // Only the full-invalidation bit attaches the watcher. It is installed on the first pass
        // after construction and after any later invalidateAll, not on each data change. Without
        // it, typed text would never reach the view model.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, null, null, null, editText3androidTextAttrChanged);
        }
        // mboundView10 is VISIBLE only when isSearchEmpty holds true.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsSearchEmptyViewVISIBLEViewGONE);
        }
        // Both views share one value, so the list and mboundView6 are shown or hidden together.
        if ((dirtyFlags & 0x64L) != 0) {

            // read viewmodel.memberList.getValue().size() == 0 ? View.GONE : View.VISIBLE
            this.mboundView6.setVisibility(viewmodelMemberListEmptyViewGONEViewVISIBLE);
            this.rvChiirgroup.setVisibility(viewmodelMemberListEmptyViewGONEViewVISIBLE);
        }
        // mboundView8 is VISIBLE only when isMyGroupsEmpty holds true.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsMyGroupsEmptyViewVISIBLEViewGONE);
        }
    }
}
