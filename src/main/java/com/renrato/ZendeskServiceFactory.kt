package com.renrato

import com.renrato.data.network.NetworkConnectionInterceptor
import com.renrato.data.network.ZendeskService
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The Zendesk client needs only the connectivity interceptor; construction is delegated to
 * ZendeskService's companion invoke.
 */
object ZendeskServiceFactory : (NoArgSimpleBindingKodein<*>) -> ZendeskService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ZendeskService {
        val networkConnectionInterceptor = (kodein as DKodeinAware).dkodein.Instance(TT(NetworkConnectionInterceptor::class)) as NetworkConnectionInterceptor

        return ZendeskService.invoke(networkConnectionInterceptor)
    }
}
