package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public abstract class RowChatListInviteFriendBinding extends ViewDataBinding {

    @NonNull
    public final com.renrato.customviews.CircleImageView imgChatPersonImg;
    @NonNull
    public final android.widget.LinearLayout lytChatInfo;
    @NonNull
    public final android.widget.TextView txtChatLastMsg;
    @NonNull
    public final android.widget.TextView txtChatPersonName;
    @NonNull
    public final android.view.View viewChatSeparatorInviteFriend;
    @Bindable
    protected com.renrato.ui.home.chiirgroup.chat.models.Conversation mConversation;

    protected RowChatListInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renrato.customviews.CircleImageView imgChatPersonImg
        , android.widget.LinearLayout lytChatInfo
        , android.widget.TextView txtChatLastMsg
        , android.widget.TextView txtChatPersonName
        , android.view.View viewChatSeparatorInviteFriend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgChatPersonImg = imgChatPersonImg;
        this.lytChatInfo = lytChatInfo;
        this.txtChatLastMsg = txtChatLastMsg;
        this.txtChatPersonName = txtChatPersonName;
        this.viewChatSeparatorInviteFriend = viewChatSeparatorInviteFriend;
    }

    public abstract void setConversation(@Nullable com.renrato.ui.home.chiirgroup.chat.models.Conversation Conversation);
    @Nullable
    public com.renrato.ui.home.chiirgroup.chat.models.Conversation getConversation() {
        return mConversation;
    }

    @NonNull
    public static RowChatListInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowChatListInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RowChatListInviteFriendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.row_chat_list_invite_friend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowChatListInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowChatListInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RowChatListInviteFriendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.row_chat_list_invite_friend, null, false, bindingComponent);
    }
    @NonNull
    public static RowChatListInviteFriendBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowChatListInviteFriendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RowChatListInviteFriendBinding)bind(bindingComponent, view, R.layout.row_chat_list_invite_friend);
    }
}
