/*
 * Builds an EditProfileViewModelFactory by pulling its three dependencies from the container the
 * binding runs in. Each one is looked up by type with a null tag.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.chiirgroup.chat.ChatRepository
import com.renrato.ui.home.more.myaccount.EditProfileViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object EditProfileViewModelFactoryBinding :
    (NoArgBindingKodein<Any>) -> EditProfileViewModelFactory {
    override fun invoke(
        receiver: NoArgBindingKodein<Any>
    ): EditProfileViewModelFactory {
        // Argument order follows the factory constructor: user repository, then preferences, then
        // chat repository. If any of the three has no untagged binding, Kodein throws at this
        // call.
        return EditProfileViewModelFactory(
            receiver.dkodein.Instance(TT(object : TypeReference<UserRepository>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<ChatRepository>() {}), null)
        )
    }
}
