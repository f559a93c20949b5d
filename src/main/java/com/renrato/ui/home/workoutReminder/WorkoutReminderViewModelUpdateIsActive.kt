/*
 * Sends one workout reminder's changed active flag through the view model's repository and reports
 * the outcome on the view model's observable state. It posts loading first. On success it posts
 * the response message and copies the new flag onto matching reminders in the view model's list,
 * then publishes those items. A failed response becomes an error carrying its message. Thrown
 * exceptions become an error state, a UI error shown on the main thread, or both.
 */
package com.renrato.ui.home.workoutReminder

import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uses postValue for the LiveData updates so they can run on any dispatcher, and switches to
 * Dispatchers.Main only for direct value writes and error calls.
 */
internal suspend fun updateIsActive(
    self: WorkoutReminderViewModel,
    workoutReminder: WorkoutReminder
) {
    try {
        self.workoutRemindersLive.postValue(Resource.loading(null))
        val response = self.workoutReminderRepository.updateReminder(workoutReminder)
        if (response.success) {
            self.workoutRemindersLive.postValue(Resource.success(null, response.message))
            val arrayAffectedWorkoutReminders = ArrayList<WorkoutReminder>()
            // Matching is by workoutReminderId, so every entry with that id is changed, not only
            // the first one.
            self.workoutReminders.filter {
                it.workoutReminderId == workoutReminder.workoutReminderId
            }.forEach {
                val workoutReminderItem = it
                // Changes the existing list objects in place, because filter keeps the same
                // references, so the view model's list now holds the new flag.
                workoutReminderItem.isActive = workoutReminder.isActive
                arrayAffectedWorkoutReminders.add(workoutReminderItem)
            }
            self._arrayAffectedWorkoutReminders.postValue(arrayAffectedWorkoutReminders)
        } else {
            self.workoutRemindersLive.postValue(Resource.error(response.message,null))
        }
    } catch (e: ConnectException) {
        self.workoutRemindersLive.postValue(Resource.error("",null))
        withContext(Dispatchers.Main){
            self.showConnectError()
        }
    }catch (e: NoInternetException) {
        self.workoutRemindersLive.postValue(Resource.error("",null))
        withContext(Dispatchers.Main){
            self.showNoInternetError()
        }
    }catch (e: UnknownHostException) {
        self.workoutRemindersLive.postValue(Resource.error("",null))
        withContext(Dispatchers.Main){
            self.errorResourceId.value = R.string.res_network_offline_error
        }
    } catch (t: RenratoUnAuthorizedException) {
        self.workoutRemindersLive.postValue(Resource.error("",null))
        withContext(Dispatchers.Main){
            self.errorResourceId.value = t.resourceId
        }
    } catch (e: ApiException) {
        // With a message, the text is posted as the error resource; without one, only the generic
        // string resource id is set.
        if (e.message != null) {
            self.workoutRemindersLive.postValue(Resource.error(e.message!!,null))
        } else {
            withContext(Dispatchers.Main){
                self.errorResourceId.value = R.string.res_somethingWentWrong
            }
        }
    } catch (e: Exception) {
        if (e.message != null) {
            self.workoutRemindersLive.postValue(Resource.error(e.message!!,null))
        } else {
            withContext(Dispatchers.Main){
                self.errorResourceId.value = R.string.res_somethingWentWrong
            }
        }
    }
}
