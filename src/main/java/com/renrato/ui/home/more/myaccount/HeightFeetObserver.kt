package com.renrato.ui.home.more.myaccount

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.math.floor

internal class HeightFeetObserver(private val data: MediatorLiveData<String>)
    : Observer<Int?> {

    override fun onChanged(inches: Int?) {
        if (inches == null) {
            // Null clears the shown text rather than leaving a stale height.
            data.value = ""
        }else {
            // The value is divided by 2.54 before splitting into feet and inches; for example, 180
            // gives 70.87, so 5 ft with 11 in left after adding one.
            val ft = floor((inches.toDouble() / 2.54) / 12.0)
            val leftOverIn = floor((inches.toDouble() / 2.54) - (ft * 12.0)) + 1.0
            val ftFinal = if (leftOverIn == 12.0) {
                ft + 1.0 // 0 ft 12 in is the same as 1 ft 0 in
            }else ft

            val ftText = String.format("%d", ftFinal.toInt())
            val inchesText = String.format("%d", if (leftOverIn == 12.0) 0 else leftOverIn.toInt())

            data.value = "$ftText' $inchesText\""
        }
    }
}
