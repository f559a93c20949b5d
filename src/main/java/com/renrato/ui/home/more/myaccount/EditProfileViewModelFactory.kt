/*
 * Hands the ViewModelProvider an EditProfileViewModel built from the user repository, the
 * preferences and the chat repository that this factory was given.
 */
package com.renrato.ui.home.more.myaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.chiirgroup.chat.ChatRepository

@Suppress("UNCHECKED_CAST")
class EditProfileViewModelFactory(
    private val repository: UserRepository,
    private val prefs: PreferenceProvider,
    private val chatRepository: ChatRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read, so every request yields an EditProfileViewModel. The cast to T
     * only holds when the provider asks for that class.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return EditProfileViewModel(repository, prefs, chatRepository) as T
    }

}
