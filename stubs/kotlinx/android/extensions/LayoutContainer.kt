// Stand-in for kotlinx.android.extensions.LayoutContainer (runtime of the removed Kotlin Android
// Extensions plugin): something that holds a view tree, used by Groupie's containerView holders.
package kotlinx.android.extensions

import android.view.View

interface LayoutContainer {
    val containerView: View?
}
