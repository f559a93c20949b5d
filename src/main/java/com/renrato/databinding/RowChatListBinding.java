/*
 * Exposes the seven views of the row_chat_list layout as public final fields and holds the
 * Conversation bound to that row. Every inflate and bind factory ends in a ViewDataBinding call
 * with R.layout.row_chat_list. When the caller gives no component, DataBindingUtil's default is
 * used. setConversation is abstract, so what a new Conversation does to the views depends on the
 * subclass. getConversation simply returns mConversation, which is null until assigned.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.ui.home.chiirgroup.chat.models.Conversation;

public abstract class RowChatListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgChatOnlineIndicator;

  @NonNull
  public final CircleImageView imgChatPersonImg;

  @NonNull
  public final LinearLayout lytChatInfo;

  @NonNull
  public final TextView txtChatLastMsg;

  @NonNull
  public final TextView txtChatLastMsgTime;

  @NonNull
  public final TextView txtChatPersonName;

  @NonNull
  public final View viewChatSeparator;

  /**
   * Only the subclass assigns it, in setConversation; getConversation reads it back.
   */
  @Bindable
  protected Conversation mConversation;

  /**
   * The seven views come from the subclass in the declared order, already found in the inflated
   * layout, and _localFieldCount is the number of observable fields it will watch.
   */
  protected RowChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgChatOnlineIndicator, CircleImageView imgChatPersonImg, LinearLayout lytChatInfo,
      TextView txtChatLastMsg, TextView txtChatLastMsgTime, TextView txtChatPersonName,
      View viewChatSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChatOnlineIndicator = imgChatOnlineIndicator;
    this.imgChatPersonImg = imgChatPersonImg;
    this.lytChatInfo = lytChatInfo;
    this.txtChatLastMsg = txtChatLastMsg;
    this.txtChatLastMsgTime = txtChatLastMsgTime;
    this.txtChatPersonName = txtChatPersonName;
    this.viewChatSeparator = viewChatSeparator;
  }

  public abstract void setConversation(@Nullable Conversation conversation);

  @Nullable
  public Conversation getConversation() {
    return mConversation;
  }

  @NonNull
  public static RowChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static RowChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the row its layout parameters, and attachToRoot decides whether the row also
    // joins root.
    return ViewDataBinding.<RowChatListBinding>inflateInternal(inflater, R.layout.row_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static RowChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return ViewDataBinding.<RowChatListBinding>inflateInternal(inflater, R.layout.row_chat_list, null, false, component);
  }

  public static RowChatListBinding bind(@NonNull View view) {
    // Delegates with the default component; view must already be a row_chat_list root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static RowChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding created for row_chat_list.
    return (RowChatListBinding)bind(component, view, R.layout.row_chat_list);
  }
}
