/*
 * Keeps the list of BLE devices shown on the searching screen and publishes it through LiveData.
 * Besides real devices, the list holds marker Renrato entries (searching, retry, refresh, unique
 * id) that are added and removed as the scan moves between states. startScanning puts the
 * searching marker first and posts true to startStopSearchingLive. Its forever observer then
 * starts the BLE scan and schedules stopScanning. stopScanning swaps the markers and posts false,
 * which stops the scan and clears the timer. BLEDeviceManager reports each found device through
 * onScanCompleted, since this object registers itself as the listener in init and unregisters in
 * onCleared.
 */
package com.renrato.ui.connectionmodule.bleSearching

import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renrato.data.db.entities.Renrato
import com.renrato.data.db.entities.User
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.connectionmodule.BLEConstants
import com.renrato.ui.connectionmodule.BLEDeviceManager
import com.renrato.ui.connectionmodule.OnDeviceScanListener
import com.renrato.util.Logger

import java.util.ArrayList

/**
 * These strings are used as both mac_address and deviceType of the marker entries. List lookups
 * compare mac_address, so the markers are found the same way as real devices.
 */
const val SEARCHING_RENRATO = "searchingRenrato"
const val RENRATO_UNIQUE_ID = "renratoUniqueId"
const val RETRY_SEARCH = "retryRenratoSearch"
const val REFRESH_SEARCH = "refreshRenratoSearch"

