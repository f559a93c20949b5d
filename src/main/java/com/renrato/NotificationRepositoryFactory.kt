package com.renrato

import com.renrato.data.network.RenratoService
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.notification.NotificationRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds a NotificationRepository each call from the container's RenratoService and
 * PreferenceProvider, so it shares their lifetimes rather than owning them.
 */
object NotificationRepositoryFactory : (NoArgBindingKodein<*>) -> NotificationRepository {
    override fun invoke(kodein: NoArgBindingKodein<*>): NotificationRepository {
        // Each Instance lookup resolves by type token and throws if no binding for that type
        // exists.
        val api = kodein.dkodein.Instance(TT(RenratoService::class))
        val preferenceProvider = kodein.dkodein.Instance(TT(PreferenceProvider::class))
        return NotificationRepository(api, preferenceProvider)
    }
}
