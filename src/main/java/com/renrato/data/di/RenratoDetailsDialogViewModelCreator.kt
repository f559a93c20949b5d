/*
 * Implements the function type a Kodein provider body takes, so an instance can stand where a
 * binding lambda would go. It keeps no state between calls.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.more.myaccount.RenratoDetailsDialogViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds a RenratoDetailsDialogViewModel from the container's PreferenceProvider and UserRepository
 * bindings.
 */
class RenratoDetailsDialogViewModelCreator: (NoArgBindingKodein<*>) -> RenratoDetailsDialogViewModel{
    /**
     * Dependencies are fetched by direct retrieval on each call, and a new view model is returned
     * every time.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): RenratoDetailsDialogViewModel {
        val preferenceProvider: PreferenceProvider = kodein.dkodein.Instance(TT(PreferenceProviderReference()))
        val userRepo: UserRepository = kodein.dkodein.Instance(TT(UserRepoReference()))
        return RenratoDetailsDialogViewModel(preferenceProvider, userRepo)
    }

}
