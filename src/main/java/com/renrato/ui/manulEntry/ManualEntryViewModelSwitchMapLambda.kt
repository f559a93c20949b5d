/*
 * Saves a manual workout entry as the body of a LiveData builder: it emits loading, reads strides,
 * resistance, duration and start/end times from the view model, and passes them to the workout
 * repository. A successful save stores the resistance in prefs and emits success. Any failure
 * emits an error Resource, and known cases post a string resource id to the view model's
 * errorResourceId through showError.
 */
package com.renrato.ui.manulEntry

import androidx.lifecycle.LiveDataScope
import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.ui.manulEntry.models.ManualEntryResponseHolder
import com.renrato.util.ApiException
import com.renrato.util.Constants
import com.renrato.util.NoInternetException
import com.renrato.util.formatDateTimeToLocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.UnknownHostException

internal class ManualEntryViewModelSwitchMapLambda(private val viewModel: ManualEntryViewModel) {
    /**
     * Every path emits loading first, then usually one success or error Resource.
     */
    suspend fun invoke(liveDataScope: LiveDataScope<Resource<ManualEntryResponseHolder?>?>) {
        liveDataScope.emit(Resource.loading(null))
        return try {
            val strides: Int = (viewModel.liveStrides.value ?: "0").toInt()
            // Falls back to the default resistance of 4
            val resistance: Int = (viewModel.liveResistance.value ?: 4f).toInt()
            // Hours and minutes become seconds, e.g. 1 h 30 min gives (60 + 30) * 60 = 5400.
            val duration: Int = (viewModel.durationHours * 60 + viewModel.durationMinutes) * 60

            val result = viewModel.workoutRepository
                .saveManualData(
                    strides,
                    resistance,
                    formatDateTimeToLocalDateTime(viewModel.startDateTime!!.time),
                    formatDateTimeToLocalDateTime(viewModel.endDateTime!!.time),
                    duration
                )
            if (result.success) {
                // Resistance is persisted only after the repository reports success.
                viewModel.prefs.saveManualWorkoutResistance(resistance)
                liveDataScope.emit(Resource.success(result))
            } else {
                val errorCode: Int = result.errorCode
                // Overlapping entry, or duration over 18 hours
                if (errorCode != Constants.MANUAL_ENTRY_OVERLAP_ERROR_CODE) {
                    if (errorCode != Constants.MANUAL_ENTRY_EXCEED_HOURS_ERROR_CODE) {
                        liveDataScope.emit(Resource.error(result.message, null))
                    } else {
                        // An empty message marks the error state while the readable text arrives
                        // through errorResourceId.
                        liveDataScope.emit(Resource.error("", null))
                        showError(R.string.res_duration_18_hours)
                    }
                } else {
                    liveDataScope.emit(Resource.error("", null))
                    showError(R.string.res_workout_entry_overlap)
                }
            }
        } catch (e: ConnectException) {
            // All three network exceptions lead to the same offline message.
            liveDataScope.emit(Resource.error("", null))
            showError(R.string.res_network_offline_error)
        } catch (e: NoInternetException) {
            liveDataScope.emit(Resource.error("", null))
            showError(R.string.res_network_offline_error)
        } catch (e: UnknownHostException) {
            liveDataScope.emit(Resource.error("", null))
            showError(R.string.res_network_offline_error)
        } catch (e: ApiException) {
            // With a null message no error Resource is emitted, and only the generic string id is
            // posted.
            e.message?.let {
                liveDataScope.emit(Resource.error(it, null))
            } ?: showError(R.string.res_somethingWentWrong)
        } catch (e: Exception) {
            e.message?.let {
                liveDataScope.emit(Resource.error(it, null))
            } ?: showError(R.string.res_somethingWentWrong)
        }
    }

    suspend fun showError(resourceId: Int) {
        // The assignment runs on the main dispatcher, whatever dispatcher the caller is on.
        withContext(Dispatchers.Main) { viewModel.errorResourceId.value = resourceId }
    }
}
