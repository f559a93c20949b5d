/*
 * Builds a NotificationViewModel for a Kodein binding by resolving PreferenceProvider,
 * GroupRepository and NotificationRepository, then constructing a new view model per call.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GroupRepository
import com.renrato.ui.home.notification.NotificationRepository
import com.renrato.ui.home.notification.NotificationViewModel
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object NotificationViewModelBinding : Function1<NoArgBindingKodein<Any>, com.renrato.ui.home.notification.NotificationViewModel>
    {
  /**
   * All three lookups pass a null tag, so only untagged bindings match. The argument order has to
   * match the NotificationViewModel constructor's parameters.
   */
  public override operator fun invoke(arg: NoArgBindingKodein<Any>): com.renrato.ui.home.notification.NotificationViewModel =
      NotificationViewModel(arg.dkodein.Instance(TT(object :
      TypeReference<PreferenceProvider>() {}), null),arg.dkodein.Instance(TT(object :
      TypeReference<GroupRepository>() {}), null),arg.dkodein.Instance(TT(object :
      TypeReference<NotificationRepository>() {}), null))
}
