/*
 * Builds the ZendeskService client through ZendeskService.invoke, giving it only the container's
 * NetworkConnectionInterceptor, the same type that RenratoServiceFactory resolves.
 */
package com.renrato

import com.renrato.data.network.NetworkConnectionInterceptor
import com.renrato.data.network.ZendeskService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ZendeskServiceFactory : (NoArgSimpleBindingKodein<*>) -> ZendeskService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ZendeskService {
        val networkConnectionInterceptor = kodein.dkodein.Instance(TT(NetworkConnectionInterceptor::class))

        return ZendeskService.invoke(networkConnectionInterceptor)
    }
}
