package com.renrato

import com.renrato.data.network.RenratoService
import com.renrato.data.repositories.FriendsListRepository
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object FriendsListRepositoryFactory : (NoArgBindingKodein<*>) -> FriendsListRepository {
    override fun invoke(kodein: NoArgBindingKodein<*>): FriendsListRepository {
        // The cast assumes the binding scope is DKodeinAware; any other scope throws
        // ClassCastException before anything is built.
        val kodeinAware = kodein as DKodeinAware
        val api = kodeinAware.dkodein.Instance(TT(RenratoService::class)) as RenratoService
        return FriendsListRepository(api)
    }
}
