/*
 * Declares the binding for one friends list row: public references to a circular image, an action
 * card, a linear layout, two text views and a plain view, plus a bindable User. Static factories
 * either inflate R.layout.friends_list_item or bind an existing row view. A subclass supplies
 * setUser.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.db.entities.User;

public abstract class FriendsListItemBinding extends ViewDataBinding {
    @NonNull
    public final com.renrato.customviews.CircleImageView circleFriendImageView;
    @NonNull
    public final androidx.cardview.widget.CardView imgFriendsAction;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final TextView textView110;
    @NonNull
    public final TextView textView117;
    @NonNull
    public final View view15;
    /**
     * Protected so that the subclass's setUser can store into it. getUser returns the last stored
     * user, or null before any call.
     */
    @Bindable
    protected User mUser;

    /**
     * _localFieldCount is passed to the base class; each view argument is stored in its matching
     * field.
     */
    protected FriendsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renrato.customviews.CircleImageView circleFriendImageView
        , androidx.cardview.widget.CardView imgFriendsAction, LinearLayout linearLayout3
        , TextView textView110, TextView textView117, View view15) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleFriendImageView = circleFriendImageView;
        this.imgFriendsAction = imgFriendsAction;
        this.linearLayout3 = linearLayout3;
        this.textView110 = textView110;
        this.textView117 = textView117;
        this.view15 = view15;
    }
    public abstract void setUser(@Nullable User User);
    @Nullable
    public User getUser() {
        return mUser;
    }
    @NonNull
    public static FriendsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FriendsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FriendsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // All inflate forms end in inflateInternal with the friends_list_item layout.
        return ViewDataBinding.<FriendsListItemBinding>inflateInternal(inflater, R.layout.friends_list_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FriendsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FriendsListItemBinding>inflateInternal(inflater, R.layout.friends_list_item, parent, attachToParent, component);
    }
    /**
     * The view must come from friends_list_item; the default component is passed to the
     * two-argument form.
     */
    public static FriendsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FriendsListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class result to this type.
        return (FriendsListItemBinding)bind(component, view, R.layout.friends_list_item);
    }
}
