/*
 * Builds FitbitDetailsViewModel instances for ViewModelProvider, giving each one the three
 * repositories and the preference provider this factory was constructed with.
 */
package com.renrato.ui.home.more.myaccount.fitbit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FitbitRepository
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository

class FitbitDetailsViewModelFactory(
    private val settingsRepository: SettingsRepository,
    private val userRepository: UserRepository,
    private val fitbitRepository: FitbitRepository,
    private val prefs: PreferenceProvider
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is never read, so this factory must only be used to obtain
        // FitbitDetailsViewModel; the unchecked cast relies on the caller asking for that class.
        return FitbitDetailsViewModel(
            settingsRepository,
            userRepository,
            fitbitRepository,
            prefs
        ) as T
    }
}
