/*
 * Builds a FitbitDetailsViewModelFactory from four dependencies resolved out of the container by
 * type. Each lookup uses a null tag, so every one of these types needs an untagged binding.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FitbitRepository
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object FitbitDetailsViewModelFactoryBinding :
    (NoArgBindingKodein<Any>) -> FitbitDetailsViewModelFactory {
    override fun invoke(
        receiver: NoArgBindingKodein<Any>
    ): FitbitDetailsViewModelFactory {
        // Order follows the constructor: settings repository, user repository, Fitbit repository,
        // then preferences. A lookup placed in the wrong slot yields an instance of the wrong type
        // for that parameter.
        return FitbitDetailsViewModelFactory(
            receiver.dkodein.Instance(TT(object : TypeReference<SettingsRepository>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<UserRepository>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<FitbitRepository>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null)
        )
    }
}
