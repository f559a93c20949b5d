/*
 * Supplies ViewModelProvider with a new FAQViewModel, wired to the ZendeskRepository given at
 * construction, on every create call.
 */
package com.renrato.ui.home.more.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrato.data.repositories.ZendeskRepository

/**
 * Unchecked cast: create always returns a FAQViewModel, whatever class is asked for.
 */
@Suppress("UNCHECKED_CAST")
class FAQViewModelFactory(
    private val zendeskRepository: ZendeskRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return FAQViewModel(zendeskRepository) as T
    }

}
