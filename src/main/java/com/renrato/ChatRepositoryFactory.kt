/*
 * Supplies the container with a ChatRepository, built on each invoke from the RenratoService and
 * PreferenceProvider that the container already binds.
 */
package com.renrato

import com.renrato.data.network.RenratoService
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.chiirgroup.chat.ChatRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object ChatRepositoryFactory : (NoArgBindingKodein<*>) -> ChatRepository {
    override fun invoke(kodein: NoArgBindingKodein<*>): ChatRepository {
        // Both types must be bound in the container, or these lookups fail.
        val api = kodein.dkodein.Instance(TT(RenratoService::class))
        val preferenceProvider = kodein.dkodein.Instance(TT(PreferenceProvider::class))
        return ChatRepository(api, preferenceProvider)
    }
}
