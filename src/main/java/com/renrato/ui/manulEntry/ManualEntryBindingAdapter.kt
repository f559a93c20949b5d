/*
 * Data binding adapters that copy values into a resistance seek bar and into text views,
 * formatting calories and distance with at most two decimal places.
 */
package com.renrato.ui.manulEntry

import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import com.warkiz.widget.IndicatorSeekBar

import java.text.DecimalFormat

@BindingAdapter("resistanceValue")
fun IndicatorSeekBar.setResistanceValue(progressValue: MutableLiveData<Float>) {
    // A null LiveData value leaves the seek bar where it is.
    progressValue.value?.let { setProgress(it) }
}
@BindingAdapter("resistanceValueToDisplay")
fun TextView.setResistanceValueToDisplay(progressValueToDisplay: MutableLiveData<Float>) {
    // Truncates toward zero, so 7.9 shows as 7.
    progressValueToDisplay.value?.let { text = it.toInt().toString() }
}
@BindingAdapter("caloriesToDisplay")
fun TextView.setCaloriesToDisplay(caloriesValueToDisplay: MutableLiveData<Double>) {
    caloriesValueToDisplay.value?.let {
        // The pattern drops trailing zeros, so 3.0 shows as 3 and 12.5 as 12.5.
        val df = DecimalFormat("0.##")
        val caloriesToDisplay = df.format(it)
        text = if (caloriesToDisplay == "0.0") {
            "0"
        } else caloriesToDisplay
    }
}

@BindingAdapter("distanceToDisplay")
fun TextView.setDistanceToDisplay(distanceValueToDisplay: Double) {
    val df = DecimalFormat("0.##")
    val distanceToDisplay = df.format(distanceValueToDisplay)
    text = if (distanceToDisplay == "0.0") {
        "0"
    } else distanceToDisplay
}
