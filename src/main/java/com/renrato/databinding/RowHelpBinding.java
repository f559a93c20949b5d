/*
 * Exposes the two views of the row_help layout and keeps the Help item the row shows. The static
 * inflate and bind methods pick a parent and binding component, then hand off to ViewDataBinding
 * or DataBindingUtil. These return a concrete subclass such as RowHelpBindingImpl, which
 * implements setHelp and puts the title into txtHelpTitle.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.network.responses.Help;

public abstract class RowHelpBinding extends ViewDataBinding {
  /**
   * Looked up once when the binding is built; imgHelpArrow takes no data from the item.
   */
  @NonNull
  public final ImageView imgHelpArrow;

  @NonNull
  public final TextView txtHelpTitle;

  /**
   * The shown item, reported to observers through BR.help when setHelp changes it.
   */
  @Bindable
  protected Help mHelp;

  /**
   * The subclass passes 0 local fields, as nothing here is observed.
   */
  protected RowHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHelpArrow,
      TextView txtHelpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHelpArrow = imgHelpArrow;
    this.txtHelpTitle = txtHelpTitle;
  }

  /**
   * Implementations keep the item and schedule a rebind; null blanks the title.
   */
  public abstract void setHelp(@Nullable Help help);

  @Nullable
  public Help getHelp() {
    return mHelp;
  }

  /**
   * Inflates with the default component and adds the row to root only when attachToRoot is true.
   */
  @NonNull
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_help, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHelpBinding>inflateInternal(inflater, R.layout.row_help, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent; the caller adds the root view.
   */
  @NonNull
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_help, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowHelpBinding>inflateInternal(inflater, R.layout.row_help, null, false, component);
  }

  /**
   * Binds a view already inflated from row_help rather than making a new one.
   */
  public static RowHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RowHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowHelpBinding)bind(component, view, R.layout.row_help);
  }
}
