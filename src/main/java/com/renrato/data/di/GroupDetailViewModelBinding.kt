/*
 * Resolves GroupRepository and PreferenceProvider from the Kodein container and passes them, in
 * constructor order, to a new GroupDetailViewModel each time this factory runs.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GroupRepository
import com.renrato.ui.home.chiirgroup.GroupDetailViewModel
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * A stateless singleton object, so one instance can serve as the factory for every resolution of
 * the binding.
 */
internal object GroupDetailViewModelBinding : Function1<NoArgBindingKodein<Any>, com.renrato.ui.home.chiirgroup.GroupDetailViewModel> {
  /**
   * The null tag selects the untagged binding.
   */
  public override operator fun invoke(arg: NoArgBindingKodein<Any>): com.renrato.ui.home.chiirgroup.GroupDetailViewModel =
      GroupDetailViewModel(arg.dkodein.Instance(TT(object :
      TypeReference<GroupRepository>() {}), null),arg.dkodein.Instance(TT(object :
      TypeReference<PreferenceProvider>() {}), null))
}
