/*
 * Backs the home screen with three LiveData streams. Privacy-policy consent is fetched once, when
 * the stream is first observed. A new-notification flag is refetched each time the trigger is set.
 * Workout reminders are loaded once, when the view model is created. Consent and notification
 * results are written to the preference store before being emitted, and reminders are fetched for
 * the user ID read from those preferences.
 */
package com.renrato.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.renrato.data.core.Resource
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.ui.home.workoutReminder.WorkoutReminderRepository
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder

import kotlinx.coroutines.launch

class HomeActivityViewModel(
    internal val settingsRepository: SettingsRepository,
    internal val prefs: PreferenceProvider,
    private val workoutReminderRepository: WorkoutReminderRepository

) : ViewModel() {

    /**
     * Emits loading, then emits the consent value after saving it to preferences; any exception
     * becomes an error carrying its message or a fallback text.
     */
    val privacyPolicy = liveData {
        try {
            emit(Resource.loading(null))
            val response = settingsRepository.getUserPrivacyPolicyConsent()
            prefs.saveUserPrivacyConsent(response.data.userPrivacyConsent)
            emit(Resource.success(response.data.userPrivacyConsent))
        } catch (exception: Exception) {
            emit(Resource.error(exception.message ?: "Something went wrong", null))
        }
    }

    private val newNotificationCheckTrigger = MutableLiveData<Boolean>()
    fun getNewNotificationCheckTrigger() = newNotificationCheckTrigger
    /**
     * Each value set on the trigger, whatever it is, starts a fresh check, and switchMap drops the
     * previous inner LiveData. Preferences store 1 when there is a new notification and -1 when
     * there is none.
     */
    val newNotificationLive = newNotificationCheckTrigger.switchMap {
        liveData {
            try {
                emit(Resource.loading(null))
                val response = settingsRepository.hasNewNotificationForUser()
                if (response.status) {
                    prefs.setNewNotification(1)
                } else {
                    prefs.setNewNotification(-1)
                }
                emit(Resource.success(response.status))
            } catch (exception: Exception) {
                // A failed check is reported as success(false) and leaves the stored preference
                // unchanged.
                emit(Resource.success(false))
            }
        }
    }

    private val workoutReminders = ArrayList<WorkoutReminder>()
    private val workoutRemindersLive = MutableLiveData<Resource<ArrayList<WorkoutReminder>>>()
    fun workoutReminders(): LiveData<Resource<ArrayList<WorkoutReminder>>> {
        return workoutRemindersLive
    }


    /**
     * Loading starts at construction, so reminders may arrive before any observer attaches.
     */
    init {
        fetchWorkoutReminders()
    }

    private fun fetchWorkoutReminders() {
        viewModelScope.launch {
            try {
                val result = workoutReminderRepository.fetchWorkoutReminders(prefs.userID.toLong())
                // The cached list is replaced with the result data before success is checked, so
                // it also holds the data of an unsuccessful result.
                workoutReminders.clear()
                workoutReminders.addAll(result.data)
                if (result.success) {
                    workoutRemindersLive.postValue(Resource.success(workoutReminders))
                } else {
                    workoutRemindersLive.postValue(Resource.error(result.message, null))
                }

            } catch (exception: Exception) {
                // Failures are ignored; the reminders live data keeps its previous value
            }
        }
    }
}
