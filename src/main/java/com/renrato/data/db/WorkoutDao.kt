/*
 * Room DAO over the workout and merge_workout tables and the fitbit table. It inserts rows, sums
 * them into totals, and sets the 0/1 is_sync and fitbit_sync flags once rows are sent. Times are
 * stored as text and compared as strings, so range checks work only when arguments use the same
 * format as the stored values. Several aggregate queries skip Room's verification and are mapped
 * onto Workout or Fitbit through their aliased column names.
 */
package com.renrato.data.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.renrato.data.db.entities.MergeWorkout
import com.renrato.data.db.entities.Workout
import com.renrato.data.network.responses.Fitbit

@Dao
interface WorkoutDao {

    /**
     * REPLACE on the unique (start_time, end_time, user) index overwrites the existing row for the
     * same span and user.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(workout: Workout): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMergeWorkout(mergeWorkout: MergeWorkout): Long

    /**
     * Matches merged rows still missing either sync flag. With several matches, Room returns the
     * first row of the result.
     */
    @Query("SELECT * FROM workout WHERE user = :userId AND is_merge IS 1 AND (is_sync IS 0 OR fitbit_sync IS 0) ORDER BY created_on")
    suspend fun getLocalWorkoutToPostInFitbit(userId: Int) : Workout?

    @Query("UPDATE workout set is_sync = 1 WHERE _id between :minId and :maxId")
    suspend fun updateSyncFlag(minId: Int , maxId: Int)

    /**
     * BETWEEN is inclusive. For example, startId 3 and endId 5 flag rows 3, 4 and 5.
     */
    @Query("UPDATE workout set fitbit_sync = 1 WHERE _id between :startId and :endId")
    suspend fun updateFitbitSyncFlagBetweenId(startId: Int , endId: Int)

    /**
     * Matches only rows whose times are empty strings. Null times do not match, because IS '' is
     * false for null.
     */
    @Query("UPDATE workout set fitbit_sync = 1 , is_merge = 1  WHERE user = :userId AND start_time IS '' AND end_time IS ''")
    suspend fun updateFitbitSyncFlagAll(userId: Int)

    /**
     * count(rotations) counts non-null values, so the rotations field holds a row count rather
     * than a sum. BETWEEN includes both end times.
     */
    @Query("SELECT count(rotations) as rotations,sum(calories) as calories,sum(distance) as distance,sum(resistance) as resistance,sum(duration) as duration FROM workout WHERE user = :userId AND start_time BETWEEN :startTime AND :endTime")
    @SkipQueryVerification
    fun getTotal(userId: Int , startTime: String , endTime : String): LiveData<Workout>

    /**
     * Exact string match on start_time for one user and model. Returns null when no row matches.
     */
    @Query("SELECT * FROM workout WHERE user = :userId AND start_time IS (:startTimeOldToCheck) AND model_type = :modelType")
    suspend fun getWorkoutEntry(userId: Int , startTimeOldToCheck: String , modelType : Int): Workout?

    @Query("UPDATE merge_workout SET rotations = :rotations , calories = :calories , distance = :distance , duration = :duration , is_sync = 0 , start_time = :startTime, end_time = :endTime, resistance = :resistance  WHERE user = :userId AND (((start_time >= :startTimeOldToCheck AND start_time < :endTime) OR (end_time >= :startTimeOldToCheck AND end_time < :endTime)) AND (start_time <= :startTimeOldToCheck AND end_time >= :endTime)) AND model_type = :modelType")
    suspend fun updateMergeWorkoutEntry(rotations : Int , calories: Double , distance : Double, duration: Int , startTime: String, endTime: String, resistance : Int, userId: Int, startTimeOldToCheck : String , modelType : Int)

    /**
     * Only rows with exactly this end_time string are summed. As above, rotations holds a count.
     */
    @Query("SELECT count(rotations) as rotations,sum(calories) as calories,sum(distance) as distance,sum(duration) as duration FROM workout WHERE end_time is '2000-01-01 00:00:00' AND user = :userId")
    @SkipQueryVerification
    fun getRPM(userId: Int): LiveData<Workout>

//    Fetch data from merge workout to make hour wise data
    @Query("SELECT count(rotations) as rotations,sum(calories) as calories,sum(distance) as distance,sum(duration) as duration FROM merge_workout WHERE user = :userId AND ((start_time >= :startTime AND start_time < :endTime) OR (end_time >= :startTime AND end_time < :endTime))")
    @SkipQueryVerification
    suspend fun getHourTotal(userId: Int , startTime: String , endTime : String): Workout

    /**
     * The second OR branch admits any row that starts inside the range, whatever its end. An
     * aggregate without GROUP BY yields one row, so the list always has one element.
     */
    @Query("SELECT sum(rpm) as rpm,sum(calories) as calories, sum(distance) as distance FROM workout WHERE user = :userId AND is_merge <= 0 AND (((start_time >= :startTime) AND (end_time <= :endTime)) OR ((start_time >= :startTime) AND (start_time <= :endTime)))")
    @SkipQueryVerification
    suspend fun getLocalAutomaticWorkoutEntriesCurrentDay(userId: Int, startTime: String , endTime : String) : List<Workout>

    /**
     * Same filter as the query above, returned as one Workout. is_merge <= 0 also leaves out rows
     * whose is_merge is null.
     */
    @Query("SELECT sum(rpm) as rpm,sum(calories) as calories, sum(distance) as distance , sum(duration) as duration, count(rotations) as rotations, sum(resistance) as resistance FROM workout WHERE user = :userId AND is_merge <= 0 AND (((start_time >= :startTime) AND (end_time <= :endTime)) OR ((start_time >= :startTime) AND (start_time <= :endTime)))")
    @SkipQueryVerification
    suspend fun getLocalAutomaticWorkoutSummation(userId: Int, startTime: String , endTime : String) : Workout

