/*
 * Writes an observed nullable weight into the given MediatorLiveData as display text, unconverted.
 */
package com.renrato.ui.home.more.myaccount

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class PoundsObserver(private val data: MediatorLiveData<String>)
    : Observer<Int?> {

    override fun onChanged(weight: Int?) {
        // Null clears the text to an empty string; for example, 150 becomes "150 pounds".
        data.value = if (weight == null) "" else String.format("%d pounds", weight)
    }
}
