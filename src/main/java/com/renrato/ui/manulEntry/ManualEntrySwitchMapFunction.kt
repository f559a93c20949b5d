/*
 * Supplies a switch-map function that, for each incoming Boolean, returns a new liveData builder
 * whose block runs ManualEntryViewModelSwitchMapLambda with the view model.
 */
package com.renrato.ui.manulEntry

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renrato.data.core.Resource
import com.renrato.ui.manulEntry.models.ManualEntryResponseHolder

class ManualEntrySwitchMapFunction(private val model: ManualEntryViewModel) :
    Function<Boolean, LiveData<*>> {
    override fun apply(addButtonEnabled: Boolean?) =
        liveData<Resource<ManualEntryResponseHolder?>?> { ManualEntryViewModelSwitchMapLambda(model).invoke(this) }
}
