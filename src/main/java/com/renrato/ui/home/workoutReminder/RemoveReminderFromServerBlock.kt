/*
 * Runs one removal request for the reminders picked in WorkoutReminderViewModel. Everything
 * happens inside with(viewModel), so the lists and LiveData named here belong to the view model.
 * On success, the local list is filtered by id and re-posted, together with the empty-state flag
 * and the copy of the removed reminders. On failure, each exception kind posts an error Resource
 * and, where needed, switches to the main thread to set a view-model error id with value.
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

/**
 * Sends the queued removals to the server and, only on success, drops them from the local list;
 * every failure posts an error and leaves the list unchanged.
 */
internal class RemoveReminderFromServerBlock(val viewModel: WorkoutReminderViewModel) {
    /**
     * Its caller, removeReminderFromServer, posts loading first and skips this call when nothing
     * is picked.
     */
    suspend fun invokeSuspend() {
        with(viewModel) {
            // The catches below run from the most specific exception kind to the generic
            // Exception, so the network and unauthorized cases never fall into the generic message
            // branch.
            try {
                // workout ids which are removed from workoutReminders list on ui
                val workoutReminderIdsArray =
                    removeWorkoutReminders.map { it.workoutReminderId }.toTypedArray()
                // copy of the removed reminders, posted once the removal succeeds
                val removedWorkoutReminders = ArrayList(removeWorkoutReminders)
                // fetch response
                val response = workoutReminderRepository.removeWorkout(removeWorkoutReminders)
                // The server message is trimmed so a whitespace-only message counts as empty and success
                // is posted without text.
                val message = response.message.trim()
                // success response
                if (response.success) {
                    // remove from existing list and post success , so that its visible on ui
                    val remainingReminders = workoutReminders.filter { !workoutReminderIdsArray.contains(it.workoutReminderId) }
                    // The list is cleared and refilled in place rather than replaced, so the same list
                    // object posted before stays current.
                    workoutReminders.clear()
                    // Example: picking ids 4 and 7 from reminders 4, 5 and 7 leaves only 5 here.
                    workoutReminders.addAll(remainingReminders)
                    if (message.isEmpty()) {
                        workoutRemindersLive.postValue(Resource.success(workoutReminders))
                    } else {
                        // Otherwise the trimmed server message travels with the list, for the
                        // screen to show.
                        workoutRemindersLive.postValue(
                            Resource.success(
                                workoutReminders,
                                message
                            )
                        )
                    }
                    // Checked after the filter, so removing the last reminder shows the empty state.
                    isShowEmptyLive().postValue(workoutReminders.isEmpty())
                    // Posts the copy taken before the request.
                    _arrayRemindersWhichGotRemoved.postValue(removedWorkoutReminders)
                } else {
                    // error
                    workoutRemindersLive.postValue(Resource.error(response.message, null))
                }
            } catch (e: ConnectException) {
                // An error without text is posted first so observers leave the loading state; the dialog
                // is then handled on the main thread.
                workoutRemindersLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    // The handler only sets the offline-error string id; it is built with this
                    // block so that it can reach the view model.
                    RemoveReminderOfflineErrorOnConnectException(this@RemoveReminderFromServerBlock).invokeSuspend()
                }
            } catch (e: NoInternetException) {
                // Same sequence as the ConnectException branch: an empty error clears loading,
                // then the offline message is set on the main thread.
                workoutRemindersLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    RemoveReminderOfflineErrorOnNoInternetException(this@RemoveReminderFromServerBlock).invokeSuspend()
                }
            } catch (e: UnknownHostException) {
                // Handled like the two branches above, so all three network failures end with the
                // same offline message.
                workoutRemindersLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    RemoveReminderOfflineErrorOnUnknownHostException(this@RemoveReminderFromServerBlock).invokeSuspend()
                }
            } catch (e: RenratoUnAuthorizedException) {
                // The empty error ends loading; unlike the offline handlers, the unauthorized
                // handler receives the exception itself.
                workoutRemindersLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    RemoveReminderUnauthorizedError(this@RemoveReminderFromServerBlock, e).invokeSuspend()
                }
            } catch (e: ApiException) {
                // any error other than 401
                if (e.message != null) {
                    // The message is known to be non-null from the check just above, and it is
                    // posted untrimmed as the error text.
                    workoutRemindersLive.postValue(Resource.error(e.message!!, null))
                } else {
                    // With no message there is no text to show, so the generic
                    // something-went-wrong string id is set instead.
                    withContext(Dispatchers.Main) {
                        // errorResourceId is set with value, not postValue, so this must run on
                        // Dispatchers.Main.
                        errorResourceId.value = R.string.res_somethingWentWrong
                    }
                }
            } catch (e: Exception) {
                // any error other than 401
                if (e.message != null) {
                    // Catches every remaining exception kind and reports it the same way as
                    // ApiException.
                    workoutRemindersLive.postValue(Resource.error(e.message!!, null))
                } else {
                    withContext(Dispatchers.Main) {
                        errorResourceId.value = R.string.res_somethingWentWrong
                    }
                }
            }
        }
    }
}
