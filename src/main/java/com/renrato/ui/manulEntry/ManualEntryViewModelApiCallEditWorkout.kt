/*
 * Sends an edit of an existing manual workout to the workout repository and reports progress
 * through _editManualEntryApiParamsOnApiCallDone: loading first, then success or error. Stride
 * text, resistance and the hours and minutes fields are turned into steps, duration, distance and
 * calories. The start time plus the duration gives the end time, and both are formatted for
 * editManualWorkoutEntry. The overlap and over-duration error codes also set errorResourceId on
 * the main thread.
 */
package com.renrato.ui.manulEntry

import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.util.Constants
import com.renrato.util.convertDateFormatDateToString
import com.renrato.util.convertDateFormatStringToDate
import com.renrato.util.formatDateStringToUTCServerDateTime
import com.renrato.util.formatDateTimeToLocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * LiveData results go out through postValue, so this can run off the main thread, while
 * errorResourceId is only assigned inside withContext(Dispatchers.Main).
 */
suspend fun ManualEntryViewModel.apiCallEditWorkout() {

    // Loading is posted before any parsing or network work, so observers can show progress
    // straight away.
    _editManualEntryApiParamsOnApiCallDone.postValue(Resource.loading(null))

    /*Strides*/
    val stepsStr = liveStrides.value ?: ""
    // Blank or non-numeric stride text becomes 0 steps; for example, "12a" gives 0.
    val steps = stepsStr.toIntOrNull() ?: 0

    /*Resistance*/
    val resistance = liveResistance.value?.toInt() ?: DEFAULT_RESISTANCE

    // The hours and minutes fields become total minutes, then seconds: 1 h 30 min gives 90, so
    // duration is 5400.
    val durationMinutes = durationHours * 60 + durationMinutes
    val duration = durationMinutes * 60

    // Distance and calories are derived from the parsed steps and resistance rather than entered
    // directly.
    val distance = getDistance(steps)
    val calories = getCalories(steps, resistance)

    // With no start time, nothing after loading is posted.
    startDateTime?.let {
        val startDateStr = convertDateFormatDateToString(it.time, "yyyy-MM-dd'T'HH:mm:ss'Z'")

        // The end time is the start plus duration seconds: a 10:00 start with 5400 s gives 11:30,
        // and Calendar carries the time past midnight into the next day.
        val calendar = Calendar.getInstance()
        calendar.time = it.time
        calendar.add(Calendar.SECOND, duration)
        val endDateStr = convertDateFormatDateToString(calendar.time, "yyyy-MM-dd'T'HH:mm:ss'Z'")

        // The edit runs only when a logged workout was selected, and a null workoutId becomes 0.
        activityLogModelClickedToEdit?.let { activityLog ->

            val activityId = activityLog.workoutId?.toInt() ?: 0

            val startDateSend = formatDateStringToUTCServerDateTime(startDateStr)
            val endDateSend = formatDateStringToUTCServerDateTime(endDateStr)

            val paramsModel = EditManualWorkoutParamsModel(
                activityId,
                calories,
                distance,
                duration,
                steps,
                prefs.userID,
                resistance,
                startDateSend,
                endDateSend
            )

            try {
                // This is the entry's old start time converted to local date-time, or an empty
                // string when parsing yields null.
                val dateStr = activityLogModelClickedToEdit?.startTime.orEmpty()
                val dateIs = convertDateFormatStringToDate(
                    dateStr,
                    "yyyy-MM-dd'T'HH:mm:ss"
                )?.let { d -> formatDateTimeToLocalDateTime(d) } ?: ""

                // The repository gets the params, the original log, the new local start and end,
                // the old local start, and whether the new start falls today.
                val response = workoutRepository.editManualWorkoutEntry(
                    paramsModel,
                    activityLog,
                    formatDateTimeToLocalDateTime(it.time),
                    formatDateTimeToLocalDateTime(calendar.time),
                    dateIs,
                    isDateSelectedEditWorkoutToday(startDateStr, "yyyy-MM-dd'T'HH:mm:ss'Z'")
                )

                if (response.success) {
                    // The server-formatted times are swapped back to the Z-pattern strings before
                    // posting, so observers see those values.
                    paramsModel.start_time = startDateStr
                    paramsModel.end_time = endDateStr
                    _editManualEntryApiParamsOnApiCallDone.postValue(Resource.success(paramsModel))
                } else {

                    when (response.errorCode) {
                        // Workout overlaps an existing entry
                        Constants.MANUAL_ENTRY_OVERLAP_ERROR_CODE -> {
                            // Known codes post an empty message and show a string resource
                            // instead, while other codes post the server's message.
                            _editManualEntryApiParamsOnApiCallDone.postValue(Resource.error("", null))
                            withContext(Dispatchers.Main) {
                                errorResourceId.value = R.string.res_workout_entry_overlap
                            }
                        }

                        // Workout duration exceeds 18 hours
                        Constants.MANUAL_ENTRY_EXCEED_HOURS_ERROR_CODE -> {
                            _editManualEntryApiParamsOnApiCallDone.postValue(Resource.error("", null))
                            withContext(Dispatchers.Main) {
                                errorResourceId.value = R.string.res_duration_18_hours
                            }
                        }

                        else -> {
                            _editManualEntryApiParamsOnApiCallDone.postValue(Resource.error(response.message, null))
                        }
                    }
                }

            } catch (ex: Exception) {
                // Any exception from parsing or the repository ends as an error carrying its
                // message, or an empty one if there is none.
                _editManualEntryApiParamsOnApiCallDone.postValue(Resource.error(ex.message ?: "", null))
            }
        }
    }
}
