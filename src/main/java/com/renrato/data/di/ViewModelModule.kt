package com.renrato.data.di

import com.renrato.ui.auth.PrivacyPolicyConsentViewModel
import com.renrato.ui.auth.avatar.AvatarViewModel
import com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchDialogViewModel
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingViewModel
import com.renrato.ui.connectionmodule.bleWelcome.BleWelcomeViewModel
import com.renrato.ui.home.GoalViewModel
import com.renrato.ui.home.HomeActivityViewModel
import com.renrato.ui.home.chiirgroup.AddEditGroupViewModel
import com.renrato.ui.home.chiirgroup.ChiirGroupViewModel
import com.renrato.ui.home.chiirgroup.GroupDetailViewModel
import com.renrato.ui.home.chiirgroup.SearchGroupViewModel
import com.renrato.ui.home.chiirgroup.chat.ChatConversationViewModel
import com.renrato.ui.home.chiirgroup.chat.ChatListViewModel
import com.renrato.ui.home.chiirgroup.chat.ChiirMotivatedViewModel
import com.renrato.ui.home.chiirgroup.chat.InvitationFriendsViewModel
import com.renrato.ui.home.friendsList.FriendRequestViewModel
import com.renrato.ui.home.friendsList.FriendsListViewModel
import com.renrato.ui.home.more.help.HelpViewModel
import com.renrato.ui.home.more.myaccount.RenratoDetailsDialogViewModel
import com.renrato.ui.home.more.myaccount.savedDevices.SavedDevicesViewModel
import com.renrato.ui.home.notification.NotificationViewModel
import com.renrato.ui.home.progress.ProgressViewModel
import com.renrato.ui.home.workoutReminder.WorkoutReminderDetailViewModel
import com.renrato.ui.home.workoutReminder.WorkoutReminderViewModel
import com.renrato.ui.manulEntry.ManualEntryViewModel
import com.renrato.ui.modelSelection.ModelSelectionViewModel
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Kodein module with every view model binding, each registered through bindViewModel. Add a
 * screen's view model here, or resolving it through the factory fails at runtime rather than at
 * compile time.
 */
val viewModelModule = Kodein.Module("viewModelModule") {

    // Factory that resolves view models from the direct Kodein container
    bind() from singleton { RenratoViewModelFactory(kodein.direct) }

    // Viewmodel
    bindViewModel<ModelSelectionViewModel>() with provider { createWith(ModelSelectionViewModelCreator()) }
    // Each binding uses provider, not singleton, so Kodein builds a new instance on every request.
    // Whatever decides that a screen reuses one across configuration changes lies outside this
    // module; changing a binding to singleton would share one view model between every screen that
    // asks for it.
    bindViewModel<ManualEntryViewModel>() with provider { createWith(ManualEntryViewModelBinding) }
    // Every view model is built by its binding object in this package, which resolves each
    // constructor argument from the container; a type with no binding fails only when this provider
    // first runs.
    bindViewModel<GoalViewModel>() with provider { createWith(GoalViewModelBinding) }
    bindViewModel<ProgressViewModel>() with provider { createWith(ProgressViewModelBinding) }
    bindViewModel<AddEditGroupViewModel>() with provider { createWith(AddEditGroupViewModelBinding) }
    bindViewModel<ChatListViewModel>() with provider { createWith(ChatListViewModelBinding) }
    bindViewModel<ChatConversationViewModel>() with provider { createWith(ChatConversationViewModelBinding) }
    bindViewModel<SearchGroupViewModel>() with provider { createWith(SearchGroupViewModelBinding) }
    bindViewModel<GroupDetailViewModel>() with provider { createWith(GroupDetailViewModelBinding) }
    bindViewModel<InvitationFriendsViewModel>() with provider { createWith(InvitationFriendsViewModelBinding) }
    bindViewModel<FriendsListViewModel>() with provider { createWith(FriendsListViewModelBinding) }
    bindViewModel<ChiirGroupViewModel>() with provider { createWith(ChiirGroupViewModelBinding) }
    bindViewModel<ChiirMotivatedViewModel>() with provider { createWith(ChiirMotivatedViewModelBinding) }
    bindViewModel<NotificationViewModel>() with provider { createWith(NotificationViewModelBinding) }
    bindViewModel<FriendRequestViewModel>() with provider { createWith(FriendRequestViewModelBinding) }
    // Binding one type twice makes Kodein reject the module when the container is built unless
    // overriding is allowed, so search this list before adding a view model.
    bindViewModel<HomeActivityViewModel>() with provider { createWith(HomeActivityViewModelBinding) }
    bindViewModel<PrivacyPolicyConsentViewModel>() with provider { createWith(PrivacyPolicyConsentViewModelBinding) }
    bindViewModel<HelpViewModel>() with provider { createWith(HelpViewModelCreator()) }
    bindViewModel<BleWelcomeViewModel>() with provider { createWith(BleWelcomeViewModelCreator()) }
    bindViewModel<BleSearchingViewModel>() with provider { createWith(BleSearchingViewModelCreator()) }
    bindViewModel<BleSearchDialogViewModel>() with provider { createWith(BleSearchDialogViewModelCreator()) }
    bindViewModel<SavedDevicesViewModel>() with provider { createWith(SavedDevicesViewModelCreator()) }
    bindViewModel<RenratoDetailsDialogViewModel>() with provider { createWith(RenratoDetailsDialogViewModelCreator()) }
    bindViewModel<AvatarViewModel>() with provider { createWith(AvatarViewModelCreator()) }
    bindViewModel<WorkoutReminderViewModel>() with provider { createWith(WorkoutReminderViewModelCreator()) }
    bindViewModel<WorkoutReminderDetailViewModel>() with provider { createWith(WorkoutReminderDetailViewModelCreator()) }

}
