package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.connectionmodule.ManageRenratoViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds ManageRenratoViewModelFactory, with preferences passed before the user repository. Both are
 * resolved by type with no tag, so one untagged binding of each must exist.
 */
object ManageRenratoViewModelFactoryBinding :
    (NoArgBindingKodein<Any>) -> ManageRenratoViewModelFactory {
    override fun invoke(
        receiver: NoArgBindingKodein<Any>
    ): ManageRenratoViewModelFactory {
        return ManageRenratoViewModelFactory(
            receiver.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<UserRepository>() {}), null)
        )
    }
}
