/*
 * Creates LoginViewModelFactory inside a Kodein binding. It resolves the user and settings
 * repositories, a GoogleSignInClient and the PreferenceProvider from the container, in constructor
 * order.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.auth.LoginViewModelFactory
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

@Suppress("UNCHECKED_CAST", "ObjectLiteralToLambda")
internal object LoginViewModelFactoryBinding : (NoArgBindingKodein<*>) ->
LoginViewModelFactory {
    override fun invoke(p: NoArgBindingKodein<*>): LoginViewModelFactory {
        // GoogleSignInClient must be bound in the container as an untagged instance, or this
        // lookup fails when the factory is first requested.
        return LoginViewModelFactory(p.dkodein.Instance<UserRepository>(TT(object : TypeReference<UserRepository>() {}), null), p.dkodein.Instance<SettingsRepository>(TT(object : TypeReference<SettingsRepository>() {}), null), p.dkodein.Instance<GoogleSignInClient>(TT(object : TypeReference<GoogleSignInClient>() {}), null), p.dkodein.Instance<PreferenceProvider>(TT(object : TypeReference<PreferenceProvider>() {}), null))
    }
}
