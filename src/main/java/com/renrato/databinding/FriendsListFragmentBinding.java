/*
 * Declares the binding for the friends list screen: public references to its views plus a bindable
 * FriendsListViewModel. The views include a search field, two progress bars, two recycler views, a
 * swipe refresh container and an empty-state group. Static factories either inflate
 * R.layout.friends_list_fragment or bind an existing view. A subclass implements setViewmodel and
 * fills the search field from the model.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrato.R;

public abstract class FriendsListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyListImage;
    @NonNull
    public final ImageView emptyListImg;
    @NonNull
    public final TextView emptyListNormalText;
    @NonNull
    public final TextView emptyListText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout friendListEmpty;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final RecyclerView rcyFriendsList;
    @NonNull
    public final RecyclerView rcySearchFriendsList;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshList;
    /**
     * Typed as an EditText despite its name; the subclass writes the view model's search string
     * into it.
     */
    @NonNull
    public final EditText textView113;
    @NonNull
    public final TextView textView114;
    /**
     * Protected so that the subclass setter can store into it. getViewmodel returns the last
     * stored model, or null before any call.
     */
    @Bindable
    protected com.renrato.ui.home.friendsList.FriendsListViewModel mViewmodel;

    /**
     * Each view argument is stored in the matching field; the subclass decides which slot of its
     * bindings array feeds each one.
     */
    protected FriendsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView emptyListImage, ImageView emptyListImg, TextView emptyListNormalText
        , TextView emptyListText, androidx.constraintlayout.widget.ConstraintLayout friendListEmpty
        , ProgressBar progressBar2, ProgressBar progressBar3, RecyclerView rcyFriendsList
        , RecyclerView rcySearchFriendsList, RelativeLayout relativeLayout
        , SwipeRefreshLayout swipeRefreshList, EditText textView113, TextView textView114
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyListImage = emptyListImage;
        this.emptyListImg = emptyListImg;
        this.emptyListNormalText = emptyListNormalText;
        this.emptyListText = emptyListText;
        this.friendListEmpty = friendListEmpty;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.rcyFriendsList = rcyFriendsList;
        this.rcySearchFriendsList = rcySearchFriendsList;
        this.relativeLayout = relativeLayout;
        this.swipeRefreshList = swipeRefreshList;
        this.textView113 = textView113;
        this.textView114 = textView114;
    }
    /**
     * Implementations store the model and schedule a rebind so that the search field follows it.
     */
    public abstract void setViewmodel(@Nullable com.renrato.ui.home.friendsList.FriendsListViewModel Viewmodel);
    @Nullable
    public com.renrato.ui.home.friendsList.FriendsListViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FriendsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FriendsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FriendsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // All inflate forms end in inflateInternal with the friends_list_fragment layout.
        return ViewDataBinding.<FriendsListFragmentBinding>inflateInternal(inflater, R.layout.friends_list_fragment, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FriendsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FriendsListFragmentBinding>inflateInternal(inflater, R.layout.friends_list_fragment, parent, attachToParent, component);
    }
    /**
     * The view must come from friends_list_fragment; the default component is passed to the
     * two-argument form.
     */
    public static FriendsListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FriendsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class result to this type.
        return (FriendsListFragmentBinding)bind(component, view, R.layout.friends_list_fragment);
    }
}
