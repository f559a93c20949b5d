// Stand-in for Kodein-DI 6's AndroidX helpers (org.kodein.di:kodein-di-framework-android-x, not served by any
// registry here): the closest container of an AndroidX Fragment, and the Android module binding the Application.
package org.kodein.di.android.x

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.KodeinPropertyDelegateProvider
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance

/**
 * The container of the nearest KodeinAware parent fragment, else of the fragment's activity (the activity's own
 * container when it is KodeinAware, else the one around it, ending at the application).
 */
fun closestKodein(fragment: Fragment): Kodein {
    var parent = fragment.parentFragment
    while (parent != null) {
        if (parent is KodeinAware) return parent.kodein
        parent = parent.parentFragment
    }
    val activity = fragment.activity
        ?: throw IllegalStateException("Fragment $fragment is not attached to an activity, so it has no Kodein")
    if (activity is KodeinAware) return activity.kodein
    return org.kodein.di.android.closestKodein(fragment, activity)
}

/** For an AndroidX Fragment: `override val kodein by closestKodein()`. */
fun closestKodein(): KodeinPropertyDelegateProvider<Fragment> = KodeinPropertyDelegateProvider { closestKodein(it) }

/** Same as [closestKodein]. */
fun kodein(): KodeinPropertyDelegateProvider<Fragment> = closestKodein()

/** Binds the [Application] and, as the untagged [Context], the same application. */
fun androidXModule(app: Application): Kodein.Module = Kodein.Module(name = "androidXModule") {
    // Only these two bindings exist here; Kodein's androidXModule also binds Android resources and
    // services such as SharedPreferences, the AssetManager and system managers.
    bind<Application>() with instance(app)
    bind<Context>() with instance(app)
}
