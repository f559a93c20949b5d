/*
 * The tab codes differ from declaration order: MONTH is 2 and WEEK is 3.
 */
package com.renrato.ui.home.progress

enum class Tabs(val tabValueInt: Int = 1) {
    DAY(1), MONTH(2), WEEK(3), YEAR(4)
}
