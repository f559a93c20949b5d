/*
 * Backs the home screen. Construction starts a Fitbit profile check, a server goal sync, a
 * top-performers fetch, a profile image fetch and a Firebase listener that decides whether the
 * slider animation shows. Goal achievement is recomputed each time today's workout LiveData emits,
 * through the `valid` mediator, and an achieved goal leads to a notification at most once per day.
 * The Fitbit path goes from getFitbitProfile to getFitbitHealthIntegrations, then may go to
 * renewFitbitAccessToken, which calls getFitbitProfile again or logs out. Results land in prefs or
 * go through homeListener, so callbacks fired before the view sets homeListener are dropped.
 */
package com.renrato.ui.home

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.db.entities.Goal
import com.renrato.data.db.entities.User
import com.renrato.data.db.entities.Workout
import com.renrato.data.network.responses.AndroidSliderAnimConfig
import com.renrato.data.network.responses.GroupMembersStats
import com.renrato.data.network.responses.SettingsData
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FitbitRepository
import com.renrato.data.repositories.GoalRepository
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.data.repositories.WorkoutRepository
import com.renrato.ui.auth.ActivityNavigation
import com.renrato.ui.auth.LiveMessageEvent
import com.renrato.ui.home.swag.SwagOfferingsActivity
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import com.renrato.util.formatMMDDYYYY
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject

