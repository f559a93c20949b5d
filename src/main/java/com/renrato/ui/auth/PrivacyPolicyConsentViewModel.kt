/*
 * Holds the state for a privacy-policy consent screen. It mirrors the stored user from the
 * repository and loads the saved consent and remote policy config from preferences at
 * construction. On request, it records acceptance of the current policy version. Results reach
 * observers through privacyUpdate, while errorFromId carries a string resource id. The observer
 * attached in init must stay paired with its removal in onCleared.
 */
package com.renrato.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.db.entities.User
import com.renrato.data.network.responses.FirebasePrivacyPolicyConfig
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.UserPrivacyConsent
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivacyPolicyConsentViewModel(
    private val userRepository: UserRepository, private val prefs: PreferenceProvider
) : ViewModel() {
    /**
     * Set only by userObserver, so it stays null until the repository LiveData emits.
     */
    var user: User? = null
    private val userLive: LiveData<User> = userRepository.getUser()
    val privacyUpdate = MutableLiveData<Resource<Boolean>>()
    val errorFromId = MutableLiveData<Int>()
    private val userObserver = Observer<User> {
        user = it
    }
    var userPrivacyPolicyConsent: UserPrivacyConsent? = null
    var firebasePrivacyPolicyConfig: FirebasePrivacyPolicyConfig? = null

    init {
        // observeForever has no lifecycle owner, which is why onCleared must remove the observer.
        userLive.observeForever(userObserver)
        userPrivacyPolicyConsent = prefs.getUserPrivacyConsent()
        firebasePrivacyPolicyConfig = prefs.getFirebasePrivacyConfig()
    }

    override fun onCleared() {
        super.onCleared()
        userLive.removeObserver(userObserver)
    }

    /**
     * A missing consent counts as needing to be added; otherwise only the statuses "new" and
     * "not_found" do. The inner return exits the whole function.
     */
    private fun isPrivacyPolicyRequiresAdd(): Boolean {
        return userPrivacyPolicyConsent?.let {
            return (it.status == "new" || it.status == "not_found")
        } ?: true
    }

    fun updatePrivacyPolicy() {
        // The scope is not tied to the ViewModel, so the call keeps running after onCleared;
        // postValue is used because this runs off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                privacyUpdate.postValue(Resource.loading(null))
                // A missing config sends an empty version string, and true marks the policy as
                // accepted.
                var response = userRepository.updatePrivacyPolicy(
                    firebasePrivacyPolicyConfig?.currentVersionOfPrivacyPolicy ?: "", true
                )
                prefs.saveUserPrivacyConsent(response.data.userPrivacyConsent)
                userPrivacyPolicyConsent = response.data.userPrivacyConsent
                privacyUpdate.postValue(Resource.success(true))

            } catch (e: ConnectException) {
                // Offline errors post an empty message, and the offline string id is set on Main,
                // because assigning value requires the main thread.
                privacyUpdate.postValue(Resource.error("", null))

                withContext(Dispatchers.Main) {
                    errorFromId.value = R.string.res_network_offline_error
                }
            } catch (e: NoInternetException) {
                privacyUpdate.postValue(Resource.error("", null))
                withContext(Dispatchers.Main) { errorFromId.value = R.string.res_network_offline_error }

            } catch (e: ApiException) {
                // Without a message only errorFromId is set, so privacyUpdate stays at loading.
                e.message?.let {
                    privacyUpdate.postValue(Resource.error(it, null))
                } ?: withContext(Dispatchers.Main) {
                    errorFromId.value = R.string.res_somethingWentWrong
                }
            } catch (e: Exception) {
                e.message?.let {
                    privacyUpdate.postValue(Resource.error(it, null))
                } ?: withContext(Dispatchers.Main){
                    errorFromId.value = R.string.res_somethingWentWrong
                }
            }
        }
    }
}
