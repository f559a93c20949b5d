/*
 * The metrics a progress chart and its activity log can show.
 */
package com.renrato.ui.home.progress

enum class SelectedMetricsValue {
    STRIDES, CALORIES, DISTANCE, TIME
}
