/*
 * Declares the typed view fields and the view-model property for an invite-to-group layout, with
 * static inflate and bind helpers that all resolve to R.layout.activity_invite_to_group. A
 * subclass supplies setViewmodel and the views found in the inflated tree. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.home.chiirgroup.AddEditGroupViewModel;

public abstract class ActivityInviteToGroupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSendLink;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final TextView emptyListNormalText;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final TextView invitePeop;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View view;

  /**
   * Read through getViewmodel; it is null until a subclass's setViewmodel assigns it.
   */
  @Bindable
  protected AddEditGroupViewModel mViewmodel;

  /**
   * Stores each view the subclass pulled out of the inflated layout; the base constructor receives
   * the count of local observable fields.
   */
  protected ActivityInviteToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, Button btnSendLink, CardView cardView4, EditText editText3,
      TextView emptyListNormalText, TextView emptyListText, TextView invitePeop,
      RelativeLayout linearLayout, RecyclerView rvFriend, Toolbar toolbar, TextView toolbarTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.btnSendLink = btnSendLink;
    this.cardView4 = cardView4;
    this.editText3 = editText3;
    this.emptyListNormalText = emptyListNormalText;
    this.emptyListText = emptyListText;
    this.invitePeop = invitePeop;
    this.linearLayout = linearLayout;
    this.rvFriend = rvFriend;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view = view;
  }

  public abstract void setViewmodel(@Nullable AddEditGroupViewModel viewmodel);

  @Nullable
  public AddEditGroupViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot keeps LayoutInflater's meaning: when true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityInviteToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteToGroupBinding>inflateInternal(inflater, R.layout.activity_invite_to_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityInviteToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteToGroupBinding>inflateInternal(inflater, R.layout.activity_invite_to_group, null, false, component);
  }

  /**
   * Binds an already inflated view; the result is cast to this type, so the view should be the
   * root of this layout.
   */
  @NonNull
  public static ActivityInviteToGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteToGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInviteToGroupBinding)bind(component, view, R.layout.activity_invite_to_group);
  }
}
