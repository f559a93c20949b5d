/*
 * Builds a FindRenratoViewModelFactory for a Kodein binding, pulling the PreferenceProvider from
 * the container each time invoke runs.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.connectionmodule.FindRenratoViewModelFactory
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

@Suppress("UNCHECKED_CAST", "ObjectLiteralToLambda")
internal object FindRenratoViewModelFactoryBinding : (NoArgBindingKodein<*>) ->
FindRenratoViewModelFactory {
    override fun invoke(p: NoArgBindingKodein<*>): FindRenratoViewModelFactory {
        // The null tag means only an untagged binding matches, and the anonymous TypeReference
        // keeps the generic type at runtime.
        return FindRenratoViewModelFactory(p.dkodein.Instance<PreferenceProvider>(TT(object : TypeReference<PreferenceProvider>() {}), null))
    }
}
