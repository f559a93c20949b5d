/*
 * Connects the goal dialog's views to a GoalViewModel through a long dirty-flag mask.
 * setViewmodel, the four LiveData observers and invalidateAll each set bits in it. executeBindings
 * then takes a snapshot of the mask, clears it, re-reads only the model parts whose bits are set
 * and pushes them into the views. Data also flows back: the hours EditText and the spinner write
 * user edits into the model's liveValue and metrics LiveData through two inverse listeners. The
 * add and delete buttons share one click listener that forwards to the model's onClick, and a
 * Goal's isAdd flag decides which controls are visible and how the add button is labelled.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class DialogAddGoalBindingImpl extends DialogAddGoalBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots 8 to 14 of the bindings array are found by these view ids; slots 0 to 7 hold the root
    // and the views that have binding expressions, which are located by tag, so the constructor
    // clears exactly those tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131361973, 8);
    sViewsWithIds.put(2131362056, 9);
    sViewsWithIds.put(R.id.my_goal_text, 10);
    sViewsWithIds.put(R.id.imageView27, 11);
    sViewsWithIds.put(R.id.textView94, 12);
    sViewsWithIds.put(R.id.textView86, 13);
    sViewsWithIds.put(R.id.imageView26, 14);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

  /**
   * mapBindings walks the inflated tree into an array of 15 views, indexed by the layout's tags
   * and by sViewsWithIds.
   */
  public DialogAddGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private DialogAddGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 reserves the LiveData observation slots 0 to 3 used by updateLiveDataRegistration and
    // onFieldChange; the casts must follow the superclass parameter order, for example index 7
    // becomes btnAdd and index 1 becomes textView92.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.Button) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Spinner) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[12]
        );
    this.btnAdd.setTag(null);
    this.btnDelete.setTag(null);
    this.edtHours.setTag(null);
    this.goalMetricsText.setTag(null);
    this.imageView28.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.spinner.setTag(null);
    this.textView92.setTag(null);
    // setRootTag records this binding on the root view, which is how a later bind or
    // DataBindingUtil.getBinding on that view finds it again.
    setRootTag(root);
    // Field initializers, including both inverse listeners, have already run after super returned,
    // so the first pass under the invalidate-all bit can attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the mask: 0x20 alone passes every test in executeBindings,
        // because each mask checked there (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38, 0x20) includes it,
        // so the next pass refreshes every view.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports work as pending while any bit is set, that is, until executeBindings has taken and
    // cleared the mask.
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
    // Only variable id 20 is handled; any other id returns false, so a caller setting variables
    // generically learns this layout has no such variable, and a value of the wrong type throws
    // ClassCastException.
    if (20 == variableId) {
      setViewmodel((com.renrato.ui.home.GoalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable com.renrato.ui.home.GoalViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x10 forces every model-derived section to re-read from the new model, because each of
      // their masks includes 0x10; the click listener is also re-pointed at the new instance.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.renrato.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is metrics, 1 liveTitle, 2
    // liveGoal, 3 liveValue; an unknown slot returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelMetrics((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewmodelLiveTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewmodelLiveGoal((androidx.lifecycle.MutableLiveData<com.renrato.data.db.entities.Goal>) object, fieldId);
      case 3 :
        return onChangeViewmodelLiveValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelMetrics(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelMetrics, int fieldId) {
    // Only a whole-value change (BR._all) marks bit 0x1 and any other field id is ignored;
    // returning true lets the base class schedule a rebind.
    if (fieldId != com.renrato.BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeViewmodelLiveTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLiveTitle, int fieldId) {
    // Same rule for liveTitle, marking bit 0x2.
    if (fieldId != com.renrato.BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }
  private boolean onChangeViewmodelLiveGoal(androidx.lifecycle.MutableLiveData<com.renrato.data.db.entities.Goal> ViewmodelLiveGoal, int fieldId) {
    // Same rule for liveGoal, marking bit 0x4.
    if (fieldId != com.renrato.BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }
  private boolean onChangeViewmodelLiveValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLiveValue, int fieldId) {
    // Same rule for liveValue, marking bit 0x8.
    if (fieldId != com.renrato.BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask under the lock means a change that arrives while the views are
    // being updated sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelLiveGoalIsAddBtnAddAndroidStringAdd = null;
    androidx.lifecycle.MutableLiveData<com.renrato.data.db.entities.Goal> viewmodelLiveGoal = null;
    boolean viewmodelLiveGoalIsAdd = false;
    android.view.View.OnClickListener viewmodelOnClickAndroidViewViewOnClickListener = null;
    int viewmodelMetricsInt = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelMetrics = null;
    com.renrato.data.db.entities.Goal viewmodelLiveGoalGetValue = null;
    java.lang.String viewmodelLiveValueGetValue = null;
    int viewmodelLiveGoalIsAddViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLiveTitle = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLiveValue = null;
    java.lang.String viewmodelLiveTitleGetValue = null;
    java.lang.Integer viewmodelMetricsGetValue = null;
    int viewmodelLiveGoalIsAddBtnDeleteAndroidViewGONEViewVISIBLE = 0;
    // Reading the model once into a local keeps the whole pass on one instance even if
    // setViewmodel runs meanwhile.
    com.renrato.ui.home.GoalViewModel viewmodel = mViewmodel;

    // This block only computes values; the view updates further down test the same masks, so a
    // value is computed exactly when its view is written.
    if ((dirtyFlags & 0x3fL) != 0) {


      // With a null model the listener stays null and the buttons below lose their click listener;
      // the single OnClickListenerImpl is created on first use and then only re-pointed.
      if ((dirtyFlags & 0x30L) != 0 && viewmodel != null) {
        // read viewmodel::onClick
        viewmodelOnClickAndroidViewViewOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
      }
      // 0x31 means metrics changed, the model was replaced, or everything was invalidated.
      if ((dirtyFlags & 0x31L) != 0) {


        if (viewmodel != null) {
          // read viewmodel.metrics
          viewmodelMetrics = viewmodel.getMetrics();
        }
        // Registering slot 0 on each pass, even with null, moves observation to the current
        // model's LiveData and drops any previous one, so an old model no longer triggers rebinds.
        updateLiveDataRegistration(0, viewmodelMetrics);


        // A null LiveData or a null value unboxes to 0 through safeUnbox, so the spinner then
        // selects position 0.
        if (viewmodelMetrics != null) {
          // read viewmodel.metrics.getValue()
          viewmodelMetricsGetValue = viewmodelMetrics.getValue();
        }


        // read safeUnbox(viewmodel.metrics.getValue())
        viewmodelMetricsInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMetricsGetValue);
      }
      // Title and value below follow the same read-and-register pattern in slots 1 and 3.
      if ((dirtyFlags & 0x32L) != 0) {


        if (viewmodel != null) {
          // read viewmodel.liveTitle
          viewmodelLiveTitle = viewmodel.getLiveTitle();
        }
        updateLiveDataRegistration(1, viewmodelLiveTitle);


        if (viewmodelLiveTitle != null) {
          // read viewmodel.liveTitle.getValue()
          viewmodelLiveTitleGetValue = viewmodelLiveTitle.getValue();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {


        if (viewmodel != null) {
          // read viewmodel.liveGoal
          viewmodelLiveGoal = viewmodel.getLiveGoal();
        }
        updateLiveDataRegistration(2, viewmodelLiveGoal);


        // A missing goal or a null isAdd unboxes to false; for example an empty liveGoal gives the
        // edit layout: Save label and visible delete button, with the metrics label, icon and
        // spinner gone.
        if (viewmodelLiveGoal != null) {
          // read viewmodel.liveGoal.getValue()
          viewmodelLiveGoalGetValue = viewmodelLiveGoal.getValue();
        }


        // read safeUnbox(viewmodel.liveGoal.getValue().isAdd)
        viewmodelLiveGoalIsAdd = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLiveGoalGetValue != null ? viewmodelLiveGoalGetValue.isAdd() : null);
        if((dirtyFlags & 0x34L) != 0) {
          if(viewmodelLiveGoalIsAdd) {
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
                              dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
                              dirtyFlags |= 0x400L;
          }
        }


        // read viewmodel.liveGoal.getValue().isAdd ? View.VISIBLE : View.GONE
        viewmodelLiveGoalIsAddViewVISIBLEViewGONE = ((viewmodelLiveGoalIsAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewmodel.liveGoal.getValue().isAdd ? @string/add : @string/save
        viewmodelLiveGoalIsAddBtnAddAndroidStringAdd = ((viewmodelLiveGoalIsAdd) ? (btnAdd.getResources().getString(R.string.add)) : (btnAdd.getResources().getString(R.string.save)));
        // read viewmodel.liveGoal.getValue().isAdd ? View.GONE : View.VISIBLE
        viewmodelLiveGoalIsAddBtnDeleteAndroidViewGONEViewVISIBLE = ((viewmodelLiveGoalIsAdd) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0x38L) != 0) {


        if (viewmodel != null) {
          // read viewmodel.liveValue
          viewmodelLiveValue = viewmodel.getLiveValue();
        }
        updateLiveDataRegistration(3, viewmodelLiveValue);


        if (viewmodelLiveValue != null) {
          // read viewmodel.liveValue.getValue()
          viewmodelLiveValueGetValue = viewmodelLiveValue.getValue();
        }
      }
    }
    // Both buttons get the same listener, so the model's onClick has to tell them apart by the
    // view it receives.
    if ((dirtyFlags & 0x30L) != 0) {

      this.btnAdd.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
      this.btnDelete.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // Pushes metrics into the spinner; the reverse direction is
      // spinnerandroidSelectedItemPositionAttrChanged.
      androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, viewmodelMetricsInt);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // Pushes liveValue into the hours field; typing flows back through
      // edtHoursandroidTextAttrChanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtHours, viewmodelLiveValueGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView92, viewmodelLiveTitleGetValue);
    }
    // Attached only on full invalidation, because both inverse listeners read mViewmodel when they
    // fire, so a new model needs no reattachment.
    if ((dirtyFlags & 0x20L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtHours, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtHoursandroidTextAttrChanged);
      androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spinnerandroidSelectedItemPositionAttrChanged);
    }
    // isAdd true (adding a goal) shows the metrics label, imageView28 and the spinner, labels
    // btnAdd from R.string.add and hides delete; false hides those three, uses R.string.save and
    // shows delete.
    if ((dirtyFlags & 0x34L) != 0) {

      this.goalMetricsText.setVisibility(viewmodelLiveGoalIsAddViewVISIBLEViewGONE);
      this.imageView28.setVisibility(viewmodelLiveGoalIsAddViewVISIBLEViewGONE);
      this.spinner.setVisibility(viewmodelLiveGoalIsAddViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAdd, viewmodelLiveGoalIsAddBtnAddAndroidStringAdd);
      this.btnDelete.setVisibility(viewmodelLiveGoalIsAddBtnDeleteAndroidViewGONEViewVISIBLE);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Model the clicks are forwarded to; re-pointed on each pass that sees 0x30.
     */
    private com.renrato.ui.home.GoalViewModel value;
    public OnClickListenerImpl setValue(com.renrato.ui.home.GoalViewModel value) {
      this.value = value;
      // Returning null for a null model lets executeBindings pass the result straight to
      // setOnClickListener, which then clears the listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null whenever this listener is installed, because setValue returns null
      // otherwise; a static capture hook sees each click before the model does.
      com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
      this.value.onClick(arg0); 
    }
  }
  /**
   * Reads the field's current text and stores it in liveValue; if the model or its liveValue is
   * null the edit is dropped, and the store re-marks bit 0x8 through the liveValue observer.
   */
  private androidx.databinding.InverseBindingListener edtHoursandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewmodel.liveValue.getValue()
      //         is viewmodel.liveValue.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtHours);
      // localize variables for thread safety
      // viewmodel.liveValue
      androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLiveValue = null;
      // viewmodel
      com.renrato.ui.home.GoalViewModel viewmodel = mViewmodel;
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;
      // viewmodel.liveValue != null
      boolean viewmodelLiveValueJavaLangObjectNull = false;



      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {


        viewmodelLiveValue = viewmodel.getLiveValue();

        viewmodelLiveValueJavaLangObjectNull = (viewmodelLiveValue) != (null);
        if (viewmodelLiveValueJavaLangObjectNull) {




          viewmodelLiveValue.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Reads the selected position, autoboxes it and stores it in metrics; a null model or null
   * metrics drops the selection, otherwise the metrics observer marks bit 0x1 and the spinner is
   * rebound to that same position.
   */
  private androidx.databinding.InverseBindingListener spinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewmodel.metrics.getValue()
      //         is viewmodel.metrics.setValue((java.lang.Integer) callbackArg_0)
      int callbackArg_0 = spinner.getSelectedItemPosition();
      // localize variables for thread safety
      // viewmodel
      com.renrato.ui.home.GoalViewModel viewmodel = mViewmodel;
      // viewmodel.metrics
      androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelMetrics = null;
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;
      // viewmodel.metrics != null
      boolean viewmodelMetricsJavaLangObjectNull = false;



      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {


        viewmodelMetrics = viewmodel.getMetrics();

        viewmodelMetricsJavaLangObjectNull = (viewmodelMetrics) != (null);
        if (viewmodelMetricsJavaLangObjectNull) {




          viewmodelMetrics.setValue(((java.lang.Integer) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.metrics
      flag 1 (0x2L): viewmodel.liveTitle
      flag 2 (0x4L): viewmodel.liveGoal
      flag 3 (0x8L): viewmodel.liveValue
      flag 4 (0x10L): viewmodel
      flag 5 (0x20L): invalidate all
      flags 6 to 11 (0x40L to 0x800L): branches of viewmodel.liveGoal.getValue().isAdd
    flag mapping end
  */
}
