/*
 * Builds ReportProblemViewModel from an injected repository and preferences.
 */
package com.renrato.ui.home.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository

class ReportProblemViewModelFactory(
    private val repository: UserRepository,
    private val prefs: PreferenceProvider

) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        // The requested modelClass is not checked, so this always returns a new
        // ReportProblemViewModel cast to T.
        return ReportProblemViewModel(repository, prefs) as T

    }

}
