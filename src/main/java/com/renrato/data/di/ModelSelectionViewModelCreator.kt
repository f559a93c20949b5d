/*
 * Creates a ModelSelectionViewModel for Kodein by resolving PreferenceProvider and UserRepository
 * from the container. It passes them in that order, which matches the constructor's parameter
 * order.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.modelSelection.ModelSelectionViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class ModelSelectionViewModelCreator : (NoArgBindingKodein<*>) -> ModelSelectionViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): ModelSelectionViewModel {
        // Both lookups run before construction, and a missing binding throws here.
        val preferenceProvider: PreferenceProvider = kodein.dkodein.Instance(TT(PreferenceProviderReference()))
        val userRepo: UserRepository = kodein.dkodein.Instance(TT(UserRepoReference()))
        return ModelSelectionViewModel(preferenceProvider, userRepo)
    }
}
