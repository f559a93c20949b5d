package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

@SuppressWarnings("unchecked")
public class RowChatListFriendBindingImpl extends RowChatListFriendBinding implements com.renrato.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewChatSeparatorFriend, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public RowChatListFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowChatListFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (com.renrato.customviews.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.btnFriendRequestAccept.setTag(null);
        this.btnFriendRequestDecline.setTag(null);
        this.imgChatPersonImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtChatLastMsgTime.setTag(null);
        this.txtChatPersonName.setTag(null);
        setRootTag(root);
        mCallback2 = new com.renrato.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.renrato.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the id of "conversation", 19 the id of "viewModel"
        if (3 == variableId) {
            setConversation((com.renrato.ui.home.chiirgroup.chat.models.Conversation) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.renrato.ui.home.chiirgroup.chat.ChatListViewModel) variable);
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
    public void setViewModel(@Nullable com.renrato.ui.home.chiirgroup.chat.ChatListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
        com.renrato.ui.home.chiirgroup.chat.models.Conversation conversation = mConversation;
        com.renrato.ui.home.chiirgroup.chat.ChatListViewModel viewModel = mViewModel;
        boolean conversationTimeStampNull = false;
        java.lang.String cubPersonImageURL = null;
        java.util.Date conversationTimeStamp = null;
        boolean hasProfilePicUrl = false;
        com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile conversationConversationUser = null;
        java.util.Date requestDate = null;
        java.lang.String profileImageURL = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (conversation != null) {
                    conversationConversationUser = conversation.getConversationUser();
                    conversationTimeStamp = conversation.getTimeStamp();
                }

                if (conversationConversationUser != null) {
                    cubPersonImageURL = conversationConversationUser.getProfilePicUrl();
                }

                conversationTimeStampNull = conversationTimeStamp == null;
            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= conversationTimeStampNull ? 0x10L : 0x8L;
            }
                hasProfilePicUrl = cubPersonImageURL != null ? true : false;
            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= hasProfilePicUrl ? 0x40L : 0x20L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                profileImageURL = hasProfilePicUrl ? cubPersonImageURL : "";
                requestDate = conversationTimeStampNull ? null : conversationTimeStamp;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnFriendRequestAccept.setOnClickListener(mCallback2);
            this.btnFriendRequestDecline.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                com.renrato.util.RenratoBindingAdaptersKt.loadProfileImage(this.imgChatPersonImg, profileImageURL, getDrawableFromResource(imgChatPersonImg, R.drawable.user));
                com.renrato.util.RenratoBindingAdaptersKt.calculateDateDifference(this.txtChatLastMsgTime, requestDate);
                com.renrato.util.RenratoBindingAdaptersKt.setFriendRequestColor(this.txtChatPersonName, conversation);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.renrato.ui.home.chiirgroup.chat.models.Conversation conversation = mConversation;
        com.renrato.ui.home.chiirgroup.chat.ChatListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                // accept: conversation status 2
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateConversationStatus(conversation, 2);
                }
                break;
            }
            case 1: {
                // decline: conversation status 3
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateConversationStatus(conversation, 3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
