/*
 * Binds a MoreViewModel to the More screen: it wires the edit-profile button's click to the view
 * model, shows the user's name through a custom adapter and shows the total-stats string as text.
 * Setting the view model, or a change in either observed LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes those bits under the lock and refreshes only the
 * views whose mask shares a bit with them. The two LiveData values are observed under local ids 0
 * and 1, and onFieldChange maps those ids back to their dirty bits.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class FragmentMoreBindingImpl extends FragmentMoreBinding {

    /**
     * There are no included layouts, so mapBindings gets null for that lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array, 4 to 9; slots 0 to 3 hold the root,
        // the two text views and the button, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relLayoutUserProfilePictureMore, 4);
        sViewsWithIds.put(R.id.txtPlaceholderUserInitialMore, 5);
        sViewsWithIds.put(R.id.imgUserProfilePictureMore, 6);
        sViewsWithIds.put(R.id.imageView8, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.nestedScrollView, 9);
    }
    /**
     * Created on the first bind that has a non-null view model, then reused; later binds only
     * replace its target view model.
     */
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    public FragmentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot per mapped view, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: the user LiveData at id 0 and totalStats at id
        // 1. Each argument casts one bindings slot to the view type the parent expects, so these
        // slot numbers must match sViewsWithIds and the tagged views.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.renrato.customviews.CircleImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // These tags were only needed to find the views and are cleared once the views are bound.
        this.btnEditProfile.setTag(null);
        this.root.setTag(null);
        this.textView22.setTag(null);
        this.textView23.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because every mask tested in
                // executeBindings (0xd, 0xc, 0xe) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a change that has not been flushed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the viewmodel variable id, the same id setViewmodel passes to
        // notifyPropertyChanged; any other id stores nothing and returns false.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.more.MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.home.more.MoreViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new view model refreshes the listener, the name
            // and the stats.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids match the registration ids used in executeBindings: 0 for user, 1 for
                // totalStats.
                return onChangeViewmodelUser((androidx.lifecycle.LiveData<com.renrato.data.db.entities.User>) object, fieldId);
            case 1 :
                return onChangeViewmodelTotalStats((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUser(androidx.lifecycle.LiveData<com.renrato.data.db.entities.User> ViewmodelUser, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the user dirty; any
        // other id changes nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTotalStats(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTotalStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives during the bind sets
        // fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.home.more.MoreViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<com.renrato.data.db.entities.User> ViewmodelUser = null;
        com.renrato.data.db.entities.User viewmodelUserGetValue = null;
        java.lang.String viewmodelTotalStatsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTotalStats = null;
        android.view.View.OnClickListener viewmodelOnClickAndroidViewViewOnClickListener = null;

        // 0xd means user (0x1), viewmodel (0x4) or all (0x8). Example: only the user LiveData
        // emits, so dirtyFlags is 0x1; 0x1 & 0xd is 1 and the name rebinds, while 0x1 & 0xc and
        // 0x1 & 0xe are 0, so the button and the stats are skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.user
                    ViewmodelUser = viewmodel.getUser();
                }
                // Runs even when ViewmodelUser is null, so an observer left from a previous view
                // model is removed.
                updateLiveDataRegistration(0, ViewmodelUser);


                if (ViewmodelUser != null) {
                    // read viewmodel.user.getValue()
                    viewmodelUserGetValue = ViewmodelUser.getValue();
                }
        }
        // 0xc means viewmodel or all; the listener depends only on which view model is set.
        if ((dirtyFlags & 0xcL) != 0) {



            if(viewmodel != null) {
                if (mViewmodelOnClickAndroidViewViewOnClickListener == null) {
                    mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // With a null view model this local stays null, so the button is left with no
                // listener.
                viewmodelOnClickAndroidViewViewOnClickListener = mViewmodelOnClickAndroidViewViewOnClickListener.setValue(viewmodel);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.totalStats
                    ViewmodelTotalStats = viewmodel.getTotalStats();
                }
                updateLiveDataRegistration(1, ViewmodelTotalStats);


                if (ViewmodelTotalStats != null) {
                    // read viewmodel.totalStats.getValue()
                    viewmodelTotalStatsGetValue = ViewmodelTotalStats.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnEditProfile.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter receives the LiveData itself, not viewmodelUserGetValue, and reads the
            // user from it.
            com.renrato.ui.home.more.BindingAdapterKt.setNameOfTheUser(this.textView22, ViewmodelUser);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The text is null when the view model is null or the LiveData has no value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, viewmodelTotalStatsGetValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.user
        flag 1 (0x2L): viewmodel.totalStats
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are sent to; it is replaced on each bind instead of building
         * a new listener.
         */
        private com.renrato.ui.home.more.MoreViewModel value;
        public OnClickListenerImpl setValue(com.renrato.ui.home.more.MoreViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller gets no listener to attach.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view goes to an analytics capture call before the view model handles the
            // click.
            com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            value.onClick(arg0); 
        }
    }
}
