/*
 * Supplies Kodein with an AppDatabase built from the container's untagged Context binding. The
 * Context is looked up by its full type through an anonymous TypeReference subclass, with null as
 * the tag.
 */
package com.renrato

import android.content.Context

import com.renrato.data.db.AppDatabase

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AppDatabaseBinding : (NoArgSimpleBindingKodein<Any>) -> AppDatabase {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any>): AppDatabase {
        return AppDatabase.invoke(
            receiver.dkodein.Instance(
                TT(object : TypeReference<Context>() {}),
                null
            )
        )
    }
}
