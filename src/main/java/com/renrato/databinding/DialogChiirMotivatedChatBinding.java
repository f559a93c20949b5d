/*
 * Abstract binding for the dialog_chiir_motivated_chat layout. It keeps a final reference to each
 * identified view, including a CircleImageView, and a bindable ChiirMotivatedViewModel. Static
 * inflate and bind factories create the binding from the layout resource or from an existing root
 * view. A subclass supplies the views in constructor order and implements setViewModel.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.renrato.ui.home.chiirgroup.chat.ChiirMotivatedViewModel;

public abstract class DialogChiirMotivatedChatBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChiirMotivatedGotIt;

  @NonNull
  public final Button btnChiirMotivatedSendBack;

  @NonNull
  public final CardView btnClose;

  @NonNull
  public final ConstraintLayout cardChiirMotivatedParent;

  @NonNull
  public final CircleImageView circleImageView7;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imgConfetti;

  @NonNull
  public final ProgressBar prgChiirMotvated;

  @NonNull
  public final TextView txtChiirMotivatedTitle;

  @NonNull
  public final TextView txtHorray;

  /**
   * The last view model given to setViewModel. It is null until one is set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected ChiirMotivatedViewModel mViewModel;

  /**
   * Stores the views only after the base constructor has run. Arguments map to fields by position,
   * so passing two views of the same type in swapped order would bind each field to the wrong
   * view.
   */
  protected DialogChiirMotivatedChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChiirMotivatedGotIt, Button btnChiirMotivatedSendBack,
      CardView btnClose, ConstraintLayout cardChiirMotivatedParent, CircleImageView circleImageView7,
      ImageView imageView17, ImageView imgConfetti, ProgressBar prgChiirMotvated,
      TextView txtChiirMotivatedTitle, TextView txtHorray) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChiirMotivatedGotIt = btnChiirMotivatedGotIt;
    this.btnChiirMotivatedSendBack = btnChiirMotivatedSendBack;
    this.btnClose = btnClose;
    this.cardChiirMotivatedParent = cardChiirMotivatedParent;
    this.circleImageView7 = circleImageView7;
    this.imageView17 = imageView17;
    this.imgConfetti = imgConfetti;
    this.prgChiirMotvated = prgChiirMotvated;
    this.txtChiirMotivatedTitle = txtChiirMotivatedTitle;
    this.txtHorray = txtHorray;
  }

  public abstract void setViewModel(@Nullable ChiirMotivatedViewModel viewModel);

  @Nullable
  public ChiirMotivatedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the component variant with the default binding component.
   */
  @NonNull
  public static DialogChiirMotivatedChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChiirMotivatedChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed dialog layout. When attachToRoot is false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogChiirMotivatedChatBinding>inflateInternal(inflater, R.layout.dialog_chiir_motivated_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChiirMotivatedChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChiirMotivatedChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated root unattached and without parent layout
    // parameters, as dialog content needs.
    return ViewDataBinding.<DialogChiirMotivatedChatBinding>inflateInternal(inflater, R.layout.dialog_chiir_motivated_chat, null, false, component);
  }

  public static DialogChiirMotivatedChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChiirMotivatedChatBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this dialog layout. The base result is cast to this binding type.
    return (DialogChiirMotivatedChatBinding)bind(component, view, R.layout.dialog_chiir_motivated_chat);
  }
}
