/*
 * Concrete binding for one invite row that locates eight view slots once. On each rebind it turns
 * the bound User into a full name, a profile picture URL and an invite state derived from the
 * status id. setUser sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings works only when either bit is present (mask 0x5). A status of 1, 2 or anything
 * else selects the invite icon and its visibility, and the caption text and its visibility.
 */
package com.renrato.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrato.R;
import com.renrato.util.RenratoBindingAdaptersKt;

public class AddNewChatItemBindingImpl extends AddNewChatItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are found by id, in slots 5–7. Slots 0–4 hold the root, the picture,
        // the two texts and the invite icon, whose tags the constructor clears.
        sViewsWithIds.put(R.id.lytUserInfo, 5);
        sViewsWithIds.put(R.id.lytUserNameInvite, 6);
        sViewsWithIds.put(R.id.viewInviteFriendSeparator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddNewChatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots, indices 0–7, which the private constructor casts into the
        // typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddNewChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.renrato.customviews.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.cbInviteFriend.setTag(null);
        this.circleImageView.setTag(null);
        // The root ConstraintLayout is kept here because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView75.setTag(null);
        this.textView76.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4, so the first pass binds even with no user
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, but 0x4 alone still passes the 0x5 mask, so
                // nothing is skipped.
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
        // Id 17 sets the user and id 19 the view model. Any other id returns false without
        // changes.
        if (17 == variableId) {
            setUser((com.renrato.data.db.entities.User) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.renrato.ui.home.chiirgroup.chat.InvitationFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.renrato.data.db.entities.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 means the user changed. It is set under the lock that executeBindings uses
            // to snapshot and clear the word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renrato.ui.home.chiirgroup.chat.InvitationFriendsViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and queues no rebind, and
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setUser call during the pass leaves its bit for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userProfilePicture = null;
        com.renrato.data.db.entities.User user = mUser;
        Drawable cbInviteFriendDrawable = null;
        boolean userStatusIsOne = false;
        boolean userStatusIsTwo = false;
        boolean userProfilePictureIsNull = false;
        int cbInviteFriendVisibility = 0;
        int textView76Visibility = 0;
        java.lang.String userFullName = null;
        java.lang.String textView76Text = null;
        java.lang.String profileImageUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {

                java.lang.String userFirst_name = null;
                java.lang.String userLast_name = null;
                java.lang.Integer userStatus_id = null;

                // A null user leaves the names, picture and status null. ViewDataBinding.safeUnbox
                // then turns a null status into 0, which counts as neither 1 nor 2.
                if (user != null) {
                    // read user.First_name()
                    userFirst_name = user.getFirst_name();
                    // read user.Profile_picture()
                    userProfilePicture = user.getProfilePicture();
                    // read user.Last_name()
                    userLast_name = user.getLast_name();
                    // read user.Status_id()
                    userStatus_id = user.getStatus_id();
                }


                // read user.First_name() + " " + user.Last_name()
                userFullName = userFirst_name + " " + userLast_name;
                // read user.Profile_picture() == null
                userProfilePictureIsNull = (userProfilePicture) == (null);
                // read ViewBindings.safeUnbox(user.Status_id())
                int safeUnboxUserStatus_id = ViewDataBinding.safeUnbox(userStatus_id);
                // read ViewBindings.safeUnbox(user.Status_id()) == 1
                userStatusIsOne = (safeUnboxUserStatus_id) == (1);
                // read ViewBindings.safeUnbox(user.Status_id()) == 2
                userStatusIsTwo = (safeUnboxUserStatus_id) == (2);
                // read ViewBindings.safeUnbox(user.Status_id()) != 2
                boolean userStatusIsNotTwo = (safeUnboxUserStatus_id) != (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(userProfilePictureIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(userStatusIsOne) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(userStatusIsTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(userStatusIsNotTwo) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: status 1 gives ic_request_sent. Status 2 or 0 gives ic_add, which is hidden
            // for 2 and shown for 0.
            if (userStatusIsOne) {
                cbInviteFriendDrawable = getDrawableFromResource(cbInviteFriend, R.drawable.ic_request_sent);
            } else {
                cbInviteFriendDrawable = getDrawableFromResource(cbInviteFriend, R.drawable.ic_add);
            }
            // Status 1 selects the invite-sent caption. Every other status, including a null one,
            // selects the my-friend caption.
            if (userStatusIsOne) {
                textView76Text = textView76.getResources().getString(R.string.res_invite_sent);
            } else {
                textView76Text = textView76.getResources().getString(R.string.res_my_friend);
            }
            // The invite icon is hidden only when the status is 2. Statuses 0 and 1 and a null
            // status keep it visible.
            if (userStatusIsNotTwo) {
                cbInviteFriendVisibility = View.VISIBLE;
            } else {
                cbInviteFriendVisibility = View.GONE;
            }
        }
        // A null picture becomes an empty string here before it reaches the image loader. The
        // caption's visibility depends on status 1 or 2.
        if ((dirtyFlags & 0x5L) != 0) {

                // read status == 1 || status == 2
                boolean userStatusIsOneOrTwo = userStatusIsOne || userStatusIsTwo;
                // read user.Profile_picture() == null ? "" : user.Profile_picture()
                profileImageUrl = userProfilePictureIsNull ? "" : userProfilePicture;
            if((dirtyFlags & 0x5L) != 0) {
                if(userStatusIsOneOrTwo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // Example: status 1 or 2 gives VISIBLE. Status 0, or a null status unboxed to 0,
                // gives GONE.
                textView76Visibility = userStatusIsOneOrTwo ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All six view updates run together whenever bit 0x1 or 0x4 is set, so every value is
            // rewritten even if only one input changed.
            ImageViewBindingAdapter.setImageDrawable(this.cbInviteFriend, cbInviteFriendDrawable);
            this.cbInviteFriend.setVisibility(cbInviteFriendVisibility);
            // The URL and the user drawable both go to loadProfileImage. An empty URL here means
            // the user had no picture.
            RenratoBindingAdaptersKt.loadProfileImage(this.circleImageView, profileImageUrl, getDrawableFromResource(circleImageView, R.drawable.user));
            TextViewBindingAdapter.setText(this.textView75, userFullName);
            TextViewBindingAdapter.setText(this.textView76, textView76Text);
            this.textView76.setVisibility(textView76Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
