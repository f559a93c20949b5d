/*
 * Assembles a UserRepository from five container bindings: the Context, the RenratoService, the
 * AppDatabase, the PreferenceProvider and the GoogleSignInClient.
 */
package com.renrato

import android.content.Context
import com.renrato.data.db.AppDatabase
import com.renrato.data.network.RenratoService
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object UserRepositoryFactory : (NoArgSimpleBindingKodein<*>) -> UserRepository {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): UserRepository {
        // The Context binding is passed as the repository's first argument, named application
        // here.
        val application = kodein.dkodein.Instance(TT(Context::class))
        val api = kodein.dkodein.Instance(TT(RenratoService::class))
        val db = kodein.dkodein.Instance(TT(AppDatabase::class))
        val preferenceProvider = kodein.dkodein.Instance(TT(PreferenceProvider::class))
        val googleSignInClient = kodein.dkodein.Instance(TT(GoogleSignInClient::class))

        // The argument order must match UserRepository's constructor, and a missing binding for
        // any of the five types throws before the repository is built.
        return UserRepository(application, api, db, preferenceProvider, googleSignInClient)
    }
}
