/*
 * Builds the NetworkConnectionInterceptor for Kodein, passing it the Context that the container
 * holds.
 */
package com.renrato

import android.content.Context
import com.renrato.data.network.NetworkConnectionInterceptor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

@Suppress("UNCHECKED_CAST", "ObjectLiteralToLambda")
internal object NetworkConnectionInterceptorBinding : (NoArgSimpleBindingKodein<*>) ->
NetworkConnectionInterceptor {
    override fun invoke(p: NoArgSimpleBindingKodein<*>): NetworkConnectionInterceptor {
        // Needs an untagged Context binding; the lookup goes through the direct container, so it
        // resolves immediately.
        return NetworkConnectionInterceptor(p.dkodein.Instance<Context>(TT(object : TypeReference<Context>() {}), null))
    }
}
