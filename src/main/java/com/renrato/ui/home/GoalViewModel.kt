package com.renrato.ui.home

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.data.db.entities.Goal
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GoalRepository
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import com.renrato.util.formatDistance
import com.renrato.util.toKms
import com.renrato.util.toMile
import org.json.JSONObject

class GoalViewModel(
    private val goalRepository: GoalRepository,
    private val prefs: PreferenceProvider
) : ViewModel() {

    var homeListener: HomeListener? = null
    var liveValue = MutableLiveData("")
    var liveTitle = MutableLiveData("Add a Daily Goal!")
    var metrics = MutableLiveData(0)
    val liveGoal = MutableLiveData<Goal>()
    private val isMiles = prefs.getSetting()?.distance_type.equals("miles", true)

    fun addEditGoal(oldGoal: Goal) {
        liveGoal.value = oldGoal
        if (oldGoal.isAdd!!) {
            liveValue.value = ""
            metrics.value = 0
            liveTitle.value = "Add a Daily Goal!"
        } else {
            val value = when (oldGoal.goal_type) {
                1 -> oldGoal.goal_value.toString()
                2 -> oldGoal.goal_value?.toInt().toString()
                3 -> {
                    if (isMiles)
                        oldGoal.goal_value.toString()
                    else {
                        // Stored distance is in miles; for km users it is converted for display
                        // only, and converted back to miles before saving.
                        val temp = oldGoal.goal_value?.let { it.toKms().formatDistance() }
                        temp.toString()
                    }
                }
                else -> oldGoal.goal_value?.toInt().toString()
            }
            liveValue.value = value
            // The spinner index is goal_type minus one, so calories 1 maps to 0 and distance 3
            // maps to 2.
            metrics.value = oldGoal.goal_type?.minus(1)
            val metrics = when (oldGoal.goal_type) {
                1 -> "Calories"
                2 -> "Strides"
                3 -> if (isMiles) "miles" else "kms"
                else -> "Minutes"
            }

            liveTitle.value = "Edit Daily ${metrics.capitalize()} Goal!"
        }
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_save -> addDeleteNewGoal(false)
            R.id.btn_delete -> addDeleteNewGoal(true)
        }
    }


    private fun addDeleteNewGoal(isDeleted: Boolean) {
        // A blank entry or one that parses to zero is rejected before any request.
        if (liveValue.value.isNullOrEmpty() || liveValue.value!!.toFloat() == 0f) {
            homeListener?.onFailure("Please enter goal value")
            return
        }

        if (metrics.value == 1 || metrics.value == 3) {
            // Calories and minutes goals (indices 0 and 3) must be whole numbers of at least 1;
            // strides and distance may be fractional here.
            if (liveValue.value!!.toFloat() < 1 || liveValue.value!!.contains(".")) {
                homeListener?.onFailure("Please enter valid goal value")
                return
            }
        }
        var value = liveValue.value!!.toDouble()
        if (!isMiles) {
            if (metrics.value!!.plus(1) == 3)
                // The server always receives distance in miles, so a 5 km entry is sent as its
                // mile equivalent.
                value = value.toMile()
        }
        Coroutines.main {
            try {
                val apiGoal =
                    goalRepository.addUpdateGoal(value, metrics.value!!.plus(1), isDeleted)
                val msg = JSONObject(apiGoal.string()).getString("message")
                if (!liveGoal.value!!.isAdd!!) {
                    // Raising an existing goal clears its achieved date so the higher target can
                    // be earned again; lowering or adding leaves it untouched.
                    if (value > liveGoal.value!!.goal_value!!)
                        goalRepository.resetGoalAchievedDate(metrics.value!!.plus(1))
                }
                if (isDeleted)
                    // The local goal is removed only after the server call succeeds; on an API or
                    // connection error the message is shown and nothing local changes.
                    goalRepository.deleteGoal(metrics.value!!.plus(1))
                homeListener?.onGoalUpdated(msg)
            } catch (e: ApiException) {
                homeListener?.onGoalUpdated(e.message!!)
            } catch (e: NoInternetException) {
                homeListener?.onGoalUpdated(e.message!!)
            } catch (t: Throwable) {
                Logger.dump(t)
            }
        }

    }

}
