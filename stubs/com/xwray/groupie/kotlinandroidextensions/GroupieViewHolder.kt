// Stand-in for Groupie's Kotlin Android Extensions module (com.xwray:groupie-kotlin-android-extensions
// 2.8.1, not served by any registry here): a holder exposing its row as containerView.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

open class GroupieViewHolder(override val containerView: View) :
    com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer
