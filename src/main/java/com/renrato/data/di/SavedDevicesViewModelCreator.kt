/*
 * Creates a SavedDevicesViewModel for Kodein from the UserRepository binding alone, resolving it
 * by the UserRepoReference type token.
 */
package com.renrato.data.di

import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.more.myaccount.savedDevices.SavedDevicesViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class SavedDevicesViewModelCreator : (NoArgBindingKodein<*>) -> SavedDevicesViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): SavedDevicesViewModel {
        val userRepo: UserRepository = kodein.dkodein.Instance(TT(UserRepoReference()))
        // There is no caching here: each invocation constructs a new view model.
        return SavedDevicesViewModel(userRepo)
    }

}
