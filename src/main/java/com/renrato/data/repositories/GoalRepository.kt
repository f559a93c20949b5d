/*
 * Reads and writes a user's goals through both the remote service and the local database. Most
 * calls are scoped to the user ID read from preferences at call time. Network calls build a
 * parameter map and run through apiRequest, inherited from SafeApiRequest. Local calls go straight
 * to goalDao. Achievement is stored per goal type as a date string that can be set, read or reset.
 * When a goal is reached, a notification carries the current time rendered in UTC.
 */
package com.renrato.data.repositories

import androidx.lifecycle.LiveData
import com.renrato.data.db.AppDatabase
import com.renrato.data.db.entities.Goal
import com.renrato.data.network.RenratoService
import com.renrato.data.network.SafeApiRequest
import com.renrato.data.network.responses.GoalResponse
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.util.Logger
import com.renrato.util.formatMMDDYYYY
import okhttp3.ResponseBody
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class GoalRepository(private val renratoService: RenratoService, private val db: AppDatabase, private val prefs: PreferenceProvider):SafeApiRequest() {

    /**
     * Creation, update and deletion all use this one endpoint; isDelete is sent as is_deleted to
     * mark the goal removed.
     */
    suspend fun addUpdateGoal(value: Double, goalType: Int, isDelete: Boolean): ResponseBody {
        val params = HashMap<String, Any>()
        params["goal_value"] = value
        params["goal_type"] = goalType
        params["is_deleted"] = isDelete
        return apiRequest {
            renratoService.addUpdateGoal(prefs.userID, params)
        }
    }

    suspend fun getUserGoal():GoalResponse{
        return apiRequest {
            renratoService.getUserGoals(prefs.userID)
        }
    }

    fun getGoals(): LiveData<List<Goal>> {
        return db.goalDao.getGoalList(prefs.userID)
    }

    suspend fun isGoalExist(goalType: Int):Boolean{
        // Existence is inferred only from the DAO returning a non-null result for this user and
        // goal type.
        return db.goalDao.isGoalExist(prefs.userID,goalType)!=null
    }

    suspend fun updateGoal(goalValue: Double, goalType: Int) {
        db.goalDao.updateGoal(goalValue, prefs.userID, goalType)
    }

    suspend fun insertGoal(goal: Goal) {
        db.goalDao.insert(goal)
    }

    suspend fun getGoalAchievedDate(goalType :Int):String?{
        return db.goalDao.getGoalAchievedDate(prefs.userID,goalType)
    }

    suspend fun setGoalAchievedDate(goalType:Int,date: String){
        db.goalDao.setGoalAchievedDate(prefs.userID,goalType,date)
    }

    fun resetGoalAchievedDate(goalType:Int){
        db.goalDao.resetGoalAchievedDate(prefs.userID,goalType)
    }

    fun resetAchieved(){
        // Today's date, formatted by formatMMDDYYYY, is passed so the DAO can compare stored
        // achievement dates against it.
        val date = formatMMDDYYYY(Calendar.getInstance().time)
        db.goalDao.resetGoalAchieved(prefs.userID,date)
    }

    fun deleteGoal(goalType: Int) {
        db.goalDao.deleteGoal(prefs.userID,goalType)
    }

    fun deleteAllGoal(){
        db.goalDao.deleteAllGoal(prefs.userID)
    }

    //Notify that user achieved the targeted goal
    suspend fun sendGoalNotification(goal_id: Int) {
        // The literal 'Z' is only text, so this formats local wall-clock time with no real zone.
        // getUTCTime then converts it to UTC.
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        val params = HashMap<String, Any>()
        params["goal_id"] = goal_id
        run {
            params["completion_time"] = getUTCTime(dateFormat.format(Calendar.getInstance().time))
        }
        apiRequest {
            renratoService.sendGoalNotification(prefs.userID, params)
        }
    }

    private fun getUTCTime(dateTime: String): String {
        val utcFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        var outPutDate = ""
        try {
            // Parsing uses the default time zone, which recovers the instant before it is
            // reformatted in UTC. For example, 10:00 local at UTC+2 becomes 08:00.
            val date = utcFormat.parse(dateTime)
            val utcFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            outPutDate = utcFormatter.format(date)
        } catch (e: ParseException) {
            Logger.dump(e)
        }
        return outPutDate
    }

    fun getListOfLocalUserGoals(): List<Goal> {
        return db.goalDao.getListOfLocalUserGoals(prefs.userID)
    }
}
