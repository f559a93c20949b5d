/*
 * Collects a reminder's name and selected weekdays from the screen, validates them, and sends a
 * new or changed reminder to the repository inside viewModelScope. setReminderName and toggleDay
 * only change pending state. saveWorkoutReminder and updateWorkoutReminder read that state when
 * they are called, so the setters must run first. Each call that passes validation posts a loading
 * Resource to workoutReminder() and then usually a success or error Resource. Validation, network
 * and authorisation failures also set a string resource id on errorsFromIdLive(), and the
 * selected-day count LiveData follows the day list after every toggle.
 */
package com.renrato.ui.home.workoutReminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import com.renrato.util.formatWorkoutReminderTime

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutReminderDetailViewModel constructor(
    private val prefs: PreferenceProvider,
    private val workoutReminderRepository: WorkoutReminderRepository
) : ViewModel() {

    /**
     * Days are stored in toggle order and may contain duplicates, because add appends again and
     * remove drops only the first match; the size that drives the count LiveData includes those
     * duplicates.
     */
    private val listOfDays: ArrayList<String> = ArrayList()
    private var reminderName: String = ""
    /**
     * Starts as the current time and is overwritten by save or update before it is formatted, so
     * this first value is never sent.
     */
    private var reminderTime: Date = Calendar.getInstance().time

    private val workoutReminderLive: MutableLiveData<Resource<WorkoutReminder>> = MutableLiveData()
    /**
     * matches() must cover the whole name: 1 to 50 letters, digits, spaces or apostrophes. For
     * example, "Leg day" passes and "Leg-day" fails on the hyphen.
     */
    private var nameValidation = Pattern.compile("[a-zA-Z0-9 ']{1,50}")

    private val selectedWorkoutReminderDaysCount: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Returns the mutable instance itself, so the screen can observe the count and could also
     * write to it.
     */
    fun getSelectedWorkoutReminderDaysCount(): MutableLiveData<Int> {
        return selectedWorkoutReminderDaysCount
    }

    fun workoutReminder(): LiveData<Resource<WorkoutReminder>> {
        return workoutReminderLive
    }

    fun saveWorkoutReminder(hours: Int, minutes: Int) {
        // Both checks write errorResourceId with setValue, so this method must be called on the
        // main thread; a failed check returns before any loading state is posted.
        if (listOfDays.size == 0) {
            errorResourceId.value = R.string.res_select_a_day
            return
        }
        // An empty name skips the pattern, so a reminder may be saved without a name even though
        // the pattern needs at least one character.
        if (reminderName.isNotEmpty() && !nameValidation.matcher(reminderName).matches()) {
            errorResourceId.value = R.string.remove_special_character
            return
        }
        // Uses today's date with the chosen hour and minute and seconds cleared, so hours=18,
        // minutes=30 becomes today at 18:30:00.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
            set(Calendar.SECOND, 0)
        }
        reminderTime = calendar.time
        val sortedListOfDays = sortDaysList()
        viewModelScope.launch {
            try {
                workoutReminderLive.postValue(Resource.loading(null))
                // A new reminder is built with id -1 and is always active; the days are the sorted
                // copy, not listOfDays itself.
                val workoutReminder = WorkoutReminder(
                    -1,
                    sortedListOfDays,
                    reminderName,
                    reminderTime.formatWorkoutReminderTime(),
                    true
                )
                // The stored user id is converted to Long for the repository's save call, while
                // update sends only the reminder.
                val response = workoutReminderRepository.saveReminder(prefs.getUserID().toLong(), workoutReminder)
                if (response.success) {
                    workoutReminderLive.postValue(Resource.success(response.data, response.message))
                } else {
                    workoutReminderLive.postValue(Resource.error(response.message, null))
                }

            } catch (e: ConnectException) {
                // Posting an error with an empty message moves observers out of loading, and the
                // readable text is delivered separately through errorResourceId on the main
                // thread.
                workoutReminderLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    errorResourceId.value = R.string.res_network_offline_error
                }
            } catch (e: NoInternetException) {
                workoutReminderLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    errorResourceId.value = R.string.res_network_offline_error
                }
            } catch (e: UnknownHostException) {
                workoutReminderLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    errorResourceId.value = R.string.res_network_offline_error
                }
            } catch (e: RenratoUnAuthorizedException){
                workoutReminderLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    // The exception carries its own string resource, which is passed on unchanged
                    // instead of a fixed message.
                    errorResourceId.value = e.resourceId
                }
            } catch (e: ApiException) {
                // With a message, the failure is shown through the reminder LiveData; without one,
                // only the generic string id is set, and workoutReminderLive keeps its loading
                // value.
                if (e.message != null) {
                    workoutReminderLive.postValue(Resource.error(e.message!!, null))
                } else {
                    withContext(Dispatchers.Main) {
                        errorResourceId.value = R.string.res_somethingWentWrong
                    }
                }
            } catch (e: Exception) {
                if (e.message != null) {
                    workoutReminderLive.postValue(Resource.error(e.message!!, null))
                } else {
                    withContext(Dispatchers.Main) {
                        errorResourceId.value = R.string.res_somethingWentWrong
                    }
                }
            }
        }
    }

    /**
     * Follows the same path as save, but keeps the caller's id and active flag (default true) so
     * an existing reminder can be edited or switched off.
     */
    fun updateWorkoutReminder(hours: Int, minutes: Int, id: Int, isWorkoutReminderActive: Boolean = true) {
        if (listOfDays.size == 0) {
            errorResourceId.value = R.string.res_select_a_day
            return
        }
        if (reminderName.isNotEmpty() && !nameValidation.matcher(reminderName).matches()) {
            errorResourceId.value = R.string.remove_special_character
            return
        }
        val sortedListOfDays = sortDaysList()
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
            set(Calendar.SECOND, 0)
        }
        reminderTime = calendar.time
        viewModelScope.launch {
            try {
                workoutReminderLive.postValue(Resource.loading(null))
                val workoutReminder = WorkoutReminder(
                    id,
                    sortedListOfDays,
                    reminderName,
                    reminderTime.formatWorkoutReminderTime(),
                    isWorkoutReminderActive
                )
                // The repository's update call takes only the reminder, with no user id, unlike
                // saveReminder.
                val response = workoutReminderRepository.updateReminder(workoutReminder)
                if (response.success) {
                    workoutReminderLive.postValue(Resource.success(response.data, response.message))
                } else {
                    workoutReminderLive.postValue(Resource.error(response.message, null))
                }
            } catch (e: ConnectException) {
                workoutReminderLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    errorResourceId.value = R.string.res_network_offline_error
                }
            } catch (e: NoInternetException) {
                workoutReminderLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    errorResourceId.value = R.string.res_network_offline_error
                }
            } catch (e: UnknownHostException) {
                workoutReminderLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    errorResourceId.value = R.string.res_network_offline_error
                }
            } catch (e: RenratoUnAuthorizedException){
                workoutReminderLive.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) {
                    errorResourceId.value = e.resourceId
                }
            }  catch (e: ApiException) {
                if (e.message != null) {
                    workoutReminderLive.postValue(Resource.error(e.message!!, null))
                } else {
                    withContext(Dispatchers.Main) {
                        errorResourceId.value = R.string.res_somethingWentWrong
                    }
                }
            } catch (e: Exception) {
                if (e.message != null) {
                    workoutReminderLive.postValue(Resource.error(e.message!!, null))
                } else {
                    withContext(Dispatchers.Main) {
                        errorResourceId.value = R.string.res_somethingWentWrong
                    }
                }
            }
        }
    }
    fun setReminderName(name: String) {
        reminderName = name
    }
    /**
     * Publishes the new size with setValue after every change, so this must run on the main
     * thread; removing a day that is not present leaves the list unchanged.
     */
    fun toggleDay(dayName: String, isAdd: Boolean) {
        if (isAdd) {
            listOfDays.add(dayName)
        } else {
            listOfDays.remove(dayName)
        }
        selectedWorkoutReminderDaysCount.value = listOfDays.size
    }

    // returns the selected days ordered from Sunday to Saturday
    fun sortDaysList(): java.util.ArrayList<String> {
        // Rebuilds the list by checking each of the seven abbreviations in turn. Duplicates
        // collapse and any other strings are dropped, so ["Fri","Mon","Fri"] becomes
        // ["Mon","Fri"].
        val sortedListOfDays: java.util.ArrayList<String> = ArrayList()
        if (listOfDays.contains("Sun")) {
            sortedListOfDays.add("Sun")
        }
        if (listOfDays.contains("Mon")) {
            sortedListOfDays.add("Mon")
        }
        if (listOfDays.contains("Tue")) {
            sortedListOfDays.add("Tue")
        }
        if (listOfDays.contains("Wed")) {
            sortedListOfDays.add("Wed")
        }
        if (listOfDays.contains("Thu")) {
            sortedListOfDays.add("Thu")
        }
        if (listOfDays.contains("Fri")) {
            sortedListOfDays.add("Fri")
        }
        if (listOfDays.contains("Sat")) {
            sortedListOfDays.add("Sat")
        }
        return sortedListOfDays
    }

    //error handling
    private val errorResourceId: MutableLiveData<Int> = MutableLiveData()
    /**
     * Exposes the error id as read-only LiveData; its value stays null until a validation or
     * request failure sets it.
     */
    fun errorsFromIdLive(): LiveData<Int> = errorResourceId
}
