/*
 * Builds the MyAccountViewModel from the user, Fitbit and settings repositories plus the
 * preferences. MyAccountActivity gets this factory from Kodein and passes it to its
 * ViewModelProvider.
 */
package com.renrato.ui.home.more.myaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FitbitRepository
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository

@Suppress("UNCHECKED_CAST")
class MyAccountViewModelFactory(
    private val userRepository: UserRepository,
    private val fitbitRepository: FitbitRepository,
    private val settingsRepository: SettingsRepository,
    private val prefs: PreferenceProvider
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and a new MyAccountViewModel is built on every call. The cast to T
     * only holds because MyAccountActivity asks for that class.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return MyAccountViewModel(
            userRepository,
            fitbitRepository,
            settingsRepository,
            prefs
        ) as T
    }

}
