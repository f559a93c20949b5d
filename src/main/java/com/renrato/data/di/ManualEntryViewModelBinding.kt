/*
 * Supplies Kodein with a ManualEntryViewModel: invoke fetches a WorkoutRepository and a
 * PreferenceProvider from the binding context and hands both to a new view model each time it
 * runs.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.WorkoutRepository
import com.renrato.ui.manulEntry.ManualEntryViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ManualEntryViewModelBinding :
    (NoArgBindingKodein<out Any>) -> ManualEntryViewModel {
    override fun invoke(ctx: NoArgBindingKodein<out Any>): ManualEntryViewModel {
        // An empty TypeReference subclass records WorkoutRepository as the requested type, and the
        // null tag picks the untagged binding.
        val workoutRepository: WorkoutRepository = ctx.dkodein.Instance(TT(object : TypeReference<WorkoutRepository>() {}), null)
        val preferenceProvider: PreferenceProvider = ctx.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null)
        return ManualEntryViewModel(workoutRepository, preferenceProvider)
    }
}
