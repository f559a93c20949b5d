/*
 * Builds a MyAccountViewModelFactory from the same four types FitbitDetailsViewModelFactoryBinding
 * uses, in a different order: user repository, Fitbit repository, settings repository, then
 * preferences.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FitbitRepository
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.more.myaccount.MyAccountViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object MyAccountViewModelFactoryBinding :
    (NoArgBindingKodein<Any>) -> MyAccountViewModelFactory {
    override fun invoke(
        receiver: NoArgBindingKodein<Any>
    ): MyAccountViewModelFactory {
        // Each dependency is fetched through dkodein by type with no tag at the moment invoke
        // runs, so the container must already hold all four bindings.
        return MyAccountViewModelFactory(
            receiver.dkodein.Instance(TT(object : TypeReference<UserRepository>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<FitbitRepository>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<SettingsRepository>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null)
        )
    }
}
