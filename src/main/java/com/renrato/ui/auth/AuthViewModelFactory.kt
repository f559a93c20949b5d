/*
 * Supplies AuthViewModel to ViewModelProvider with the four injected dependencies. Every requested
 * class gets an AuthViewModel, so the unchecked cast holds only when AuthViewModel itself is
 * requested.
 */
package com.renrato.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.google.android.gms.auth.api.signin.GoogleSignInClient

class AuthViewModelFactory(
        private val repository: UserRepository,
        private val settingsRepository: SettingsRepository,
        private val googleSignInClient: GoogleSignInClient,
        private val prefs: PreferenceProvider
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return AuthViewModel(repository, settingsRepository, googleSignInClient, prefs) as T
    }
}
