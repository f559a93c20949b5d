/*
 * Fills the friend-request dialog from a FriendRequestViewModel. The sender's picture and a
 * formatted "sent request" title come from the model's user LiveData. The accept and decline
 * buttons get listeners that forward clicks to the model. Calling setViewModel, or a change in the
 * observed user LiveData, sets a dirty bit and requests a rebind; executeBindings then redoes only
 * the affected parts. The two listener objects are created once and reused, pointed each time at
 * the current model.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.renrato.R;
import com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile;
import com.renrato.ui.home.friendsList.FriendRequestViewModel;
import com.heapanalytics.android.internal.HeapInternal;

public class DialogFriendRequestReceivedBindingImpl extends com.renrato.databinding.DialogFriendRequestReceivedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots 5 to 11 of the 12-slot bindings array. Slots 1 to 4 are the
        // picture, the title and the decline and accept buttons, and slot 0 is the root.
        sViewsWithIds.put(2131362701, 5);
        sViewsWithIds.put(2131362023, 6);
        sViewsWithIds.put(R.id.btnClose, 7);
        sViewsWithIds.put(R.id.lytAvtarParent, 8);
        sViewsWithIds.put(2131362030, 9);
        sViewsWithIds.put(2131362400, 10);
        sViewsWithIds.put(R.id.btnFriendRequestGotIt, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelDeclineFriendRequestAndroidViewViewOnClickListener;
    /**
     * These fields persist across rebinds, so a new model reuses the same listener objects instead
     * of allocating new ones.
     */
    private OnClickListenerImpl1 mViewModelAcceptFriendRequestAndroidViewViewOnClickListener;

    public DialogFriendRequestReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogFriendRequestReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the user LiveData, which executeBindings
        // registers and onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.renrato.customviews.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.btnFriendRequestAccept.setTag(null);
        this.btnFriendRequestDecline.setTag(null);
        this.imgFriendRequestUser.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtFriendRequestMessageTitle.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the invalidate bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x6 masks, so the first pass sets the listeners, the
                // picture and the title.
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
        // Variable id 19 is the only id accepted. Any other id returns false.
        if (19 == variableId) {
            setViewModel((FriendRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FriendRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model itself. It triggers both the listener rebind (mask 0x6) and a
            // fresh read of user (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 is the user LiveData registered through updateLiveDataRegistration(0, ...).
            // No other slot exists.
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile> ViewModelUser, int fieldId) {
        // Field id 0 means the LiveData value changed. Only 0x1 is set, so the next pass re-reads
        // the user but leaves the listeners alone, because 0x1 is outside the 0x6 mask.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means a change during this pass sets new bits
            // and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserFirstName = null;
        java.lang.String viewModelUserLastName = null;
        java.lang.String viewModelUserProfilePicUrl = null;
        boolean viewModelUserProfilePicUrlJavaLangObjectNull = false;
        MutableLiveData<ConversationParticipantProfile> viewModelUser = null;
        ConversationParticipantProfile viewModelUserGetValue = null;
        java.lang.String txtFriendRequestMessageTitleText = null;
        java.lang.String imgFriendRequestUserUrl = null;
        OnClickListenerImpl viewModelDeclineFriendRequestAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelAcceptFriendRequestAndroidViewViewOnClickListener = null;
        FriendRequestViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // The listeners depend only on the model. A user-only change (0x1) skips this block,
            // and also skips the block that sets the listeners on the buttons.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel::declineFriendRequest
                    if (mViewModelDeclineFriendRequestAndroidViewViewOnClickListener == null) {
                        mViewModelDeclineFriendRequestAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // This branch runs only for a non-null model. With a null model both locals
                    // stay null, and the buttons get a null listener, which replaces any earlier
                    // one.
                    viewModelDeclineFriendRequestAndroidViewViewOnClickListener = mViewModelDeclineFriendRequestAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::acceptFriendRequest
                    if (mViewModelAcceptFriendRequestAndroidViewViewOnClickListener == null) {
                        mViewModelAcceptFriendRequestAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelAcceptFriendRequestAndroidViewViewOnClickListener = mViewModelAcceptFriendRequestAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
            // Registering on every pass moves the observer to the current model's LiveData, or
            // removes it when that LiveData is null. After that, updates from a replaced model no
            // longer reach this binding.
            updateLiveDataRegistration(0, viewModelUser);

                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserGetValue = viewModelUser.getValue();
                }

                // With no user value, the first name, last name and URL all stay null.
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().firstName
                    viewModelUserFirstName = viewModelUserGetValue.getFirstName();
                    // read viewModel.user.getValue().profilePicUrl
                    viewModelUserProfilePicUrl = viewModelUserGetValue.getProfilePicUrl();
                    // read viewModel.user.getValue().lastName
                    viewModelUserLastName = viewModelUserGetValue.getLastName();
                }

                // read viewModel.user.getValue().profilePicUrl == null
                viewModelUserProfilePicUrlJavaLangObjectNull = (viewModelUserProfilePicUrl) == (null);
                // read String.format(res_sent_request, firstName + " " + lastName)
                txtFriendRequestMessageTitleText = java.lang.String.format(txtFriendRequestMessageTitle.getResources().getString(R.string.res_sent_request), ((viewModelUserFirstName) + (" ")) + (viewModelUserLastName));
        }
        // The URL stays null when the model, the LiveData or its value is missing, so each of
        // those cases also reaches loadProfileImage with an empty string.
        if ((dirtyFlags & 0x7L) != 0) {
                // a missing profile picture URL is bound as an empty string
                imgFriendRequestUserUrl = ((viewModelUserProfilePicUrlJavaLangObjectNull) ? ("") : (viewModelUserProfilePicUrl));
        }
        // Skipped when only the user changed (0x1), so listeners are set only after setViewModel
        // or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnFriendRequestAccept.setOnClickListener(viewModelAcceptFriendRequestAndroidViewViewOnClickListener);
            this.btnFriendRequestDecline.setOnClickListener(viewModelDeclineFriendRequestAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The ic_information drawable is passed to loadProfileImage together with the URL.
            com.renrato.util.RenratoBindingAdaptersKt.loadProfileImage(this.imgFriendRequestUser, imgFriendRequestUserUrl, getDrawableFromResource(this.imgFriendRequestUser, R.drawable.ic_information));
            // The title is res_sent_request formatted with the first name, a space and the last
            // name. For example, "Ann" and "Lee" give the argument "Ann Lee".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFriendRequestMessageTitle, txtFriendRequestMessageTitleText);
        }
    }
    /**
     * setValue returns this listener only for a non-null model, so the null check on the result
     * also decides whether a listener is attached.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FriendRequestViewModel value;
        public OnClickListenerImpl setValue(FriendRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is first passed to the capture hook, then to the model. executeBindings
            // calls setValue only with a non-null model, so value is set before this listener is
            // attached.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.declineFriendRequest(arg0); 
        }
    }
    /**
     * Follows the same pattern but forwards to acceptFriendRequest. It is a separate class so each
     * button keeps its own reused instance.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FriendRequestViewModel value;
        public OnClickListenerImpl1 setValue(FriendRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.acceptFriendRequest(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelUser
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
