package com.renrato.ui.manulEntry

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

class ManualEntrySwitchMapFunction(private val model: ManualEntryViewModel) :
    Function<Boolean, LiveData<*>> {
    /**
     * Each call builds a new liveData; the Boolean argument is not read.
     */
    override fun apply(addButtonEnabled: Boolean?) = liveData(block = ManualEntrySwitchMapBlock(this))
}
