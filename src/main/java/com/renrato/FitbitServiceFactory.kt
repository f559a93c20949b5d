package com.renrato

import com.renrato.data.network.FitbitService
import com.renrato.data.network.NetworkConnectionInterceptor
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The Fitbit client needs only the connectivity interceptor; no preferences are passed, unlike
 * RenratoService.
 */
object FitbitServiceFactory : (NoArgSimpleBindingKodein<*>) -> FitbitService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): FitbitService {
        val networkConnectionInterceptor = kodein.dkodein.Instance(TT(NetworkConnectionInterceptor::class))

        // Delegates construction to FitbitService's companion invoke, passing the interceptor
        // resolved above.
        return FitbitService.invoke(networkConnectionInterceptor)
    }
}
