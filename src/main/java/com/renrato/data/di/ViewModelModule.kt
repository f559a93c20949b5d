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
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

// Each view model is bound under its simple class name so it can be looked up by that tag.
val viewModelModule: Kodein.Builder.() -> Unit = {

        bind() from singleton { viewModelFactory() }
        bind<ModelSelectionViewModel>(ModelSelectionViewModel::class.java.simpleName) with provider { ModelSelectionViewModel() }
        bind<ManualEntryViewModel>(ManualEntryViewModel::class.java.simpleName) with provider { ManualEntryViewModel() }
        bind<GoalViewModel>(GoalViewModel::class.java.simpleName) with provider { GoalViewModel() }
        bind<ProgressViewModel>(ProgressViewModel::class.java.simpleName) with provider { ProgressViewModel() }
        bind<AddEditGroupViewModel>(AddEditGroupViewModel::class.java.simpleName) with provider { AddEditGroupViewModel() }
        bind<ChatListViewModel>(ChatListViewModel::class.java.simpleName) with provider { ChatListViewModel() }
        bind<ChatConversationViewModel>(ChatConversationViewModel::class.java.simpleName) with provider { ChatConversationViewModel() }
        bind<SearchGroupViewModel>(SearchGroupViewModel::class.java.simpleName) with provider { SearchGroupViewModel() }
        bind<GroupDetailViewModel>(GroupDetailViewModel::class.java.simpleName) with provider { GroupDetailViewModel() }
        bind<InvitationFriendsViewModel>(InvitationFriendsViewModel::class.java.simpleName) with provider { InvitationFriendsViewModel() }
        bind<FriendsListViewModel>(FriendsListViewModel::class.java.simpleName) with provider { FriendsListViewModel() }
        bind<ChiirGroupViewModel>(ChiirGroupViewModel::class.java.simpleName) with provider { ChiirGroupViewModel() }
        bind<ChiirMotivatedViewModel>(ChiirMotivatedViewModel::class.java.simpleName) with provider { ChiirMotivatedViewModel() }
        bind<NotificationViewModel>(NotificationViewModel::class.java.simpleName) with provider { NotificationViewModel() }
        bind<FriendRequestViewModel>(FriendRequestViewModel::class.java.simpleName) with provider { FriendRequestViewModel() }
        bind<HomeActivityViewModel>(HomeActivityViewModel::class.java.simpleName) with provider { HomeActivityViewModel() }
        bind<PrivacyPolicyConsentViewModel>(PrivacyPolicyConsentViewModel::class.java.simpleName) with provider { PrivacyPolicyConsentViewModel() }
        bind<HelpViewModel>(HelpViewModel::class.java.simpleName) with provider { HelpViewModel() }
        bind<BleWelcomeViewModel>(BleWelcomeViewModel::class.java.simpleName) with provider { BleWelcomeViewModel() }
        bind<BleSearchingViewModel>(BleSearchingViewModel::class.java.simpleName) with provider { BleSearchingViewModel() }
        bind<BleSearchDialogViewModel>(BleSearchDialogViewModel::class.java.simpleName) with provider { BleSearchDialogViewModel() }
        bind<SavedDevicesViewModel>(SavedDevicesViewModel::class.java.simpleName) with provider { SavedDevicesViewModel() }
        bind<RenratoDetailsDialogViewModel>(RenratoDetailsDialogViewModel::class.java.simpleName) with provider { RenratoDetailsDialogViewModel() }
        bind<AvatarViewModel>(AvatarViewModel::class.java.simpleName) with provider { AvatarViewModel() }
        bind<WorkoutReminderViewModel>(WorkoutReminderViewModel::class.java.simpleName) with provider { WorkoutReminderViewModel() }
        bind<WorkoutReminderDetailViewModel>(
            WorkoutReminderDetailViewModel::class.java.simpleName
        ) with provider { WorkoutReminderDetailViewModel() }

}
