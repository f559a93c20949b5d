/*
 * Holds the reminder list screen's state. Loading and removal run on the IO dispatcher in helper
 * blocks that work on this object's lists and LiveData, while the menu and row handlers here
 * change them on the main thread with value. Remove mode marks rows with displayRemove and remove,
 * and mirrors the marked rows into removeWorkoutReminders; the count and the button state follow
 * that list.
 */
package com.renrato.ui.home.workoutReminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrato.data.core.Resource
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Workout reminder list: loading, switching reminders on and off, and the remove mode in which
 * reminders are picked and then removed on the server.
 */
class WorkoutReminderViewModel(
    val prefs: PreferenceProvider,
    val workoutReminderRepository: WorkoutReminderRepository
) : ViewModel() {

    /**
     * The reminders as last loaded; the list object stays the same and is refilled in place.
     */
    val workoutReminders: ArrayList<WorkoutReminder> = ArrayList()
    /**
     * Posted with the workoutReminders object itself, not a copy, so observers see later in-place
     * changes to it.
     */
    val workoutRemindersLive: MutableLiveData<Resource<List<WorkoutReminder>>> = MutableLiveData()

    /**
     * Reminders picked for removal while in remove mode.
     */
    val removeWorkoutReminders: ArrayList<WorkoutReminder> = ArrayList()
    /**
     * Kept equal to the size of removeWorkoutReminders by updateRemoveSelection.
     */
    val selectedWorkoutReminderForRemoveCount: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * True only while at least one reminder is picked.
     */
    private val isEnableRemove: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Has no initial value, so observers get nothing until the first post.
     */
    private val isShowEmpty: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Result code last returned by the detail screen; 1 (added) and 3 (edited) cause a reload.
     */
    val workoutReminderStatus: MutableLiveData<Int> = MutableLiveData()

    val _arrayAffectedWorkoutReminders: MutableLiveData<List<WorkoutReminder>> = MutableLiveData()
    val arrayAffectedWorkoutReminders: LiveData<List<WorkoutReminder>> = _arrayAffectedWorkoutReminders
    /**
     * LiveData replays its last value to new observers, so resetRemindersWhichGotRemoved empties
     * this once the removed reminders have been handled.
     */
    val _arrayRemindersWhichGotRemoved: MutableLiveData<List<WorkoutReminder>> = MutableLiveData()
    val arrayRemindersWhichGotRemoved: LiveData<List<WorkoutReminder>> = _arrayRemindersWhichGotRemoved

    /**
     * Assigned with value, so only from the main thread; removal failures switch to
     * Dispatchers.Main before setting it.
     */
    val errorResourceId: MutableLiveData<Int> = MutableLiveData()

    fun workoutReminders(): LiveData<Resource<List<WorkoutReminder>>> = workoutRemindersLive

    /**
     * Returned as mutable so the removal block can post the empty-state flag from its IO thread.
     */
    fun isShowEmptyLive(): MutableLiveData<Boolean> = isShowEmpty

    fun isEnableRemoveLive(): LiveData<Boolean> = isEnableRemove

    fun validationErrors(): LiveData<Int> = errorResourceId

    /**
     * Loads the reminders; a non-empty message is passed on with the loaded list.
     */
    fun fetchWorkoutReminders(message: String = "") {
        // Set synchronously with value, so loading is shown before the IO work can post its
        // result.
        workoutRemindersLive.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            FetchWorkoutRemindersBlock(this@WorkoutReminderViewModel, message).invokeSuspend()
        }
    }

    /**
     * Entering remove mode starts with nothing picked; leaving it keeps the picks, so removals
     * already sent can still read them. Either way the list is shown again with or without the
     * pick marks.
     */
    fun menuRemoveClicked(isRemoved: Boolean) {
        // Example: entering with rows 2 and 5 still picked from last time clears both, and the
        // count drops to 0.
        if (isRemoved) {
            removeWorkoutReminders.clear()
            workoutReminders.forEach { it.remove = false }
            updateRemoveSelection()
        }
        workoutReminders.forEach { it.displayRemove = isRemoved }
        workoutRemindersLive.value = Resource.success(workoutReminders)
    }

    /**
     * Called after a row's remove flag was toggled: keeps the picked list in step with it.
     */
    fun removeWorkoutReminder(workoutReminder: WorkoutReminder) {
        if (workoutReminder.remove) {
            // Compared by id, so toggling on a reminder already in the list does not add it twice.
            if (removeWorkoutReminders.none { it.workoutReminderId == workoutReminder.workoutReminderId })
                removeWorkoutReminders.add(workoutReminder)
        } else {
            // Removes every entry with that id, even a different object for the same reminder.
            removeWorkoutReminders.removeAll { it.workoutReminderId == workoutReminder.workoutReminderId }
        }
        updateRemoveSelection()
    }

    private fun updateRemoveSelection() {
        selectedWorkoutReminderForRemoveCount.value = removeWorkoutReminders.size
        isEnableRemove.value = removeWorkoutReminders.isNotEmpty()
    }

    fun removeReminderFromServer() {
        // With nothing picked, no request is sent and no loading state is shown.
        if (removeWorkoutReminders.isEmpty()) return
        workoutRemindersLive.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            RemoveReminderFromServerBlock(this@WorkoutReminderViewModel).invokeSuspend()
        }
    }

    fun resetRemindersWhichGotRemoved() {
        _arrayRemindersWhichGotRemoved.value = emptyList()
    }

    /**
     * Puts an edited reminder in place of the one with the same id; the alarms of the one it
     * replaces are cancelled through arrayRemindersWhichGotRemoved, and the reload schedules the new.
     */
    fun updateWorkoutReminder(workoutReminder: WorkoutReminder?) {
        workoutReminder ?: return
        // An id that is not in the list gives -1, and the call does nothing.
        val index = workoutReminders.indexOfFirst { it.workoutReminderId == workoutReminder.workoutReminderId }
        if (index >= 0) {
            // Posted before the slot is overwritten, so observers get the old reminder, not the
            // new one.
            _arrayRemindersWhichGotRemoved.value = listOf(workoutReminders[index])
            workoutReminders[index] = workoutReminder
        }
    }

    /**
     * Sends the reminder's new on/off state to the server.
     */
    fun updateIsActive(workoutReminder: WorkoutReminder) {
        // Runs on the IO dispatcher; the package-level updateIsActive does the request.
        viewModelScope.launch(Dispatchers.IO) {
            com.renrato.ui.home.workoutReminder.updateIsActive(this@WorkoutReminderViewModel, workoutReminder)
        }
    }

    fun showConnectError() {
        setNetworkOfflineErrorAfterUpdate()
    }

    fun showNoInternetError() {
        setNetworkOfflineErrorAfterUpdateRetry()
    }
}
