/*
 * Lets Kodein build a ChatConversationViewModel: invoke fetches a PreferenceProvider and a
 * ChatRepository from the binding context and passes both to a new view model on each call.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.chiirgroup.chat.ChatConversationViewModel
import com.renrato.ui.home.chiirgroup.chat.ChatRepository

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ChatConversationViewModelBinding : (NoArgBindingKodein<out Any>) -> ChatConversationViewModel {
    override fun invoke(ctx: NoArgBindingKodein<out Any>): ChatConversationViewModel {
        val preferenceProvider: PreferenceProvider = ctx.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null)
        val chatRepository: ChatRepository = ctx.dkodein.Instance(TT(object : TypeReference<ChatRepository>() {}), null)

        // The constructor takes the preference provider first and the chat repository second,
        // which is the reverse of the GoalViewModel-style bindings.
        return ChatConversationViewModel(preferenceProvider, chatRepository)
    }
}