    /**
     * Both OR branches are identical, so only rows lying fully inside the range are summed. The
     * result is one aggregate row.
     */
    @Query("SELECT sum(rpm) as rpm,sum(calories) as calories, sum(distance) as distance,sum(resistance) as resistance,sum(duration) as duration,count(rotations) as rotations FROM workout WHERE user = :userId AND is_merge = 1 AND (((start_time >= :startTime) AND (end_time <= :endTime)) OR ((start_time >= :startTime) AND (end_time <= :endTime)))")
    @SkipQueryVerification
    suspend fun getLocalManualWorkoutEntriesCurrentDay(userId: Int , startTime: String , endTime : String) : List<Workout>

    /**
     * Steps are summed into rotations and activeMinutes into duration. These aliases must match
     * Fitbit's fields for Room to fill them.
     */
    @Query("SELECT sum(calories) as calories, sum(distance) as distance, sum(steps) as rotations, sum(activeMinutes) as duration  FROM fitbit where log_date_time Between :startTime AND :endTime AND user = :userId")
    suspend fun getFitbitTotal(userId: Int, startTime: String , endTime : String) : Fitbit

    /**
     * strftime drops the seconds, so startTime in 'YYYY-MM-DD HH:MM' form selects the lowest-_id
     * row that both started and ended in that minute. The caller must close the Cursor.
     */
    @Query("SELECT * FROM workout where user = :userId AND strftime('%Y-%m-%d %H:%M',start_time) IS (:startTime) AND strftime('%Y-%m-%d %H:%M',end_time) IS (:startTime) ORDER BY _id LIMIT 1")
    fun getDistinctRowWorkout(userId : Int , startTime : String) : Cursor

    /**
     * Deletes only the lowest-_id row matching that minute. Unlike getDistinctRowWorkout, it does
     * not filter by user.
     */
    @Query("DELETE FROM workout WHERE _id = (SELECT _id FROM workout where strftime('%Y-%m-%d %H:%M',start_time) IS (:startTime) AND strftime('%Y-%m-%d %H:%M',end_time) IS (:startTime) ORDER BY _id LIMIT 1)")
    @SkipQueryVerification
    suspend fun deleteOlderRawWorkout(startTime: String)

    /**
     * Matches to the second, so startTime must include seconds.
     */
    @Query("DELETE FROM merge_workout where strftime('%Y-%m-%d %H:%M:%S',start_time) IS (:startTime)")
    suspend fun deleteOlderMergeWorkout(startTime: String)

    /**
     * Returns rows that start in the given minute but end in a different one, the reverse of
     * getDistinctRowWorkout's end-time match.
     */
    @Query("SELECT * FROM workout where user = :userId AND strftime('%Y-%m-%d %H:%M' , start_time) IS (:startTime) AND  strftime('%Y-%m-%d %H:%M' , end_time) IS NOT (:startTime)")
    @SkipQueryVerification
    fun getRawWorkoutForMinute(userId: Int , startTime: String) : Cursor

    /**
     * Returns the three newest unsynced rows by _id.
     */
    @Query("SELECT * FROM workout where user = :userId AND is_sync is 0 ORDER BY _id DESC LIMIT 3")
    suspend fun getUnsyncRowWorkout(userId: Int) : List<Workout>

    /**
     * Performs a read only. It sums merge_workout over the inclusive _id range, and with an Int
     * return type Room reads the first column, the rotations sum.
     */
    @Query("SELECT sum(rotations) as rotations, sum(calories) as calories, sum(distance) as distance, sum(resistance) as resistance, sum(duration) as duration FROM merge_workout  WHERE _id between :minId and :maxId")
    @SkipQueryVerification
    suspend fun updateSyncFlagOfRow(minId: Int , maxId: Int) : Int

    /**
     * Returns the three oldest unsynced merged rows by _id.
     */
    @Query("SELECT * FROM merge_workout  WHERE user = :userId AND is_sync is 0 ORDER BY _id ASC LIMIT 3")
    suspend fun getUnsyncMergeWorkout(userId: Int) : List<MergeWorkout>

    @Query("DELETE FROM merge_workout WHERE _id is (:workoutId)")
    suspend fun deleteMergeWorkout(workoutId : Int)

    /**
     * A BETWEEN with equal bounds matches the single row with that _id.
     */
    @Query("DELETE FROM workout WHERE _id between :workoutId and :workoutId")
    suspend fun deleteWorkout(workoutId : Int)

    /**
     * Targets the highest _id in the whole table, across all users.
     */
    @Query("UPDATE workout set rpm = :rpm WHERE _id = (SELECT max(_id) FROM workout)")
    suspend fun updateRPMInLastRow(rpm: Int)

    /**
     * Returns each model_type once among the user's rows with that app_install_time.
     */
    @Query("SELECT DISTINCT model_type FROM workout WHERE user = :userId AND app_install_time is :startTime")
    suspend fun getUniqueRenratoModel(userId: Int , startTime: String) : List<Int>

    /**
     * Rewrites every row of this user and model that started at startTimeOldToCheck. Resetting
     * is_sync to 0 lets getUnsyncRowWorkout pick those rows up again.
     */
    @Query("UPDATE workout SET rotations = :rotations , calories = :calories , distance = :distance , duration = :duration , is_sync = 0 , start_time = :startTime, end_time = :endTime, resistance = :resistance  WHERE user = :userId AND start_time IS (:startTimeOldToCheck) AND model_type = :modelType")
    suspend fun updateWorkoutEntry(rotations : Int , calories: Double , distance : Double, duration: Int , startTime: String, endTime: String, resistance : Int , userId: Int, startTimeOldToCheck : String , modelType : Int)

}
