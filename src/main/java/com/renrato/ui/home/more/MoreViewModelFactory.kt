/*
 * Builds MoreViewModel with its two repositories and preferences, so ViewModelProvider can create
 * it. The requested class is ignored and the result is cast to T without a check.
 */
package com.renrato.ui.home.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository

@Suppress("UNCHECKED_CAST")
class MoreViewModelFactory(
        private val repository: UserRepository, private val settingRepository: SettingsRepository, private val prefs: PreferenceProvider
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return MoreViewModel(repository, settingRepository, prefs) as T
    }

}
