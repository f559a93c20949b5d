/*
 * Fixed strings usable as property values in the map passed to HeapManager.recordEvent, covering
 * navigation direction, tab periods, list items and metric names.
 */
package com.renrato.util

object HeapPropertyValues {

    const val PREVIOUS = "Previous"
    const val NEXT = "Next"
    const val BAR_ENTRY = "Bar Entry"
    const val TAB_DAY = "Day"
    const val TAB_WEEK = "Week"
    const val TAB_MONTH = "Month"
    const val TAB_YEAR = "Year"
    const val ACTIVITY_LOG_ITEM = "Activity Log Item"
    const val CALORIES = "Calories"
    const val DISTANCE = "Distance"
    const val TIME = "Time"
    const val STRIDES = "Strides"
}
