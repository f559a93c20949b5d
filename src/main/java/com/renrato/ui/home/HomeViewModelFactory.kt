/*
 * Injects the six dependencies HomeViewModel needs and hands them to it when ViewModelProvider
 * asks for a model.
 */
package com.renrato.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FitbitRepository
import com.renrato.data.repositories.GoalRepository
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.data.repositories.WorkoutRepository

/**
 * HomeFragment uses it with the activity as scope, so create runs once per activity and later
 * requests reuse the stored model.
 */
@Suppress("UNCHECKED_CAST")
class HomeViewModelFactory(
        private val repository: UserRepository,
        private val goalRepository: GoalRepository,
        private val prefs: PreferenceProvider,
        private val workoutRepository: WorkoutRepository,
        private val fitbitRepository: FitbitRepository,
        private val settingsRepository: SettingsRepository

) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, so every request yields a HomeViewModel; the suppression covers the
     * unchecked cast to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return HomeViewModel(repository, goalRepository, prefs, workoutRepository, fitbitRepository, settingsRepository) as T
    }

}
