/*
 * Builds SettingsViewModelFactory for Kodein from the container's SettingsRepository and
 * PreferenceProvider, which are looked up on each invoke.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.ui.home.more.settings.SettingsViewModelFactory
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

@Suppress("UNCHECKED_CAST", "ObjectLiteralToLambda")
internal object SettingsViewModelFactoryBinding : (NoArgBindingKodein<*>) ->
SettingsViewModelFactory {
    override fun invoke(p: NoArgBindingKodein<*>): SettingsViewModelFactory {
        // Both lookups are untagged and throw if the container lacks the type. The argument order
        // mirrors the constructor.
        return SettingsViewModelFactory(p.dkodein.Instance<SettingsRepository>(TT(object : TypeReference<SettingsRepository>() {}), null), p.dkodein.Instance<PreferenceProvider>(TT(object : TypeReference<PreferenceProvider>() {}), null))
    }
}
