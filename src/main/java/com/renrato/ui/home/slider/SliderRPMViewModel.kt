/*
 * Holds what the RPM slider layout binds to: the user as a one-time snapshot and as LiveData,
 * today's total workout as LiveData, and a resistance value. All of these are read from the
 * repositories and preferences once, at construction.
 */
package com.renrato.ui.home.slider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrato.data.db.entities.User
import com.renrato.data.db.entities.Workout
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.data.repositories.WorkoutRepository

class SliderRPMViewModel(prefs: PreferenceProvider,userRepository: UserRepository,workoutRepository: WorkoutRepository) : ViewModel() {
    var user: User? = null
    var userLive: LiveData<User>
    val workout : LiveData<Workout> = workoutRepository.getTotalWorkoutOfToday()
    init {
        user = userRepository.getUserNoLive()
        userLive = userRepository.getUser()

    }
    /**
     * Seeded once from preferences; later changes to this LiveData are not written back here.
     */
    var resistance : MutableLiveData<Int> = MutableLiveData(prefs.getResistance())
}
