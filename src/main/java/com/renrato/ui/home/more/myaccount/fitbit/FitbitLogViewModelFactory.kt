/*
 * Builds a FitbitLogViewModel from the given repository and preference provider whatever class is
 * requested, so the unchecked cast only holds when that class is asked for.
 */
package com.renrato.ui.home.more.myaccount.fitbit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository

class FitbitLogViewModelFactory(
    private val repository: UserRepository, private val prefs: PreferenceProvider
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return FitbitLogViewModel(repository, prefs) as T
    }
}
