/*
 * Kodein creation function for SettingsRepository that fetches a RenratoService, an AppDatabase
 * and the PreferenceProvider when invoke runs. It takes NoArgSimpleBindingKodein, not
 * NoArgBindingKodein, so it fits a different binding kind than the view-model factories.
 */
package com.renrato

import com.renrato.data.db.AppDatabase
import com.renrato.data.network.RenratoService
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

@Suppress("UNCHECKED_CAST", "ObjectLiteralToLambda")
internal object SettingsRepositoryBinding : (NoArgSimpleBindingKodein<*>) ->
SettingsRepository {
    override fun invoke(p: NoArgSimpleBindingKodein<*>): SettingsRepository {
        // The order matches the constructor: service, then database, then preferences.
        return SettingsRepository(p.dkodein.Instance<RenratoService>(TT(object : TypeReference<RenratoService>() {}), null), p.dkodein.Instance<AppDatabase>(TT(object : TypeReference<AppDatabase>() {}), null), p.dkodein.Instance<PreferenceProvider>(TT(object : TypeReference<PreferenceProvider>() {}), null))
    }
}
