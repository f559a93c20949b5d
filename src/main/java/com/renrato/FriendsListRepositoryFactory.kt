/*
 * Supplies the container with a FriendsListRepository, built on each invoke from the
 * RenratoService binding alone; no preferences or database are passed.
 */
package com.renrato

import com.renrato.data.network.RenratoService
import com.renrato.data.repositories.FriendsListRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object FriendsListRepositoryFactory : (NoArgBindingKodein<*>) -> FriendsListRepository {
    override fun invoke(kodein: NoArgBindingKodein<*>): FriendsListRepository {
        val api = kodein.dkodein.Instance(TT(RenratoService::class))
        return FriendsListRepository(api)
    }
}
