/*
 * Builds a WorkoutRepository from the container's RenratoService, AppDatabase and
 * PreferenceProvider bindings, resolving them in that order and passing them straight to the
 * constructor.
 */
package com.renrato

import com.renrato.data.db.AppDatabase
import com.renrato.data.network.RenratoService
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.WorkoutRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object WorkoutRepositoryFactory : (NoArgSimpleBindingKodein<*>) -> WorkoutRepository {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): WorkoutRepository {
        val api = kodein.dkodein.Instance(TT(RenratoService::class))
        // The database binding must exist or resolution throws.
        val db = kodein.dkodein.Instance(TT(AppDatabase::class))
        val preferenceProvider = kodein.dkodein.Instance(TT(PreferenceProvider::class))

        // Unlike UserRepositoryFactory, no Context or sign-in client is passed; only these three
        // arguments reach the repository.
        return WorkoutRepository(api, db, preferenceProvider)
    }
}
