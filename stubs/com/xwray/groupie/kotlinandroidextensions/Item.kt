// Stand-in for Groupie's Kotlin Android Extensions module (com.xwray:groupie-kotlin-android-extensions
// 2.8.1, not served by any registry here): an item bound through a containerView holder.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

abstract class Item : com.xwray.groupie.Item<GroupieViewHolder> {
    constructor() : super()
    constructor(id: Long) : super(id)

    override fun createViewHolder(itemView: View): GroupieViewHolder = GroupieViewHolder(itemView)
}
