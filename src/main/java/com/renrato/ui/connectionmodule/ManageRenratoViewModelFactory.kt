package com.renrato.ui.connectionmodule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository

class ManageRenratoViewModelFactory(
	private val prefs: PreferenceProvider,
	private val userRepository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {

	@Suppress("UNCHECKED_CAST")
	override fun <T: ViewModel> create(modelClass: Class<T>): T {
		// Always builds a ManageRenratoViewModel whatever class is requested, hence the unchecked
		// cast.
		return ManageRenratoViewModel(prefs, userRepository) as T
	}
}
