/*
 * Lets ViewModelProvider build view models through Kodein. bindViewModel registers each type
 * tagged with its simple class name, and create looks up that type under the same tag, so both
 * sides must use the same class. createWith casts a provider context so that a shared binding
 * function can take it.
 */
package com.renrato.data.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.bind

/**
 * Builds a screen's view model from the view model module, where each one is bound under its
 * simple class name.
 */
class RenratoViewModelFactory(private val kodein: DKodein) : ViewModelProvider.Factory {
    /**
     * For example, FooViewModel is found under the tag "FooViewModel".
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        kodein.Instance(TT(modelClass as Class<ViewModel>), modelClass.simpleName) as T
}

/** Binds a view model under its simple class name, the tag RenratoViewModelFactory looks up. */
inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(overrides: Boolean? = null): Kodein.Builder.TypeBinder<T> =
    bind<T>(T::class.java.simpleName, overrides)

/** Hands the provider's context to one of the binding objects of this package. */
@Suppress("UNCHECKED_CAST")
fun <T> NoArgBindingKodein<*>.createWith(binding: (NoArgBindingKodein<Any>) -> T): T =
    binding(this as NoArgBindingKodein<Any>)
