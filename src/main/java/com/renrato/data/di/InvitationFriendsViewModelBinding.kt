/*
 * Creates an InvitationFriendsViewModel for a Kodein no-argument binding. It pulls a
 * PreferenceProvider, a UserRepository and a ChatRepository out of the direct container.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.chiirgroup.chat.ChatRepository
import com.renrato.ui.home.chiirgroup.chat.InvitationFriendsViewModel
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object InvitationFriendsViewModelBinding : Function1<NoArgBindingKodein<Any>, com.renrato.ui.home.chiirgroup.chat.InvitationFriendsViewModel>
    {
  /**
   * Passes the lookups positionally in the constructor's order. Reordering them would pass an
   * argument of the wrong type. Each TypeReference subclass carries the full type used as the
   * binding key.
   */
  public override operator fun invoke(arg: NoArgBindingKodein<Any>): com.renrato.ui.home.chiirgroup.chat.InvitationFriendsViewModel =
      InvitationFriendsViewModel(arg.dkodein.Instance(TT(object :
      TypeReference<PreferenceProvider>() {}), null),arg.dkodein.Instance(TT(object :
      TypeReference<UserRepository>() {}), null),arg.dkodein.Instance(TT(object :
      TypeReference<ChatRepository>() {}), null))
}
