/*
 * Supplies Kodein with a SearchGroupViewModel, whose only dependency is a GroupRepository taken
 * from the binding context.
 */
package com.renrato.data.di

import com.renrato.data.repositories.GroupRepository
import com.renrato.ui.home.chiirgroup.SearchGroupViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object SearchGroupViewModelBinding : (NoArgBindingKodein<out Any>) -> SearchGroupViewModel {
    override fun invoke(ctx: NoArgBindingKodein<out Any>): SearchGroupViewModel {
        val groupRepository: GroupRepository = ctx.dkodein.Instance(TT(object : TypeReference<GroupRepository>() {}), null)
        // Unlike the add-or-edit group binding, no PreferenceProvider is fetched here, so this
        // view model gets only the repository.
        return SearchGroupViewModel(groupRepository)
    }
}
