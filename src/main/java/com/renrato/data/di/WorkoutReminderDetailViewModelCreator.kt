/*
 * Creates a WorkoutReminderDetailViewModel for Kodein from the PreferenceProvider and
 * WorkoutReminderRepository bindings. It resolves the same pair, in the same order, as
 * WorkoutReminderViewModelCreator, so both view models draw on whatever those bindings return.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.workoutReminder.WorkoutReminderDetailViewModel
import com.renrato.ui.home.workoutReminder.WorkoutReminderRepository

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class WorkoutReminderDetailViewModelCreator: (NoArgBindingKodein<*>) -> WorkoutReminderDetailViewModel{
    override fun invoke(kodein: NoArgBindingKodein<*>): WorkoutReminderDetailViewModel {
        val preferenceProvider: PreferenceProvider = kodein.dkodein.Instance(TT(PreferenceProviderReference()))
        val reminderRepository: WorkoutReminderRepository = kodein.dkodein.Instance(TT(WorkoutReminderRepoReference()))
        // The arguments go in the constructor's order: preferences first, then the repository.
        return WorkoutReminderDetailViewModel(preferenceProvider, reminderRepository)
    }

}
