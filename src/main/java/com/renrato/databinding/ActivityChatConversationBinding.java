/*
 * Holds typed references to the views of R.layout.activity_chat_conversation and keeps, in
 * mViewModel, the ChatConversationViewModel that the layout expressions read. Callers get an
 * instance from one of the inflate overloads or from bind. Every one of them passes this layout id
 * to ViewDataBinding. After that the caller hands over the model through setViewModel, which is
 * abstract here, so the subclass decides how a new model marks the binding dirty.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.ui.home.chiirgroup.chat.ChatConversationViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract, so a subclass does the view lookup and the expression evaluation; this type only fixes
 * the view fields and the factory methods.
 */
public abstract class ActivityChatConversationBinding extends ViewDataBinding {
  /**
   * Every view field is written exactly once, in the constructor, from an argument supplied by the
   * subclass constructor, and is never reassigned.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardChatConversationSendChiirMotivation;

  @NonNull
  public final ConstraintLayout cnsLytChatDetailGoal;

  @NonNull
  public final EditText edtChatConversationMessage;

  @NonNull
  public final ImageView imgChatConversationOptions;

  @NonNull
  public final ImageView imgChatConversationSendMessage;

  @NonNull
  public final CircleImageView imgChatPersonImg;

  @NonNull
  public final ImageView imgGoalProgress;

  @NonNull
  public final LinearLayout lytChatBottomParent;

  @NonNull
  public final LinearLayout lytChatConversationBlockedBy;

  @NonNull
  public final LinearLayout lytChatConversationInput;

  @NonNull
  public final ProgressBar prgChatDetail;

  @NonNull
  public final RecyclerView rvChatConversation;

  @NonNull
  public final SwipeRefreshLayout swChatConversation;

  @NonNull
  public final Toolbar toolbarChatConversation;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtChatConversationBlockedByText;

  @NonNull
  public final TextView txtChatConversationGoalType;

  @NonNull
  public final TextView txtChatConversationGoalValue;

  /**
   * Null until setViewModel stores a model; getViewModel returns whatever is stored here
   * unchanged.
   */
  @Bindable
  protected ChatConversationViewModel mViewModel;

  /**
   * The views arrive in a fixed positional order, and each parameter is copied into the field of
   * the same name. Adding, removing or reordering a field therefore means changing this signature
   * and every caller's argument order to match.
   */
  protected ActivityChatConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CardView cardChatConversationSendChiirMotivation,
      ConstraintLayout cnsLytChatDetailGoal, EditText edtChatConversationMessage,
      ImageView imgChatConversationOptions, ImageView imgChatConversationSendMessage,
      CircleImageView imgChatPersonImg, ImageView imgGoalProgress, LinearLayout lytChatBottomParent,
      LinearLayout lytChatConversationBlockedBy, LinearLayout lytChatConversationInput,
      ProgressBar prgChatDetail, RecyclerView rvChatConversation,
      SwipeRefreshLayout swChatConversation, Toolbar toolbarChatConversation,
      TextView toolbarSubtitle, TextView toolbarTitle, TextView txtChatConversationBlockedByText,
      TextView txtChatConversationGoalType, TextView txtChatConversationGoalValue) {
    // _localFieldCount tells the superclass how many observed fields the subclass will register,
    // so it can size its per-field listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cardChatConversationSendChiirMotivation = cardChatConversationSendChiirMotivation;
    this.cnsLytChatDetailGoal = cnsLytChatDetailGoal;
    this.edtChatConversationMessage = edtChatConversationMessage;
    this.imgChatConversationOptions = imgChatConversationOptions;
    this.imgChatConversationSendMessage = imgChatConversationSendMessage;
    this.imgChatPersonImg = imgChatPersonImg;
    this.imgGoalProgress = imgGoalProgress;
    this.lytChatBottomParent = lytChatBottomParent;
    this.lytChatConversationBlockedBy = lytChatConversationBlockedBy;
    this.lytChatConversationInput = lytChatConversationInput;
    this.prgChatDetail = prgChatDetail;
    this.rvChatConversation = rvChatConversation;
    this.swChatConversation = swChatConversation;
    this.toolbarChatConversation = toolbarChatConversation;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.txtChatConversationBlockedByText = txtChatConversationBlockedByText;
    this.txtChatConversationGoalType = txtChatConversationGoalType;
    this.txtChatConversationGoalValue = txtChatConversationGoalValue;
  }

  /**
   * Each concrete binding supplies the body that records the new model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ChatConversationViewModel viewModel);

  @Nullable
  public ChatConversationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated views are added to
   * root; with false, root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. It and the two-argument overload below are
   * the two paths that hand the layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatConversationBinding>inflateInternal(inflater, R.layout.activity_chat_conversation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatConversationBinding>inflateInternal(inflater, R.layout.activity_chat_conversation, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_chat_conversation instead of inflating a new one.
   */
  public static ActivityChatConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout, because the superclass picks the
    // binding type by the layout id passed here.
    return (ActivityChatConversationBinding)bind(component, view, R.layout.activity_chat_conversation);
  }
}
