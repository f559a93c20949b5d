package com.renrato

import com.renrato.data.network.RenratoService
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.chiirgroup.chat.ChatRepository
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Kodein factory that builds a new ChatRepository from the service and preferences bound in the
 * same container; both lookups fail if either binding is absent.
 */
object ChatRepositoryFactory : (NoArgBindingKodein<*>) -> ChatRepository {
    override fun invoke(kodein: NoArgBindingKodein<*>): ChatRepository {
        val kodeinAware = kodein as DKodeinAware
        val api = kodeinAware.dkodein.Instance(TT(RenratoService::class)) as RenratoService
        val preferenceProvider = kodeinAware.dkodein.Instance(TT(PreferenceProvider::class)) as PreferenceProvider
        return ChatRepository(api, preferenceProvider)
    }
}
