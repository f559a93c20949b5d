/*
 * Supplies the Kodein creation function for HomeViewModelFactory. On each invoke it resolves six
 * dependencies from the direct container and passes them to the constructor. The lookups follow
 * the constructor's parameter order, so changing that signature means editing this call.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FitbitRepository
import com.renrato.data.repositories.GoalRepository
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.data.repositories.WorkoutRepository
import com.renrato.ui.home.HomeViewModelFactory
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

@Suppress("UNCHECKED_CAST", "ObjectLiteralToLambda")
internal object HomeViewModelFactoryBinding : (NoArgBindingKodein<*>) ->
HomeViewModelFactory {
    override fun invoke(p: NoArgBindingKodein<*>): HomeViewModelFactory {
        // Each lookup uses a null tag, so only untagged bindings match. If a binding is missing,
        // Kodein throws here when the factory is requested.
        return HomeViewModelFactory(p.dkodein.Instance<UserRepository>(TT(object : TypeReference<UserRepository>() {}), null), p.dkodein.Instance<GoalRepository>(TT(object : TypeReference<GoalRepository>() {}), null), p.dkodein.Instance<PreferenceProvider>(TT(object : TypeReference<PreferenceProvider>() {}), null), p.dkodein.Instance<WorkoutRepository>(TT(object : TypeReference<WorkoutRepository>() {}), null), p.dkodein.Instance<FitbitRepository>(TT(object : TypeReference<FitbitRepository>() {}), null), p.dkodein.Instance<SettingsRepository>(TT(object : TypeReference<SettingsRepository>() {}), null))
    }
}
