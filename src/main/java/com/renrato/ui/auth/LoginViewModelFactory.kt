/*
 * Builds a LoginViewModel from the four injected dependencies whenever ViewModelProvider asks.
 * Whatever class is requested, it returns a LoginViewModel cast to T.
 */
package com.renrato.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Silences the warning for the unchecked cast to the generic T below.
 */
@Suppress("UNCHECKED_CAST")
class LoginViewModelFactory(private val repository: UserRepository, private val settingsRepository: SettingsRepository, private val googleSignInClient: GoogleSignInClient, private val prefs: PreferenceProvider) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return LoginViewModel(repository, settingsRepository, googleSignInClient, prefs) as T
    }
}
