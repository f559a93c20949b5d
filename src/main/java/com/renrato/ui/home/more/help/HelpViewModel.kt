/*
 * Holds the fixed help menu for HelpActivity and passes workout creation on to WorkoutRepository.
 * The list is built once in init and published through helpLiveData, so each observer receives it
 * as soon as it subscribes.
 */
package com.renrato.ui.home.more.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.data.network.responses.Help
import com.renrato.data.repositories.WorkoutRepository
import java.util.ArrayList
import java.util.Date

class HelpViewModel(
    private val workoutRepository: WorkoutRepository
) : ViewModel() {
    var helpArrayList: ArrayList<HelpItem> = ArrayList()
    var helpLiveData = MutableLiveData<ArrayList<HelpItem>>()

    /**
     * Runs after both property initializers above it, so helpArrayList and helpLiveData already
     * exist when the list is filled and published.
     */
    init {
        populateList()
        helpLiveData.value = helpArrayList
    }

    /**
     * The order of adds is the display order. The ids must match the when branches in
     * HelpActivity's click handler, or a row does nothing when tapped.
     */
    private fun populateList() {
        helpArrayList.add(HelpItem(Help(1, "Customer Support")))
        helpArrayList.add(HelpItem(Help(2, "FAQ")))
        helpArrayList.add(HelpItem(Help(3, "Product Manual")))
        helpArrayList.add(HelpItem(Help(4, "Assembly Video")))
        helpArrayList.add(HelpItem(Help(6, "Privacy Policy")))
        helpArrayList.add(HelpItem(Help(7, "Terms of Service")))
    }

    fun getData(): MutableLiveData<ArrayList<HelpItem>> {
        return helpLiveData
    }

    /**
     * Passes the parsed value and both dates to the repository unchanged.
     */
    fun addDummyWorkout(value: Double, sDa: Date, eDa: Date) {
        workoutRepository.addDummyWorkout(value, sDa, eDa)
    }
}
