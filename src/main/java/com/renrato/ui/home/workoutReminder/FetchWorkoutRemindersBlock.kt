/*
 * Loads the signed-in user's workout reminders from the repository, copies them into the view
 * model's shared list and publishes the outcome on workoutRemindersLive. Server-side failures
 * carry the response message. Thrown exceptions post an error Resource. For network and
 * unauthorized cases, a string resource id is also written to errorResourceId on the main thread.
 */
package com.renrato.ui.home.workoutReminder

import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchWorkoutRemindersBlock(
    private val viewModel: WorkoutReminderViewModel,
    private val message: String
) {
    suspend fun invokeSuspend() {
        try {
            val response = viewModel.workoutReminderRepository.fetchWorkoutReminders(viewModel.prefs.userID.toLong())
            // The list is cleared and refilled before success is checked, so a response with
            // success false still replaces the reminders with response.data.
            viewModel.workoutReminders.clear()
            viewModel.workoutReminders.addAll(response.data)
            // The empty flag is only ever set to true here; a non-empty result does not reset it.
            if (viewModel.workoutReminders.size == 0) {
                viewModel.isShowEmptyLive().value = true
            }
            if (response.success) {
                // An empty message posts a success without a message argument.
                if (message != "") {
                    viewModel.workoutRemindersLive.postValue(Resource.success(viewModel.workoutReminders, message))
                } else {
                    viewModel.workoutRemindersLive.postValue(Resource.success(viewModel.workoutReminders))
                }
            } else {
                viewModel.workoutRemindersLive.postValue(Resource.error(response.message, null))
            }
        } catch (e: ConnectException) {
            // The error Resource has an empty message, and the user-facing text goes through
            // errorResourceId instead; that assignment uses .value, so it is switched onto
            // Dispatchers.Main.
            viewModel.workoutRemindersLive.postValue(Resource.error("", null))
            withContext(Dispatchers.Main) {
                viewModel.errorResourceId.value = R.string.res_networkServerError
            }
        } catch (ex: NoInternetException) {
            viewModel.workoutRemindersLive.postValue(Resource.error("", null))
            withContext(Dispatchers.Main) {
                viewModel.errorResourceId.value = R.string.res_network_offline_error
            }
        } catch (e: UnknownHostException) {
            viewModel.workoutRemindersLive.postValue(Resource.error("", null))
            withContext(Dispatchers.Main) {
                viewModel.errorResourceId.value = R.string.res_network_offline_error
            }
        } catch (e: RenratoUnAuthorizedException) {
            viewModel.workoutRemindersLive.postValue(Resource.error("", null))
            withContext(Dispatchers.Main) {
                viewModel.errorResourceId.value = e.resourceId
            }
        } catch (e: ApiException) {
            // A non-null message is posted as the error and errorResourceId is left unchanged;
            // only a null message falls back to the generic string.
            e.message?.let {
                viewModel.workoutRemindersLive.postValue(Resource.error(it, null))
            } ?: withContext(Dispatchers.Main) {
                viewModel.errorResourceId.value = R.string.res_somethingWentWrong
            }
        } catch (e: Exception) {
            // Catches anything the earlier branches did not, with the same message-or-fallback
            // rule.
            e.message?.let {
                viewModel.workoutRemindersLive.postValue(Resource.error(it, null))
            } ?: withContext(Dispatchers.Main) {
                viewModel.errorResourceId.value = R.string.res_somethingWentWrong
            }
        }
    }
}
