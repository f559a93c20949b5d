/*
 * Fills the chat conversation views from a ChatConversationViewModel and keeps them current.
 * Setting the model, or a change in either of its two observed LiveData holders (isBlocked and
 * profile), sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits, reads only the values the set bits call for, and writes the toolbar title, the
 * toolbar subtitle and the profile image. Bits from 0x10 up exist only in the local copy inside
 * executeBindings, where they record which branch of each conditional must be evaluated.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class ActivityChatConversationBindingImpl extends ActivityChatConversationBinding {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 4 to 20 are views referenced
        // only by id; slots 0 to 3 are the root, the person image, the title and the subtitle,
        // whose contents come from the model.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbarChatConversation, 5);
        sViewsWithIds.put(R.id.imgChatConversationOptions, 6);
        sViewsWithIds.put(R.id.cnsLytChatDetailGoal, 7);
        sViewsWithIds.put(R.id.prgChatDetail, 8);
        sViewsWithIds.put(R.id.imgGoalProgress, 9);
        sViewsWithIds.put(R.id.txtChatConversationGoalType, 10);
        sViewsWithIds.put(R.id.txtChatConversationGoalValue, 11);
        sViewsWithIds.put(R.id.cardChatConversationSendChiirMotivation, 12);
        sViewsWithIds.put(R.id.swChatConversation, 13);
        sViewsWithIds.put(R.id.rvChatConversation, 14);
        sViewsWithIds.put(R.id.lytChatBottomParent, 15);
        sViewsWithIds.put(R.id.lytChatConversationInput, 16);
        sViewsWithIds.put(R.id.edtChatConversationMessage, 17);
        sViewsWithIds.put(R.id.imgChatConversationSendMessage, 18);
        sViewsWithIds.put(R.id.lytChatConversationBlockedBy, 19);
        sViewsWithIds.put(R.id.txtChatConversationBlockedByText, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the root and returns 21 slots, indices 0 to 20, which the private
     * constructor casts into the typed fields.
     */
    public ActivityChatConversationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the number of observed LiveData fields, matching local ids 0 and 1 in
     * onFieldChange.
     */
    private ActivityChatConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (com.renrato.customviews.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags on the model-driven views and the root before setRootTag stores this
        // binding on the root, so a later bind call on the same root can find it.
        this.imgChatPersonImg.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarSubtitle.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Makes the first pass run even if no model is ever set. In that case isBlocked and
        // profile are null, so the subtitle becomes res_offline and the image loader gets an empty
        // URL together with the user drawable.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8 alone. Because 0x8 lies inside both the 0xf and 0xe
     * masks, the next pass recomputes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reads the bits under the same lock the setters use, so a bit set from another thread is
     * seen.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the only variable id this binding accepts, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (19 == variableId) {
            setViewModel((com.renrato.ui.home.chiirgroup.chat.ChatConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets 0x4. The next pass then re-reads both LiveData holders
     * from the new model and moves observation onto them.
     */
    public void setViewModel(@Nullable com.renrato.ui.home.chiirgroup.chat.ChatConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration, 0 for isBlocked and 1 for profile, and a true result tells the
     * superclass a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBlocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProfile((androidx.lifecycle.MutableLiveData<com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other field id returns false and causes no rebind.
     */
    private boolean onChangeViewModelIsBlocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBlocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for isBlocked, but it marks bit 0x2.
     */
    private boolean onChangeViewModelProfile(androidx.lifecycle.MutableLiveData<com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile> ViewModelProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared in one locked step. A change that arrives while this pass
     * runs therefore sets a fresh bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfViewModelProfileGetFirstNameAndViewModelProfileGetLastName = null;
        com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile viewModelProfileValue = null;
        java.lang.String viewModelProfileGetProfilePicUrl = null;
        com.renrato.ui.home.chiirgroup.chat.ChatConversationViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlockedGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlockedGetValueNot = false;
        boolean viewModelProfileGetProfilePicUrlJavaLangObjectNull = false;
        java.lang.Boolean viewModelIsBlockedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBlocked = null;
        androidx.lifecycle.MutableLiveData<com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile> viewModelProfile = null;
        java.lang.String viewModelProfileGetLastName = null;
        java.lang.String viewModelProfileGetFirstName = null;
        java.lang.String toolbarSubtitleAndroidStringOnlineToolbarSubtitleAndroidStringOffline = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProfileValueIsOnline = false;
        java.lang.String profileImageUrl = null;

        // Runs on any of the four source bits. If isBlocked is false, local bits 0x10 and 0x80 are
        // set, so later blocks read isOnline and profilePicUrl. If it is true, 0x20 and 0x40 are
        // set and neither is read, because the subtitle becomes empty and no image URL is used.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isBlocked()
                    viewModelIsBlocked = viewModel.isBlocked();
                }
                // Registering even when the holder is null ends observation of a holder that came
                // from a previous model.
                updateLiveDataRegistration(0, viewModelIsBlocked);


                if (viewModelIsBlocked != null) {
                    // read viewModel.isBlocked().getValue()
                    viewModelIsBlockedGetValue = viewModelIsBlocked.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBlocked().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlockedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBlockedGetValue);
            // safeUnbox turns a null Boolean into false, so a missing blocked value counts as not
            // blocked.
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlockedGetValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlockedGetValueNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlockedGetValue;
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlockedGetValueNot) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }


            // The title depends only on profile, so this block is skipped when 0x1 is the only
            // source bit. For example, a change of isBlocked alone leaves the title as it was.
            if((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profile
                        viewModelProfile = viewModel.getProfile();
                    }
                    // Slot 1 is registered here and again in two later blocks; registering the
                    // same holder again keeps the single existing observation.
                    updateLiveDataRegistration(1, viewModelProfile);


                    if (viewModelProfile != null) {
                        // read viewModel.profile.value
                        viewModelProfileValue = viewModelProfile.getValue();
                    }


                    if (viewModelProfileValue != null) {
                        // read viewModel.profile.value.lastName
                        viewModelProfileGetLastName = viewModelProfileValue.getLastName();
                        // read viewModel.profile.value.firstName
                        viewModelProfileGetFirstName = viewModelProfileValue.getFirstName();
                    }


                    // read viewModel.profile.value.firstName + " " + viewModel.profile.value.lastName
                    stringValueOfViewModelProfileGetFirstNameAndViewModelProfileGetLastName = viewModelProfileGetFirstName + " " + viewModelProfileGetLastName;
            }
        }
        // 0x90 combines 0x10 and 0x80, so profile is read here only when not blocked, to get the
        // online status, the picture URL or both.
        if ((dirtyFlags & 0x90L) != 0) {



                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }
                updateLiveDataRegistration(1, viewModelProfile);


                if (viewModelProfile != null) {
                    // read viewModel.profile.value
                    viewModelProfileValue = viewModelProfile.getValue();
                }

            // The picture URL is checked for null only under 0x80, the not-blocked case.
            if ((dirtyFlags & 0x80L) != 0) {

                    if (viewModelProfileValue != null) {
                        // read viewModel.profile.value.profilePicUrl
                        viewModelProfileGetProfilePicUrl = viewModelProfileValue.getProfilePicUrl();
                    }
                    // read viewModel.profile.value.profilePicUrl != null
                    viewModelProfileGetProfilePicUrlJavaLangObjectNull = (viewModelProfileGetProfilePicUrl) != (null);
            }
            // The online status is read only under 0x10. A null status unboxes to false and picks
            // res_offline.
            if ((dirtyFlags & 0x10L) != 0) {

                    java.lang.Boolean viewModelProfileValueIsOnline = null;
                    if (viewModelProfileValue != null) {
                        // read viewModel.profile.value.isOnline()
                        viewModelProfileValueIsOnline = viewModelProfileValue.isOnline();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.profile.value.isOnline())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProfileValueIsOnline = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileValueIsOnline);
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelProfileValueIsOnline) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                    toolbarSubtitleAndroidStringOnlineToolbarSubtitleAndroidStringOffline = ((androidxDatabindingViewDataBindingSafeUnboxViewModelProfileValueIsOnline) ? (toolbarSubtitle.getResources().getString(R.string.res_online)) : (toolbarSubtitle.getResources().getString(R.string.res_offline)));
            }
        }
        // Merges the branches. When blocked, the subtitle is empty and the picture flag is forced
        // false, whatever was computed above. 0x800 is set only when not blocked and the URL is
        // non-null.
        if ((dirtyFlags & 0xfL) != 0) {

                // read safeUnbox(viewModel.isBlocked().getValue()) ? "" : (viewModel.profile.value.isOnline() ? @string/res_online : @string/res_offline)
                toolbarSubtitleAndroidStringOnlineToolbarSubtitleAndroidStringOffline = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlockedGetValue) ? ("") : (toolbarSubtitleAndroidStringOnlineToolbarSubtitleAndroidStringOffline));
                // read !safeUnbox(viewModel.isBlocked().getValue()) ? viewModel.profile.value.profilePicUrl != null : false
                viewModelProfileGetProfilePicUrlJavaLangObjectNull = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlockedGetValueNot) ? (viewModelProfileGetProfilePicUrlJavaLangObjectNull) : (false));
            if(viewModelProfileGetProfilePicUrlJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // Reached only when not blocked with a non-null URL, and reads profilePicUrl again so it
        // is available for profileImageUrl below.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }
                updateLiveDataRegistration(1, viewModelProfile);


                if (viewModelProfile != null) {
                    // read viewModel.profile.value
                    viewModelProfileValue = viewModelProfile.getValue();
                }


                if (viewModelProfileValue != null) {
                    // read viewModel.profile.value.profilePicUrl
                    viewModelProfileGetProfilePicUrl = viewModelProfileValue.getProfilePicUrl();
                }
        }
        // Not blocked with a URL gives that URL; blocked, or a null URL, gives an empty string.
        // Either result is passed to the loader with the user drawable.
        if ((dirtyFlags & 0xfL) != 0) {

                // read (!blocked && viewModel.profile.value.profilePicUrl != null) ? viewModel.profile.value.profilePicUrl : ""
                profileImageUrl = ((viewModelProfileGetProfilePicUrlJavaLangObjectNull) ? (viewModelProfileGetProfilePicUrl) : (""));
        }
        // The image and the subtitle are written on any source bit, because both depend on
        // isBlocked as well as on profile.
        if ((dirtyFlags & 0xfL) != 0) {

            com.renrato.util.RenratoBindingAdaptersKt.loadProfileImage(this.imgChatPersonImg, profileImageUrl, getDrawableFromResource(this.imgChatPersonImg, R.drawable.user));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarSubtitle, toolbarSubtitleAndroidStringOnlineToolbarSubtitleAndroidStringOffline);
        }
        // The title is written only under the 0xe mask, the same mask that guards its computation.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, stringValueOfViewModelProfileGetFirstNameAndViewModelProfileGetLastName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBlocked
        flag 1 (0x2L): viewModel.profile
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.isBlocked().getValue()) is false
        flag 5 (0x20L): safeUnbox(viewModel.isBlocked().getValue()) is true
        flag 6 (0x40L): !safeUnbox(viewModel.isBlocked().getValue()) is false
        flag 7 (0x80L): !safeUnbox(viewModel.isBlocked().getValue()) is true
        flag 8 (0x100L): safeUnbox(viewModel.profile.value.isOnline()) is false
        flag 9 (0x200L): safeUnbox(viewModel.profile.value.isOnline()) is true
        flag 10 (0x400L): !blocked && viewModel.profile.value.profilePicUrl != null is false
        flag 11 (0x800L): !blocked && viewModel.profile.value.profilePicUrl != null is true
    flag mapping end*/
}
