package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public abstract class RowChatListFriendBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnFriendRequestAccept;
    @NonNull
    public final android.widget.Button btnFriendRequestDecline;
    @NonNull
    public final com.renrato.customviews.CircleImageView imgChatPersonImg;
    @NonNull
    public final android.widget.TextView txtChatLastMsgTime;
    @NonNull
    public final android.widget.TextView txtChatPersonName;
    @NonNull
    public final android.view.View viewChatSeparatorFriend;
    @Bindable
    protected com.renrato.ui.home.chiirgroup.chat.models.Conversation mConversation;
    @Bindable
    protected com.renrato.ui.home.chiirgroup.chat.ChatListViewModel mViewModel;

    protected RowChatListFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnFriendRequestAccept
        , android.widget.Button btnFriendRequestDecline
        , com.renrato.customviews.CircleImageView imgChatPersonImg
        , android.widget.TextView txtChatLastMsgTime
        , android.widget.TextView txtChatPersonName
        , android.view.View viewChatSeparatorFriend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFriendRequestAccept = btnFriendRequestAccept;
        this.btnFriendRequestDecline = btnFriendRequestDecline;
        this.imgChatPersonImg = imgChatPersonImg;
        this.txtChatLastMsgTime = txtChatLastMsgTime;
        this.txtChatPersonName = txtChatPersonName;
        this.viewChatSeparatorFriend = viewChatSeparatorFriend;
    }

    public abstract void setViewModel(@Nullable com.renrato.ui.home.chiirgroup.chat.ChatListViewModel viewModel);
    @Nullable
    public com.renrato.ui.home.chiirgroup.chat.ChatListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setConversation(@Nullable com.renrato.ui.home.chiirgroup.chat.models.Conversation Conversation);
    @Nullable
    public com.renrato.ui.home.chiirgroup.chat.models.Conversation getConversation() {
        return mConversation;
    }

    @NonNull
    public static RowChatListFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowChatListFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RowChatListFriendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.row_chat_list_friend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowChatListFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowChatListFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RowChatListFriendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.row_chat_list_friend, null, false, bindingComponent);
    }
    @NonNull
    public static RowChatListFriendBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowChatListFriendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RowChatListFriendBinding)bind(bindingComponent, view, R.layout.row_chat_list_friend);
    }
}
