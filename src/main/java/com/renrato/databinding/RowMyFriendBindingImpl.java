/*
 * Binds a Friend to the friend row: the full name goes into textView57, and the profile image
 * address goes to loadProfileImage for circleImageView together with a fallback drawable.
 * setFriend stores the value, marks dirty bit 0x1 and requests a rebind, while invalidateAll marks
 * bit 0x2. executeBindings takes and clears the bits under the lock and, when either bit is set,
 * recomputes both values from mFriend. This class never writes imageView19; it only locates it by
 * id.
 */
package com.renrato.databinding;
import com.renrato.R;
import com.renrato.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class RowMyFriendBindingImpl extends RowMyFriendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imageView19 is found by id, into slot 3; slots 1 and 2 are reached through their
        // binding tags.
        sViewsWithIds.put(R.id.imageView19, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowMyFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root layout, 1 is circleImageView, 2 is textView57
        // and 3 is imageView19, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowMyFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renrato.customviews.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the marker tags that were used to locate the two views that receive bound values.
        this.circleImageView.setTag(null);
        this.textView57.setTag(null);
        // Links the binding to its root so a later bind on the same view finds this instance.
        setRootTag(root);
        // listeners

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces both the image and the name to be applied on the first
                // pass.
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
        // Any other id returns false; a value that is not a Friend throws ClassCastException.
        if (BR.friend == variableId) {
            setFriend((com.renrato.data.network.responses.Friend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFriend(@Nullable com.renrato.data.network.responses.Friend Friend) {
        this.mFriend = Friend;
        synchronized(this) {
            // Or-ing preserves an invalidate-all bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.friend);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The Friend is not observed property by property, so changing its fields in place does
        // not refresh the row; setFriend must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setFriend during binding mark a new bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.renrato.data.network.responses.Friend friend = mFriend;
        java.lang.String friendFirstName = null;
        java.lang.String friendLastName = null;
        java.lang.String friendProfileImage = null;
        java.lang.String friendFirstNameCharSequenceFriendLastName = null;
        // Holds the profile image address with null replaced by the empty string, so
        // loadProfileImage is never handed null.
        java.lang.String friendProfileImageJavaLangObjectNullFriendProfileImageString = null;

        // The mask 0x3 tests both bits. For example, flags of 0x1 after setFriend give 0x1 & 0x3 =
        // 1, so both strings below are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null friend all three reads stay null: the name then concatenates to the
                // text "null null", and the image address falls back to "". With first_name Ann
                // and last_name Lee the label reads "Ann Lee".
                if (friend != null) {
                    // read friend.first_name
                    friendFirstName = friend.getFirst_name();
                    // read friend.last_name
                    friendLastName = friend.getLast_name();
                    // read friend.profile_image
                    friendProfileImage = friend.getProfile_image();
                }
                // read (friend.first_name) + (" ") + (friend.last_name)
                friendFirstNameCharSequenceFriendLastName = (friendFirstName) + (" ") + (friendLastName);
                // read friend.profile_image != null ? friend.profile_image : ""
                friendProfileImageJavaLangObjectNullFriendProfileImageString = ((friendProfileImage) != (null)) ? (friendProfileImage) : ("");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.renrato.util.RenratoBindingAdaptersKt.loadProfileImage(this.circleImageView, friendProfileImageJavaLangObjectNullFriendProfileImageString, getDrawableFromResource(circleImageView, R.drawable.user));
            // The image and the name sit under the same flag check, so they are always refreshed
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView57, friendFirstNameCharSequenceFriendLastName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friend
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
