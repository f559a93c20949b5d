/*
 * Room DAO for the goal table, addressed by user and goal type. The unique (user, goal_type) index
 * means each pair names at most one row. Suspend methods are called from coroutines, the plain
 * methods block their caller, and getGoalList's LiveData re-queries when the table changes.
 */
package com.renrato.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renrato.data.db.entities.Goal

@Dao
interface GoalDao {

    /**
     * REPLACE deletes any row with the same _id or the same (user, goal_type) and then inserts
     * this one. The returned rowid can therefore differ from the old row's.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(goal: Goal) : Long

    @Query("SELECT * from goal where user = :userId")
    fun getGoalList(userId: Int) : LiveData<List<Goal>>

    @Query("DELETE FROM goal where user = :userId AND goal_type = :goalTypeId")
    fun deleteGoal(userId: Int , goalTypeId: Int)

    @Query("DELETE FROM goal where user = :userId")
    fun deleteAllGoal(userId: Int)

    @Query("SELECT * from goal where user = :userId")
    fun getListOfLocalUserGoals(userId: Int):List<Goal>

    /**
     * Returns the row itself, or null when the user has no goal of that type.
     */
    @Query("SELECT * from goal where user = :userId AND goal_type = :goalTypeId")
    suspend fun isGoalExist(userId: Int , goalTypeId: Int) : Goal?

    @Query("UPDATE goal SET goal_achieved_date = (:date) where user = :userId AND goal_type = :goalTypeId")
    suspend fun setGoalAchievedDate(userId: Int , goalTypeId: Int , date : String)

    /**
     * Clears only the date. The achieved flag is left unchanged.
     */
    @Query("UPDATE goal SET goal_achieved_date = null where user = :userId AND goal_type = :goalTypeId")
    fun resetGoalAchievedDate(userId: Int , goalTypeId: Int)

    /**
     * Null when no row matches or the date is null.
     */
    @Query("SELECT goal_achieved_date from goal where user = :userId AND goal_type = :goalTypeId")
    suspend fun getGoalAchievedDate(userId: Int, goalTypeId: Int) : String?

    @Query("UPDATE goal SET achieved = 0 , goal_achieved_date = null where user = :userId AND goal_achieved_date < :goalAchievedDate ")
    fun resetGoalAchieved(userId: Int , goalAchievedDate: String)

    /**
     * Returns the number of rows changed. A result of 0 means the user has no goal of that type,
     * and nothing is inserted.
     */
    @Query("UPDATE goal SET goal_value = (:goalValue) where user = :userId AND goal_type = :goalType")
    suspend fun updateGoal(goalValue : Double , userId: Int , goalType: Int) : Int

}
