/*
 * Binds a ChiirMotivatedViewModel to a dialog. A profile picture and a title formatted from the
 * res_sent_you_chiir string follow the view model's user LiveData, and a send-back button wired to
 * sendChiirBack is visible only when the view model's notification has type 3. Setters and the
 * LiveData callback only set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits and rewrites only the affected views. Bit 0x1 marks a user change, 0x2 a
 * new view model and 0x4 a full invalidation, so mask 0x6 selects the button and mask 0x7 the
 * picture and title.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.R;
import com.renrato.util.RenratoBindingAdaptersKt;
import com.heapanalytics.android.internal.HeapInternal;

public class DialogChiirMotivatedChatBindingImpl extends DialogChiirMotivatedChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills; the
        // constructor casts each slot to its view type, so the entry with value 9 becomes the
        // first Button handed to the superclass. Slots 0 to 3 have no entry here; they hold the
        // root and the three views the bindings write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362700, 4);
        sViewsWithIds.put(2131362020, 5);
        sViewsWithIds.put(2131361973, 6);
        sViewsWithIds.put(2131362339, 7);
        sViewsWithIds.put(2131363231, 8);
        sViewsWithIds.put(2131361922, 9);
        sViewsWithIds.put(2131362392, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelSendChiirBackAndroidViewViewOnClickListener;

    public DialogChiirMotivatedChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at 0 plus slots 1 to 10, where 10 is the highest value in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogChiirMotivatedChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its single slot, 0, holds the user
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.renrato.customviews.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // The views taken from slots 0 to 3 have their tags cleared once the array is built.
        this.btnChiirMotivatedSendBack.setTag(null);
        this.circleImageView7.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtChiirMotivatedTitle.setTag(null);
        setRootTag(root);
        // Setting bit 0x4 here makes the first executeBindings pass satisfy both masks and write
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x4 alone still
                // matches masks 0x6 and 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including an invalidation whose executeBindings has not
            // yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19, the same id setViewModel announces through notifyPropertyChanged,
        // is accepted; any other id leaves the binding unchanged and returns false so the caller
        // can tell it was not handled.
        if (19 == variableId) {
            setViewModel((com.renrato.ui.home.chiirgroup.chat.ChiirMotivatedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrato.ui.home.chiirgroup.chat.ChiirMotivatedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes both the button group and the picture and title group recompute, since
            // the user LiveData is read from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the user LiveData, is the only registered field; any other slot is reported as
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile> ViewModelUser, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind; other ids are ignored.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes arriving while views are
            // being written set fresh bits and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserFullName = null;
        java.lang.String viewModelUserProfilePicUrlOrEmpty = null;
        int viewModelNotificationNotificationType3ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGetUserGetProfilePicUrl = null;
        com.renrato.ui.home.chiirgroup.chat.ChiirMotivatedViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile> viewModelUser = null;
        java.lang.String javaLangStringFormatTxtChiirMotivatedTitleGetResourcesGetStringResSentYouChiir = null;
        java.lang.String viewModelUserGetFirstName = null;
        java.lang.String viewModelUserGetLastName = null;
        com.renrato.services.Notification viewModelNotification = null;
        com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile viewModelUserGetValue = null;
        boolean viewModelNotificationJavaLangObjectNull = false;
        boolean viewModelUserProfilePicUrlJavaLangObjectNull = false;
        boolean viewmodelNotificationNotificationType3 = false;
        android.view.View.OnClickListener viewModelSendChiirBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // A user-only change (0x1) skips this block, so the listener and notification are
                // read only on a new view model or a full invalidation.
                if ((dirtyFlags & 0x6L) != 0) {
                    // The OnClickListenerImpl is created once and reused on later passes; setValue
                    // points it at the current view model.
                    if (viewModel != null) {
                        // read viewModel::sendChiirBack
                        viewModelSendChiirBackAndroidViewViewOnClickListener = (((mViewModelSendChiirBackAndroidViewViewOnClickListener == null) ? (mViewModelSendChiirBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSendChiirBackAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.notification
                        viewModelNotification = viewModel.getNotification();
                    }
                    // read viewModel.notification != null
                    viewModelNotificationJavaLangObjectNull = (viewModelNotification) != (null);
                    // Bits 0x20 and 0x40 exist only in the local copy and record whether the
                    // notification was present; 0x40 later gates reading its type.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelNotificationJavaLangObjectNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
            // Registering slot 0 before reading the value makes later changes to this LiveData
            // come back through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, viewModelUser);


            if (viewModelUser != null) {
                    // read viewModel.user.value
                    viewModelUserGetValue = viewModelUser.getValue();
                }


                // With no user value the names and the picture URL stay null.
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.value.firstName
                    viewModelUserGetFirstName = viewModelUserGetValue.getFirstName();
                    // read viewModel.user.value.profilePicUrl
                    viewModelGetUserGetProfilePicUrl = viewModelUserGetValue.getProfilePicUrl();
                    // read viewModel.user.value.lastName
                    viewModelUserGetLastName = viewModelUserGetValue.getLastName();
                }

                // read viewModel.user.value.profilePicUrl == null
                viewModelUserProfilePicUrlJavaLangObjectNull = (viewModelGetUserGetProfilePicUrl) == (null);
                // Bits 0x8 and 0x10 mark the picture URL as present or missing in the local copy;
                // they are not tested later in this method.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelUserProfilePicUrlJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read viewModel.user.value.firstName + " " + viewModel.user.value.lastName
                viewModelUserFullName = (viewModelUserGetFirstName) + (" ") + (viewModelUserGetLastName);
            // read String.format(getString(R.string.res_sent_you_chiir), fullName)
            java.lang.String res2 = txtChiirMotivatedTitle.getResources().getString(R.string.res_sent_you_chiir);
            // The full name is the single format argument: first name "A" and last name "B" give
            // "A B" for the string's placeholder.
            javaLangStringFormatTxtChiirMotivatedTitleGetResourcesGetStringResSentYouChiir = java.lang.String.format(res2, viewModelUserFullName);
        }
        // read viewModel.user.value.profilePicUrl == null ? "" : viewModel.user.value.profilePicUrl
        viewModelUserProfilePicUrlOrEmpty = ((dirtyFlags & 0x7L) != 0) ? ((viewModelUserProfilePicUrlJavaLangObjectNull) ? ("") : (viewModelGetUserGetProfilePicUrl)) : (null);

        // 0x40 is set only when the notification was non-null, so getNotificationType runs only
        // then; otherwise the flag stays false.
        if ((dirtyFlags & 0x40L) != 0) {
            // read viewModel.notification.notificationType == 3
            viewmodelNotificationNotificationType3 = ((viewModelNotification != null) ? (viewModelNotification.getNotificationType()) : (0)) == 3;
        }

        // On a 0x6 pass a missing notification forces false; a notification of type 3 gives
        // View.VISIBLE, while any other type or none gives View.GONE, e.g. type 2 hides the
        // button.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.notification != null ? viewModel.notification.notificationType == 3 : false
                viewmodelNotificationNotificationType3 = ((viewModelNotificationJavaLangObjectNull) ? (viewmodelNotificationNotificationType3) : (false));
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewmodelNotificationNotificationType3) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                viewModelNotificationNotificationType3ViewVISIBLEViewGONE = ((viewmodelNotificationNotificationType3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model the listener variable is still null, so the button's listener
            // is cleared instead of staying on an old view model.
            this.btnChiirMotivatedSendBack.setOnClickListener(viewModelSendChiirBackAndroidViewViewOnClickListener);
            this.btnChiirMotivatedSendBack.setVisibility(viewModelNotificationNotificationType3ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing picture URL is passed as "" rather than null, with the user drawable as
            // the adapter's third argument.
            RenratoBindingAdaptersKt.loadProfileImage(this.circleImageView7, viewModelUserProfilePicUrlOrEmpty, getDrawableFromResource(circleImageView7, R.drawable.user));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChiirMotivatedTitle, javaLangStringFormatTxtChiirMotivatedTitleGetResourcesGetStringResSentYouChiir);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the click is forwarded to, replaced through setValue on each binding pass
         * that reads the listener.
         */
        private com.renrato.ui.home.chiirgroup.chat.ChiirMotivatedViewModel value;
        public OnClickListenerImpl setValue(com.renrato.ui.home.chiirgroup.chat.ChiirMotivatedViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the button's listener
            // with the same expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view goes to HeapInternal's capture call first; then the same view is
            // passed to the view model's sendChiirBack.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.sendChiirBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.user.value.profilePicUrl == null ? "" : viewModel.user.value.profilePicUrl
        flag 4 (0x10L): viewModel.user.value.profilePicUrl == null ? "" : viewModel.user.value.profilePicUrl
        flag 5 (0x20L): viewModel.notification != null ? viewModel.notification.notificationType == 3 : false
        flag 6 (0x40L): viewModel.notification != null ? viewModel.notification.notificationType == 3 : false
        flag 7 (0x80L): notification shown ? View.VISIBLE : View.GONE
        flag 8 (0x100L): notification shown ? View.VISIBLE : View.GONE
    flag mapping end*/
}
