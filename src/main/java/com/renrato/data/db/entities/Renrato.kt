/*
 * Stores a known device per user in renrato_name. Persisted columns sit beside display state such
 * as isSelected, position, strDisconnected and batteryPerc.
 */
package com.renrato.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each mac_address and user_id pair may occur only once, so a repeat insert conflicts. SQLite
 * treats NULL values as distinct, so nulls do not collide.
 */
@Entity(tableName = "renrato_name", indices = [Index(value = ["mac_address", "user_id"], unique = true)])
data class Renrato(
    var mac_address: String? = "",
    @ColumnInfo(name = "user_id")
    var user: Int? = 0,
    var renrato_hex: String? = "",
    @ColumnInfo(name = "name_renrato")
    var renrato_display_name: String? = "",
    var software_version: String? = "",
    var hardware_version: String? = "",
    var connected: Boolean? = false,
    var isSelected: Boolean = false,
    var position: Int? = -1,
    var disconnected_on: Long? = null,
    var deviceType: String? = null,
    var strDisconnected : String? = null,
    var batteryPerc : String ?= null,
) {
    @PrimaryKey(autoGenerate = true)
    var _id : Int = 0
}
