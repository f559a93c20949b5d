/*
 * Builds a ProgressViewModel for Kodein from three dependencies fetched from the binding context:
 * a UserRepository, a GoalRepository and a PreferenceProvider.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GoalRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.progress.ProgressViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ProgressViewModelBinding :
    (NoArgBindingKodein<out Any>) -> ProgressViewModel {
    override fun invoke(ctx: NoArgBindingKodein<out Any>): ProgressViewModel {
        val userRepository: UserRepository = ctx.dkodein.Instance(TT(object : TypeReference<UserRepository>() {}), null)
        val goalRepository: GoalRepository = ctx.dkodein.Instance(TT(object : TypeReference<GoalRepository>() {}), null)
        val preferenceProvider: PreferenceProvider = ctx.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null)
        // Both repositories and the preferences are passed in the order they were resolved, which
        // matches the constructor's parameter order; swapping the two repositories would not
        // compile because their types differ.
        return ProgressViewModel(userRepository, goalRepository, preferenceProvider)
    }
}
