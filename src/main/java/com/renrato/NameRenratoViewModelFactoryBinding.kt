/*
 * Kodein creation function that builds NameRenratoViewModelFactory from the container's
 * PreferenceProvider and UserRepository.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.connectionmodule.NameRenratoViewModelFactory
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

@Suppress("UNCHECKED_CAST", "ObjectLiteralToLambda")
internal object NameRenratoViewModelFactoryBinding : (NoArgBindingKodein<*>) ->
NameRenratoViewModelFactory {
    override fun invoke(p: NoArgBindingKodein<*>): NameRenratoViewModelFactory {
        // The preference provider goes first, then the user repository, matching the constructor;
        // both are untagged lookups done on every invoke.
        return NameRenratoViewModelFactory(p.dkodein.Instance<PreferenceProvider>(TT(object : TypeReference<PreferenceProvider>() {}), null), p.dkodein.Instance<UserRepository>(TT(object : TypeReference<UserRepository>() {}), null))
    }
}
