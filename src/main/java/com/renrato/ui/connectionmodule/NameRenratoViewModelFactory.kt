package com.renrato.ui.connectionmodule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository

class NameRenratoViewModelFactory(
        private val prefs: PreferenceProvider, private val userRepository: UserRepository
)
    : ViewModelProvider.NewInstanceFactory() {
    /**
     * Always builds NameRenratoViewModel whatever class is asked for, so the unchecked cast holds
     * only when that is the requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NameRenratoViewModel(prefs, userRepository) as T
    }
}
