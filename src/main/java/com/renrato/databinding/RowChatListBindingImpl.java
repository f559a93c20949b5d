package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

@SuppressWarnings("unchecked")
public class RowChatListBindingImpl extends RowChatListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytChatInfo, 7);
        sViewsWithIds.put(R.id.viewChatSeparator, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RowChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.renrato.customviews.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.imgChatOnlineIndicator.setTag(null);
        this.imgChatPersonImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtChatLastMsg.setTag(null);
        this.txtChatLastMsgTime.setTag(null);
        this.txtChatPersonName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the id of the "conversation" variable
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
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cubPersonImageURL = null;
        boolean convUserOnlineStatusNotNull = false;
        int onlineIndicatorVisibility = 0;
        java.lang.String unreadCountText = null;
        boolean showProfilePic = false;
        boolean showOnlineStatus = false;
        int lastMsgTimeVisibility = 0;
        java.util.Date conversationLastMessageTimestamp = null;
        java.util.Date lastMessageDate = null;
        com.renrato.ui.home.chiirgroup.chat.models.ChatMessage conversationLastMessage = null;
        boolean unreadCountOverMax = false;
        int myMsgCountVisibility = 0;
        java.lang.Boolean convUserOnlineStatus = null;
        java.lang.String cubPersonName = null;
        boolean convoStatusAccepted = false;
        java.lang.Integer conversationConversationStatus = null;
        boolean conversationLastMessageNull = false;
        int myMsgCount = 0;
        com.renrato.ui.home.chiirgroup.chat.models.Conversation conversation = mConversation;
        int personNameTextColor = 0;
        java.lang.String profileImageURL = null;
        com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile conversationConversationUser = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (conversation != null) {
                    conversationConversationStatus = conversation.getConversationStatus();
                    conversationLastMessage = conversation.getLastMessage();
                    myMsgCount = conversation.getMyUnreadCount();
                    conversationConversationUser = conversation.getConversationUser();
                }

                // status 2 marks an accepted conversation
                convoStatusAccepted = androidx.databinding.ViewDataBinding.safeUnbox(conversationConversationStatus) == 2;
                conversationLastMessageNull = conversationLastMessage == null;
                boolean hasUnreadMessages = myMsgCount > 0;
                unreadCountOverMax = myMsgCount > 99;
            if((dirtyFlags & 0x3L) != 0) {
                if(conversationLastMessageNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= hasUnreadMessages ? 0x200000L : 0x100000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(unreadCountOverMax) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                java.lang.String conversationConversationUserFirstName = null;
                java.lang.String conversationConversationUserLastName = null;
                if (conversationConversationUser != null) {
                    conversationConversationUserFirstName = conversationConversationUser.getFirstName();
                    cubPersonImageURL = conversationConversationUser.getProfilePicUrl();
                    conversationConversationUserLastName = conversationConversationUser.getLastName();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(convoStatusAccepted) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
                myMsgCountVisibility = hasUnreadMessages ? 0 : 8;
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= cubPersonImageURL != null ? 0x80000L : 0x40000L;
            }
                lastMsgTimeVisibility = convoStatusAccepted ? 0 : 8;
                personNameTextColor = getColorFromResource(txtChatPersonName, convoStatusAccepted ? R.color.nero : R.color.gray);
                cubPersonName = (conversationConversationUserFirstName) + (" ") + (conversationConversationUserLastName);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                unreadCountText = java.lang.Integer.toString(myMsgCount);
        }
        if ((dirtyFlags & 0x8000L) != 0) {

                if (conversationConversationUser != null) {
                    convUserOnlineStatus = conversationConversationUser.isOnline();
                }

                convUserOnlineStatusNotNull = convUserOnlineStatus != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the profile picture is only shown for accepted conversations
                showProfilePic = cubPersonImageURL != null ? convoStatusAccepted : false;
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= showProfilePic ? 0x2000L : 0x1000L;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                if (conversationLastMessage != null) {
                    conversationLastMessageTimestamp = conversationLastMessage.getTimestamp();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                lastMessageDate = conversationLastMessageNull ? null : conversationLastMessageTimestamp;
                showOnlineStatus = convoStatusAccepted ? convUserOnlineStatusNotNull : false;
                if (unreadCountOverMax) {
                    unreadCountText = mboundView1.getResources().getString(R.string.res_max_unread_count);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(showOnlineStatus) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (conversationConversationUser != null) {
                    convUserOnlineStatus = conversationConversationUser.isOnline();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                profileImageURL = showProfilePic ? cubPersonImageURL : "";
                boolean userOnline = androidx.databinding.ViewDataBinding.safeUnbox(showOnlineStatus ? convUserOnlineStatus : java.lang.Boolean.FALSE);
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= userOnline ? 0x20L : 0x10L;
            }
                onlineIndicatorVisibility = userOnline ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.imgChatOnlineIndicator.setVisibility(onlineIndicatorVisibility);
                com.renrato.util.RenratoBindingAdaptersKt.loadProfileImage(this.imgChatPersonImg, profileImageURL, getDrawableFromResource(imgChatPersonImg, R.drawable.user));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, unreadCountText);
                this.mboundView1.setVisibility(myMsgCountVisibility);
                com.renrato.util.RenratoBindingAdaptersKt.setLastMessageColor(this.txtChatLastMsg, conversation);
                com.renrato.util.RenratoBindingAdaptersKt.calculateDateDifference(this.txtChatLastMsgTime, lastMessageDate);
                this.txtChatLastMsgTime.setVisibility(lastMsgTimeVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChatPersonName, cubPersonName);
                this.txtChatPersonName.setTextColor(personNameTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
