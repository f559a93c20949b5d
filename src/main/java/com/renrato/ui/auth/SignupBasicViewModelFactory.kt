/*
 * Supplies ViewModelProvider with SignupBasicViewModel instances, passing along the two
 * repositories and the preference provider it was built with.
 */
package com.renrato.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository

@Suppress("UNCHECKED_CAST")
class SignupBasicViewModelFactory(
    private val repository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val prefs: PreferenceProvider
) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always returns a new SignupBasicViewModel, so the unchecked cast only
     * holds when that class is requested.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        return SignupBasicViewModel(repository, settingsRepository, prefs) as T
    }
}
