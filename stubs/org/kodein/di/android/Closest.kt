// Stand-in for Kodein-DI 6's Android helpers (org.kodein.di:kodein-di-framework-android-core, not served by any
// registry here): property delegates that find the closest KodeinAware container of an Android component.
package org.kodein.di.android

import android.content.Context
import android.content.ContextWrapper
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import kotlin.reflect.KProperty

/** Gives a lazily resolved [Kodein] for the object that owns the delegated property. */
class KodeinPropertyDelegateProvider<in T>(private val find: (T) -> Kodein) {
    operator fun provideDelegate(thisRef: T, property: KProperty<*>?): Lazy<Kodein> = lazy { find(thisRef) }
}

/**
 * The container of the nearest KodeinAware context around [context], skipping [thisRef] itself: the context, then
 * its base contexts, and last the application context.
 */
fun closestKodein(thisRef: Any?, context: Context): Kodein {
    var current: Context? = context
    while (current != null) {
        if (current !== thisRef && current is KodeinAware) return current.kodein
        current = if (current is ContextWrapper) current.baseContext else null
    }
    val app = context.applicationContext
    if (app !== thisRef && app is KodeinAware) return app.kodein
    // Kodein casts the application context to KodeinAware at this point, so it fails with
    // ClassCastException; this stub throws IllegalStateException instead.
    throw IllegalStateException("No KodeinAware context found around $context (is the Application KodeinAware?)")
}

/** For a Context (Activity, Service, Application): `override val kodein by closestKodein()`. */
fun closestKodein(): KodeinPropertyDelegateProvider<Context> =
    KodeinPropertyDelegateProvider { ctx -> closestKodein(ctx, ctx) }

/** For any object that holds a Context: `override val kodein by closestKodein(context)`. */
fun closestKodein(context: Context): KodeinPropertyDelegateProvider<Any?> =
    KodeinPropertyDelegateProvider { thisRef -> closestKodein(thisRef, context) }

/** Same as [closestKodein]. */
fun kodein(): KodeinPropertyDelegateProvider<Context> = closestKodein()

/** Same as [closestKodein] with a context. */
fun kodein(context: Context): KodeinPropertyDelegateProvider<Any?> = closestKodein(context)
