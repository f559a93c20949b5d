/*
 * Keeps a search screen's EditText and two empty-state TextViews in step with a
 * SearchGroupViewModel. Changes arrive in three ways: through setViewmodel, through invalidateAll,
 * and through the three observed LiveData slots for friends, searchText and groups. Each of these
 * only sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, reads just the values whose bits are set, and writes text and
 * visibility to the views. Text typed into the EditText flows back the other way, through
 * mboundView1androidTextAttrChanged into searchText.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.renrato.ui.home.chiirgroup.SearchGroupViewModel;
import com.github.dhaval2404.imagepicker.R;

/**
 * Dirty bit layout: 0x1 friends, 0x2 searchText, 0x4 groups, 0x8 viewmodel and 0x10 full
 * invalidation. Bits 0x20 to 0x100 are set only on the local copy inside executeBindings, to
 * record which empty or non-empty branch was taken.
 */
public class ActivitySearchGroupBindingImpl extends ActivitySearchGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills only views that belong to this layout itself.
        sIncludes = null;
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array; slots 4 to 8 come from here, and slots 0 to 3 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(com.renrato.R.id.linearLayout, 6);
        sViewsWithIds.put(com.renrato.R.id.rv_friends, 7);
        sViewsWithIds.put(com.renrato.R.id.rv_groups, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The EditText whose text is two-way bound to searchText.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the watcher attached in executeBindings sees the text change. A null viewmodel
        // or null searchText makes this a no-op, so the typed text is not stored. Setting the
        // value fires onChangeViewmodelSearchText through observed slot 1, which marks bit 0x2 for
        // a rebind.
        @Override
        public void onChange() {
            // writes the edited text back into viewmodel.searchText
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            SearchGroupViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelSearchText = viewmodel.getSearchText();
                if (viewmodelSearchText != null) {
                    viewmodelSearchText.setValue(text);
                }
            }
        }
    };
    // all bits set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each index from 0 to 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching the LiveData slots 0, 1 and 2 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers from tagged views once they have been
        // mapped to fields.
        mboundView0.setTag(null);
        mboundView1 = (android.widget.EditText) bindings[1];
        mboundView1.setTag(null);
        textView107.setTag(null);
        textView108.setTag(null);
        // Ties this binding to its root view, so a later lookup on the same view can find it.
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings reads every value and also
        // attaches the text watcher, which is set only when bit 0x10 is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing the flags instead of OR-ing is enough, because 0x10 alone passes every mask
        // used in executeBindings (0x19, 0x1a, 0x1c and 0x1f).
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // While mDirtyFlags still holds its all-ones start value this returns true. It becomes
        // false only after executeBindings clears the flags and before any new change sets a bit.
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
        // 20 is the variable id for viewmodel, the same id passed to notifyPropertyChanged. Any
        // other id is rejected with false and leaves all state untouched.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.chiirgroup.SearchGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.home.chiirgroup.SearchGroupViewModel Viewmodel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is part of all three read masks, so a new viewmodel makes executeBindings
            // re-read friends, searchText and groups and re-register all three LiveData slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 friends, 1 searchText, 2
        // groups. Any other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFriends((androidx.lifecycle.LiveData<java.util.ArrayList<com.renrato.data.network.responses.Friend>>) object, fieldId);
            case 1 :
                return onChangeViewmodelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelGroups((androidx.lifecycle.LiveData<java.util.ArrayList<com.renrato.data.network.responses.ChiirGroup>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFriends(androidx.lifecycle.LiveData<java.util.ArrayList<com.renrato.data.network.responses.Friend>> Viewmodel, int fieldId) {
        // fieldId 0 is what the LiveData observer reports for a value change. Returning true lets
        // the base class schedule a rebind for bit 0x1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelGroups(androidx.lifecycle.LiveData<java.util.ArrayList<com.renrato.data.network.responses.ChiirGroup>> Viewmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearchText = null;
        int viewmodelFriendsEmptyViewGONEViewVISIBLE = 0;
        com.renrato.ui.home.chiirgroup.SearchGroupViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.renrato.data.network.responses.Friend>> viewmodelFriends = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.renrato.data.network.responses.ChiirGroup>> viewmodelGroups = null;
        java.util.ArrayList<com.renrato.data.network.responses.Friend> viewmodelFriendsGetValue = null;
        java.lang.String viewmodelSearchTextGetValue = null;
        java.util.ArrayList<com.renrato.data.network.responses.ChiirGroup> viewmodelGroupsGetValue = null;
        int viewmodelFriendsGetValueSizeInt0 = 0;
        int viewmodelGroupsGetValueSizeInt0 = 0;
        int viewmodelGroupsEmptyViewGONEViewVISIBLE = 0;
        boolean viewmodelFriendsEmpty = false;
        boolean viewmodelGroupsEmpty = false;

        // 0x1f covers all five input bits. With none of them set, nothing is read here, and the
        // writes below find no matching bits either.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 matches friends (0x1), viewmodel (0x8) or full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.friends
                        viewmodelFriends = viewmodel.getFriends();
                    }
                // Registering even when viewmodelFriends is null replaces whatever LiveData slot 0
                // observed before, so an old viewmodel's list stops triggering rebinds.
                updateLiveDataRegistration(0, viewmodelFriends);


                    if (viewmodelFriends != null) {
                        // read viewmodel.friends.getValue()
                        viewmodelFriendsGetValue = viewmodelFriends.getValue();
                    }


                    // A null viewmodel, a null LiveData or a null list all leave the size at 0 and
                    // count as empty. For example, 3 friends gives size 3, not empty, so VISIBLE;
                    // no list gives 0, empty, so GONE.
                    if (viewmodelFriendsGetValue != null) {
                        // read viewmodel.friends.getValue().size()
                        viewmodelFriendsGetValueSizeInt0 = viewmodelFriendsGetValue.size();
                    }


                    // read (viewmodel.friends.getValue().size()) == (0)
                    viewmodelFriendsEmpty = ((viewmodelFriendsGetValueSizeInt0) == (0))? true : false;
                // These branch bits go only into the local copy; mDirtyFlags is not touched.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelFriendsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read (viewmodel.friends.getValue().size()) == (0) ? View.GONE : View.VISIBLE
                    viewmodelFriendsEmptyViewGONEViewVISIBLE = (viewmodelFriendsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x1a matches searchText (0x2), viewmodel or full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.searchText
                        viewmodelSearchText = viewmodel.getSearchText();
                    }
                updateLiveDataRegistration(1, viewmodelSearchText);


                    if (viewmodelSearchText != null) {
                        // read viewmodel.searchText.getValue()
                        viewmodelSearchTextGetValue = viewmodelSearchText.getValue();
                    }
            }
            // 0x1c matches groups (0x4), viewmodel or full invalidation. The same empty-means-GONE
            // rule as for friends applies here.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.groups
                        viewmodelGroups = viewmodel.getGroups();
                    }
                updateLiveDataRegistration(2, viewmodelGroups);


                    if (viewmodelGroups != null) {
                        // read viewmodel.groups.getValue()
                        viewmodelGroupsGetValue = viewmodelGroups.getValue();
                    }


                    if (viewmodelGroupsGetValue != null) {
                        // read viewmodel.groups.getValue().size()
                        viewmodelGroupsGetValueSizeInt0 = viewmodelGroupsGetValue.size();
                    }


                    // read (viewmodel.groups.getValue().size()) == (0)
                    viewmodelGroupsEmpty = ((viewmodelGroupsGetValueSizeInt0) == (0))? true : false;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelGroupsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read (viewmodel.groups.getValue().size()) == (0) ? View.GONE : View.VISIBLE
                    viewmodelGroupsEmptyViewGONEViewVISIBLE = (viewmodelGroupsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when the viewmodel or searchText is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only on full invalidation (0x10). A new viewmodel reuses the
            // existing watcher, which reads mViewmodel afresh on each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // textView107 is visible only when friends holds at least one item.
            this.textView107.setVisibility(viewmodelFriendsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // textView108 is visible only when groups holds at least one item; an empty or missing
            // list hides it.
            this.textView108.setVisibility(viewmodelGroupsEmptyViewGONEViewVISIBLE);
        }
    }
}
