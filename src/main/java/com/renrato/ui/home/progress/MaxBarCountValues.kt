/*
 * Fixed number of bars for each chart period; the constructor default matches DAY.
 */
package com.renrato.ui.home.progress

enum class MaxBarCountValues(val value: Int = 24) {
    DAY(24), WEEK(7), MONTH(4), YEAR(12)
}
