/*
 * Publishes whether a cellular or Wi-Fi network is available as a process-wide LiveData. init must
 * run first to store the application and build the network request; without it, onActive registers
 * nothing and isInternetConnected returns false. Once the first observer becomes active, the
 * ConnectivityManager callback adds and removes networks in a shared set and posts true or false.
 * isInternetConnected gives a separate one-off answer from the active network.
 */
package com.renrato.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

object NetworkLiveData : LiveData<Boolean>() {

    private var application: Application? = null
    private var networkRequest: NetworkRequest? = null
    /**
     * Counting networks lets the loss of one network still report true while another remains up.
     */
    private val availableNetworks = mutableSetOf<Network>()

    fun init(application: Application) {
        this.application = application
        networkRequest = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
    }
    /**
     * Callbacks arrive off the main thread, so the set is guarded by synchronized and values go
     * out through postValue.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Handle network available
            synchronized(availableNetworks) { availableNetworks.add(network) }
            postValue(true)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            // Handle network unavailable
            postValue(false)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            //Handle network lost
            val stillConnected = synchronized(availableNetworks) {
                availableNetworks.remove(network)
                availableNetworks.isNotEmpty()
            }
            postValue(stillConnected)
        }
    }

    override fun onActive() {
        super.onActive()
        activateNetworkRequestCheck()
    }

    override fun onInactive() {
        super.onInactive()
    }

    /**
     * Failures from the system service are caught and only logged, which leaves the LiveData
     * without updates.
     */
    private fun activateNetworkRequestCheck() {
        networkRequest?.let { request ->
            try {
                val cm = application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                cm?.registerNetworkCallback(request, networkCallback)
            } catch (e: Exception) {
                Logger.d("NetworkLiveData", "activateNetworkRequestCheck")
                Logger.d("NetworkLiveData", "Exception: $e")
            }
        }
    }

    fun isInternetConnected(): Boolean {
        val cm = application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = cm?.activeNetworkInfo
        // Returns false when there is no active network or the connectivity service cannot be
        // obtained.
        return activeNetwork != null && activeNetwork.isConnected

    }
}
