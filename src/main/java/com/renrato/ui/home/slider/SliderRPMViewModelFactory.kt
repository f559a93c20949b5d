/*
 * Supplies SliderRPMViewModel with its three dependencies, which ViewModelProvider cannot pass on
 * its own. create ignores modelClass and always builds a SliderRPMViewModel.
 */
package com.renrato.ui.home.slider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.data.repositories.WorkoutRepository

class SliderRPMViewModelFactory(
    private val prefs: PreferenceProvider, private val userRepository: UserRepository,private val workoutRepository: WorkoutRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        // The cast is unchecked, so callers must request SliderRPMViewModel.
        return SliderRPMViewModel(prefs,userRepository,workoutRepository) as T
    }
}
