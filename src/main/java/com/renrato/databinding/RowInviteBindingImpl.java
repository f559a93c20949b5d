/*
 * Keeps a bitmask of pending work and, on each rebind, copies a Friend's names, profile image,
 * selection and group membership into the invite row's views. setViewmodel and invalidateAll set
 * bits under a lock and schedule a rebind; executeBindings later takes and clears the mask in one
 * step, reads the Friend once, derives every display value, then writes them to the views
 * together. The checkbox is two-way: an inverse listener writes its checked state back onto the
 * current Friend. Field changes inside the Friend are not observed, so new values appear only
 * after setViewmodel or invalidateAll.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.network.responses.Friend;

public class RowInviteBindingImpl extends RowInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // linearLayout4 is located by its id and stored in slot 5 of the bindings array; the other
        // bound views are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener radioButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox toggles. It reads mViewmodel at that moment instead of a captured
        // copy, so after setViewmodel swaps the Friend the toggle lands on the new one without
        // reinstalling the listener; with no Friend set, the toggle is dropped.
        @Override
        public void onChange() {
            // Writes the checkbox state back to viewmodel.selected
            boolean callbackArg_0 = radioButton.isChecked();
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            Friend viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setSelected(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x2. Bit 0x1 means a new Friend, and 0x2 means a full
     * rebind that also installs the checkbox listener.
     */
    private long mDirtyFlags = -1L;

    public RowInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: 0 is the root ConstraintLayout, 1 circleImageView, 2
        // textView75, 3 textView126, 4 radioButton, 5 linearLayout4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renrato.customviews.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The layout tags only served to locate views in mapBindings, so they are cleared here;
        // linearLayout4, found by id, is left as is.
        this.circleImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.textView126.setTag(null);
        this.textView75.setTag(null);
        // Links the root view to this binding so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Queues the first pass with bit 0x2, which fills the views with null-Friend defaults and
        // attaches the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already triggers every update in
                // executeBindings, so any pending 0x1 adds nothing.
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
        // Only variable id 20 is accepted and goes through setViewmodel; any other id returns
        // false so the caller knows this layout lacks it. A value that is not a Friend throws
        // ClassCastException.
        if (20 == variableId) {
            setViewmodel((Friend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable Friend Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Only 0x1 is added, so the rebind refreshes view values but leaves the checkbox
            // listener as it was.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own viewmodel property; the views themselves change
        // only on the rebind requested next.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the same lock means a setter that runs during
            // this pass sets fresh bits and gets its own rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel
        Friend viewmodel = mViewmodel;
        // viewmodel.is_member_of_group ?? false
        boolean viewmodelIsMemberOfGroupIsMemberOfGroup = false;
        // viewmodel.last_name
        java.lang.String viewmodelLastName = null;
        // viewmodel.first_name
        java.lang.String viewmodelStringFirstName = null;
        // viewmodel.is_member_of_group ?? false ? View.VISIBLE : View.GONE
        int viewmodelIsMemberOfGroupIsMemberOfGroupViewGoneViewVisible = 0;
        // viewmodel.is_member_of_group ?? false ? View.GONE : View.VISIBLE
        int viewmodelIsMemberOfGroupIsMemberOfGroupViewGoneViewVisible1 = 0;
        // viewmodel.profile_image
        java.lang.String viewmodelProfileImage = null;
        // viewmodel.selected
        boolean viewmodelIsSelected = false;
        // viewmodel.first_name +" "
        java.lang.String viewmodelStringFirstNameCharSequence = null;
        // viewmodel.first_name +" "+viewmodel.last_name
        java.lang.String viewmodelStringFirstNameCharSequenceLastName = null;
        // viewmodel.profile_image != null
        boolean viewmodelProfileImageJavaLangObjectNull = false;
        // (viewmodel.profile_image != null) ? viewmodel.profile_image : ""
        java.lang.String viewmodelProfileImageJavaLangObjectNullViewmodelProfileImageString = null;
        // viewmodel.is_member_of_group
        java.lang.Boolean viewmodelIsMemberOfGroup = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null Friend leaves every read at its default: image path "", checkbox
                // unchecked and visible, textView126 hidden. The name still reads "null null",
                // because Java string concatenation writes a null String as the text null.
                if (viewmodel != null) {
                    // read viewmodel.last_name
                    viewmodelLastName = viewmodel.getLast_name();
                    // read viewmodel.first_name
                    viewmodelStringFirstName = viewmodel.getFirst_name();
                    // read viewmodel.is_member_of_group
                    viewmodelIsMemberOfGroup = viewmodel.is_member_of_group();
                    // read viewmodel.profile_image
                    viewmodelProfileImage = viewmodel.getProfile_image();
                    // read viewmodel.selected
                    viewmodelIsSelected = viewmodel.getSelected();
                }

                // read viewmodel.first_name +" "
                viewmodelStringFirstNameCharSequence = viewmodelStringFirstName + " ";

                // read viewmodel.is_member_of_group ?? false
                viewmodelIsMemberOfGroupIsMemberOfGroup = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsMemberOfGroup);

                // read viewmodel.profile_image != null
                viewmodelProfileImageJavaLangObjectNull = (viewmodelProfileImage) != (null);

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewmodelIsMemberOfGroupIsMemberOfGroup) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    // A null profile_image is swapped for "", so loadProfileImage never receives a
                    // null path.
                    if (viewmodelProfileImageJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }

                // read (viewmodel.profile_image != null) ? viewmodel.profile_image : ""
                viewmodelProfileImageJavaLangObjectNullViewmodelProfileImageString = ((viewmodelProfileImageJavaLangObjectNull) ? (viewmodelProfileImage) : (""));
                // read viewmodel.is_member_of_group ?? false ? View.GONE : View.VISIBLE
                viewmodelIsMemberOfGroupIsMemberOfGroupViewGoneViewVisible1 = ((viewmodelIsMemberOfGroupIsMemberOfGroup) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewmodel.is_member_of_group ?? false ? View.VISIBLE : View.GONE
                viewmodelIsMemberOfGroupIsMemberOfGroupViewGoneViewVisible = ((viewmodelIsMemberOfGroupIsMemberOfGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.first_name +" "+viewmodel.last_name
                viewmodelStringFirstNameCharSequenceLastName = viewmodelStringFirstNameCharSequence + viewmodelLastName;
        }
        // All five view updates run together on either bit. Example: a Friend with
        // is_member_of_group true and selected false shows textView126, hides the checkbox but
        // still sets it unchecked, and shows first and last name joined by one space; a null
        // is_member_of_group is unboxed to false and gives the reverse visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            // The third argument is the R.drawable.user drawable, resolved for this image view.
            com.renrato.util.RenratoBindingAdaptersKt.loadProfileImage(this.circleImageView, viewmodelProfileImageJavaLangObjectNullViewmodelProfileImageString, getDrawableFromResource(circleImageView, com.renrato.R.drawable.user));
            // The checked state comes from selected, the same property the inverse listener
            // writes, so the box and the Friend stay in step.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewmodelIsSelected);
            this.radioButton.setVisibility(viewmodelIsMemberOfGroupIsMemberOfGroupViewGoneViewVisible1);
            this.textView126.setVisibility(viewmodelIsMemberOfGroupIsMemberOfGroupViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView75, viewmodelStringFirstNameCharSequenceLastName);
        }
        // The listener is attached only on a full rebind (bit 0x2); because it reads mViewmodel
        // live, a new Friend needs no reattachment. The plain OnCheckedChangeListener argument is
        // null, so only the inverse listener is called.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, radioButtonandroidCheckedAttrChanged);
        }
    }
}
