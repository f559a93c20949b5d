package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GroupRepository
import com.renrato.ui.home.chiirgroup.GroupDetailViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Kodein provider that builds a GroupDetailViewModel, resolving each constructor dependency from
 * the container in the order the constructor declares them.
 */
internal object GroupDetailViewModelBinding : Function1<NoArgBindingKodein<Any>, com.renrato.ui.home.chiirgroup.GroupDetailViewModel> {
  /**
   * The cast to DKodeinAware throws if the binding context does not implement it; the null tag
   * selects the untagged binding.
   */
  public override operator fun invoke(arg: NoArgBindingKodein<Any>): com.renrato.ui.home.chiirgroup.GroupDetailViewModel =
      GroupDetailViewModel((arg as DKodeinAware).dkodein.Instance(TT(object :
      TypeReference<GroupRepository>() {}), null),arg.dkodein.Instance(TT(object :
      TypeReference<PreferenceProvider>() {}), null))
}
