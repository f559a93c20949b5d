/*
 * Holds direct references to the seventeen views of the dialog_add_new_chat layout, plus an
 * InvitationFriendsViewModel slot. Each inflate and bind factory ends in a ViewDataBinding call
 * that takes R.layout.dialog_add_new_chat, and the base class uses that layout id to return the
 * matching concrete binding. DialogAddNewChatBindingImpl is the subclass that supplies it. Callers
 * reach the views through the public final fields and may attach a model through setViewModel.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.home.chiirgroup.chat.InvitationFriendsViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class DialogAddNewChatBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendInvite;

  @NonNull
  public final ConstraintLayout cardNewChatParent;

  @NonNull
  public final ConstraintLayout cnsInviteFriendsEmpty;

  @NonNull
  public final LinearLayout cnsLytChatDetailGoal;

  @NonNull
  public final EditText edtAddNewChatSearch;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final AppBarLayout inviteFriendsAppBar;

  @NonNull
  public final ProgressBar prgAddNewChat;

  @NonNull
  public final RecyclerView rcyAddNewChatFriends;

  @NonNull
  public final RecyclerView rcyAddNewChatSearchFriends;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final Toolbar toolbarInviteFriends;

  @NonNull
  public final TextView toolbarInviteFriendsTitle;

  @NonNull
  public final TextView txtGrpOptionEditGroup;

  @NonNull
  public final TextView txtPeopleMayKnow;

  @NonNull
  public final View view26;

  /**
   * Model most recently given to setViewModel; getViewModel returns it and may return null.
   */
  @Bindable
  protected InvitationFriendsViewModel mViewModel;

  /**
   * Each argument is a view the subclass has already cast from its bindings array; because the
   * fields are final, the binding stays tied to this one view tree.
   */
  protected DialogAddNewChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendInvite, ConstraintLayout cardNewChatParent,
      ConstraintLayout cnsInviteFriendsEmpty, LinearLayout cnsLytChatDetailGoal,
      EditText edtAddNewChatSearch, ImageView imageView31, ImageView imageView37,
      AppBarLayout inviteFriendsAppBar, ProgressBar prgAddNewChat,
      RecyclerView rcyAddNewChatFriends, RecyclerView rcyAddNewChatSearchFriends,
      TextView textView54, Toolbar toolbarInviteFriends, TextView toolbarInviteFriendsTitle,
      TextView txtGrpOptionEditGroup, TextView txtPeopleMayKnow, View view26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendInvite = btnSendInvite;
    this.cardNewChatParent = cardNewChatParent;
    this.cnsInviteFriendsEmpty = cnsInviteFriendsEmpty;
    this.cnsLytChatDetailGoal = cnsLytChatDetailGoal;
    this.edtAddNewChatSearch = edtAddNewChatSearch;
    this.imageView31 = imageView31;
    this.imageView37 = imageView37;
    this.inviteFriendsAppBar = inviteFriendsAppBar;
    this.prgAddNewChat = prgAddNewChat;
    this.rcyAddNewChatFriends = rcyAddNewChatFriends;
    this.rcyAddNewChatSearchFriends = rcyAddNewChatSearchFriends;
    this.textView54 = textView54;
    this.toolbarInviteFriends = toolbarInviteFriends;
    this.toolbarInviteFriendsTitle = toolbarInviteFriendsTitle;
    this.txtGrpOptionEditGroup = txtGrpOptionEditGroup;
    this.txtPeopleMayKnow = txtPeopleMayKnow;
    this.view26 = view26;
  }

  /**
   * Null is accepted; what storing the model triggers is left to the subclass.
   */
  public abstract void setViewModel(@Nullable InvitationFriendsViewModel viewModel);

  @Nullable
  public InvitationFriendsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the caller must add the returned
   * root itself, though root still supplies layout parameters.
   */
  @NonNull
  public static DialogAddNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing R.layout.dialog_add_new_chat is what lets the base class choose this binding type for
   * the inflated tree.
   */
  @NonNull
  @Deprecated
  public static DialogAddNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddNewChatBinding>inflateInternal(inflater, R.layout.dialog_add_new_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters apply to the
   * root view.
   */
  @NonNull
  public static DialogAddNewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddNewChatBinding>inflateInternal(inflater, R.layout.dialog_add_new_chat, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from dialog_add_new_chat instead of inflating a
   * new one.
   */
  public static DialogAddNewChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddNewChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from this layout, since the base class resolves
    // the binding from the layout id.
    return (DialogAddNewChatBinding)bind(component, view, R.layout.dialog_add_new_chat);
  }
}
