package com.renrato

import com.renrato.data.network.RenratoService
import com.renrato.data.network.NetworkConnectionInterceptor
import com.renrato.data.preferences.PreferenceProvider
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The service depends on both the connectivity interceptor and preferences, so both must be bound
 * before this factory is first invoked.
 */
object RenratoServiceFactory : (NoArgSimpleBindingKodein<*>) -> RenratoService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): RenratoService {
        val networkConnectionInterceptor = (kodein as DKodeinAware).dkodein.Instance(TT(NetworkConnectionInterceptor::class)) as NetworkConnectionInterceptor
        // Repeats the same cast as the line above; the receiver is already known to be
        // DKodeinAware.
        val preferenceProvider = (kodein as DKodeinAware).dkodein.Instance(TT(PreferenceProvider::class)) as PreferenceProvider

        return RenratoService.invoke(networkConnectionInterceptor, preferenceProvider)
    }
}
