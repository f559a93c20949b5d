/*
 * Stores a merged workout row in merge_workout with its totals, its time span and the start_id to
 * end_id range it covers. The is_sync column holds the synced flag, and model_type defaults to -1.
 */
package com.renrato.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "merge_workout")
class MergeWorkout(
    var rotations: Int?,
    var calories: Double?,
    var distance: Double?,
    var start_time: String,
    var end_time: String,
    var duration: Int?,
    var resistance: Int?=null,
    var user: Int?,
    @ColumnInfo(name = "is_sync")
    var synced: Int?,
    var start_id: Int?,
    var end_id: Int?,
    var model_type: Int = -1
) {
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0
}
