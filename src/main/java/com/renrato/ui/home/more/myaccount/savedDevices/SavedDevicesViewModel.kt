/*
 * Passes the device list and deletions straight to UserRepository and keeps no state of its own,
 * so the activity observes the repository's LiveData directly.
 */
package com.renrato.ui.home.more.myaccount.savedDevices

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renrato.data.db.entities.Renrato
import com.renrato.data.repositories.UserRepository

class SavedDevicesViewModel (
    private val userRepository: UserRepository
): ViewModel() {
    fun getRenratoList(): LiveData<List<Renrato>> = userRepository.getRenratoList()
    fun deleteThisRenrato(renrato: Renrato){
        userRepository.deleteRenrato(renrato)
    }
}
