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
import org.kodein.di.generic.instance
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
    bindViewModel<ModelSelectionViewModel>() with provider { ModelSelectionViewModel(instance()) }
    // Each binding uses provider, not singleton, so Kodein builds a new instance on every request.
    // Whatever decides that a screen reuses one across configuration changes lies outside this
    // module; changing a binding to singleton would share one view model between every screen that
    // asks for it.
    bindViewModel<ManualEntryViewModel>() with provider { ManualEntryViewModel(instance()) }
    // Every constructor receives one instance() whose type Kodein infers from that constructor's
    // parameter. A view model needing a second dependency must add another instance() call, and a
    // type with no binding elsewhere fails only when this provider first runs.
    bindViewModel<GoalViewModel>() with provider { GoalViewModel(instance()) }
    bindViewModel<ProgressViewModel>() with provider { ProgressViewModel(instance()) }
    bindViewModel<AddEditGroupViewModel>() with provider { AddEditGroupViewModel(instance()) }
    bindViewModel<ChatListViewModel>() with provider { ChatListViewModel(instance()) }
    bindViewModel<ChatConversationViewModel>() with provider { ChatConversationViewModel(instance()) }
    bindViewModel<SearchGroupViewModel>() with provider { SearchGroupViewModel(instance()) }
    bindViewModel<GroupDetailViewModel>() with provider { GroupDetailViewModel(instance()) }
    bindViewModel<InvitationFriendsViewModel>() with provider { InvitationFriendsViewModel(instance()) }
    bindViewModel<FriendsListViewModel>() with provider { FriendsListViewModel(instance()) }
    bindViewModel<ChiirGroupViewModel>() with provider { ChiirGroupViewModel(instance()) }
    bindViewModel<ChiirMotivatedViewModel>() with provider { ChiirMotivatedViewModel(instance()) }
    bindViewModel<NotificationViewModel>() with provider { NotificationViewModel(instance()) }
    bindViewModel<FriendRequestViewModel>() with provider { FriendRequestViewModel(instance()) }
    // Binding one type twice makes Kodein reject the module when the container is built unless
    // overriding is allowed, so search this list before adding a view model.
    bindViewModel<HomeActivityViewModel>() with provider { HomeActivityViewModel(instance()) }
    bindViewModel<PrivacyPolicyConsentViewModel>() with provider { PrivacyPolicyConsentViewModel(instance()) }
    bindViewModel<HelpViewModel>() with provider { HelpViewModel(instance()) }
    bindViewModel<BleWelcomeViewModel>() with provider { BleWelcomeViewModel(instance()) }
    bindViewModel<BleSearchingViewModel>() with provider { BleSearchingViewModel(instance()) }
    bindViewModel<BleSearchDialogViewModel>() with provider { BleSearchDialogViewModel(instance()) }
    bindViewModel<SavedDevicesViewModel>() with provider { SavedDevicesViewModel(instance()) }
    bindViewModel<RenratoDetailsDialogViewModel>() with provider { RenratoDetailsDialogViewModel(instance()) }
    bindViewModel<AvatarViewModel>() with provider { AvatarViewModel(instance()) }
    bindViewModel<WorkoutReminderViewModel>() with provider { WorkoutReminderViewModel(instance()) }
    bindViewModel<WorkoutReminderDetailViewModel>() with provider { WorkoutReminderDetailViewModel(instance()) }

}
