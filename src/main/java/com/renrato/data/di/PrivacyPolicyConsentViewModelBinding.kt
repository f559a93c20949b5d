/*
 * Supplies the Kodein factory for PrivacyPolicyConsentViewModel, resolving a UserRepository and a
 * PreferenceProvider and building a new view model on each call.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.auth.PrivacyPolicyConsentViewModel
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Holds no state, so this single object can be reused as the binding's factory function.
 */
internal object PrivacyPolicyConsentViewModelBinding : Function1<NoArgBindingKodein<Any>, com.renrato.ui.auth.PrivacyPolicyConsentViewModel>
    {
  /**
   * Both lookups use the untagged binding.
   */
  public override operator fun invoke(arg: NoArgBindingKodein<Any>): com.renrato.ui.auth.PrivacyPolicyConsentViewModel =
      PrivacyPolicyConsentViewModel(arg.dkodein.Instance(TT(object :
      TypeReference<UserRepository>() {}), null),arg.dkodein.Instance(TT(object :
      TypeReference<PreferenceProvider>() {}), null))
}
