/*
 * Creates SettingsViewModel with the repository and preference provider injected into the factory,
 * so ViewModelProvider can build a view model that takes constructor arguments.
 */
package com.renrato.ui.home.more.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository

/**
 * Unchecked cast: create always returns a SettingsViewModel, whatever class is asked for.
 */
@Suppress("UNCHECKED_CAST")
class SettingsViewModelFactory(
    private val repository: SettingsRepository,
    private val prefs: PreferenceProvider
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SettingsViewModel(repository, prefs) as T
    }

}
