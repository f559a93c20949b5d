/*
 * Property-key strings for the string map passed with an event to HeapManager.recordEvent, each a
 * fixed literal.
 */
package com.renrato.util

object HeapPropertyNames {

    const val BUTTON_CLICKED = "ButtonClicked"
    const val BAR_CLICKED = "BarClicked"
    const val TAB_CLICKED = "TabClicked"
    const val TAB_ACTIVE = "TabActive"
    const val LIST_ITEM_CLICKED = "ListItemClicked"
    const val METRICS_CLICKED = "MetricsClicked"
    const val ADDED_FOR_DAY = "AddedForDay"
    const val EDITED_FOR_DAY = "EditedForDay"
}
