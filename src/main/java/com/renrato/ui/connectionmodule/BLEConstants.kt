/*
 * Holds shared keys, UUIDs and time limits for the BLE connection code in one companion object, so
 * they are read without creating an instance. The action and extra strings share one prefix. The
 * UUIDs name a custom service with four characteristics and a standard device information service
 * with two.
 */
package com.renrato.ui.connectionmodule

import java.util.UUID

class BLEConstants {
    companion object {
        const val ACTION_GATT_CONNECTED = "com.renrato.ACTION_GATT_CONNECTED"
        const val ACTION_GATT_DISCONNECTED = "com.renrato.ACTION_GATT_DISCONNECTED"
        const val ACTION_GATT_TIMEOUT = "com.renrato.ACTION_GATT_TIMEOUT"
        const val ACTION_GATT_SERVICES_DISCOVERED =
            "com.renrato.ACTION_GATT_SERVICES_DISCOVERED"
        const val ACTION_DATA_AVAILABLE = "com.renrato.ACTION_DATA_AVAILABLE"
        const val ACTION_BATTERY_RECEIVED = "com.renrato.ACTION_BATTERY_RECEIVED"
        const val ACTION_DATA_WRITTEN = "com.renrato.ACTION_DATA_WRITTEN"
        const val EXTRA_DATA = "com.renrato.EXTRA_DATA"
        const val EXTRA_UUID = "com.renrato.EXTRA_UUID"

        /**
         * This is a String const, unlike the UUID values below, so callers needing a UUID must
         * parse it. Its suffix matches the four characteristic UUIDs, which differ only in the
         * first group.
         */
        const val RENRATO_BLE_SERVICE = "00001730-2927-efef-cdab-eba0fe583711"

        val RPM: UUID = UUID.fromString("00001731-2927-efef-cdab-eba0fe583711")
        val BATTERY: UUID = UUID.fromString("00001732-2927-efef-cdab-eba0fe583711")
        val BREAKPOSITION: UUID = UUID.fromString("00001733-2927-efef-cdab-eba0fe583711")
        val REVOLUTIONS: UUID = UUID.fromString("00001734-2927-efef-cdab-eba0fe583711")

        /**
         * These use the Bluetooth base UUID suffix, so only the leading short part varies.
         */
        val DEVICE_INFO_SERVICE: UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
        val SOFTWARE_VERSION: UUID = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb")
        val HARDWARE_VERSION: UUID = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb")

        /**
         * All four periods are Long milliseconds.
         */
        const val IN_GENERAL_SCAN_PERIOD: Long = 20000 // 20 seconds
        const val CONNECTION_TIMEOUT: Long = 20000 // 20 seconds
        const val SCAN_PERIOD_BLE_MANAGER: Long = 30000 // 30 seconds
        const val SCAN_PERIOD: Long = 2000 // 2 seconds
    }
}
