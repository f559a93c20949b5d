/*
 * Acts as the Kodein factory for ChiirMotivatedViewModel, creating one view model per call.
 */
package com.renrato.data.di

import com.renrato.ui.home.chiirgroup.chat.ChatRepository
import com.renrato.ui.home.chiirgroup.chat.ChiirMotivatedViewModel
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ChiirMotivatedViewModelBinding : Function1<NoArgBindingKodein<Any>, com.renrato.ui.home.chiirgroup.chat.ChiirMotivatedViewModel>
    {
  /**
   * Resolves ChatRepository by the full type that the anonymous TypeReference subclass keeps at
   * runtime, with a null tag.
   */
  public override operator fun invoke(arg: NoArgBindingKodein<Any>): com.renrato.ui.home.chiirgroup.chat.ChiirMotivatedViewModel =
      ChiirMotivatedViewModel(arg.dkodein.Instance(TT(object :
      TypeReference<ChatRepository>() {}), null))
}
