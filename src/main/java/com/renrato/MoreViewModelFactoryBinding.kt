/*
 * Builds a MoreViewModelFactory from the user repository, settings repository and preferences,
 * resolved in that order. Each comes from the container through an anonymous TypeReference
 * subclass that keeps its generic type.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.more.MoreViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object MoreViewModelFactoryBinding : (NoArgBindingKodein<Any>) -> MoreViewModelFactory {
    override fun invoke(receiver: NoArgBindingKodein<Any>): MoreViewModelFactory {
        // Every lookup passes null as the tag, so a binding of these types that exists only under
        // a tag is not found here.
        return MoreViewModelFactory(
            receiver.dkodein.Instance(TT(object : TypeReference<UserRepository>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<SettingsRepository>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null)
        )
    }
}
