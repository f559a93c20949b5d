/*
 * Bundles x-axis label strings with the bar entries of one chart.
 */
package com.renrato.ui.home.progress

import com.github.mikephil.charting.data.BarEntry

import java.util.ArrayList

data class GraphData(val xValue: ArrayList<String>, val barEntry: ArrayList<BarEntry>)
