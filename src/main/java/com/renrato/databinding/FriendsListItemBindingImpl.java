/*
 * Binds one User to a friends-list row: a circular profile image and a full-name text whose color
 * depends on the user's status, plus views that are only looked up by id. setUser stores the user,
 * sets dirty bit 0x1 and schedules a rebind, while invalidateAll replaces the bits with 0x2.
 * executeBindings copies and clears mDirtyFlags under the lock. If either bit was set, it reads
 * the user's fields once and pushes the image, text and color to the views. hasPendingBindings
 * reports whether any bit is still waiting for that pass.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class FriendsListItemBindingImpl extends FriendsListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps views found by id to their slots in the bindings array (3 to 6); slots 1 and 2 are
        // filled from binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgCard, 3);
        sViewsWithIds.put(R.id.view15, 4);
        sViewsWithIds.put(R.id.linearLayout3, 5);
        sViewsWithIds.put(R.id.textviewXPValue, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FriendsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into a 7-slot array, indices 0 to 6, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FriendsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed here must match the base class parameter order. A local field
        // count of 0 means no observable fields are watched, so onFieldChange has nothing to
        // report and returns false.
        super(bindingComponent, root, 0
            , (com.renrato.customviews.CircleImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Clears the tags that were used to locate views. setRootTag then ties the root back to
        // this binding, and invalidateAll queues the first full bind.
        this.circleFriendImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView110.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x2 alone is enough because executeBindings treats
                // 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setUser or invalidateAll call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id leaves the binding untouched and returns
        // false, so the caller can tell.
        if (17 == variableId) {
            setUser((com.renrato.data.db.entities.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.renrato.data.db.entities.User User) {
        // The field write happens outside the lock and the dirty bit is set inside it;
        // notifyPropertyChanged informs observers before the rebind is scheduled.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setUser that arrives during a bind sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mUserFirst_nameJavaLangStringSpace = null;
        int textView110TextColor = 0;
        java.lang.String mUserLast_name = null;
        java.lang.String mUserProfilePicture = null;
        java.lang.Integer mUserStatus_id = null;
        boolean userStatusIdIsSix = false;
        android.graphics.drawable.Drawable userDrawable = null;
        java.lang.String profileImageUrl = null;
        com.renrato.data.db.entities.User mUser = this.mUser;
        java.lang.String mUserFirst_name = null;
        boolean userProfilePictureNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user skips every read and leaves all four values null; status then
                // unboxes to 0 and the picture check sees null.
                if (mUser != null) {
                    // read mUser.first_name
                    mUserFirst_name = mUser.getFirst_name();
                    // read mUser.profilePicture
                    mUserProfilePicture = mUser.getProfilePicture();
                    // read mUser.last_name
                    mUserLast_name = mUser.getLast_name();
                    // read mUser.status_id
                    mUserStatus_id = mUser.getStatus_id();
                }


                // read mUser.first_name + " "
                mUserFirst_nameJavaLangStringSpace = (mUserFirst_name) + (" ");


                // read mUser.profilePicture == null
                userProfilePictureNull = (mUserProfilePicture) == (null);
                // read safeUnbox(mUser.status_id) == 6
                userStatusIdIsSix = ViewDataBinding.safeUnbox(mUserStatus_id) == 6;
            // The 0x4/0x8 and 0x10/0x20 bits record which branch of each conditional was taken,
            // following the flag mapping; they are set only in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(userProfilePictureNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (mUser.first_name + " ") + (mUser.last_name)
                mUserFirst_nameJavaLangStringSpace = (mUserFirst_nameJavaLangStringSpace) + (mUserLast_name);


            if((dirtyFlags & 0x3L) != 0) {
                if(userStatusIdIsSix) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: status_id 6 gives gray, while status_id 3 or null (safeUnbox yields 0)
            // gives nero. The color is resolved through the text view.
            if((dirtyFlags & 0x3L) != 0) {
                    // read safeUnbox(mUser.status_id) == 6 ? @color/gray : @color/nero
                textView110TextColor = ((userStatusIdIsSix) ? (getColorFromResource(textView110, R.color.gray)) : (getColorFromResource(textView110, R.color.nero)));
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read mUser.profilePicture == null ? "" : mUser.profilePicture
        if(userProfilePictureNull) {
                // A null picture is passed on as an empty string, never as null, together with the
                // default user drawable.
                profileImageUrl = "";
        }
        else {
                profileImageUrl = mUserProfilePicture;
        }



                // read @drawable/user
                userDrawable = getDrawableFromResource(this.circleFriendImageView, R.drawable.user);
                // The image, text and color updates all run only when bit 0x1 or 0x2 was set.
                // Example: first name Ana and last name Lima give the text Ana Lima.
                com.renrato.util.RenratoBindingAdaptersKt.loadProfileImage(this.circleFriendImageView, profileImageUrl, userDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView110, mUserFirst_nameJavaLangStringSpace);
        this.textView110.setTextColor(textView110TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flag 2 (0x4L): mUser.profilePicture == null ? "" : mUser.profilePicture
        flag 3 (0x8L): mUser.profilePicture == null ? "" : mUser.profilePicture
        flag 4 (0x10L): safeUnbox(mUser.status_id) == 6 ? @color/gray : @color/nero
        flag 5 (0x20L): safeUnbox(mUser.status_id) == 6 ? @color/gray : @color/nero
    flag mapping end*/
}
