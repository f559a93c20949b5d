/*
 * Builds a HelpViewModel for Kodein, needing only the WorkoutRepository binding, which it resolves
 * through WorkoutRepositoryReference.
 */
package com.renrato.data.di

import com.renrato.data.repositories.WorkoutRepository
import com.renrato.ui.home.more.help.HelpViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class HelpViewModelCreator: (NoArgBindingKodein<*>)-> HelpViewModel{

    override fun invoke(kodein: NoArgBindingKodein<*>): HelpViewModel {
        val workoutRepository: WorkoutRepository = kodein.dkodein.Instance(TT(WorkoutRepositoryReference()))
        // A fresh view model is returned on every call.
        return  HelpViewModel(workoutRepository)
    }
}
