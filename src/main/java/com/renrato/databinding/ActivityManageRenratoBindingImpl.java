/*
 * Connects the activity_manage_renrato views to a ManageRenratoViewModel. The only bound behaviour
 * is a shared click listener on the next button and the skip text, both forwarding to the
 * viewmodel's onClick. No fields are observed, so a rebind happens only after setViewmodel or
 * invalidateAll sets a dirty bit.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.ui.connectionmodule.ManageRenratoViewModel;
import com.github.dhaval2404.imagepicker.R;
import com.heapanalytics.android.internal.HeapInternal;

public class ActivityManageRenratoBindingImpl extends ActivityManageRenratoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no bindings take slots 3 to 7 of the 8-slot bindings array; slots 0
    // to 2 are the root, tvSkip and btnNext, per the constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.toolbar_title, 4);
    sViewsWithIds.put(com.renrato.R.id.cardView, 5);
    sViewsWithIds.put(com.renrato.R.id.tv_available_device, 6);
    sViewsWithIds.put(com.renrato.R.id.rv_available_renrato, 7);
  }

  // variables
  @Nullable
  private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

  public ActivityManageRenratoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityManageRenratoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 passed as the local field count means nothing is registered for observation, which is
    // why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (CardView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[7]
        , (Toolbar) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
    );
    // Clears the tags mapBindings used to find these three views.
    this.btnNext.setTag(null);
    this.clRoot.setTag(null);
    this.tvSkip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit from the flag mapping at the end; executeBindings tests 0x3, so
      // this bit and the viewmodel bit 0x1 lead to the same work.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 20 is the id of the "viewmodel" variable
    if (20 == variableId) {
      setViewmodel((ManageRenratoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(
      @Nullable ManageRenratoViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ManageRenratoViewModel viewmodel = mViewmodel;

    // Either bit rebuilds the listener. Example: setViewmodel(null) sets 0x1, so this branch runs
    // with a null local and both views lose their click listener.
    if ((dirtyFlags & 0x3L) != 0) {
      {
        // read (viewmodel::onClick)
        android.view.View.OnClickListener androidViewViewOnClickListenerViewmodel = null;
        if ((viewmodel) != (null)) {
          // Reuses the single OnClickListenerImpl across rebinds, pointing it at the current
          // viewmodel.
          androidViewViewOnClickListenerViewmodel = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
        }

        this.btnNext.setOnClickListener(androidViewViewOnClickListenerViewmodel);
        this.tvSkip.setOnClickListener(androidViewViewOnClickListenerViewmodel);
      }
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private ManageRenratoViewModel value;

    public OnClickListenerImpl setValue(
        ManageRenratoViewModel value) {
      this.value = value;
      // A null viewmodel yields null, so no listener is installed without a viewmodel.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Logs the click through Heap before forwarding the tapped view to the viewmodel.
      HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
      this.value.onClick(arg0);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel
      flag 1 (0x2L): viewmodel.null
    flag mapping end*/
}
