/*
 * Backs a Fitbit account details screen by exposing the saved Fitbit full name, a data-pull toggle
 * and the sync button's enabled state as LiveData, and by routing clicks to sync, disconnect or
 * open the log screen. Each server call runs inside Coroutines.main and reports back through the
 * optional listener, which gets onFailure even for success messages from sync and settings saves.
 * Toggling isDataPull pushes the new flag to the server and caches the returned setting in prefs,
 * and later comparisons are made against that cached copy.
 */
package com.renrato.ui.home.more.myaccount.fitbit

import android.content.Intent
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FitbitRepository
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.util.ApiException
import com.renrato.util.Constants
import com.renrato.util.Coroutines
import com.renrato.util.NoInternetException

class FitbitDetailsViewModel(
    private val settingsRepository: SettingsRepository,
    private val userRepository: UserRepository,
    private val fitbitRepository: FitbitRepository,
    private val prefs: PreferenceProvider
) : ViewModel() {
    var fitbitDetailListener: FitbitListener? = null

    /**
     * Starts from the cached setting, so it holds null when no setting has been saved yet.
     */
    val isDataPull = MutableLiveData<Boolean>(prefs.getSetting()?.is_fitbit_pull)
    val fullname = MutableLiveData<String>("")
    val enabled = MutableLiveData(true)

    // Sends the pull flag to the server whenever it differs from the saved setting
    val isValid = MediatorLiveData<Boolean>().apply {
        // A MediatorLiveData only watches its sources while it has an active observer, so the flag
        // is sent only while the UI observes isValid; the first emission matches the cached value
        // and sends nothing.
        addSource(isDataPull) {
            if (it != prefs.getSetting()?.is_fitbit_pull) {
                sendPullFlag()
            }
        }
    }
    init {
        fullname.value = prefs.getFitbitFullName()
    }

    fun onClick(view: View){
        when(view.id){
            R.id.btn_sync -> {
            // The button stays disabled for the whole request, and the finally block turns it back
            // on whatever the outcome.
            enabled.value = false
            syncWorkoutWithFitbit()
        }
            R.id.btn_yes -> {
            revokeFitbitAccess()
        }
            R.id.cardView2 -> {
                val intent = Intent(view.context, FitbitLogActivity::class.java)
                view.context.startActivity(intent)
            }
    }
    }

    private fun syncWorkoutWithFitbit() {
        Coroutines.main {
            try {
                // A false status is reported as there being not enough data to send.
                val status = fitbitRepository.syncWorkoutWithFitbit(true)
                if(status)
                    fitbitDetailListener?.onFailure("Sync data successfully.")
                else
                    fitbitDetailListener?.onFailure("Not enough data to send on Fitbit")
                enabled.value = true
            } catch (e: ApiException) {
                fitbitDetailListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                fitbitDetailListener?.onFailure(e.message!!)
            }catch (e: Exception) {
                fitbitDetailListener?.onFailure(e.message ?: e.toString())
            }finally {
                enabled.value = true
            }
        }
    }

    private fun getSettings(){
        Coroutines.main {
            try {
                val userSettings = settingsRepository.getUserSetting()
                // Writing isDataPull here also reaches isValid's source, which re-sends the flag
                // only if the server value differs from the cached one.
                isDataPull.value = userSettings.data.is_fitbit_pull

            } catch (e: ApiException) {
                fitbitDetailListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                fitbitDetailListener?.onFailure(e.message!!)
            }catch (e: Exception) {
                fitbitDetailListener?.onFailure(e.message!!)
            }
        }
    }



    private fun revokeFitbitAccess() {
        Coroutines.main {
              try {

                  val result = fitbitRepository.revokeAccessAndRefreshToken()
                  // An unauthorized response is treated like success, so the local logout, the
                  // prefs clearing and the sync-flag update still run in that order before the
                  // listener hears of it.
                  if (result.isSuccessful || result.code() == Constants.UNAUTHORIZED_CODE ) {
                      userRepository.logoutFitbit()
                      prefs.fitbitLogout()
                      fitbitRepository.updateFitbitSyncFlag()
                      fitbitDetailListener?.onSuccess("Fitbit disconnected successfully!")
                  }


              } catch (e: ApiException) {
                  fitbitDetailListener?.onFailure(e.message!!)
              } catch (e: NoInternetException) {
                  fitbitDetailListener?.onFailure(e.message!!)
              }catch (e: Exception) {
                  fitbitDetailListener?.onFailure(e.message ?: e.toString())
              }
        }
    }

    fun setLogoutCallback(fitbitLogoutCallback: () -> Unit) {
        // The callback is stored on the repository, not in this ViewModel.
        fitbitRepository.fitbitLogoutCallback = fitbitLogoutCallback
    }

    private fun sendPullFlag(){
        // The body is filled before the coroutine starts, so the request carries the flag value as
        // it was when this was called.
        val body = HashMap<String, Any?>()
        body["is_fitbit_pull"] = isDataPull.value
        Coroutines.main {
            try {
                val setting = settingsRepository.saveUserSetting(body)
                // Caching the returned setting moves the baseline for the check in isValid, so a
                // later emission of the same value does not send again.
                prefs.saveSetting(setting.data)
                fitbitDetailListener?.onFailure(setting.message)

            } catch (e: ApiException) {
                fitbitDetailListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                fitbitDetailListener?.onFailure(e.message!!)
            }
        }
    }

}
