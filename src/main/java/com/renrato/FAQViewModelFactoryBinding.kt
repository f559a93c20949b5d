/*
 * Builds an FAQViewModelFactory whose only dependency, the ZendeskRepository, is resolved from the
 * container by type with no tag each time invoke runs.
 */
package com.renrato

import com.renrato.data.repositories.ZendeskRepository
import com.renrato.ui.home.more.help.FAQViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object FAQViewModelFactoryBinding : (NoArgBindingKodein<Any>) -> FAQViewModelFactory {
    override fun invoke(receiver: NoArgBindingKodein<Any>): FAQViewModelFactory {
        return FAQViewModelFactory(
            receiver.dkodein.Instance(TT(object : TypeReference<ZendeskRepository>() {}), null)
        )
    }
}
