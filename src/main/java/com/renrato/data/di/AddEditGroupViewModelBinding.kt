/*
 * Supplies Kodein with an AddEditGroupViewModel: invoke fetches a GroupRepository and a
 * PreferenceProvider from the binding context and passes them to a new view model each time it
 * runs.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GroupRepository
import com.renrato.ui.home.chiirgroup.AddEditGroupViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object AddEditGroupViewModelBinding : (NoArgBindingKodein<out Any>) -> AddEditGroupViewModel {
    override fun invoke(ctx: NoArgBindingKodein<out Any>): AddEditGroupViewModel {
        // The anonymous TypeReference subclass keeps the full type at runtime, and the null tag
        // asks for the untagged binding.
        val groupRepository: GroupRepository = ctx.dkodein.Instance(TT(object : TypeReference<GroupRepository>() {}), null)
        val preferenceProvider: PreferenceProvider = ctx.dkodein.Instance(TT(object : TypeReference<PreferenceProvider>() {}), null)
        return AddEditGroupViewModel(groupRepository, preferenceProvider)
    }
}
