/*
 * Callback for Bluetooth adapter on/off changes.
 */
package com.renrato.ui.connectionmodule.bleUtils

interface BleListener{
    fun bleEnabled()
    fun bleDisabled()
}
