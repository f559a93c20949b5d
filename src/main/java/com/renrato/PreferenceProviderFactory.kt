/*
 * Builds a PreferenceProvider from the Context bound in the container, so a Context binding must
 * be registered before this factory is invoked.
 */
package com.renrato

import android.content.Context
import com.renrato.data.preferences.PreferenceProvider
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object PreferenceProviderFactory : (NoArgSimpleBindingKodein<*>) -> PreferenceProvider {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): PreferenceProvider {
        return PreferenceProvider(
            kodein.dkodein.Instance(TT(Context::class))
        )
    }
}
