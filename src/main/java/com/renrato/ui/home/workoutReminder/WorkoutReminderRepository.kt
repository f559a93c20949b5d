/*
 * Wraps the workout reminder endpoints of RenratoService. Each method makes one service call, then
 * passes the Response to SafeApiRequest's apiRequest to get the body. Fetch, save and update first
 * compare the status with Constants.UNAUTHORIZED_CODE and throw RenratoUnAuthorizedException on a
 * match. The caller supplies the user id for fetch and save, while update and removal read it from
 * PreferenceProvider.
 */
package com.renrato.ui.home.workoutReminder

import com.renrato.R
import com.renrato.data.db.AppDatabase
import com.renrato.data.network.RenratoService
import com.renrato.data.network.SafeApiRequest
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.workoutReminder.models.AddWorkoutReminderResponse
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder
import com.renrato.ui.home.workoutReminder.models.WorkoutReminderResponse
import com.renrato.util.Constants

/**
 * Reminder calls to RenratoService, each returning the parsed body through apiRequest.
 */
class WorkoutReminderRepository(
    private val renratoService: RenratoService,
    private val db: AppDatabase,
    private val prefs: PreferenceProvider
) : SafeApiRequest() {

    suspend fun fetchWorkoutReminders(userId: Long): WorkoutReminderResponse {
        val response = renratoService.getWorkoutReminders(userId)
        // A 401 is checked before apiRequest so an expired session surfaces as
        // RenratoUnAuthorizedException, apart from other failures.
        if (response.code() == Constants.UNAUTHORIZED_CODE) {
            // The exception holds a string resource id, not message text.
            throw RenratoUnAuthorizedException(R.string.res_somethingWentWrong)
        }
        // The lambda only returns the response already received, so the network call runs once,
        // before the status check.
        return apiRequest { response }
    }

    suspend fun saveReminder(userId: Long, workoutReminder: WorkoutReminder): AddWorkoutReminderResponse{
        val response = renratoService.saveWorkoutReminder(userId, workoutReminder)
        if (response.code() == Constants.UNAUTHORIZED_CODE) {
            throw RenratoUnAuthorizedException(R.string.res_somethingWentWrong)
        }
        return apiRequest { response }
    }
    suspend fun updateReminder(workoutReminder: WorkoutReminder): AddWorkoutReminderResponse{
        // The reminder's id goes into the request on its own, and the whole reminder is sent as
        // well.
        val response = renratoService.updateWorkoutReminder(prefs.getUserID(), workoutReminder.workoutReminderId, workoutReminder)
        if (response.code() == Constants.UNAUTHORIZED_CODE) {
            throw RenratoUnAuthorizedException(R.string.res_somethingWentWrong)
        }
        return apiRequest { response }
    }

    /**
     * Only each reminder's workoutReminderId is sent, and an empty list gives "[]".
     */
    suspend fun removeWorkout(removeWorkoutReminders: ArrayList<WorkoutReminder>): AddWorkoutReminderResponse{
        // The ids are sent as the list's string form, e.g. "[1, 2]"
        val response = renratoService.removeWorkoutReminder(prefs.getUserID(), removeWorkoutReminders.map { it.workoutReminderId }.toString())
        return apiRequest { response }
    }
}
