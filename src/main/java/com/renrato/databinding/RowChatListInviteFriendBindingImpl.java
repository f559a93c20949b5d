/*
 * Binds a Conversation to a chat list row. The other participant's first and last name go into
 * txtChatPersonName, and their picture URL goes to loadProfileImage for imgChatPersonImg, with the
 * user drawable as the fallback argument. setConversation and invalidateAll record work as bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * object's lock, computes both values from one read of mConversation, and writes them to the
 * views. setVariable accepts only variable id 3; any other id is refused.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.R;

public class RowChatListInviteFriendBindingImpl extends RowChatListInviteFriendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 5 are views that have an id but no binding expression. Slots 0 to 2 are the
        // root, the image and the name view, whose tags the constructor clears after lookup.
        sViewsWithIds.put(R.id.lytChatInfo, 3);
        sViewsWithIds.put(R.id.txtChatLastMsg, 4);
        sViewsWithIds.put(R.id.viewChatSeparatorInviteFriend, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowChatListInviteFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array: one slot per numbered view from 0 to 5, root
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowChatListInviteFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each bindings index must match the slot
        // given to that view: image at 1, name at 2, separator at 5. A mismatch fails the cast or
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (com.renrato.customviews.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // The bound views carried tags only so mapBindings could find them, so the tags are
        // cleared here. setRootTag then attaches this binding to the root so a later bind call can
        // find it.
        this.imgChatPersonImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtChatPersonName.setTag(null);
        setRootTag(root);
        // Schedules the first fill of the views instead of writing them in the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Nothing pending is lost, because any bit inside
                // the 0x3 mask already makes executeBindings recompute everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has cleared the flags, and again after
            // any setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this class passes to notifyPropertyChanged for the conversation. For any
        // other id, nothing is stored and false is returned.
        if (3 == variableId) {
            setConversation((com.renrato.ui.home.chiirgroup.chat.models.Conversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConversation(@Nullable com.renrato.ui.home.chiirgroup.chat.models.Conversation Conversation) {
        this.mConversation = Conversation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new conversation.
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String conversationConversationUserProfilePicUrlAndComConversationUserFirstNameId = null;
        com.renrato.ui.home.chiirgroup.chat.models.Conversation Conversation = mConversation;
        com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile conversationConversationUser = null;
        java.lang.String conversationConversationUserProfilePicUrl = null;
        java.lang.String conversationConversationUserFirstNameConversationConversationUserLastNamecomRenratoUiHomeChiirgroupChatModelsConversationParticipantProfileFirstNameConversationConversationUserLastName = null;
        java.lang.String conversationConversationUserLastName = null;
        boolean conversationConversationUserProfilePicUrlId = false;

        // Either a new conversation (0x1) or invalidateAll (0x2) leads to the same full
        // recomputation of name and picture.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the conversation or its conversationUser is null, the name parts and the URL
                // stay null. The picture then takes the empty-string branch below.
                if (Conversation != null) {
                    // read Conversation.conversationUser
                    conversationConversationUser = Conversation.getConversationUser();
                }


                if (conversationConversationUser != null) {
                    // read Conversation.conversationUser.firstName
                    conversationConversationUserFirstNameConversationConversationUserLastNamecomRenratoUiHomeChiirgroupChatModelsConversationParticipantProfileFirstNameConversationConversationUserLastName = conversationConversationUser.getFirstName();
                    // read Conversation.conversationUser.lastName
                    conversationConversationUserLastName = conversationConversationUser.getLastName();
                    // read Conversation.conversationUser.profilePicUrl
                    conversationConversationUserProfilePicUrl = conversationConversationUser.getProfilePicUrl();
                }


                // read Conversation.conversationUser.firstName + " "
                conversationConversationUserFirstNameConversationConversationUserLastNamecomRenratoUiHomeChiirgroupChatModelsConversationParticipantProfileFirstNameConversationConversationUserLastName = (conversationConversationUserFirstNameConversationConversationUserLastNamecomRenratoUiHomeChiirgroupChatModelsConversationParticipantProfileFirstNameConversationConversationUserLastName) + (" ");
                // read Conversation.conversationUser.profilePicUrl != null
                conversationConversationUserProfilePicUrlId = (conversationConversationUserProfilePicUrl) != (null);
            // Bits 0x4 and 0x8 only record which branch the picture URL took. The writes below
            // depend only on the 0x3 mask.
            if((dirtyFlags & 0x3L) != 0) {
                if(conversationConversationUserProfilePicUrlId) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (Conversation.conversationUser.firstName + " ") + Conversation.conversationUser.lastName
                conversationConversationUserFirstNameConversationConversationUserLastNamecomRenratoUiHomeChiirgroupChatModelsConversationParticipantProfileFirstNameConversationConversationUserLastName = (conversationConversationUserFirstNameConversationConversationUserLastNamecomRenratoUiHomeChiirgroupChatModelsConversationParticipantProfileFirstNameConversationConversationUserLastName) + (conversationConversationUserLastName);

            // Yields profilePicUrl when it is non-null and "" otherwise. For example, a user with
            // no picture passes "" to loadProfileImage, together with the user drawable.
            conversationConversationUserProfilePicUrlAndComConversationUserFirstNameId = ((conversationConversationUserProfilePicUrlId) ? (conversationConversationUserProfilePicUrl) : ("")) != null ? ((conversationConversationUserProfilePicUrlId) ? (conversationConversationUserProfilePicUrl) : ("")) : null;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // How an empty URL and the fallback drawable are shown is decided inside
            // RenratoBindingAdaptersKt.loadProfileImage.
            com.renrato.util.RenratoBindingAdaptersKt.loadProfileImage(this.imgChatPersonImg, conversationConversationUserProfilePicUrlAndComConversationUserFirstNameId, getDrawableFromResource(this.imgChatPersonImg, R.drawable.user));
            // The name reaches the view as firstName, one space, then lastName, built in two
            // concatenation steps above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChatPersonName, conversationConversationUserFirstNameConversationConversationUserLastNamecomRenratoUiHomeChiirgroupChatModelsConversationParticipantProfileFirstNameConversationConversationUserLastName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversation
        flag 1 (0x2L): null
        flag 2 (0x4L): conversation.conversationUser.profilePicUrl != null ? conversation.conversationUser.profilePicUrl : ""
        flag 3 (0x8L): conversation.conversationUser.profilePicUrl != null ? conversation.conversationUser.profilePicUrl : ""
    flag mapping end*/
}
