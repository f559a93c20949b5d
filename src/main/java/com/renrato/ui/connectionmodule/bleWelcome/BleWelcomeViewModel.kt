/*
 * Merges three separately posted conditions (Bluetooth on, GPS on, location permission) into one
 * WelcomeScreenState that the screen can observe, and also exposes the stored user from
 * UserRepository. Each source's callback copies the current state with only its own field
 * replaced, so the other two keep their last values.
 */
package com.renrato.ui.connectionmodule.bleWelcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrato.data.db.entities.User
import com.renrato.data.repositories.UserRepository

class BleWelcomeViewModel(private val userRepository: UserRepository) : ViewModel() {

    val isBleEnabledLive = MutableLiveData<Boolean>()
    val isGpsEnabledLive = MutableLiveData<Boolean>()
    val locationPermissionLive = MutableLiveData<PermissionResult>()
    var welcomeScreenState : MediatorLiveData<WelcomeScreenState> = MediatorLiveData()
    val user: LiveData<User> = userRepository.getUser()

    init {
        welcomeScreenState.addSource(isBleEnabledLive) {
            welcomeScreenState.value = welcomeScreenState.value?.copy(isBleEnabled = it)
        }
        welcomeScreenState.addSource(isGpsEnabledLive) {
            welcomeScreenState.value = welcomeScreenState.value?.copy(isGpsEnabled = it)
        }
        welcomeScreenState.addSource(locationPermissionLive) {
            welcomeScreenState.value = welcomeScreenState.value?.copy(locationPermission = it)
        }

        // This default gives every callback something to copy, because with a null state each
        // `?.copy` would leave it null and drop the update. It starts as Bluetooth off, GPS off
        // and permission denied.
        welcomeScreenState.value = WelcomeScreenState(
            isBleEnabled = false,
            isGpsEnabled = false,
            locationPermission = PermissionResult.PERMISSION_DENIED
        )

    }

    /**
     * This reads the merged state rather than locationPermissionLive, and falls back to
     * PERMISSION_DENIED when the state is null.
     */
    fun getLocationPermissionStatus(): PermissionResult {
        return welcomeScreenState.value?.locationPermission ?: PermissionResult.PERMISSION_DENIED
    }

    override fun onCleared() {
        super.onCleared()
        welcomeScreenState.removeSource(isBleEnabledLive)
        welcomeScreenState.removeSource(isGpsEnabledLive)
        welcomeScreenState.removeSource(locationPermissionLive)
    }
}
