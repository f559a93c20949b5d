/*
 * Supplies Kodein with a BleSearchingViewModel built from the container's UserRepository and
 * PreferenceProvider bindings. The creator holds no fields, so one instance can serve every
 * request.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class BleSearchingViewModelCreator: (NoArgBindingKodein<*>) -> BleSearchingViewModel{
    override fun invoke(kodein: NoArgBindingKodein<*>): BleSearchingViewModel {
        // The named reference classes supply the full type, which the lookup matches against the
        // binding.
        val userRepo: UserRepository = kodein.dkodein.Instance(TT(UserRepoReference()))
        val preferenceProvider: PreferenceProvider = kodein.dkodein.Instance(TT(PreferenceProviderReference()))
        return BleSearchingViewModel(userRepo, preferenceProvider)
    }

}
