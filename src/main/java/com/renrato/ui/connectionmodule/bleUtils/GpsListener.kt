/*
 * Callback for GPS provider on/off changes.
 */
package com.renrato.ui.connectionmodule.bleUtils

interface GpsListener{
    fun gpsEnabled()
    fun gpsDisabled()
}
