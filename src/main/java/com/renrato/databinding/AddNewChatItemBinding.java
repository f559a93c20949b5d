/*
 * Declares the typed holder for the add_new_chat_item layout: seven view references plus two
 * bindable variables, a User and an InvitationFriendsViewModel. Each variable has an abstract
 * setter and a plain getter. Static inflate and bind factories resolve to ViewDataBinding with
 * R.layout.add_new_chat_item, and the concrete subclass does all binding work.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.data.db.entities.User;
import com.renrato.ui.home.chiirgroup.chat.InvitationFriendsViewModel;

public abstract class AddNewChatItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbInviteFriend;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout lytUserInfo;

  @NonNull
  public final LinearLayout lytUserNameInvite;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final View viewInviteFriendSeparator;

  /**
   * Source of the row's name, picture and invite state. The subclass setter marks it dirty and
   * requests a rebind.
   */
  @Bindable
  protected User mUser;

  /**
   * Exposed through getViewModel. The subclass setter stores it without scheduling a rebind.
   */
  @Bindable
  protected InvitationFriendsViewModel mViewModel;

  /**
   * Receives the views the subclass located in its bindings array. The subclass passes 0 for
   * _localFieldCount.
   */
  protected AddNewChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbInviteFriend, CircleImageView circleImageView, ConstraintLayout lytUserInfo,
      LinearLayout lytUserNameInvite, TextView textView75, TextView textView76,
      View viewInviteFriendSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbInviteFriend = cbInviteFriend;
    this.circleImageView = circleImageView;
    this.lytUserInfo = lytUserInfo;
    this.lytUserNameInvite = lytUserNameInvite;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.viewInviteFriendSeparator = viewInviteFriendSeparator;
  }

  /**
   * Implemented by the subclass, where a new user triggers a full rebind of the row.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setViewModel(@Nullable InvitationFriendsViewModel viewModel);

  @Nullable
  public InvitationFriendsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the caller must add the row itself.
   */
  @NonNull
  public static AddNewChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AddNewChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddNewChatItemBinding>inflateInternal(inflater, R.layout.add_new_chat_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters from a container.
   */
  @NonNull
  public static AddNewChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AddNewChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddNewChatItemBinding>inflateInternal(inflater, R.layout.add_new_chat_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from add_new_chat_item, using the default component.
   */
  @NonNull
  public static AddNewChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AddNewChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddNewChatItemBinding)bind(component, view, R.layout.add_new_chat_item);
  }
}
