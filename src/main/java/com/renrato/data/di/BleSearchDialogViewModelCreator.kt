/*
 * Creates a BleSearchDialogViewModel for Kodein from two bound dependencies, UserRepository and
 * PreferenceProvider. Both are resolved from the container on every invoke, and nothing is kept
 * between calls.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchDialogViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class BleSearchDialogViewModelCreator : (NoArgBindingKodein<*>) -> BleSearchDialogViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): BleSearchDialogViewModel {
        val userRepo: UserRepository = kodein.dkodein.Instance(TT(UserRepoReference()))
        val preferenceProvider: PreferenceProvider = kodein.dkodein.Instance(TT(PreferenceProviderReference()))
        // A missing binding makes the lookup above throw, so no view model is built.
        return BleSearchDialogViewModel(userRepo, preferenceProvider)
    }

}
