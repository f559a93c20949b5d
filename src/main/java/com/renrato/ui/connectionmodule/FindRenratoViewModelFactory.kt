/*
 * Lets a ViewModelProvider build FindRenratoViewModel with the PreferenceProvider given here;
 * create ignores the requested class and casts the result unchecked.
 */
package com.renrato.ui.connectionmodule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.preferences.PreferenceProvider

class FindRenratoViewModelFactory(
	private val prefs: PreferenceProvider
) : ViewModelProvider.NewInstanceFactory() {

	@Suppress("UNCHECKED_CAST")
	override fun <T: ViewModel> create(modelClass: Class<T>): T {
		return FindRenratoViewModel(prefs) as T
	}
}
