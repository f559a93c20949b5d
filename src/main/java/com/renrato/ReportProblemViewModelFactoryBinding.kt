/*
 * Builds a ReportProblemViewModelFactory from the user repository and preferences, resolved by
 * type with a null tag. It passes them in the same order as FitbitLogViewModelFactoryBinding.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.more.ReportProblemViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object ReportProblemViewModelFactoryBinding : (NoArgBindingKodein<Any>) -> ReportProblemViewModelFactory {
    override fun invoke(receiver: NoArgBindingKodein<Any>): ReportProblemViewModelFactory {
        // The anonymous TypeReference objects keep each generic type at runtime, so the container
        // can match each binding.
        return ReportProblemViewModelFactory(
            receiver.dkodein.Instance(TT(object : TypeReference<UserRepository>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null)
        )
    }
}
