/*
 * Declares the typed view handles and the view-model slot for the friend-request-received dialog,
 * plus static factories that create the binding. Every inflate overload ends in inflateInternal
 * with the same layout resource. bind attaches a binding to a view that is already inflated. A
 * concrete subclass supplies setViewModel and the code that copies model data into the views, and
 * each view field is final and set once by the constructor.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.ui.home.friendsList.FriendRequestViewModel;

public abstract class DialogFriendRequestReceivedBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnClose;

  @NonNull
  public final Button btnFriendRequestAccept;

  @NonNull
  public final Button btnFriendRequestDecline;

  @NonNull
  public final Button btnFriendRequestGotIt;

  @NonNull
  public final ConstraintLayout cardFriendRequestParent;

  @NonNull
  public final CardView cardSuccess;

  @NonNull
  public final ImageView imgFriendRequestSuccess;

  @NonNull
  public final CircleImageView imgFriendRequestUser;

  @NonNull
  public final LinearLayout lytAvtarParent;

  @NonNull
  public final ProgressBar prgFriendRequestDialog;

  @NonNull
  public final TextView txtFriendRequestMessageTitle;

  @Bindable
  protected FriendRequestViewModel mViewModel;

  /**
   * Receives views that the subclass has already looked up, in this parameter order.
   * _localFieldCount tells the base class how many observed fields it must track.
   */
  protected DialogFriendRequestReceivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnClose, Button btnFriendRequestAccept,
      Button btnFriendRequestDecline, Button btnFriendRequestGotIt,
      ConstraintLayout cardFriendRequestParent, CardView cardSuccess,
      ImageView imgFriendRequestSuccess, CircleImageView imgFriendRequestUser,
      LinearLayout lytAvtarParent, ProgressBar prgFriendRequestDialog,
      TextView txtFriendRequestMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFriendRequestAccept = btnFriendRequestAccept;
    this.btnFriendRequestDecline = btnFriendRequestDecline;
    this.btnFriendRequestGotIt = btnFriendRequestGotIt;
    this.cardFriendRequestParent = cardFriendRequestParent;
    this.cardSuccess = cardSuccess;
    this.imgFriendRequestSuccess = imgFriendRequestSuccess;
    this.imgFriendRequestUser = imgFriendRequestUser;
    this.lytAvtarParent = lytAvtarParent;
    this.prgFriendRequestDialog = prgFriendRequestDialog;
    this.txtFriendRequestMessageTitle = txtFriendRequestMessageTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. A null model is
   * accepted.
   */
  public abstract void setViewModel(@Nullable FriendRequestViewModel viewModel);

  @Nullable
  public FriendRequestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFriendRequestReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFriendRequestReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. In either case the returned
    // binding wraps the layout's root view.
    return ViewDataBinding.<DialogFriendRequestReceivedBinding>inflateInternal(inflater, R.layout.dialog_friend_request_received, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFriendRequestReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a container are not applied to the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFriendRequestReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attachToRoot means the caller must add the root
    // view to a container itself.
    return ViewDataBinding.<DialogFriendRequestReceivedBinding>inflateInternal(inflater, R.layout.dialog_friend_request_received, null, false, component);
  }

  public static DialogFriendRequestReceivedBinding bind(@NonNull View view) {
    // Uses the default component, like the other non-deprecated factories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFriendRequestReceivedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the mapper which binding class to create for the view. The view must
    // come from this layout for the cast to hold.
    return (DialogFriendRequestReceivedBinding)bind(component, view, R.layout.dialog_friend_request_received);
  }
}
