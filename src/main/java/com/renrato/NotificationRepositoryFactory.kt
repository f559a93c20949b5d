package com.renrato

import com.renrato.data.network.RenratoService
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.notification.NotificationRepository
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds a NotificationRepository each call from the container's RenratoService and
 * PreferenceProvider, so it shares their lifetimes rather than owning them.
 */
object NotificationRepositoryFactory : (NoArgBindingKodein<*>) -> NotificationRepository {
    override fun invoke(kodein: NoArgBindingKodein<*>): NotificationRepository {
        val kodeinAware = kodein as DKodeinAware
        // Each Instance lookup resolves by type token and throws if no binding for that type
        // exists.
        val api = kodeinAware.dkodein.Instance(TT(RenratoService::class)) as RenratoService
        val preferenceProvider = kodeinAware.dkodein.Instance(TT(PreferenceProvider::class)) as PreferenceProvider
        return NotificationRepository(api, preferenceProvider)
    }
}
