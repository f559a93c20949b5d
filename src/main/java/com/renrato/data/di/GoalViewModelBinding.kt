/*
 * Lets Kodein create a GoalViewModel: invoke fetches a GoalRepository and a PreferenceProvider
 * from the binding context, in that order, and passes them to a new view model.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GoalRepository
import com.renrato.ui.home.GoalViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object GoalViewModelBinding : (NoArgBindingKodein<out Any>) -> GoalViewModel {
    override fun invoke(ctx: NoArgBindingKodein<out Any>): GoalViewModel {
        val goalRepository: GoalRepository = ctx.dkodein.Instance(TT(object : TypeReference<GoalRepository>() {}), null)
        val preferenceProvider: PreferenceProvider = ctx.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null)
        // Arguments follow the constructor's order, repository first and preferences second.
        return GoalViewModel(goalRepository, preferenceProvider)
    }
}
