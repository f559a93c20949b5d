/*
 * Supplies the concrete binding for dialog_add_new_chat: it resolves the layout's views into a
 * bindings array and hands them to the superclass, but binds no expressions. With no observed
 * fields, onFieldChange always returns false and executeBindings only clears the dirty mask.
 * setViewModel therefore stores the model without refreshing any view. invalidateAll and
 * hasPendingBindings work on the single invalidate-all bit 0x2.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class DialogAddNewChatBindingImpl extends DialogAddNewChatBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 17 of the bindings array are found by these view ids; slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cardNewChatParent, 1);
    sViewsWithIds.put(R.id.inviteFriendsAppBar, 2);
    sViewsWithIds.put(2131363116, 3);
    sViewsWithIds.put(R.id.toolbarInviteFriendsTitle, 4);
    sViewsWithIds.put(2131362114, 5);
    sViewsWithIds.put(2131362230, 6);
    sViewsWithIds.put(2131363261, 7);
    sViewsWithIds.put(2131362727, 8);
    sViewsWithIds.put(2131362726, 9);
    sViewsWithIds.put(2131362695, 10);
    sViewsWithIds.put(2131362109, 11);
    sViewsWithIds.put(R.id.imageView31, 12);
    sViewsWithIds.put(2131363014, 13);
    sViewsWithIds.put(R.id.imageView37, 14);
    sViewsWithIds.put(2131363229, 15);
    sViewsWithIds.put(R.id.view26, 16);
    sViewsWithIds.put(2131361956, 17);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public DialogAddNewChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings resolves the inflated tree into 18 slots that match sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DialogAddNewChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no LiveData or observable field is tracked; the casts must follow
    // the superclass parameter order, for example slot 17 is btnSendInvite and slot 1 is
    // cardNewChatParent.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[16]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // The root is the only view mapped by tag here, so it is the only tag cleared before
    // setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit in use; the next executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 19 is accepted; any other id returns false, so generic callers learn this
    // layout does not use it.
    if (19 == variableId) {
      setViewModel((com.renrato.ui.home.chiirgroup.chat.InvitationFriendsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.renrato.ui.home.chiirgroup.chat.InvitationFriendsViewModel ViewModel) {
    // Stores the model only, with no dirty bit, property notification or rebind request, so
    // getViewModel sees it but no view changes.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole pass, which leaves hasPendingBindings false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): invalidate all
    flag mapping end
  */
}
