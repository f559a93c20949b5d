package com.renrato.ui.home.more.myaccount

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class HeightFeetObserver(private val data: MediatorLiveData<String>)
    : Observer<Int?> {

    override fun onChanged(inches: Int?) {
        if (inches == null) {
            // Null clears the shown text rather than leaving a stale height.
            data.value = ""
        }else {
            // The value is divided by 2.54 and rounded to whole inches before splitting into feet
            // and inches; for example, 180 gives 70.87, so 71 in, 5 ft 11 in.
            val totalIn = Math.round(inches.toDouble() / 2.54).toInt()
            val ftText = String.format("%d", totalIn / 12)
            val inchesText = String.format("%d", totalIn % 12)

            data.value = "$ftText' $inchesText\""
        }
    }
}
