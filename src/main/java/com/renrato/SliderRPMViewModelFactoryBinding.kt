/*
 * Kodein creation function for SliderRPMViewModelFactory. Each invoke resolves the
 * PreferenceProvider, UserRepository and WorkoutRepository from the direct container and hands
 * them to the constructor.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.data.repositories.WorkoutRepository
import com.renrato.ui.home.slider.SliderRPMViewModelFactory
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

@Suppress("UNCHECKED_CAST", "ObjectLiteralToLambda")
internal object SliderRPMViewModelFactoryBinding : (NoArgBindingKodein<*>) ->
SliderRPMViewModelFactory {
    override fun invoke(p: NoArgBindingKodein<*>): SliderRPMViewModelFactory {
        // These are untagged lookups in constructor order. Adding a constructor parameter needs
        // another Instance call here, typed with its own TypeReference.
        return SliderRPMViewModelFactory(p.dkodein.Instance<PreferenceProvider>(TT(object : TypeReference<PreferenceProvider>() {}), null), p.dkodein.Instance<UserRepository>(TT(object : TypeReference<UserRepository>() {}), null), p.dkodein.Instance<WorkoutRepository>(TT(object : TypeReference<WorkoutRepository>() {}), null))
    }
}