class BleSearchingViewModel(private val userRepository: UserRepository,
                            private val prefs: PreferenceProvider) : ViewModel(), OnDeviceScanListener {

    // Starts a BLE scan that stops itself after 20 seconds, or stops the scan right away
    private val searchBleObserver = Observer<Boolean>{ running ->
        if(running){
            BLEDeviceManager.scanBLEDevice(true)
            mHandler.postDelayed({
                stopScanning()
            }, BLEConstants.IN_GENERAL_SCAN_PERIOD)
        }
        else{
            BLEDeviceManager.scanBLEDevice(false)
            // Dropping pending callbacks cancels the delayed stopScanning, so a timer left from an
            // earlier scan cannot end a later one.
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Once the list holds at least this many entries, the renratoUniqueId entry is appended as the
     * last cell.
     */
    private val showGifAfterNumberOfCells = 3

    val user: LiveData<User> = userRepository.getUser()
    val latestRenratoLive: LiveData<Renrato?> = userRepository.getLatestRenrato()

    var selectedRenrato : Renrato? = null
    private val startStopSearchingLive = MutableLiveData<Boolean>()
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this ViewModel.
     * The delayed stop runs on that thread.
     */
    internal val mHandler = Handler()
    private val renratoDevices = ArrayList<Renrato>()
    private val searchingRenrato = Renrato(mac_address = SEARCHING_RENRATO, deviceType = SEARCHING_RENRATO)
    private val retryRenrato = Renrato(mac_address = RETRY_SEARCH, deviceType = RETRY_SEARCH)
    private val refreshRenrato = Renrato(mac_address = REFRESH_SEARCH, deviceType = REFRESH_SEARCH)
    private val renratoUniqueId = Renrato(mac_address = RENRATO_UNIQUE_ID, deviceType = RENRATO_UNIQUE_ID)
    /**
     * Every post passes the same renratoDevices instance.
     */
    val renratoDevicesLive = MutableLiveData<ArrayList<Renrato>>()
    val enableNextButtonLive = MutableLiveData<Boolean>()
    val isShowReadArticleLive = MutableLiveData<Boolean>()

    init {
        isShowReadArticleLive.value = false
        BLEDeviceManager.setListener(this)
        BLEDeviceManager.setUserRepository(userRepository)
        // A ViewModel has no LifecycleOwner, so observeForever is used, and the observer has to be
        // removed in onCleared.
        startStopSearchingLive.observeForever(searchBleObserver)
    }

    override fun onCleared() {
        super.onCleared()
        BLEDeviceManager.removeListener(this)
        startStopSearchingLive.removeObserver(searchBleObserver)
        mHandler.removeCallbacksAndMessages(null)
        // The searching marker is present only between startScanning and stopScanning, so the scan
        // is stopped only if one is still running.
        if(renratoDevices.contains(searchingRenrato))
            BLEDeviceManager.scanBLEDevice(false)
    }

    fun startScanning() {
        // Calling this again while a scan is running does nothing.
        if(renratoDevices.contains(searchingRenrato))
            return

        if(renratoDevices.contains(retryRenrato))
            renratoDevices.remove(retryRenrato)

        isShowReadArticleLive.value = false

        if(renratoDevices.contains(refreshRenrato))
            renratoDevices.remove(refreshRenrato)
        // The searching marker goes to index 0 so it is shown above any devices left from earlier
        // scans.
        renratoDevices.add(0, searchingRenrato)
        renratoDevicesLive.postValue(renratoDevices)
        startStopSearchingLive.postValue(true)
    }

    fun stopScanning(){
        renratoDevices.remove(searchingRenrato)
        renratoDevices.remove(retryRenrato)
        isShowReadArticleLive.value = true
        // With no devices found, the list becomes [retry]. With [A, B] found, refresh is appended
        // to give [A, B, refresh]. That size is 3, which meets the threshold, so the list ends as
        // [A, B, refresh, uniqueId].
        if(renratoDevices.size == 0) {
            renratoDevices.add(retryRenrato)
        }
        else{
            if(renratoDevices.contains(renratoUniqueId))
                renratoDevices.remove(renratoUniqueId)
            if(!renratoDevices.contains(refreshRenrato))
                renratoDevices.add(refreshRenrato)
            if(renratoDevices.size >= showGifAfterNumberOfCells)
                renratoDevices.add(renratoUniqueId)
        }
        renratoDevicesLive.postValue(renratoDevices)
        startStopSearchingLive.postValue(false)
    }

    fun selectRenrato(renrato: Renrato){
        // Entries are matched by mac_address. Selecting the already selected device clears the
        // selection and disables the next button.
        if(selectedRenrato != null && selectedRenrato?.mac_address == renrato.mac_address){
            selectedRenrato = null
            enableNextButtonLive.value = false
        } else{
            selectedRenrato = renrato
            enableNextButtonLive.value = true
        }
    }

    override fun onScanCompleted(renrato: Renrato) {
        // Example: with [searching, A, B, uniqueId] and a new device C, uniqueId is removed and C
        // appended. The size is 4, so uniqueId is added back and stays last. A device already in
        // the list is ignored.
        if(findThisRenratoInTheList(renrato) == -1 ){
            if(renratoDevices.contains(renratoUniqueId))
                renratoDevices.remove(renratoUniqueId)
            renratoDevices.add(renrato)
            if(renratoDevices.size >= showGifAfterNumberOfCells)
                renratoDevices.add(renratoUniqueId)
            renratoDevicesLive.postValue(renratoDevices)
        }
    }

    fun disconnectRenrato(renrato: Renrato) {
        val deviceIndex = findThisRenratoInTheList(renrato)
        if(deviceIndex == -1) return
        // The flag is changed on the stored list entry, not on the argument. Clearing the
        // selection leaves enableNextButtonLive unchanged.
        renratoDevices[deviceIndex].connected = false
        setDisconnected()
        renratoDevicesLive.postValue(renratoDevices)
    }

    private fun setDisconnected() {
        selectedRenrato = null
    }

    fun setConnected(renrato: Renrato){
        selectedRenrato = renrato
        enableNextButtonLive.value = true
        // A device not yet in the list is appended as is, after any trailing marker entries.
        val selectedRenratoIndex = findThisRenratoInTheList(renrato)
        if(selectedRenratoIndex != -1) {
            try {
                renratoDevices[selectedRenratoIndex].connected = true
            }catch (e:Exception){
                Logger.e("BleSearchingViewModel", e.toString())
            }
        }
        else{
            renratoDevices.add(renrato)
        }
        renratoDevicesLive.postValue(renratoDevices)
    }

    /**
     * Linear scan comparing mac_address. It returns the first matching index, or -1 when there is
     * no match.
     */
    private fun findThisRenratoInTheList(renrato: Renrato): Int{
        for(i in 0 until renratoDevices.size){
            if(renratoDevices[i].mac_address == renrato.mac_address)
                return i
        }
        return -1
    }

    fun hasConnectedPreviously(renrato: Renrato): Boolean{
        // The !! throws if mac_address is null. A non-null stored record means the device counts
        // as connected before.
        return userRepository.getRenrato(renrato.mac_address!!) != null
    }
}
