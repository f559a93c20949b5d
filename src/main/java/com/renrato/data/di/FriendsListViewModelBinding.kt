/*
 * Builds a FriendsListViewModel for a Kodein no-argument binding from a PreferenceProvider and a
 * FriendsListRepository taken from the direct container.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FriendsListRepository
import com.renrato.ui.home.friendsList.FriendsListViewModel
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object FriendsListViewModelBinding : Function1<NoArgBindingKodein<Any>, com.renrato.ui.home.friendsList.FriendsListViewModel>
    {
  /**
   * Each anonymous TypeReference subclass keeps its generic type at runtime, so Kodein matches the
   * binding for that exact type.
   */
  public override operator fun invoke(arg: NoArgBindingKodein<Any>): com.renrato.ui.home.friendsList.FriendsListViewModel =
      FriendsListViewModel(arg.dkodein.Instance(TT(object :
      TypeReference<PreferenceProvider>() {}), null),arg.dkodein.Instance(TT(object :
      TypeReference<FriendsListRepository>() {}), null))
}
