/*
 * Declares typed handles for the invite-to-group dialog's close card, done button, search field,
 * friend list and label, plus an AddEditGroupViewModel slot. Every inflate and bind factory
 * resolves to dialog_invite_to_group. The deprecated overloads take an explicit binding component,
 * and the others pass the default one. The subclass implements setViewmodel and the two-way
 * binding of the search text.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.home.chiirgroup.AddEditGroupViewModel;

public abstract class DialogInviteToGroupBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnClose;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final TextView textView74;

  /**
   * Null until setViewmodel is called. getViewmodel returns it as it is.
   */
  @Bindable
  protected AddEditGroupViewModel mViewmodel;

  /**
   * Each view argument is stored once in a final field. The subclass passes the views in this
   * order after looking them up.
   */
  protected DialogInviteToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnClose, Button btnDone, EditText editText3, RecyclerView rvFriend,
      TextView textView74) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.editText3 = editText3;
    this.rvFriend = rvFriend;
    this.textView74 = textView74;
  }

  public abstract void setViewmodel(@Nullable AddEditGroupViewModel viewmodel);

  @Nullable
  public AddEditGroupViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogInviteToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Like the other overloads, it ends at the same layout id, so
    // every overload yields the same binding type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. In either case the binding wraps the
    // layout's root view.
    return ViewDataBinding.<DialogInviteToGroupBinding>inflateInternal(inflater, R.layout.dialog_invite_to_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view, so the caller adds it to a container.
    return ViewDataBinding.<DialogInviteToGroupBinding>inflateInternal(inflater, R.layout.dialog_invite_to_group, null, false, component);
  }

  public static DialogInviteToGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteToGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must come from dialog_invite_to_group for
    // the cast to succeed.
    return (DialogInviteToGroupBinding)bind(component, view, R.layout.dialog_invite_to_group);
  }
}
