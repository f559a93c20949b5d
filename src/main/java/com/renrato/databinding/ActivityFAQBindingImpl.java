/*
 * Binds the FAQ search box two ways to FAQViewModel's searchText LiveData and installs the view
 * model's editor-action listener on it. Dirty bits in mDirtyFlags record what changed:
 * setViewmodel sets 0x2, a searchText change reported through onFieldChange sets 0x1, and
 * invalidateAll sets 0x4 for the first full pass. executeBindings takes and clears these bits
 * under the lock, then redoes only the steps whose masks meet them. Typing in editText4 runs
 * editText4androidTextAttrChanged, which pushes the text into searchText; that LiveData change
 * comes back as bit 0x1 and the text is set on the view again.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.renrato.ui.home.more.help.FAQViewModel;
import com.github.dhaval2404.imagepicker.R;

public class ActivityFAQBindingImpl extends ActivityFAQBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root and slot 1, editText4,
        // is not listed here but found by its binding tag, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(com.renrato.R.id.textView70, 4);
        sViewsWithIds.put(com.renrato.R.id.textView71, 5);
        sViewsWithIds.put(com.renrato.R.id.rv_faq, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editText4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewmodel.searchText
            java.lang.String searchValue = TextViewBindingAdapter.getTextString(editText4);
            FAQViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<java.lang.String> viewmodelSearchText = viewmodel.getSearchText();
                if (viewmodelSearchText != null) {
                    viewmodelSearchText.setValue(searchValue);
                }
            }
        }
    };

    public ActivityFAQBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6 as laid out above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFAQBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; field 0 is the searchText LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.editText4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup of the binding by that root view
        // returns this instance.
        setRootTag(root);
        // Replaces the initial all-ones flags with just 0x4, so the first executeBindings runs
        // every block, including the one-time text-watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any bits already pending are dropped, which loses nothing
                // because 0x4 alone matches every mask (0x7, 0x6, 0x4).
                mDirtyFlags = 0x4L;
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
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.more.help.FAQViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.renrato.ui.home.more.help.FAQViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 makes the next pass re-read searchText and the editor listener, but since 0x2 &
            // 0x4 is 0 it does not install the text watcher again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the searchText LiveData, is the only observed field; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSearchText, int fieldId) {
        // Any other field id leaves the flags untouched and returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a bit set from another thread during this
        // pass stays in mDirtyFlags and triggers the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String faqViewModelSearchTextGetValue = null;
        com.renrato.ui.home.more.help.FAQViewModel viewmodel = mViewmodel;
        android.widget.TextView.OnEditorActionListener androidTextTextViewSearchandroidWidgetTextViewOnEditorActionListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> faqViewModelSearchText = null;

        // 0x7 covers a searchText change, a new view model and the first pass. For example, dirty
        // 0x1 after the LiveData changes enters here and the 0x7 block below but skips both 0x6
        // blocks, leaving the editor listener as it was.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
                    // read viewmodel != null ? viewmodel.searchText : null
                    faqViewModelSearchText = ((viewmodelJavaLangObjectNull) ? (viewmodel.getSearchText()) : (null));
                    // Registering on every pass moves the observer from an old LiveData to the
                    // current one, and null just unregisters; LiveData updates reach the binding
                    // only once a lifecycle owner is set on it.
                    updateLiveDataRegistration(0, faqViewModelSearchText);


                    // read viewmodel.searchText.getValue()
                    faqViewModelSearchTextGetValue = faqViewModelSearchText != null ? faqViewModelSearchText.getValue() : null;
        }
        // The editor listener depends only on the view model, so only bits 0x2 and 0x4 re-read it;
        // a null view model leaves it null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getEditorActionListener()
                    androidTextTextViewSearchandroidWidgetTextViewOnEditorActionListener = viewmodel.getEditorActionListener();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter's setText leaves the view alone when the text already matches, which
            // stops the round trip from typing to searchText and back from rewriting the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, faqViewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes null when no view model is set.
            com.renrato.ui.home.more.help.FAQViewModel.bindOnEditorActionListener(this.editText4, androidTextTextViewSearchandroidWidgetTextViewOnEditorActionListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on the first pass: the watcher carrying the inverse listener is installed once
            // and keeps working across view-model changes because the listener reads mViewmodel
            // when it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText4androidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.searchText
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
