/*
 * Acts as a Kodein binding factory: each call resolves the untagged GroupRepository from the
 * direct container and builds a new ChiirGroupViewModel around it.
 */
package com.renrato.data.di

import com.renrato.data.repositories.GroupRepository
import com.renrato.ui.home.chiirgroup.ChiirGroupViewModel
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ChiirGroupViewModelBinding : Function1<NoArgBindingKodein<Any>, com.renrato.ui.home.chiirgroup.ChiirGroupViewModel> {
  public override operator fun invoke(arg: NoArgBindingKodein<Any>): com.renrato.ui.home.chiirgroup.ChiirGroupViewModel =
      ChiirGroupViewModel(arg.dkodein.Instance(TT(object :
      TypeReference<GroupRepository>() {}), null))
}
