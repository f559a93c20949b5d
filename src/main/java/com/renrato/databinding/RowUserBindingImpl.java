/*
 * Binds a Friend to a user row in two directions. executeBindings pushes the friend's full name,
 * profile image, checkbox state and several visibilities into the views, and an inverse listener
 * writes the checkbox's checked state back into Friend.selected. setViewmodel stores the friend,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * and clears mDirtyFlags under the lock, reads each Friend property once, derives the display
 * values, then applies them. The listener is installed only on a 0x2 pass, which the constructor
 * triggers.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class RowUserBindingImpl extends RowUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id table, so mapBindings places all 8 views through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Runs when the checkbox reports a change through the listener that executeBindings installs.
     * It copies isChecked() into the current friend's selected flag and does nothing while no
     * friend is set.
     */
    private InverseBindingListener radioButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.selected
            boolean viewmodelSelected = radioButton.isChecked();
            // viewmodel
            com.renrato.data.network.responses.Friend viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            // mViewmodel is read into a local once, so the null check and the write act on the
            // same object.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodel.setSelected(((boolean) (viewmodelSelected)));
            }
        }
    };

    /**
     * Every bit is set at construction, and the constructor's invalidateAll then leaves only 0x2.
     */
    private  long mDirtyFlags = -1L;

    public RowUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 circleImageView, 2 textView75, 3 relativeLayout8, 4 radioButton,
        // 5 and 6 the two private views, and 7 btnRemove.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.renrato.customviews.CircleImageView) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnRemove.setTag(null);
        this.circleImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.radioButton.setTag(null);
        this.relativeLayout8.setTag(null);
        this.textView75.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 both passes the 0x3 checks and installs the checkbox
                // listener on the next pass.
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
        // 20 is the viewmodel variable id; any other id returns false and leaves mViewmodel alone.
        if (20 == variableId) {
            setViewmodel((com.renrato.data.network.responses.Friend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.renrato.data.network.responses.Friend Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Only 0x1 is set here, so the next pass refreshes the views but does not reinstall
            // the checkbox listener, which needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing it under the lock means a setViewmodel that lands
            // while views are being written keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfViewmodelFirst_name = null;
        int viewmodelEditViewVISIBLEViewGONE = 0;
        int viewmodelStatus_id = 0;
        boolean viewmodelEdit = false;
        boolean viewmodelShowOption = false;
        boolean javaLangStringViewmodelProfile_imageNull = false;
        boolean viewmodelStatus_idInt2 = false;
        boolean viewmodelStatus_idNotInt2 = false;
        boolean viewmodelSelected = false;
        int viewmodelStatus_idInt2ViewVISIBLEViewGONE = 0;
        int viewmodelStatus_idNotInt2ViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelLast_name = null;
        java.lang.String viewmodelFirst_name = null;
        java.lang.String viewmodelProfile_image = null;
        java.lang.String javaLangStringViewmodelProfile_imageNullViewmodelProfile_image = null;
        int viewmodelEditViewGONEViewVISIBLE = 0;
        int viewmodelShowOptionViewVISIBLEViewGONE = 0;
        java.lang.String stringValueOfViewmodelLast_name = null;
        // Every property read below comes from this one reference.
        com.renrato.data.network.responses.Friend viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null friend the reads are skipped and the defaults flow through.
                // status_id 0 shows mboundView6 and hides btnRemove, edit false shows radioButton
                // and hides mboundView5, showOption false hides relativeLayout8, the image string
                // becomes empty, and the name text becomes "null null".
                if (viewmodel != null) {
                    // read viewmodel.last_name
                    viewmodelLast_name = viewmodel.getLast_name();
                    // read viewmodel.first_name
                    viewmodelFirst_name = viewmodel.getFirst_name();
                    // read viewmodel.status_id
                    viewmodelStatus_id = viewmodel.getStatus_id();
                    // read viewmodel.profile_image
                    viewmodelProfile_image = viewmodel.getProfile_image();
                    // read viewmodel.edit
                    viewmodelEdit = viewmodel.getEdit();
                    // read viewmodel.showOption
                    viewmodelShowOption = viewmodel.getShowOption();
                    // read viewmodel.selected
                    viewmodelSelected = viewmodel.getSelected();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewmodelEdit) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShowOption) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewmodel.first_name + " "
                stringValueOfViewmodelFirst_name = (viewmodelFirst_name) + (" ");


                // read (viewmodel.status_id) == (2)
                viewmodelStatus_idInt2 = (viewmodelStatus_id) == (2);
                // read (viewmodel.status_id) != (2)
                viewmodelStatus_idNotInt2 = (viewmodelStatus_id) != (2);
                // read (viewmodel.profile_image) == (null)
                javaLangStringViewmodelProfile_imageNull = (viewmodelProfile_image) == (null);
                // read (viewmodel.edit) ? (View.GONE) : (View.VISIBLE)
                viewmodelEditViewGONEViewVISIBLE = ((viewmodelEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (viewmodel.edit) ? (View.VISIBLE) : (View.GONE)
                viewmodelEditViewVISIBLEViewGONE = ((viewmodelEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewmodel.showOption) ? (View.VISIBLE) : (View.GONE)
                viewmodelShowOptionViewVISIBLEViewGONE = ((viewmodelShowOption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if((dirtyFlags & 0x3L) != 0) {
                    if(viewmodelStatus_idInt2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewmodelStatus_idNotInt2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(javaLangStringViewmodelProfile_imageNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read ((viewmodel.first_name + " ")) + (viewmodel.last_name)
                stringValueOfViewmodelLast_name = ((stringValueOfViewmodelFirst_name) + (viewmodelLast_name));


                // read (viewmodel.status_id == (2)) ? (View.VISIBLE ): (View.GONE)
                viewmodelStatus_idInt2ViewVISIBLEViewGONE = ((viewmodelStatus_idInt2) ? (android.view.View.VISIBLE ): (android.view.View.GONE));
                // read (viewmodel.status_id != (2)) ? (View.VISIBLE ): (View.GONE)
                viewmodelStatus_idNotInt2ViewVISIBLEViewGONE = ((viewmodelStatus_idNotInt2) ? (android.view.View.VISIBLE ): (android.view.View.GONE));
                // read ((viewmodel.profile_image) == (null)) ? ("") : (viewmodel.profile_image)
                javaLangStringViewmodelProfile_imageNullViewmodelProfile_image = (javaLangStringViewmodelProfile_imageNull) ? ("") : (viewmodelProfile_image);
        }
        // Status 2 shows btnRemove and hides mboundView6. Any other value, including 0 for a
        // missing friend, does the reverse, so exactly one of the two is visible.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnRemove.setVisibility(viewmodelStatus_idInt2ViewVISIBLEViewGONE);
            // A null profile_image is swapped for an empty string before the call, and the user
            // drawable is passed alongside it to loadProfileImage.
            com.renrato.util.RenratoBindingAdaptersKt.loadProfileImage(this.circleImageView, javaLangStringViewmodelProfile_imageNullViewmodelProfile_image, getDrawableFromResource(circleImageView, R.drawable.user));
            this.mboundView5.setVisibility(viewmodelEditViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewmodelStatus_idNotInt2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewmodelSelected);
            // Edit mode and the checkbox are opposites: edit true hides radioButton and shows
            // mboundView5, and edit false does the reverse.
            this.radioButton.setVisibility(viewmodelEditViewGONEViewVISIBLE);
            this.relativeLayout8.setVisibility(viewmodelShowOptionViewVISIBLEViewGONE);
            // The text is first_name, a space, then last_name, and a null part prints as "null":
            // first_name "x" with last_name null gives "x null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView75, stringValueOfViewmodelLast_name);
        }
        // Only bit 0x2 installs the listener, so it is attached on the constructor's first pass
        // and after each invalidateAll, but not after setViewmodel.
        if ((dirtyFlags & 0x2L) != 0) {

            // The OnCheckedChangeListener is passed as null, so only the inverse listener reacts
            // when the checkbox changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, radioButtonandroidCheckedAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewmodel.showOption
        flag 3 (0x8L): viewmodel.showOption
        flag 4 (0x10L): viewmodel.profile_image == null
        flag 5 (0x20L): viewmodel.profile_image == null
        flag 6 (0x40L): viewmodel.status_id == 2
        flag 7 (0x80L): viewmodel.status_id == 2
        flag 8 (0x100L): viewmodel.edit
        flag 9 (0x200L): viewmodel.edit
        flag 10 (0x400L): viewmodel.edit
        flag 11 (0x800L): viewmodel.edit
        flag 12 (0x1000L): viewmodel.status_id != 2
        flag 13 (0x2000L): viewmodel.status_id != 2
    flag mapping end*/
}
