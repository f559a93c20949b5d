/*
 * Builds a ChatListViewModel for Kodein from the same two dependencies as the conversation
 * binding: a PreferenceProvider and a ChatRepository.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.chiirgroup.chat.ChatListViewModel
import com.renrato.ui.home.chiirgroup.chat.ChatRepository

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ChatListViewModelBinding : (NoArgBindingKodein<out Any>) -> ChatListViewModel {
    override fun invoke(ctx: NoArgBindingKodein<out Any>): ChatListViewModel {
        val preferenceProvider: PreferenceProvider = ctx.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null)
        // If no ChatRepository binding is registered, this lookup throws, and no view model is
        // built.
        val chatRepository: ChatRepository = ctx.dkodein.Instance(TT(object : TypeReference<ChatRepository>() {}), null)

        return ChatListViewModel(preferenceProvider, chatRepository)
    }
}
