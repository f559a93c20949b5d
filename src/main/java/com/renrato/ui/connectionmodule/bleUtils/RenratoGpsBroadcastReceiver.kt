/*
 * Handles location provider change broadcasts. It checks only whether the GPS provider is enabled
 * and reports that to the GpsListener.
 */
package com.renrato.ui.connectionmodule.bleUtils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.util.Log

class RenratoGpsBroadcastReceiver(private val gpsListener: GpsListener) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if ("android.location.PROVIDERS_CHANGED" == intent?.action) {
            val service = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Each providers-changed broadcast leads to exactly one callback, even when only
            // another provider changed.
            val enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER)
            Log.d("On Resume", "GPS Broadcast $enabled")
            if(enabled)
                gpsListener.gpsEnabled()
            else
                gpsListener.gpsDisabled()
        }
    }
}
