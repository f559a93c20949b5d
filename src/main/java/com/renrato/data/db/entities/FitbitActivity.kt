/*
 * Room row of the fitbit table. Every column may be null, and an _id of 0 lets Room generate the
 * key on insert.
 */
package com.renrato.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A Fitbit activity summed by WorkoutDao.getFitbitTotal. */
@Entity(tableName = "fitbit")
data class FitbitActivity(
    var calories: Double? = null,
    var distance: Double? = null,
    var steps: Int? = null,
    var activeMinutes: Int? = null,
    var log_date_time: String? = null,
    var user: Int? = null
) {
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0
}
