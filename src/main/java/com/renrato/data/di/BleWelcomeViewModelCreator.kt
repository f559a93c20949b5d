/*
 * Builds a BleWelcomeViewModel for Kodein from the UserRepository binding, taken through the
 * injection context passed to invoke.
 */
package com.renrato.data.di

import com.renrato.data.repositories.UserRepository
import com.renrato.ui.connectionmodule.bleWelcome.BleWelcomeViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class BleWelcomeViewModelCreator : (NoArgBindingKodein<*>) -> BleWelcomeViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): BleWelcomeViewModel {
        // Retrieval through dkodein is direct, so the lookup happens right here.
        val userRepo: UserRepository = kodein.dkodein.Instance(TT(UserRepoReference()))
        return BleWelcomeViewModel(userRepo)
    }
}
