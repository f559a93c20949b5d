/*
 * Searches for one target Renrato by MAC and merges the Bluetooth, GPS and permission LiveData
 * into one WelcomeScreenState. startScanning and stopScanning post a flag to a private LiveData,
 * and a forever observer turns that flag into a timed scan start or a stop. Scan results arrive in
 * onScanCompleted because init registers this object with BLEDeviceManager. onCleared undoes the
 * listener, observer, timeout and mediator sources.
 */
package com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog

import android.os.Handler
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrato.data.db.entities.Renrato
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.connectionmodule.BLEConstants
import com.renrato.ui.connectionmodule.BLEDeviceManager
import com.renrato.ui.connectionmodule.OnDeviceScanListener
import com.renrato.ui.connectionmodule.bleWelcome.PermissionResult
import com.renrato.ui.connectionmodule.bleWelcome.WelcomeScreenState

/**
 * Searches for one Renrato by MAC address and keeps the welcome screen state combined from BLE, GPS
 * and permission inputs.
 */
class BleSearchDialogViewModel(
    private val userRepository: UserRepository,
    private val prefs: PreferenceProvider
) : ViewModel(), OnDeviceScanListener {
    /**
     * Must be set before startScanning; with no target, no scan result can match.
     */
    fun initializeSearchRenrato(renrato: Renrato) {
        searchThisRenrato = renrato
    }

    val isBleEnabledLive = MutableLiveData<Boolean>()
    val isGpsEnabledLive = MutableLiveData<Boolean>()
    val locationPermissionLive = MutableLiveData<PermissionResult>()
    val user = userRepository.getUser()
    var searchThisRenrato: Renrato? = null
    private val startStopSearchingLive = MutableLiveData<Boolean>()
    /**
     * The no-argument Handler uses the creating thread's looper; it carries only the scan timeout.
     */
    internal val mHandler = Handler()

    /**
     * A Renrato already in this list is ignored when reported again, so each is matched at most
     * once.
     */
    private val renratoDevices = ArrayList<Renrato>()

    val renratoSearchState = MutableLiveData<SearchState>()

    override fun onScanCompleted(renrato: Renrato) {

        if (!renratoDevices.contains(renrato)) {
            renratoDevices.add(renrato)

            // Exact string match on MAC; a hit ends the scan with the found state.
            if (renrato.mac_address.equals(searchThisRenrato?.mac_address)) {
                stopScanning(SearchState.SEARCH_SUCCESS_RENRATO_FOUND)
            }
        }
    }

    fun startScanning() {
        // postValue lets scan callbacks call this from any thread; observers get the values later
        // on the main thread.
        renratoSearchState.postValue(SearchState.SEARCH_STARTED)
        startStopSearchingLive.postValue(true)
    }

    fun stopScanning(
        searchState: SearchState = SearchState.SEARCH_FAILED_NO_RENRATO_FOUND
    ) {
        renratoSearchState.postValue(searchState)
        startStopSearchingLive.postValue(false)
    }

    // Starts a scan that times out after 20 seconds, or stops the running scan
    private val searchBleObserver = object : Observer<Boolean> {
        override fun onChanged(scanning: Boolean) {
            if (scanning) {
                BLEDeviceManager.scanBLEDevice(true)
                // When stopScanning runs first, its false flag clears this pending timeout, so a
                // found result is not overwritten by not-found.
                mHandler.postDelayed({
                    stopScanning(SearchState.SEARCH_FAILED_NO_RENRATO_FOUND)
                }, BLEConstants.IN_GENERAL_SCAN_PERIOD)
            } else {
                BLEDeviceManager.scanBLEDevice(false)
                mHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        BLEDeviceManager.removeListener(this)
        startStopSearchingLive.removeObserver(searchBleObserver)
        mHandler.removeCallbacksAndMessages(null)
        // Stops the hardware scan only if a scan was last reported started.
        if (renratoSearchState.value == SearchState.SEARCH_STARTED) BLEDeviceManager.scanBLEDevice(false)
        welcomeScreenState.removeSource(isBleEnabledLive)
        welcomeScreenState.removeSource(isGpsEnabledLive)
        welcomeScreenState.removeSource(locationPermissionLive)

    }

    var welcomeScreenState = MediatorLiveData<WelcomeScreenState>()

    /**
     * welcomeScreenState and searchBleObserver are declared above, so they are initialised before
     * this block uses them.
     */
    init {
        BLEDeviceManager.setListener(this);
        BLEDeviceManager.setUserRepository(userRepository);
        welcomeScreenState.addSource(isBleEnabledLive) {
            // Each source replaces one field of the current state; a null state would stay null,
            // which the seed below prevents.
            welcomeScreenState.value = welcomeScreenState.value?.copy(isBleEnabled = it)

        }
        welcomeScreenState.addSource(isGpsEnabledLive) {
            welcomeScreenState.value = welcomeScreenState.value?.copy(isGpsEnabled = it)
        }
        welcomeScreenState.addSource(locationPermissionLive) {
            welcomeScreenState.value = welcomeScreenState.value?.copy(locationPermission = it)
        }

        // The seed keeps isReady false until real values arrive.
        welcomeScreenState.value = WelcomeScreenState(
            isBleEnabled = false,
            isGpsEnabled = false,
            locationPermission = PermissionResult.PERMISSION_DENIED
        )


        // observeForever is tied to no lifecycle, so onCleared has to remove it.
        startStopSearchingLive.observeForever(searchBleObserver)


    }

}
