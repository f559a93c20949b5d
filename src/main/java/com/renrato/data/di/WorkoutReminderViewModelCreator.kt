/*
 * Builds a WorkoutReminderViewModel for Kodein by resolving PreferenceProvider and then
 * WorkoutReminderRepository through direct retrieval, and passes both to the constructor. No state
 * is held between calls.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.workoutReminder.WorkoutReminderRepository
import com.renrato.ui.home.workoutReminder.WorkoutReminderViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class WorkoutReminderViewModelCreator: (NoArgBindingKodein<*>) -> WorkoutReminderViewModel{
    override fun invoke(kodein: NoArgBindingKodein<*>): WorkoutReminderViewModel {
        val preferenceProvider: PreferenceProvider = kodein.dkodein.Instance(TT(PreferenceProviderReference()))
        val reminderRepository: WorkoutReminderRepository = kodein.dkodein.Instance(TT(WorkoutReminderRepoReference()))
        // Each call yields a new view model; whether one is shared depends on how the binding uses
        // this creator.
        return WorkoutReminderViewModel(preferenceProvider, reminderRepository)
    }

}
