/*
 * Binds a Renrato to the findmycubii row, showing its display name in textView8 and showing the
 * card mboundView2 only when the Renrato is connected. setRenrato and invalidateAll set bits in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings takes and clears those bits and
 * writes both views whenever 0x1 or 0x2 is set. The constructor maps seven view slots, keeps the
 * root and one card privately, and starts with a full binding.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renrato.R;
import com.renrato.data.db.entities.Renrato;

public class RowFindmycubiiBindingImpl extends RowFindmycubiiBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 to 6 hold views without binding expressions. Slots 0 to 2 (root, the toggled card and
   * textView8) are found through layout tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cardView16, 3);
    sViewsWithIds.put(R.id.imageView2, 4);
    sViewsWithIds.put(R.id.linearLayout12, 5);
    sViewsWithIds.put(R.id.imgRenratoSelectedDeselected, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * This card is held only by this class, and its visibility is the one bound value besides the
   * name.
   */
  @NonNull
  private final androidx.cardview.widget.CardView mboundView2;

  public RowFindmycubiiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots match indices 0 to 6 in the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RowFindmycubiiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // The root ConstraintLayout is kept here rather than passed to the base class, because only
    // its tag needs clearing.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
    this.mboundView2.setTag(null);
    this.textView8.setTag(null);
    setRootTag(root);
    // This replaces the all-ones initial flags with 0x2, since field initializers have already run
    // before this body.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 forces the next executeBindings to write both views even when no Renrato has been
        // set.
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
    // 4 is the renrato variable id. It is also the property id notified in setRenrato.
    if (4 == variableId) {
      setRenrato((Renrato) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRenrato(@Nullable Renrato Renrato) {
    this.mRenrato = Renrato;
    synchronized(this) {
      // 0x1 marks the Renrato as changed. Either 0x1 or 0x2 triggers a rebind of both views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a setRenrato call made during binding leaves its
      // 0x1 for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean renratoConnected = null;
    java.lang.String renratoRenrato_display_name = null;
    com.renrato.data.db.entities.Renrato renrato = mRenrato;
    int renratoConnectedViewVISIBLEViewGONE = 0;
    boolean renratoConnectedUnboxed = false;

    if ((dirtyFlags & 0x3L) != 0) {



            // For a null Renrato the name stays null. The connected flag becomes false through
            // safeUnbox, so the card is hidden.
            if (renrato != null) {
                // read renrato.connected
                renratoConnected = renrato.getConnected();
                // read renrato.renrato_display_name
                renratoRenrato_display_name = renrato.getRenrato_display_name();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(renrato.connected)
            renratoConnectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(renratoConnected);
        if((dirtyFlags & 0x3L) != 0) {
            if(renratoConnectedUnboxed) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read (androidx.databinding.ViewDataBinding.safeUnbox(renrato.connected)) ? View.VISIBLE : View.GONE
            renratoConnectedViewVISIBLEViewGONE = (renratoConnectedUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // For example, a Renrato with connected true leaves the card VISIBLE, while connected false
      // or a null Renrato makes it GONE.
      this.mboundView2.setVisibility(renratoConnectedViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, renratoRenrato_display_name);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
