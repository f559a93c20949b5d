/*
 * Keeps the edit-profile widgets and an EditProfileViewModel in sync in both directions. Each
 * LiveData the view model exposes owns one bit of mDirtyFlags (bits 0–21), setting the view model
 * owns bit 22 and a full invalidation owns bit 23. onFieldChange and setViewmodel only set bits
 * and request a rebind; executeBindings later takes and clears the bits and touches only the
 * widgets whose bits are set. Nine text fields and two seek bars push user edits back into the
 * matching MutableLiveData through the InverseBindingListener fields, and those watchers are
 * attached only on a full invalidation. One OnClickListenerImpl forwards clicks from four views to
 * the view model's onClick.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.imagepicker.R;
import com.heapanalytics.android.internal.HeapInternal;

/**
 * The widgets this class reads and writes (btnSave, editText, sbHeight, tilCity and the rest) and
 * mViewmodel are inherited from ActivityEditProfileBinding. Its constructor receives 44 of the 46
 * bindings slots; slots 8 and 10 stay here as mboundView8 and mboundView10.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    /**
     * No included layouts are declared, so this null gives mapBindings no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for views reached by id. Slots 24 to 45
     * come from this table. Slots 0 to 23 hold the 24 views with bound attributes, whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once when the class loads and shared by every instance. For example, R.id.rvGender
        // maps to slot 34, which the private constructor casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.toolbar_title, 25);
        sViewsWithIds.put(com.renrato.R.id.relLayoutUserProfilePicture, 26);
        sViewsWithIds.put(com.renrato.R.id.txtPlaceholderUserInitial, 27);
        sViewsWithIds.put(com.renrato.R.id.imgUserProfilePicture, 28);
        sViewsWithIds.put(com.renrato.R.id.addPhoto, 29);
        sViewsWithIds.put(com.renrato.R.id.textView27, 30);
        sViewsWithIds.put(com.renrato.R.id.textView28, 31);
        sViewsWithIds.put(com.renrato.R.id.textView29, 32);
        sViewsWithIds.put(com.renrato.R.id.txtGender, 33);
        sViewsWithIds.put(com.renrato.R.id.rvGender, 34);
        sViewsWithIds.put(com.renrato.R.id.til_gender, 35);
        sViewsWithIds.put(com.renrato.R.id.til_birthday, 36);
        sViewsWithIds.put(com.renrato.R.id.textView32, 37);
        sViewsWithIds.put(com.renrato.R.id.textView33, 38);
        sViewsWithIds.put(com.renrato.R.id.til_country, 39);
        sViewsWithIds.put(com.renrato.R.id.viewDividerAboveAvatar, 40);
        // Slot numbers must agree with the casts in the private constructor: shareImage's slot 41
        // is cast to LinearLayout and editImage's slot 42 to CircleImageView. Renumbering an entry
        // here means changing the matching cast.
        sViewsWithIds.put(com.renrato.R.id.shareImage, 41);
        sViewsWithIds.put(com.renrato.R.id.editImage, 42);
        sViewsWithIds.put(com.renrato.R.id.textView30, 43);
        sViewsWithIds.put(com.renrato.R.id.txtAgeRangeHeading, 44);
        sViewsWithIds.put(com.renrato.R.id.rvAgeRange, 45);
    }
    // views
    @NonNull
    private final TextView mboundView10;
    /**
     * This field and mboundView10 above are TextViews kept only by this class, taken from slots 8
     * and 10. They receive one-way text: mboundView8 gets heightFeet and mboundView10 gets pounds.
     * Neither has a watcher, so nothing typed into them flows back.
     */
    @NonNull
    private final TextView mboundView8;
    // listeners
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in editText, through the watcher attached in
        // executeBindings. Copies the text into viewmodel.getFirstName(). Because mViewmodel is
        // read at event time rather than captured at attach time, a later setViewmodel takes
        // effect without re-attaching the watcher.
        @Override
        public void onChange() {
            // Inverse of viewmodel.firstName.getValue()
            //         is viewmodel.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewmodel
            com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstName = null;
            // viewmodel.firstName != null
            boolean viewmodelFirstNameJavaLangObjectNull = false;



            // With no view model bound yet, the edit is dropped: editText keeps the text but
            // nothing stores it.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // The LiveData is fetched on every event instead of being cached, so whichever
                // instance getFirstName returns now receives the value.
                viewmodelFirstName = viewmodel.getFirstName();

                viewmodelFirstNameJavaLangObjectNull = (viewmodelFirstName) != (null);
                // A null LiveData drops the edit quietly instead of throwing.
                if (viewmodelFirstNameJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread, and this
                    // callback comes from the widget's text watcher. If the binding is observing
                    // firstName (slot 9), the write can set bit 0x200 and schedule a pass that
                    // sets editText's text again.
                    viewmodelFirstName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etBirthday's text into viewmodel.getBirthday(). etBirthday also gets the shared click
     * listener, so taps go to viewmodel.onClick while text changes arrive here.
     */
    private androidx.databinding.InverseBindingListener etBirthdayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.birthday.getValue()
            //         is viewmodel.birthday.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBirthday);
            // localize variables for thread safety
            // viewmodel
            com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.birthday
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBirthday = null;
            // viewmodel.birthday != null
            boolean viewmodelBirthdayJavaLangObjectNull = false;



            // Checks the same two guards as the first-name listener, view model first and then its
            // LiveData. A missing link at either step drops the edit.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelBirthday = viewmodel.getBirthday();

                viewmodelBirthdayJavaLangObjectNull = (viewmodelBirthday) != (null);
                if (viewmodelBirthdayJavaLangObjectNull) {




                    // The birthday LiveData is observed at slot 21, so this write can come back as
                    // bit 0x200000 and a setText on etBirthday in the next pass.
                    viewmodelBirthday.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etCity's text into viewmodel.getCity(). executeBindings fills etCity from the same
     * LiveData under bit 0x1, so both directions share one stored value.
     */
    private androidx.databinding.InverseBindingListener etCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.city.getValue()
            //         is viewmodel.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCity);
            // localize variables for thread safety
            // viewmodel.city != null
            boolean viewmodelCityJavaLangObjectNull = false;
            // viewmodel.city
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCity = null;
            // viewmodel
            com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // Reads the city LiveData afresh for each keystroke. Swapping the LiveData inside
                // the view model redirects later edits without touching this listener.
                viewmodelCity = viewmodel.getCity();

                viewmodelCityJavaLangObjectNull = (viewmodelCity) != (null);
                if (viewmodelCityJavaLangObjectNull) {




                    // A value written here reaches onChangeViewmodelCity through observation slot
                    // 0 and sets bit 0x1.
                    viewmodelCity.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etCompany's text into viewmodel.getCompany(). getTextString converts the widget text
     * with toString, so a cleared field is stored as an empty string rather than null.
     */
    private androidx.databinding.InverseBindingListener etCompanyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.company.getValue()
            //         is viewmodel.company.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCompany);
            // localize variables for thread safety
            // viewmodel
            com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;
            // viewmodel.company
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCompany = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.company != null
            boolean viewmodelCompanyJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // Only the company value is written; companyError, shown on tilCompany, is left to
                // the view model.
                viewmodelCompany = viewmodel.getCompany();

                viewmodelCompanyJavaLangObjectNull = (viewmodelCompany) != (null);
                if (viewmodelCompanyJavaLangObjectNull) {




                    viewmodelCompany.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies whatever text etCountry ends up holding, typed or set, into viewmodel.getCountry().
     * etCountry is also one of the four views wired to the shared click listener.
     */
    private androidx.databinding.InverseBindingListener etCountryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.country.getValue()
            //         is viewmodel.country.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCountry);
            // localize variables for thread safety
            // viewmodel.country
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCountry = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.country != null
            boolean viewmodelCountryJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCountry = viewmodel.getCountry();

                viewmodelCountryJavaLangObjectNull = (viewmodelCountry) != (null);
                if (viewmodelCountryJavaLangObjectNull) {




                    // Writing country can set bit 0x800 through slot 11. The following pass then
                    // sets etCountry's text from the stored value.
                    viewmodelCountry.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etEmail's text into viewmodel.getEmailAddress(). etEmail is disabled when isEmailUser
     * is false or null, which stops the user typing but does not stop setText from executeBindings
     * changing the text.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.emailAddress.getValue()
            //         is viewmodel.emailAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewmodel.emailAddress != null
            boolean viewmodelEmailAddressJavaLangObjectNull = false;
            // viewmodel.emailAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailAddress = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelEmailAddress = viewmodel.getEmailAddress();

                viewmodelEmailAddressJavaLangObjectNull = (viewmodelEmailAddress) != (null);
                if (viewmodelEmailAddressJavaLangObjectNull) {




                    // Observed at slot 15, so this write can raise bit 0x8000 and a later setText
                    // on etEmail. emailAddressError is a separate LiveData at slot 20 and is not
                    // touched here.
                    viewmodelEmailAddress.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etLastName's text into viewmodel.getLastName(). The listener follows whichever view
     * model is current when the text changes.
     */
    private androidx.databinding.InverseBindingListener etLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.lastName.getValue()
            //         is viewmodel.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            // localize variables for thread safety
            // viewmodel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastName = null;
            // viewmodel
            com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.lastName != null
            boolean viewmodelLastNameJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelLastName = viewmodel.getLastName();

                viewmodelLastNameJavaLangObjectNull = (viewmodelLastName) != (null);
                if (viewmodelLastNameJavaLangObjectNull) {




                    // The last name is stored as typed, with no trimming; lastNameError at slot 13
                    // is left to the view model.
                    viewmodelLastName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etState's text into viewmodel.getState(). The reverse path, from state to etState,
     * runs in executeBindings under mask 0xc80000.
     */
    private androidx.databinding.InverseBindingListener etStateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.state.getValue()
            //         is viewmodel.state.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etState);
            // localize variables for thread safety
            // viewmodel.state != null
            boolean viewmodelStateJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;
            // viewmodel.state
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelState = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelState = viewmodel.getState();

                viewmodelStateJavaLangObjectNull = (viewmodelState) != (null);
                if (viewmodelStateJavaLangObjectNull) {




                    // The write can come back through slot 19 as bit 0x80000.
                    viewmodelState.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etZip's text into viewmodel.getZipCode(). The value stays a String, so leading zeros
     * are kept exactly as typed.
     */
    private androidx.databinding.InverseBindingListener etZipandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.zipCode.getValue()
            //         is viewmodel.zipCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etZip);
            // localize variables for thread safety
            // viewmodel.zipCode != null
            boolean viewmodelZipCodeJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.zipCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelZipCode = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelZipCode = viewmodel.getZipCode();

                viewmodelZipCodeJavaLangObjectNull = (viewmodelZipCode) != (null);
                if (viewmodelZipCodeJavaLangObjectNull) {




                    // Observed at slot 3; a write here can set bit 0x8 and refresh etZip.
                    // zipCodeError at slot 17 is separate.
                    viewmodelZipCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Unlike the text listeners, reads sbHeight.getProgress() and boxes it into the Integer
     * LiveData height. executeBindings writes it back with setProgress, where a null height
     * becomes progress 0 through safeUnbox.
     */
    private androidx.databinding.InverseBindingListener sbHeightandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.height.getValue()
            //         is viewmodel.height.setValue((int) callbackArg_0)
            int callbackArg_0 = sbHeight.getProgress();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.height != null
            boolean viewmodelHeightJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;
            // viewmodel.height
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelHeight = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelHeight = viewmodel.getHeight();

                viewmodelHeightJavaLangObjectNull = (viewmodelHeight) != (null);
                if (viewmodelHeightJavaLangObjectNull) {




                    // The (int) cast changes nothing on an int; autoboxing turns the value into
                    // the Integer the LiveData holds.
                    viewmodelHeight.setValue(((int) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as the height listener, for sbWeight and viewmodel.getWeight(). Weight is observed
     * at slot 2 and bit 0x4, and executeBindings sets sbWeight's progress from it.
     */
    private androidx.databinding.InverseBindingListener sbWeightandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.weight.getValue()
            //         is viewmodel.weight.setValue((int) callbackArg_0)
            int callbackArg_0 = sbWeight.getProgress();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;
            // viewmodel.weight != null
            boolean viewmodelWeightJavaLangObjectNull = false;
            // viewmodel.weight
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelWeight = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelWeight = viewmodel.getWeight();

                viewmodelWeightJavaLangObjectNull = (viewmodelWeight) != (null);
                if (viewmodelWeightJavaLangObjectNull) {




                    // A progress of 0 is stored as Integer 0, which cannot be told apart from a
                    // null weight once safeUnbox turns null into 0 on the way back.
                    viewmodelWeight.setValue(((int) callbackArg_0));
                }
            }
        }
    };
    // Static Inner Classes
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. It is replaced on each pass that runs the
         * 0xc00000 block, so one listener object serves successive view models.
         */
        private com.renrato.ui.home.more.myaccount.EditProfileViewModel value;
        /**
         * Returns null when given a null view model, so the caller passes null to
         * setOnClickListener and the four views lose their click handling. Otherwise it returns
         * this same instance.
         */
        public OnClickListenerImpl setValue(com.renrato.ui.home.more.myaccount.EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reports the click to HeapInternal before it reaches the view model.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            // Passes the clicked view through, so one onClick in the view model can tell btnSave,
            // etBirthday, etCountry and tvChangePassword apart.
            this.value.onClick(arg0); 
        }
    }
    
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x800000
     * before any pass runs. Guarded by synchronized(this) wherever it is read or written.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view into a 46-slot array, indices 0 to 45. That covers the 24
     * bound views and the 22 views found by id through sViewsWithIds.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The 22 passed to the base is the number of observation slots, matching onFieldChange's cases
     * 0 to 21 and the ids given to updateLiveDataRegistration.
     */
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (android.widget.Button) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (com.renrato.customviews.CircleImageView) bindings[42]
            , (com.renrato.customviews.CircleImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[40]
            );
        // Bound views are located through layout tags, and each tag is cleared once its view has
        // been found. The 24 views cleared here are slots 0 to 23.
        this.btnSave.setTag(null);
        this.clRoot.setTag(null);
        this.editText.setTag(null);
        this.etBirthday.setTag(null);
        this.etCity.setTag(null);
        this.etCompany.setTag(null);
        this.etCountry.setTag(null);
        this.etEmail.setTag(null);
        this.etLastName.setTag(null);
        this.etState.setTag(null);
        this.etZip.setTag(null);
        // Slots 8 and 10 are not passed to the base constructor, so they are assigned here before
        // their tags are cleared.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sbHeight.setTag(null);
        this.sbWeight.setTag(null);
        this.tilCity.setTag(null);
        this.tilCompany.setTag(null);
        this.tilEmail.setTag(null);
        this.tilFirstName.setTag(null);
        this.tilLastName.setTag(null);
        this.tilState.setTag(null);
        this.tilZipCode.setTag(null);
        this.tvChangePassword.setTag(null);
        this.vDivider2.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass: it reads every value, starts all 22 observations and
        // attaches the watchers.
        invalidateAll();
    }

    /**
     * Assigns bit 0x800000 instead of OR-ing it in. Every mask in executeBindings contains that
     * bit (0x800000 & 0xc00001 is nonzero, for example), so every block runs, including the
     * watcher block that tests 0x800000 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // Called outside the lock so the scheduled pass does not wait on this object's monitor.
        requestRebind();
    }

    /**
     * Any set bit counts as pending. No child bindings are consulted because this layout declares
     * none.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 20, the id setViewmodel also announces. It returns false for any
     * other id so the caller knows the variable was not taken. A wrong object type for id 20
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.more.myaccount.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.home.more.myaccount.EditProfileViewModel Viewmodel) {
        // The field is stored before the flag is raised, so the pass triggered below sees the new
        // view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 22 appears in every 0xc... mask, so all 22 values are re-read and their
            // observations re-pointed at the new view model's LiveData. The watcher block, keyed
            // on bit 23 alone, does not re-run.
            mDirtyFlags |= 0x400000L;
        }
        // Tells observers of this binding that variable 20 changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Dispatches a change in observation slot localFieldId to the handler that owns that slot's
     * dirty bit. The cast type of each case matches the LiveData passed to
     * updateLiveDataRegistration with the same id. A true return makes the base schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFirstNameError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelWeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelZipCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelStateError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelCityError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewmodelHeightFeet((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelCompanyError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewmodelHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewmodelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewmodelCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewmodelCompany((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewmodelLastNameError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewmodelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewmodelEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewmodelPounds((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewmodelZipCodeError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewmodelIsEmailUser((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewmodelState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewmodelEmailAddressError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeViewmodelBirthday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 21 are not owned by this binding, so they cause no rebind.
        return false;
    }
    /**
     * Slot 0 and bit 0x1. Sets the bit only when the whole value changed (BR._all); any other
     * fieldId returns false and schedules nothing. The next pass re-reads city and sets etCity's
     * text.
     */
    private boolean onChangeViewmodelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCity, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 and bit 0x2. The next pass re-resolves firstNameError into the message on
     * tilFirstName.
     */
    private boolean onChangeViewmodelFirstNameError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelFirstNameError, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 and bit 0x4. The next pass sets sbWeight's progress, using 0 if weight is null.
     */
    private boolean onChangeViewmodelWeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelWeight, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 and bit 0x8. The next pass sets etZip's text.
     */
    private boolean onChangeViewmodelZipCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelZipCode, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 and bit 0x10. The next pass updates tilState's error message.
     */
    private boolean onChangeViewmodelStateError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelStateError, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 and bit 0x20. The next pass updates tilCity's error message.
     */
    private boolean onChangeViewmodelCityError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelCityError, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 and bit 0x40. heightFeet is a MediatorLiveData String, and the next pass shows it in
     * mboundView8.
     */
    private boolean onChangeViewmodelHeightFeet(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewmodelHeightFeet, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 and bit 0x80. The next pass updates tilCompany's error message.
     */
    private boolean onChangeViewmodelCompanyError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelCompanyError, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 and bit 0x100. The next pass sets sbHeight's progress.
     */
    private boolean onChangeViewmodelHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelHeight, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 and bit 0x200. The next pass sets editText's text from firstName.
     */
    private boolean onChangeViewmodelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFirstName, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 and bit 0x400. The next pass enables or disables btnSave from valid, treating null
     * as false.
     */
    private boolean onChangeViewmodelValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewmodelValid, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 and bit 0x800. The next pass sets etCountry's text.
     */
    private boolean onChangeViewmodelCountry(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCountry, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 and bit 0x1000. The next pass sets etCompany's text.
     */
    private boolean onChangeViewmodelCompany(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCompany, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 and bit 0x2000. The next pass updates tilLastName's error message.
     */
    private boolean onChangeViewmodelLastNameError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLastNameError, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 and bit 0x4000. The next pass sets etLastName's text.
     */
    private boolean onChangeViewmodelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLastName, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 and bit 0x8000. The next pass sets etEmail's text.
     */
    private boolean onChangeViewmodelEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmailAddress, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 and bit 0x10000. pounds is a MediatorLiveData String, shown in mboundView10.
     */
    private boolean onChangeViewmodelPounds(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewmodelPounds, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 and bit 0x20000. The next pass updates tilZipCode's error message.
     */
    private boolean onChangeViewmodelZipCodeError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelZipCodeError, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 and bit 0x40000. One bit drives three widgets: etEmail's enabled state and the
     * visibility of tvChangePassword and vDivider2.
     */
    private boolean onChangeViewmodelIsEmailUser(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsEmailUser, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 and bit 0x80000. The next pass sets etState's text.
     */
    private boolean onChangeViewmodelState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelState, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 and bit 0x100000. The next pass updates tilEmail's error message.
     */
    private boolean onChangeViewmodelEmailAddressError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelEmailAddressError, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 and bit 0x200000, the highest observation bit. The next pass sets etBirthday's text.
     */
    private boolean onChangeViewmodelBirthday(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBirthday, int fieldId) {
        if (fieldId == com.renrato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: read each value whose bit is set (re-pointing its observation), turn
     * error resource ids into strings, then push results into the widgets. Each phase tests the
     * same masks, so a value that was not re-read is never written to its widget.
     */
    @Override
    protected void executeBindings() {
        // Bits above 23 are added to this local copy during the read phase to record which branch
        // a value took. They are never written back to mDirtyFlags.
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewmodel runs on another
        // thread meanwhile.
        com.renrato.ui.home.more.myaccount.EditProfileViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCity = null;
        java.lang.String viewmodelCityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelFirstNameError = null;
        java.lang.Integer viewmodelFirstNameErrorGetValue = null;
        boolean viewmodelFirstNameErrorJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelWeight = null;
        int safeUnboxViewmodelWeightGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelZipCode = null;
        java.lang.String viewmodelZipCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelStateError = null;
        java.lang.Integer viewmodelStateErrorGetValue = null;
        boolean viewmodelStateErrorJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelCityError = null;
        java.lang.Integer viewmodelCityErrorGetValue = null;
        boolean viewmodelCityErrorJavaLangObjectNull = false;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewmodelHeightFeet = null;
        java.lang.String viewmodelHeightFeetGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelCompanyError = null;
        java.lang.Integer viewmodelCompanyErrorGetValue = null;
        boolean viewmodelCompanyErrorJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelHeight = null;
        int safeUnboxViewmodelHeightGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstName = null;
        java.lang.String viewmodelFirstNameGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewmodelValid = null;
        boolean viewmodelValidValueSafeUnboxViewmodelValid = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCountry = null;
        java.lang.String viewmodelCountryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCompany = null;
        java.lang.String viewmodelCompanyGetValue = null;
        android.view.View.OnClickListener viewmodelOnClickAndroidViewViewOnClickListenerValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelLastNameError = null;
        java.lang.Integer viewmodelLastNameErrorGetValue = null;
        boolean viewmodelLastNameErrorJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastName = null;
        java.lang.String viewmodelLastNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailAddress = null;
        java.lang.String viewmodelEmailAddressGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewmodelPounds = null;
        java.lang.String viewmodelPoundsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelZipCodeError = null;
        java.lang.Integer viewmodelZipCodeErrorGetValue = null;
        boolean viewmodelZipCodeErrorJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsEmailUser = null;
        java.lang.Boolean viewmodelIsEmailUserGetValue = null;
        boolean safeUnboxViewmodelIsEmailUserGetValue = false;
        int viewmodelIsEmailUserViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelState = null;
        java.lang.String viewmodelStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelEmailAddressError = null;
        java.lang.Integer viewmodelEmailAddressErrorGetValue = null;
        boolean viewmodelEmailAddressErrorJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBirthday = null;
        java.lang.String viewmodelBirthdayGetValue = null;
        java.lang.String viewmodelCompanyErrorString = null;
        java.lang.String viewmodelEmailAddressErrorString = null;
        java.lang.String viewmodelStateErrorString = null;
        java.lang.String viewmodelCityErrorString = null;
        java.lang.String viewmodelFirstNameErrorString = null;
        java.lang.String viewmodelLastNameErrorString = null;
        java.lang.String viewmodelZipCodeErrorString = null;
        java.lang.String viewmodelFirstNameErrorMessage = null;
        java.lang.String viewmodelStateErrorMessage = null;
        java.lang.String viewmodelCompanyErrorMessage = null;
        java.lang.String viewmodelEmailAddressErrorMessage = null;
        java.lang.String viewmodelLastNameErrorMessage = null;
        java.lang.String viewmodelCityErrorMessage = null;
        java.lang.String viewmodelZipCodeErrorMessage = null;

        // 0xffffff covers bits 0 to 23. If none is set, every read is skipped and all locals keep
        // their null, false or 0 defaults.
        if ((dirtyFlags & 0xffffffL) != 0) {


            // Each block's mask is its own bit plus 0xc00000, so it runs when its LiveData
            // changed, when the view model was replaced, or on a full invalidation. For example,
            // 0x1 alone from a city change runs only this block.
            if ((dirtyFlags & 0xc00001L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.city
                        viewmodelCity = viewmodel.getCity();
                    }
                    // Re-points slot 0 at the LiveData the current view model returns; with a null
                    // view model that is null, which ends the observation.
                    updateLiveDataRegistration(0, viewmodelCity);

                    if (viewmodelCity != null) {
                        // read viewmodel.city.getValue()
                        viewmodelCityGetValue = viewmodelCity.getValue();
                    }
            }
            // Error LiveData hold resource ids. Here only null-ness is decided; the getString call
            // waits until after all reads.
            if ((dirtyFlags & 0xc00002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.firstNameError
                        viewmodelFirstNameError = viewmodel.getFirstNameError();
                    }
                    updateLiveDataRegistration(1, viewmodelFirstNameError);

                    if (viewmodelFirstNameError != null) {
                        // read viewmodel.firstNameError.getValue()
                        viewmodelFirstNameErrorGetValue = viewmodelFirstNameError.getValue();
                    }

                    // read viewmodel.firstNameError.getValue() == null
                    viewmodelFirstNameErrorJavaLangObjectNull = (viewmodelFirstNameErrorGetValue) == (null);
                // Records the branch in the local flags: bit 0x8000000 when no error is set, bit
                // 0x4000000 when an id is present. Only 0x4000000 leads to a getString call below.
                if((dirtyFlags & 0xc00002L) != 0) {
                    if(viewmodelFirstNameErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // Weight is unboxed here with safeUnbox, so a missing LiveData or null value becomes
            // progress 0 for sbWeight.
            if ((dirtyFlags & 0xc00004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.weight
                        viewmodelWeight = viewmodel.getWeight();
                    }
                    updateLiveDataRegistration(2, viewmodelWeight);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.weight.getValue())
                    safeUnboxViewmodelWeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelWeight != null ? viewmodelWeight.getValue() : null);
            }
            if ((dirtyFlags & 0xc00008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.zipCode
                        viewmodelZipCode = viewmodel.getZipCode();
                    }
                    updateLiveDataRegistration(3, viewmodelZipCode);

                    if (viewmodelZipCode != null) {
                        // read viewmodel.zipCode.getValue()
                        viewmodelZipCodeGetValue = viewmodelZipCode.getValue();
                    }
            }
            // Same pattern for stateError, with bit 0x20000000 for null and bit 0x10000000 for a
            // set id.
            if ((dirtyFlags & 0xc00010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.stateError
                        viewmodelStateError = viewmodel.getStateError();
                    }
                    updateLiveDataRegistration(4, viewmodelStateError);

                    if (viewmodelStateError != null) {
                        // read viewmodel.stateError.getValue()
                        viewmodelStateErrorGetValue = viewmodelStateError.getValue();
                    }

                    // read viewmodel.stateError.getValue() == null
                    viewmodelStateErrorJavaLangObjectNull = (viewmodelStateErrorGetValue) == (null);
                if((dirtyFlags & 0xc00010L) != 0) {
                    if(viewmodelStateErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // For cityError the branch bits are 0x2000000000 and 0x1000000000, past bit 31, which
            // is why the flags are long. Example: cityError holding an id sets 0x1000000000, so
            // the string is looked up and passed to tilCity.
            if ((dirtyFlags & 0xc00020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cityError
                        viewmodelCityError = viewmodel.getCityError();
                    }
                    updateLiveDataRegistration(5, viewmodelCityError);

                    if (viewmodelCityError != null) {
                        // read viewmodel.cityError.getValue()
                        viewmodelCityErrorGetValue = viewmodelCityError.getValue();
                    }

                    // read viewmodel.cityError.getValue() == null
                    viewmodelCityErrorJavaLangObjectNull = (viewmodelCityErrorGetValue) == (null);
                if((dirtyFlags & 0xc00020L) != 0) {
                    if(viewmodelCityErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // heightFeet is read as an already formatted String; no unit conversion happens in
            // this class.
            if ((dirtyFlags & 0xc00040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.heightFeet
                        viewmodelHeightFeet = viewmodel.getHeightFeet();
                    }
                    updateLiveDataRegistration(6, viewmodelHeightFeet);

                    if (viewmodelHeightFeet != null) {
                        // read viewmodel.heightFeet.getValue()
                        viewmodelHeightFeetGetValue = viewmodelHeightFeet.getValue();
                    }
            }
            // companyError branch bits: 0x80000000 for null, 0x40000000 for a set id.
            if ((dirtyFlags & 0xc00080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.companyError
                        viewmodelCompanyError = viewmodel.getCompanyError();
                    }
                    updateLiveDataRegistration(7, viewmodelCompanyError);

                    if (viewmodelCompanyError != null) {
                        // read viewmodel.companyError.getValue()
                        viewmodelCompanyErrorGetValue = viewmodelCompanyError.getValue();
                    }

                    // read viewmodel.companyError.getValue() == null
                    viewmodelCompanyErrorJavaLangObjectNull = (viewmodelCompanyErrorGetValue) == (null);
                if((dirtyFlags & 0xc00080L) != 0) {
                    if(viewmodelCompanyErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // A null height unboxes to 0 here, so sbHeight is reset to its start rather than left
            // where it was.
            if ((dirtyFlags & 0xc00100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.height
                        viewmodelHeight = viewmodel.getHeight();
                    }
                    updateLiveDataRegistration(8, viewmodelHeight);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.height.getValue())
                    safeUnboxViewmodelHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHeight != null ? viewmodelHeight.getValue() : null);
            }
            if ((dirtyFlags & 0xc00200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.firstName
                        viewmodelFirstName = viewmodel.getFirstName();
                    }
                    updateLiveDataRegistration(9, viewmodelFirstName);

                    if (viewmodelFirstName != null) {
                        // read viewmodel.firstName.getValue()
                        viewmodelFirstNameGetValue = viewmodelFirstName.getValue();
                    }
            }
            // valid is a Boolean MediatorLiveData; safeUnbox turns null into false, so btnSave
            // stays disabled until valid holds true.
            if ((dirtyFlags & 0xc00400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.valid
                        viewmodelValid = viewmodel.getValid();
                    }
                    updateLiveDataRegistration(10, viewmodelValid);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.valid.getValue())
                    viewmodelValidValueSafeUnboxViewmodelValid = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelValid != null ? viewmodelValid.getValue() : null);
            }
            if ((dirtyFlags & 0xc00800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.country
                        viewmodelCountry = viewmodel.getCountry();
                    }
                    updateLiveDataRegistration(11, viewmodelCountry);

                    if (viewmodelCountry != null) {
                        // read viewmodel.country.getValue()
                        viewmodelCountryGetValue = viewmodelCountry.getValue();
                    }
            }
            if ((dirtyFlags & 0xc01000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.company
                        viewmodelCompany = viewmodel.getCompany();
                    }
                    updateLiveDataRegistration(12, viewmodelCompany);

                    if (viewmodelCompany != null) {
                        // read viewmodel.company.getValue()
                        viewmodelCompanyGetValue = viewmodelCompany.getValue();
                    }
            }
            // 0xc00000 has no observation bit, so the click listener is rebuilt only when the view
            // model changes or on a full invalidation.
            if ((dirtyFlags & 0xc00000L) != 0) {

                    // Creates the OnClickListenerImpl on first use and reuses it afterwards,
                    // re-pointing it at the current view model. A null view model leaves the local
                    // null, so the four views are given a null listener below.
                    if (viewmodel != null) {
                        // read viewmodel.onClick(android.view.View)
                        viewmodelOnClickAndroidViewViewOnClickListenerValue = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            // lastNameError branch bits: 0x800000000 for null, 0x400000000 for a set id.
            if ((dirtyFlags & 0xc02000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lastNameError
                        viewmodelLastNameError = viewmodel.getLastNameError();
                    }
                    updateLiveDataRegistration(13, viewmodelLastNameError);

                    if (viewmodelLastNameError != null) {
                        // read viewmodel.lastNameError.getValue()
                        viewmodelLastNameErrorGetValue = viewmodelLastNameError.getValue();
                    }

                    // read viewmodel.lastNameError.getValue() == null
                    viewmodelLastNameErrorJavaLangObjectNull = (viewmodelLastNameErrorGetValue) == (null);
                if((dirtyFlags & 0xc02000L) != 0) {
                    if(viewmodelLastNameErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc04000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lastName
                        viewmodelLastName = viewmodel.getLastName();
                    }
                    updateLiveDataRegistration(14, viewmodelLastName);

                    if (viewmodelLastName != null) {
                        // read viewmodel.lastName.getValue()
                        viewmodelLastNameGetValue = viewmodelLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.emailAddress
                        viewmodelEmailAddress = viewmodel.getEmailAddress();
                    }
                    updateLiveDataRegistration(15, viewmodelEmailAddress);

                    if (viewmodelEmailAddress != null) {
                        // read viewmodel.emailAddress.getValue()
                        viewmodelEmailAddressGetValue = viewmodelEmailAddress.getValue();
                    }
            }
            // pounds is read as a String straight from the view model; this class does no weight
            // arithmetic.
            if ((dirtyFlags & 0xc10000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.pounds
                        viewmodelPounds = viewmodel.getPounds();
                    }
                    updateLiveDataRegistration(16, viewmodelPounds);

                    if (viewmodelPounds != null) {
                        // read viewmodel.pounds.getValue()
                        viewmodelPoundsGetValue = viewmodelPounds.getValue();
                    }
            }
            // zipCodeError uses the highest branch bits, 0x8000000000 for null and 0x4000000000
            // for a set id.
            if ((dirtyFlags & 0xc20000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.zipCodeError
                        viewmodelZipCodeError = viewmodel.getZipCodeError();
                    }
                    updateLiveDataRegistration(17, viewmodelZipCodeError);

                    if (viewmodelZipCodeError != null) {
                        // read viewmodel.zipCodeError.getValue()
                        viewmodelZipCodeErrorGetValue = viewmodelZipCodeError.getValue();
                    }

                    // read viewmodel.zipCodeError.getValue() == null
                    viewmodelZipCodeErrorJavaLangObjectNull = (viewmodelZipCodeErrorGetValue) == (null);
                if((dirtyFlags & 0xc20000L) != 0) {
                    if(viewmodelZipCodeErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            // isEmailUser is unboxed, so a null or missing value counts as false: etEmail
            // disabled, tvChangePassword and vDivider2 gone.
            if ((dirtyFlags & 0xc40000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isEmailUser
                        viewmodelIsEmailUser = viewmodel.isEmailUser();
                    }
                    updateLiveDataRegistration(18, viewmodelIsEmailUser);

                    if (viewmodelIsEmailUser != null) {
                        // read viewmodel.isEmailUser.getValue()
                        viewmodelIsEmailUserGetValue = viewmodelIsEmailUser.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isEmailUser.getValue())
                    safeUnboxViewmodelIsEmailUserGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsEmailUserGetValue);
                // Branch bits 0x2000000 for true and 0x1000000 for false are recorded, but the
                // visibility is computed directly from the unboxed value.
                if((dirtyFlags & 0xc40000L) != 0) {
                    if(safeUnboxViewmodelIsEmailUserGetValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isEmailUser.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelIsEmailUserViewVISIBLEViewGONE = ((safeUnboxViewmodelIsEmailUserGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc80000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.state
                        viewmodelState = viewmodel.getState();
                    }
                    updateLiveDataRegistration(19, viewmodelState);

                    if (viewmodelState != null) {
                        // read viewmodel.state.getValue()
                        viewmodelStateGetValue = viewmodelState.getValue();
                    }
            }
            // 0xd00000 is bit 20 (0x100000) OR 0xc00000, following the same rule as the other
            // masks.
            if ((dirtyFlags & 0xd00000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.emailAddressError
                        viewmodelEmailAddressError = viewmodel.getEmailAddressError();
                    }
                    updateLiveDataRegistration(20, viewmodelEmailAddressError);

                    if (viewmodelEmailAddressError != null) {
                        // read viewmodel.emailAddressError.getValue()
                        viewmodelEmailAddressErrorGetValue = viewmodelEmailAddressError.getValue();
                    }

                    // read viewmodel.emailAddressError.getValue() == null
                    viewmodelEmailAddressErrorJavaLangObjectNull = (viewmodelEmailAddressErrorGetValue) == (null);
                // emailAddressError branch bits: 0x200000000 for null, 0x100000000 for a set id.
                if((dirtyFlags & 0xd00000L) != 0) {
                    if(viewmodelEmailAddressErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            // 0xe00000 is bit 21 (0x200000) OR 0xc00000.
            if ((dirtyFlags & 0xe00000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.birthday
                        viewmodelBirthday = viewmodel.getBirthday();
                    }
                    updateLiveDataRegistration(21, viewmodelBirthday);

                    if (viewmodelBirthday != null) {
                        // read viewmodel.birthday.getValue()
                        viewmodelBirthdayGetValue = viewmodelBirthday.getValue();
                    }
            }
        }
        // error ids are resolved to strings only when they are set
        if ((dirtyFlags & 0x40000000L) != 0) {
            // read getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.companyError.getValue()))
            viewmodelCompanyErrorString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCompanyErrorGetValue));
        }
        // Runs only when the read phase found a non-null emailAddressError, so safeUnbox here just
        // unboxes the stored resource id.
        if ((dirtyFlags & 0x100000000L) != 0) {
            // read getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.emailAddressError.getValue()))
            viewmodelEmailAddressErrorString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEmailAddressErrorGetValue));
        }
        // Reached only with a non-null stateError; the id is resolved against the root view's
        // context.
        if ((dirtyFlags & 0x10000000L) != 0) {
            // read getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.stateError.getValue()))
            viewmodelStateErrorString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelStateErrorGetValue));
        }
        // Only the set-id branch bit 0x1000000000 reaches this lookup.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // read getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.cityError.getValue()))
            viewmodelCityErrorString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCityErrorGetValue));
        }
        // Guarded by bit 0x4000000, so no lookup is made while firstNameError is null.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // read getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.firstNameError.getValue()))
            viewmodelFirstNameErrorString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFirstNameErrorGetValue));
        }
        // Guarded by bit 0x400000000, set in the read phase when lastNameError holds an id.
        if ((dirtyFlags & 0x400000000L) != 0) {
            // read getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.lastNameError.getValue()))
            viewmodelLastNameErrorString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLastNameErrorGetValue));
        }
        // Guarded by bit 0x4000000000, set when zipCodeError holds an id.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            // read getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.zipCodeError.getValue()))
            viewmodelZipCodeErrorString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelZipCodeErrorGetValue));
        }

        // Picks the text shown on tilFirstName: an empty string when firstNameError is null,
        // otherwise the string resolved above. Example: a null error sets bit 0x8000000, the
        // lookup is skipped, and "" is passed on.
        if ((dirtyFlags & 0xc00002L) != 0) {
            // read viewmodel.firstNameError.getValue() == null ? "" : getString(...)
            viewmodelFirstNameErrorMessage = ((viewmodelFirstNameErrorJavaLangObjectNull) ? ("") : (viewmodelFirstNameErrorString));
        }
        // Same choice for the state field, using the null check from the read phase.
        if ((dirtyFlags & 0xc00010L) != 0) {
            // read viewmodel.stateError.getValue() == null ? "" : getString(...)
            viewmodelStateErrorMessage = ((viewmodelStateErrorJavaLangObjectNull) ? ("") : (viewmodelStateErrorString));
        }
        // Company message: empty when companyError is null, otherwise the looked-up string.
        if ((dirtyFlags & 0xc00080L) != 0) {
            // read viewmodel.companyError.getValue() == null ? "" : getString(...)
            viewmodelCompanyErrorMessage = ((viewmodelCompanyErrorJavaLangObjectNull) ? ("") : (viewmodelCompanyErrorString));
        }
        // Uses the 0xd00000 mask, so the email message is recomputed on the same passes that
        // re-read emailAddressError.
        if ((dirtyFlags & 0xd00000L) != 0) {
            // read viewmodel.emailAddressError.getValue() == null ? "" : getString(...)
            viewmodelEmailAddressErrorMessage = ((viewmodelEmailAddressErrorJavaLangObjectNull) ? ("") : (viewmodelEmailAddressErrorString));
        }
        // Last-name message, chosen from the null check made when lastNameError was read.
        if ((dirtyFlags & 0xc02000L) != 0) {
            // read viewmodel.lastNameError.getValue() == null ? "" : getString(...)
            viewmodelLastNameErrorMessage = ((viewmodelLastNameErrorJavaLangObjectNull) ? ("") : (viewmodelLastNameErrorString));
        }
        // City message; the empty string is what setErrorMessage receives when there is no error.
        if ((dirtyFlags & 0xc00020L) != 0) {
            // read viewmodel.cityError.getValue() == null ? "" : getString(...)
            viewmodelCityErrorMessage = ((viewmodelCityErrorJavaLangObjectNull) ? ("") : (viewmodelCityErrorString));
        }
        // Zip-code message, the last of the seven error messages built before any widget is
        // touched.
        if ((dirtyFlags & 0xc20000L) != 0) {
            // read viewmodel.zipCodeError.getValue() == null ? "" : getString(...)
            viewmodelZipCodeErrorMessage = ((viewmodelZipCodeErrorJavaLangObjectNull) ? ("") : (viewmodelZipCodeErrorString));
        }
        // batch finished
        if ((dirtyFlags & 0xc00400L) != 0) {

            // Follows valid directly; false or null keeps the save button disabled.
            this.btnSave.setEnabled(viewmodelValidValueSafeUnboxViewmodelValid);
        }
        // btnSave, etBirthday, etCountry and tvChangePassword share one listener, so their clicks
        // all reach viewmodel.onClick, which receives the clicked view.
        if ((dirtyFlags & 0xc00000L) != 0) {

            this.btnSave.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListenerValue);
            this.etBirthday.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListenerValue);
            this.etCountry.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListenerValue);
            this.tvChangePassword.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {

            // Only editText is filled from firstName; its surrounding tilFirstName gets the
            // first-name error.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewmodelFirstNameGetValue);
        }
        // Tests bit 0x800000 alone, so the watchers and seek-bar listeners are attached only on a
        // full invalidation. Later setViewmodel calls do not re-attach them, which works because
        // each listener reads mViewmodel when it fires.
        if ((dirtyFlags & 0x800000L) != 0) {

            // Only the inverse-binding listener is passed; the three null callbacks mean no extra
            // before, on or after text hooks are attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBirthday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBirthdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompanyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etZip, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etZipandroidTextAttrChanged);
            // For the seek bars only the progress inverse listener is set; the start- and
            // stop-tracking callbacks are null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbHeight, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, sbHeightandroidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbWeight, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, sbWeightandroidProgressAttrChanged);
        }
        // etBirthday's text is set even though taps on it go to the click listener, so values the
        // view model stores appear in the field.
        if ((dirtyFlags & 0xe00000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBirthday, viewmodelBirthdayGetValue);
        }
        // Writes city to etCity; with a null view model the value is null.
        if ((dirtyFlags & 0xc00001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, viewmodelCityGetValue);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCompany, viewmodelCompanyGetValue);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCountry, viewmodelCountryGetValue);
        }
        // One boolean sets three widgets: etEmail's enabled state, and VISIBLE or GONE for
        // tvChangePassword and vDivider2.
        if ((dirtyFlags & 0xc40000L) != 0) {

            this.etEmail.setEnabled(safeUnboxViewmodelIsEmailUserGetValue);
            this.tvChangePassword.setVisibility(viewmodelIsEmailUserViewVISIBLEViewGONE);
            this.vDivider2.setVisibility(viewmodelIsEmailUserViewVISIBLEViewGONE);
        }
        // The email text is written whether or not etEmail is enabled.
        if ((dirtyFlags & 0xc08000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewmodelEmailAddressGetValue);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, viewmodelLastNameGetValue);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etState, viewmodelStateGetValue);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etZip, viewmodelZipCodeGetValue);
        }
        // mboundView10 shows pounds, a one-way display with no watcher.
        if ((dirtyFlags & 0xc10000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewmodelPoundsGetValue);
        }
        // mboundView8 shows heightFeet, also one-way.
        if ((dirtyFlags & 0xc00040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelHeightFeetGetValue);
        }
        // Sets sbHeight's progress from the unboxed height, 0 when null. The seek bar's own range
        // is set outside this class.
        if ((dirtyFlags & 0xc00100L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbHeight, safeUnboxViewmodelHeightGetValue);
        }
        // Sets sbWeight's progress from the unboxed weight.
        if ((dirtyFlags & 0xc00004L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbWeight, safeUnboxViewmodelWeightGetValue);
        }
        // Passes the city message, empty when there is no error, to
        // AuthViewModel.DataBindingAdapter.setErrorMessage for tilCity.
        if ((dirtyFlags & 0xc00020L) != 0) {

            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilCity, viewmodelCityErrorMessage);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {

            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilCompany, viewmodelCompanyErrorMessage);
        }
        // tilEmail follows the 0xd00000 mask, like the message it shows.
        if ((dirtyFlags & 0xd00000L) != 0) {

            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilEmail, viewmodelEmailAddressErrorMessage);
        }
        // tilFirstName receives its message whenever bit 0x2 or a view-model or full refresh is
        // set.
        if ((dirtyFlags & 0xc00002L) != 0) {

            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilFirstName, viewmodelFirstNameErrorMessage);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {

            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilLastName, viewmodelLastNameErrorMessage);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {

            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilState, viewmodelStateErrorMessage);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {

            // The last error message, for tilZipCode, ends the pass. Any bits set while this pass
            // ran are in mDirtyFlags and are handled by the next pass.
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilZipCode, viewmodelZipCodeErrorMessage);
        }
    }
}
