/*
 * Builds the RenratoService client through RenratoService.invoke, handing it the
 * NetworkConnectionInterceptor and PreferenceProvider that the container binds.
 */
package com.renrato

import com.renrato.data.network.RenratoService
import com.renrato.data.network.NetworkConnectionInterceptor
import com.renrato.data.preferences.PreferenceProvider
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object RenratoServiceFactory : (NoArgSimpleBindingKodein<*>) -> RenratoService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): RenratoService {
        val networkConnectionInterceptor = kodein.dkodein.Instance(TT(NetworkConnectionInterceptor::class))
        val preferenceProvider = kodein.dkodein.Instance(TT(PreferenceProvider::class))

        // Both dependencies are passed in at construction, and this factory keeps no reference to
        // them after returning.
        return RenratoService.invoke(networkConnectionInterceptor, preferenceProvider)
    }
}
