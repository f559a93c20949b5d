/*
 * Builds a FriendRequestViewModel for a Kodein no-argument binding by resolving ChatRepository and
 * then PreferenceProvider.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.chiirgroup.chat.ChatRepository
import com.renrato.ui.home.friendsList.FriendRequestViewModel
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object FriendRequestViewModelBinding : Function1<NoArgBindingKodein<Any>, com.renrato.ui.home.friendsList.FriendRequestViewModel>
    {
  /**
   * The arguments must follow the constructor's parameter order, and the null tags mean tagged
   * bindings of these types are ignored.
   */
  public override operator fun invoke(arg: NoArgBindingKodein<Any>): com.renrato.ui.home.friendsList.FriendRequestViewModel =
      FriendRequestViewModel(arg.dkodein.Instance(TT(object :
      TypeReference<ChatRepository>() {}), null),arg.dkodein.Instance(TT(object :
      TypeReference<PreferenceProvider>() {}), null))
}
