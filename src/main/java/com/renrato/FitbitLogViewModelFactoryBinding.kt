/*
 * Builds a FitbitLogViewModelFactory from the user repository and preferences, each resolved from
 * the container by its full type with a null tag.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.more.myaccount.fitbit.FitbitLogViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object FitbitLogViewModelFactoryBinding :
    (NoArgBindingKodein<Any>) -> FitbitLogViewModelFactory {
    override fun invoke(
        receiver: NoArgBindingKodein<Any>
    ): FitbitLogViewModelFactory {
        // User repository comes first and preferences second. This is the reverse of the order
        // ManageRenratoViewModelFactoryBinding uses for the same two types.
        return FitbitLogViewModelFactory(
            receiver.dkodein.Instance(TT(object : TypeReference<UserRepository>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null)
        )
    }
}
