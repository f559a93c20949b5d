/*
 * Room entity for one row of the workout table.
 */
package com.renrato.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Rows clash when start_time, end_time and user all match; SQLite treats nulls as distinct, so a
 * null here never clashes.
 */
@Entity(tableName = "workout", indices = [Index(value = ["start_time", "end_time", "user"], unique = true)])
data class Workout (
    var rotations: Int? = 0,

    var calories: Double? = null,

    var distance: Double? = null,

    var start_time: String? = null,

    var end_time: String? = null,

    var duration: Int? = null,

    var rpm: Int? = null,

    var user: Int? = null,

    @ColumnInfo(name = "is_sync")
    var synced: Int? = null,

    var app_install_time: Long? = null,

    var fitbit_sync: Int? = null,

    @ColumnInfo(name = "is_merge")
    var merged: Int? = 0,

    var app_local_id: Int? = 0,

    var timezone: String? = null,

    var model_type: Int? = 1,

    var resistance: Int? = null,

    var fitbit_sync_type: String? = null
) {
    /**
     * Declared in the body, so data class equality and copy ignore it; 0 lets Room generate the
     * key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0

    /**
     * Also left out of equality, and it can only be set after construction.
     */
    var created_on: String? = null
}
