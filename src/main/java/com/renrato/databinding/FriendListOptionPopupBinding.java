/*
 * Declares the binding for the friend-list option popup layout: public references to its card,
 * divider and two text views, plus a bindable User. Static factories either inflate
 * R.layout.friend_list_option_popup or bind a view that is already inflated. A subclass supplies
 * setUser, and callers reach the views through the returned object.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.db.entities.User;

public abstract class FriendListOptionPopupBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView CardPopupFriendsList;
    @NonNull
    public final View dividerPopup;
    @NonNull
    public final TextView textView115;
    @NonNull
    public final TextView textView116;
    /**
     * Protected so that the subclass's setUser can store into it. getUser returns the last stored
     * value, or null before any call.
     */
    @Bindable
    protected User mUser;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the views arrive already located.
     */
    protected FriendListOptionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView CardPopupFriendsList, View dividerPopup, TextView textView115
        , TextView textView116) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CardPopupFriendsList = CardPopupFriendsList;
        this.dividerPopup = dividerPopup;
        this.textView115 = textView115;
        this.textView116 = textView116;
    }
    public abstract void setUser(@Nullable User User);
    @Nullable
    public User getUser() {
        return mUser;
    }
    @NonNull
    public static FriendListOptionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FriendListOptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FriendListOptionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FriendListOptionPopupBinding>inflateInternal(inflater, R.layout.friend_list_option_popup, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FriendListOptionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FriendListOptionPopupBinding>inflateInternal(inflater, R.layout.friend_list_option_popup, parent, attachToParent, component);
    }
    /**
     * The view must come from friend_list_option_popup; this forwards to the component-taking form
     * with the default component.
     */
    public static FriendListOptionPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FriendListOptionPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class result to this type.
        return (FriendListOptionPopupBinding)bind(component, view, R.layout.friend_list_option_popup);
    }
}
