package com.renrato

import com.renrato.data.db.AppDatabase
import com.renrato.data.network.RenratoService
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.WorkoutRepository
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a WorkoutRepository from the network service, local database and preferences, all taken
 * from the container.
 */
object WorkoutRepositoryFactory : (NoArgSimpleBindingKodein<*>) -> WorkoutRepository {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): WorkoutRepository {
        val api = (kodein as DKodeinAware).dkodein.Instance(TT(RenratoService::class)) as RenratoService
        // Relies on the earlier cast's smart-cast; the database binding must exist or resolution
        // throws.
        val db = (kodein).dkodein.Instance(TT(AppDatabase::class)) as AppDatabase
        val preferenceProvider = (kodein).dkodein.Instance(TT(PreferenceProvider::class)) as PreferenceProvider

        return WorkoutRepository(api, db, preferenceProvider)
    }
}