class HomeViewModel(
    private val repository: UserRepository,
    private val goalRepository: GoalRepository,
    val prefs: PreferenceProvider,
    private val workoutRepository: WorkoutRepository,
    private val fitbitRepository: FitbitRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Every use is a safe call, so events raised while this is null are lost rather than queued.
     */
    var homeListener: HomeListener? = null
    /**
     * This is a var because refreshStats swaps in a fresh query, and `valid` is re-pointed at
     * whichever instance is current.
     */
    var workout = workoutRepository.getTotalWorkoutOfToday()

    /**
     * Read once from the Facebook SDK when the ViewModel is built.
     */
    val isFacebookLoggedIn = MutableLiveData(AccessToken.isCurrentAccessTokenActive())
    val startActivityForResultEvent = LiveMessageEvent<ActivityNavigation>()
    var callbackManager: CallbackManager? = null
    var resistance = MutableLiveData<Int>(prefs.resistance)


    /**
     * A snapshot taken at construction; updateDistanceUnit and the goal checks re-read prefs
     * instead of this field.
     */
    var settings: SettingsData? = prefs.getSetting()
    /**
     * equals on a null String? yields false, so a missing setting or distance_type leaves this
     * false.
     */
    var isDistanceUnitMile = MutableLiveData<Boolean>(settings?.distance_type.equals("miles", ignoreCase = true))
    var performers = MutableLiveData<ArrayList<GroupMembersStats>>()
    /**
     * Ids are added on every Firebase update and are never removed here, so an id seen once stays
     * hidden for this ViewModel's lifetime.
     */
    internal val sliderNotShowUsers = ArrayList<String>()
    val sliderShowLive = MutableLiveData<Boolean>()
    /**
     * Kept so onCleared can detach the same listener instance.
     */
    internal var sliderConfig: ValueEventListener? = null
    private var liveGoals: LiveData<List<Goal>>

    /**
     * Used only as a trigger: it never receives a value, and its sources call checkGoalStatus. A
     * MediatorLiveData observes its sources only while it has an active observer, so the view must
     * observe `valid` for goal checks to run.
     */
    val valid = MediatorLiveData<Boolean>()
    val latestRenratoLive = repository.getLatestRenrato()
    val user: LiveData<User>

    init {

        getFitbitProfile()
        // Starts from the last persisted decision, so the slider state is known before Firebase
        // answers.
        sliderShowLive.value = prefs.isAnimationConfig
        getUserGoal()
        getTopPerformers()
        // Clears stored achieved flags before goals are re-evaluated against today's workout.
        resetGoalAchieved()

        liveGoals = goalRepository.getGoals()
        user = repository.getUser()

        // Any failure fetching the profile image is swallowed, and the home screen loads without
        // it.
        viewModelScope.launch {
            try {
                repository.fetchProfileImage()
            } catch (e: Exception) {
            }
        }

        fetchSliderConfigFromFirebase()

        // Each emission of today's workout re-checks all cached goals.
        valid.addSource(workout, Observer {
            checkGoalStatus()
        })

    }

    /**
     * Firebase calls onDataChange on the first load and again on every later change to the node,
     * until onCleared removes the listener.
     */
    private fun fetchSliderConfigFromFirebase() {

        viewModelScope.launch {
            var db = FirebaseDatabase.getInstance()
            val ref = db.getReference("v5_config/android/sliderAnimConfig")

            // Listen for changes to the slider animation config
            sliderConfig = ref.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    val adminData = dataSnapshot.getValue(AndroidSliderAnimConfig::class.java)
                    Log.d("FIREBASESSSSS", adminData?.toString() ?: "null")

                    // For example, with no config the slider shows. With isDisableForAll true it
                    // hides for everyone. With userIds "12,34" and a user ID of 34 it hides, and
                    // with 56 it shows.
                    if(adminData == null){

                        prefs.isAnimationConfig = true
                        sliderShowLive.postValue(true)

                    }else if(adminData.isDisableForAll == true){
                        prefs.isAnimationConfig = false
                        sliderShowLive.postValue(false)
                    }else{
                        // The split does no trimming, so "12, 34" produces " 34", which never
                        // matches a user ID.
                        val userIds = adminData.userIds?.split(",")
                        // When userIds is null, neither the preference nor the LiveData changes,
                        // so the earlier value stays.
                        if(userIds != null) {
                            sliderNotShowUsers.addAll(userIds)

                            // Persisted so that the next construction starts from this result at
                            // the sliderShowLive initialisation.
                            prefs.isAnimationConfig = !sliderNotShowUsers.contains(prefs.userID.toString())
                            sliderShowLive.postValue(!sliderNotShowUsers.contains(prefs.userID.toString()))
                        }
                    }
                }

                // On cancellation the slider keeps its persisted value.
                override fun onCancelled(databaseError: DatabaseError) {
                }
            })
        }

    }

    override fun onCleared() {
        sliderConfig?.let {
            // Firebase matches listeners by instance, so a fresh reference to the same path can
            // detach the stored listener.
            FirebaseDatabase.getInstance().getReference("v5_config/android/sliderAnimConfig").removeEventListener(it)
        }
        super.onCleared()
    }

    fun resetGoalAchieved(){
        goalRepository.resetAchieved()
    }

    fun refreshStats() {
        // The old source is removed first so that the stale query stops triggering goal checks.
        valid.removeSource(workout)
        workout = workoutRepository.getTotalWorkoutOfToday()
        valid.addSource(workout, Observer {
            checkGoalStatus()
        })

    }

    /**
     * Failures of any kind are only logged, and performers keeps its previous value, or none.
     */
    private fun getTopPerformers() {
        Coroutines.main {
            try {
                performers.value = repository.getTopPerformers().data
            } catch (e: ApiException) {

                Logger.dump(e)
            } catch (e: NoInternetException) {

                Logger.dump(e)
            } catch (apiException: Exception) {
                Logger.dump(apiException)
            }
        }
    }

    val userGoals: LiveData<List<Goal>>
        get() {
            return liveGoals
        }


    fun updateDistanceUnit() {

        // Re-reads prefs rather than the `settings` snapshot, so a unit change saved elsewhere
        // shows up here.
        this.isDistanceUnitMile.value = prefs.getSetting()?.distance_type.equals("miles", ignoreCase = true)

    }


    /**
     * Forwards activity results to the Facebook callback manager, and does nothing when none has
     * been set.
     */
    fun onResultFromActivity(requestCode: Int, resultCode: Int, data: Intent?) {
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }

    }

    fun onClick(view: View) {
        // Views with other ids are ignored.
        when (view.id) {
            R.id.imgResistanceHome,R.id.imgResistance -> homeListener?.openResistanceDialog()
            R.id.tv_swag_see_all -> {
                val subscriptions = Intent(view.context, SwagOfferingsActivity::class.java)
                view.context.startActivity(subscriptions)
            }
            R.id.tv_video_see_all -> {
                val videos = Intent(view.context, AllVideosActivity::class.java)
                view.context.startActivity(videos)
            }

        }
    }


    //Fitbit

    fun getFitbitProfile() {
        // A successful profile call stores the Fitbit identity and then syncs tokens from the
        // server without renewal. Any non-successful response takes the renewal-check path
        // instead.
        Coroutines.main {
            try {
                val response = fitbitRepository.getFitbitProfile()

                if (response.isSuccessful) {
                    val jsonObj = JSONObject(response.body()!!.string())

                    // getJSONObject throws when "user" is absent, and the generic catch then
                    // reports the error through onFailure.
                    prefs.fitbitFullName = jsonObj.getJSONObject("user").optString("fullName")
                    prefs.fitbitFirstName = jsonObj.getJSONObject("user").optString("firstName")
                    prefs.fitbitAvatar = jsonObj.getJSONObject("user").optString("avatar")
                    prefs.fitbitUserID = jsonObj.getJSONObject("user").optString("encodedId")
                    getFitbitHealthIntegrations(false)

                } else {
                    getFitbitHealthIntegrations(true)
                }

            } catch (e: ApiException) {
                homeListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                homeListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                homeListener?.onFailure(e.message ?: e.toString())
            }
        }

    }

    /**
     * Reads the "fitbit" object under "health_integrations" from the server. optString yields an
     * empty string for missing keys, so absent fields overwrite the prefs with blanks.
     */
    private fun getFitbitHealthIntegrations(renewAccessToken: Boolean) {
        Coroutines.main {
            try {
                val res = repository.getHealthIntegrations()

                val jsonObj =
                    JSONObject(res.string()).getJSONObject("health_integrations").getJSONObject("fitbit")

                if (renewAccessToken) {
                    // After a failed profile call, a server token equal to the local one for a
                    // logged-in user means the server has nothing newer, so renewal is attempted.
                    // Otherwise the server's tokens are adopted.
                    if (prefs.fitbitToken.equals(jsonObj.optString("access_token")) && prefs.isFitbitLogin) {
                        renewFitbitAccessToken()
                    } else {
                        prefs.fitbitToken = jsonObj.optString("access_token")
                        prefs.fitbitRefreshToken = jsonObj.optString("refresh_token")
                        prefs.fitbitUserID = jsonObj.optString("integrated_user_id")
                        prefs.fitbitFullName = jsonObj.optString("integrated_full_name")
                        homeListener?.onHealthIntegrationResponse()

                    }
                } else {
                    prefs.fitbitToken = jsonObj.optString("access_token")
                    prefs.fitbitRefreshToken = jsonObj.optString("refresh_token")
                    prefs.fitbitUserID = jsonObj.optString("integrated_user_id")
                    prefs.fitbitFullName = jsonObj.optString("integrated_full_name")
                    homeListener?.onHealthIntegrationResponse()

                }


            } catch (e: ApiException) {
                homeListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                homeListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Unlike the other Fitbit calls, unexpected errors here are only logged and not
                // shown through onFailure.
                Logger.dump(e)
            }
        }

    }

    /**
     * On success, new tokens are stored, the profile is fetched again and the integration is
     * re-posted. A non-successful response logs the user out of Fitbit.
     */
    private fun renewFitbitAccessToken() {
        Coroutines.main {
            try {
                val response = fitbitRepository.renewAccessAndRefreshToken()

                if (response.isSuccessful) {
                    val jsonObj = JSONObject(response.body()!!.string())
                    prefs.fitbitToken = jsonObj.optString("access_token")
                    prefs.fitbitRefreshToken = jsonObj.optString("refresh_token")
                    getFitbitProfile()
                    postHealthIntegrations()
                } else {
                    logoutFitbit()
                }

            } catch (e: ApiException) {
                homeListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                homeListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                homeListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    private fun postHealthIntegrations() {
        Coroutines.main {
            try {
                repository.postHealthIntegrations()

                // The time is formatted in the device's default time zone, and the trailing Z is a
                // literal character.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                val date = Date()
                prefs.fitbitLoginTime = simpleDateFormat.format(date)
                // Pulls the integration back from the server so prefs match what was just posted.
                getFitbitHealthIntegrations(false)
            } catch (e: ApiException) {
                homeListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                homeListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                homeListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    private fun logoutFitbit() {
        Coroutines.main {
            try {
                // The server logout runs first. If it throws, local Fitbit prefs are kept and
                // onFitbitAccessRevoked is not called.
                repository.logoutFitbit()
                prefs.fitbitLogout()
                homeListener?.onFitbitAccessRevoked()

            } catch (e: ApiException) {
                homeListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                homeListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                homeListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Syncs server goals into local storage and marks each one achieved against the repository's
     * totals. When getTotal returns null, nothing is stored at all.
     */
    fun getUserGoal() {
        Coroutines.main {
            try {
                val goal = goalRepository.getUserGoal().data
                var total = repository.getTotal()
                if (total == null) return@main

                goal.forEach {
                    // goal_type 1 is calories, 2 rotations and 3 distance; every other value
                    // compares duration divided by 60. For example, duration 2700 with goal_value
                    // 45 gives 45 <= 45, which is achieved.
                    when(it.goal_type){
                        1 -> {
                            it.achieved = total.calories != null && it.goal_value!! <= total.calories!!
                        }
                        2 -> {
                            it.achieved = total.rotations != null && it.goal_value!! <= total.rotations!!
                        }
                        3 -> {
                            it.achieved = total.distance != null && it.goal_value!! <= total.distance!!
                        }
                        else -> {
                            it.achieved = total.duration != null && it.goal_value!! <= total.duration!!/60
                        }
                    }

                    it.isMiles = prefs.getSetting()?.distance_type.equals("miles", ignoreCase = true)

                    // This re-evaluates against workout.value when that value is present,
                    // overwriting the flag just computed from getTotal, and may notify.
                    checkGoalStatus(it)
                     // Upserts by goal_type. An existing row gets only the new goal_value, so the
                     // achieved and isMiles values set here are stored only for newly inserted
                     // goals.
                     if (goalRepository.isGoalExist(it.goal_type!!)) {
                            goalRepository.updateGoal(it.goal_value!!, it.goal_type!!)
                        } else {
                            goalRepository.insertGoal(it)

                        }
                }
            } catch (e: Exception) {
                Logger.dump(e)

            } catch (e: Throwable) {
                Logger.dump(e)

            }
        }
    }

    private fun checkGoalStatus(){
        // Both the workout and the cached goals must have loaded. Until then an emission does
        // nothing, and the next emission retries.
        if(workout.value != null && liveGoals.value != null){
            for(it in liveGoals.value!!) {
                checkGoalStatus(it)
            }
        }
    }

    private fun checkGoalStatus(it: Goal){
            // Without a workout value, the goal's flags are left as they were.
            val total: Workout = workout.value ?: return
            when(it.goal_type){
                1 -> {
                    it.achieved = total.calories != null && it.goal_value!! <= total.calories!!
                }
                2 -> {
                    it.achieved = total.rotations != null && it.goal_value!! <= total.rotations!!
                }
                3 -> {
                    it.achieved = total.distance != null && it.goal_value!! <= total.distance!!
                }
                else -> {
                    it.achieved = total.duration != null && it.goal_value!! <= total.duration!!/60
                }
            }

            it.isMiles = prefs.getSetting()?.distance_type.equals("miles", ignoreCase = true)
            // achieved is always assigned by the when above, so it is non-null here.
            if(it.achieved!!){
                showGoalAchievedDialog(it)
            }
    }

    private fun sendGoalNotification(goalId: Int){
        Coroutines.main {
            try {
                // Failures are only logged, and the local achieved date is already saved, so the
                // same day is not retried.
                goalRepository.sendGoalNotification(goalId)
            } catch (e: Exception) {
                Logger.dump(e)

            } catch (e: Throwable) {
                Logger.dump(e)

            }
        }
    }

    // Notifies at most once per day for each goal type
    private fun showGoalAchievedDialog(goal: Goal) {
      // The stored date is compared as a string with today's formatted date. A match ends the
      // call. A different or missing date is replaced by today before notifying, so a second
      // achievement of the same goal type that day is silent.
      Coroutines.main {
          val prevDate: String ?= goalRepository.getGoalAchievedDate(goal.goal_type!!)
          val date = Calendar.getInstance().time.formatMMDDYYYY()

          if(prevDate != null){
              if(!date.equals(prevDate, ignoreCase = true)){
                  goalRepository.setGoalAchievedDate(goal.goal_type!!, date)

              }else{
                  return@main
              }

          }else{
              goalRepository.setGoalAchievedDate(goal.goal_type!!, date)
          }

          // The server notification uses serverId, while the once-a-day bookkeeping is keyed by
          // goal_type.
          sendGoalNotification(goal.serverId!!)
          homeListener?.onGoalAchieved(goal)
     }
    }

    fun deleteThisRenrato(renrato: Renrato) {
        // Delegates the delete to the user repository.
        repository.deleteRenrato(renrato)
    }
    /**
     * Sends only the server setting under "renrato_resistance". Neither the resistance LiveData
     * nor prefs is updated here, and errors outside the API and connectivity cases are swallowed.
     */
    fun updateResistanceLevel(resistance : Int = 1) {

        var cat = HashMap<String, Any>()
        cat["renrato_resistance"] = resistance

        Coroutines.main {
            try {
                settingsRepository.saveUserSetting(cat)
            } catch (e: ApiException) {
                Logger.dump(e)

            } catch (e: NoInternetException) {
                Logger.dump(e)

            } catch (throws: Exception) {
            }
        }


    }
}
