/*
 * Backs the My Account screen. It exposes profile, stats, password and Fitbit state as LiveData
 * for binding, and turns view clicks into activity launches or listener callbacks. Network work
 * runs in Coroutines.main blocks, and their errors go to accountListener.onFailure. Fitbit linking
 * is a chain: the browser sign-in code reaches handleUrl, the token is parsed and stored in prefs,
 * then the profile is fetched and the server is told of the integration. The saved-device count is
 * observed forever from init and unobserved in onCleared, so those two calls must stay paired.
 */
package com.renrato.ui.home.more.myaccount

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.db.entities.User
import com.renrato.data.network.responses.AuthResponse
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FitbitRepository
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingActivity
import com.renrato.ui.connectionmodule.bleWelcome.BleWelcomeActivity
import com.renrato.ui.home.more.myaccount.savedDevices.SavedDevicesActivity
import com.renrato.util.ApiException
import com.renrato.util.Constants
import com.renrato.util.Coroutines
import com.renrato.util.CustomTabsBrowserUtils
import com.renrato.util.NoInternetException
import com.renrato.util.toLastSyncTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class MyAccountViewModel(
    private val userRepository: UserRepository, private val fitbitRepository: FitbitRepository,
    private val settingsRepository: SettingsRepository, private val prefs: PreferenceProvider
) : ViewModel() {
    /**
     * Every call goes through ?., so callbacks are silently skipped while this is null. Results
     * that arrive before a listener is set are lost.
     */
    var accountListener: AccountListener? = null

    private val TAG = "MyAccountViewModel"
    /**
     * Starts as "0 Miles", but init replaces it with the stored lifetime stats during
     * construction, so no observer ever sees the placeholder.
     */
    val totalStats = MutableLiveData<String>("0 Miles")

    //for update password
    val currentPassword = MutableLiveData<String>("")
    val newPassword = MutableLiveData<String>("")
    val repeatPassword = MutableLiveData<String>("")
    /**
     * Each error holds a string resource id, and null means the field has no error.
     * isPasswordFormValid sets these, and validChangePassword clears them when the matching field
     * is edited.
     */
    val currentPasswordError = MutableLiveData<Int?>()
    val newPasswordError = MutableLiveData<Int?>()
    val repeatPasswordError = MutableLiveData<Int?>()

    /**
     * Read from prefs only once, at construction. Besides that, only onCleared writes it.
     */
    private val _profileImageUrl: MutableLiveData<String?> = MutableLiveData<String?>().apply {
        value = prefs.getProfileImageUrl()
    }
    val profileImageUrl: LiveData<String?> = _profileImageUrl

    val user: LiveData<User> = userRepository.getUser()
    /**
     * Renrato Pro only when the saved setting equals 1; a missing setting or myRenrato counts as
     * false.
     */
    val isRenratoPro = MutableLiveData<Boolean>(prefs.getSetting()?.myRenrato?.let { it == 1 } ?: false)
    /**
     * Calls the repository on every access instead of caching, so a caller should read it once and
     * keep the LiveData it observes.
     */
    val renratoList: LiveData<List<Renrato>>
        get() = userRepository.getRenratoTopList()
    /**
     * Holds the total saved Renrato count, which drives the last sync text through the observer
     * registered in init.
     */
    val isShowSavedDeviceButton = userRepository.getTotalRenratoCount()

    /**
     * Written from prefs here, again in init and in updateFitbitStatus. postHealthIntegrations
     * sets it true and logoutFitbit sets it false.
     */
    val isFitbitLogin: MutableLiveData<Boolean> = MutableLiveData(prefs.isFitbitLogin())
    /**
     * Written only by the saved-device count observer. An empty string means no last sync text.
     */
    val lastConnectedString = MutableLiveData<String?>()

    // The last sync time is only shown while no saved devices are listed
    private val isShowSaveDeviceButtonObserver = Observer<Int?> {
        // Examples: a count of 0 with a stored sync time gives that time formatted by
        // toLastSyncTime. A count of 0 with sync time 0L gives "". A count of 3, or a null count,
        // falls to the else branch and gives "".
        if (it == 0) {
            lastConnectedString.value = if (prefs.getLastSyncTime() != 0L) prefs.getLastSyncTime().toLastSyncTime() else ""
        } else {
            lastConnectedString.value = ""
        }
    }

    init {
        totalStats.value = prefs.getLifeTimeStats()
        isFitbitLogin.value = prefs.isFitbitLogin()
        // Passes false because this is an existing login. Only a fresh login from handleToken
        // needs to post the health integration again.
        if (prefs.isFitbitLogin())
            getFitbitProfile(false)

        // observeForever is not tied to a lifecycle, so only the removeObserver in onCleared
        // detaches it. Without that call, the repository LiveData keeps a reference to this
        // ViewModel after the screen is gone.
        isShowSavedDeviceButton.observeForever(isShowSaveDeviceButtonObserver)
    }

    override fun onCleared() {
        super.onCleared()
        isShowSavedDeviceButton.removeObserver(isShowSaveDeviceButtonObserver)
        // Observers still attached while the ViewModel is cleared receive the empty string rather
        // than the old URL.
        _profileImageUrl.value = ""
    }

    /**
     * Re-reads the login flag from prefs, for when prefs changed outside this ViewModel.
     */
    fun updateFitbitStatus() {
        isFitbitLogin.value = prefs.isFitbitLogin()
    }

    /**
     * Dispatches on the clicked view's id, so one handler can be bound to many views. Ids not
     * listed here do nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_connect_renrato -> {
                val intent = Intent(view.context, BleWelcomeActivity::class.java)
                intent.putExtra("isBackButtonOnBleSearchScreen", true)
                intent.putExtra("showFinishActivity", true)
                view.context.startActivity(intent)
            }
            R.id.fl_profile_pic -> {
                val intent = Intent(view.context, EditProfileActivity::class.java)
                view.context.startActivity(intent)
            }
            // Branches on the prefs flag read at click time, not on the isFitbitLogin LiveData.
            R.id.iv_fitbit, R.id.cardView1 -> {
                if (prefs.isFitbitLogin())
                    accountListener?.startFitbitDetails()
                else
                    accountListener?.showFitbitPreLoginDialog()
            }
            R.id.btn_add_new_device -> {
                val intent = Intent(view.context, BleSearchingActivity::class.java)
                intent.putExtra("showFinishActivity", true)
                intent.putExtra("screenTitle", view.context.getString(R.string.title_add_new_device))
                intent.putExtra("isBackEnable", true)
                view.context.startActivity(intent)
            }
            R.id.cardView2 -> {
                val intent = Intent(view.context, MyFriendActivity::class.java)
                view.context.startActivity(intent)
            }
            R.id.btn_save_password -> changePassword()
            R.id.textView135 -> {
                val intent = Intent(view.context, SavedDevicesActivity::class.java)
                view.context.startActivity(intent)
            }
            R.id.iv_back -> {
                accountListener?.onBackClick()
            }
            // The flag is set before the browser opens so that postHealthIntegrations, reached
            // later through handleUrl, knows to show the success dialog.
            R.id.btn_connect_fitbit -> {
                isFitbitButtonClicked = true
                accountListener?.dismissDialog()
                CustomTabsBrowserUtils.openCustomTabsBrowser(view.context, FITBIT_URL)
            }
        }
    }

    /**
     * Sends only the current and new passwords; the repeat field is checked locally. On success
     * the listener gets the response and then a back navigation. Only the two listed exception
     * types are caught here.
     */
    private fun changePassword() {
        if (isPasswordFormValid()) {
            accountListener?.onStarted()
            Coroutines.main {
                try {
                    val map = HashMap<String, String>()
                    // toString is safe from "null" text here because isPasswordFormValid has
                    // already rejected null or blank values.
                    map["currentpassword"] = currentPassword.value.toString()
                    map["newpassword"] = newPassword.value.toString()

                    val response: AuthResponse = userRepository.updateUserProfile(map)
                    with(response) {
                        accountListener?.onPasswordChanged(this)
                        accountListener?.onBackClick()
                    }
                } catch (e: ApiException) {
                    accountListener?.onFailure(e.message!!)
                } catch (e: NoInternetException) {
                    accountListener?.onFailure(e.message!!)
                }
            }
        }
    }

    /**
     * Checks all three fields without stopping at the first failure, so every field shows its
     * error at once. Example: current blank, new "abc" not matching the pattern, repeat "abc".
     * This sets enter_old_password and password_should, clears the repeat error because the repeat
     * equals the new password, and returns false.
     */
    private fun isPasswordFormValid(): Boolean {
        var valid = true
        if (currentPassword.value.isNullOrBlank()) {
            currentPasswordError.value = R.string.enter_old_password
            valid = false
        } else {
            currentPasswordError.value = null
        }

        if (newPassword.value.isNullOrBlank()) {
            newPasswordError.value = R.string.enter_new_password
            valid = false
        } else {
            // matches() requires the whole password to fit PASSWORD_PATTERN, not just a substring.
            if (Constants.PASSWORD_PATTERN.matcher(newPassword.value!!).matches())
                newPasswordError.value = null
            else {
                newPasswordError.value = R.string.password_should
                valid = false
            }
        }

        if (repeatPassword.value.isNullOrBlank()) {
            repeatPasswordError.value = R.string.enter_repeat_password
            valid = false
        } else if (!newPassword.value.equals(repeatPassword.value)) {
            repeatPasswordError.value = R.string.both_password_should_same
            valid = false
        } else {
            repeatPasswordError.value = null
        }
        return valid
    }

    // Any edit clears the matching field's error
    val validChangePassword = MediatorLiveData<Boolean>().apply {
        fun clearCurrentPasswordError() {
            currentPasswordError.value = null
            value = true
        }
        fun clearNewPasswordError() {
            newPasswordError.value = null
            value = true
        }
        fun clearRepeatPasswordError() {
            repeatPasswordError.value = null
            value = true
        }

        // MediatorLiveData observes its sources only while it has an active observer, so edits
        // clear errors only while something observes validChangePassword. On activation, each
        // source's current value is delivered once, which clears all three errors. The mediator's
        // value is only ever set to true.
        addSource(currentPassword) { clearCurrentPasswordError() }
        addSource(newPassword) { clearNewPasswordError() }
        addSource(repeatPassword) { clearRepeatPasswordError() }
    }

    /**
     * Stays true if the login chain fails before postHealthIntegrations. It is reset only after
     * the success dialog is shown.
     */
    private var isFitbitButtonClicked = false

    /**
     * Exchanges the authorization code for tokens. An unsuccessful response produces no callback
     * at all; only thrown exceptions reach onFailure.
     */
    fun handleUrl(code: String) {
        Coroutines.main {
            try {
                val response: Response<ResponseBody> = fitbitRepository.getFitbitAccessToken(code)
                if (response.isSuccessful) {
                    handleToken(response)
                }

            } catch (e: ApiException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                accountListener?.onFailure(e.message ?: e.toString())
            }
        }

    }

    /**
     * The body string can be read only once, which is why it is parsed into a single JSONObject.
     * The scope check uses substrings. Example: "activity heartrate profile" passes and is stored
     * as "activity,heartrate,profile", while the space-separated form is sent to the settings
     * repository. The scope post runs in its own block, so its failure reports onFailure but does
     * not stop getFitbitProfile(true).
     */
    private fun handleToken(response: Response<ResponseBody>) {
        val responseString = response.body()!!.string()
        val jsonObject = JSONObject(responseString)
        val scope = jsonObject.optString("scope")

        if (scope.contains("activity") && scope.contains("profile")) {
            prefs.setFitbitToken(jsonObject.optString("access_token"))
            prefs.setFitbitRefreshToken(jsonObject.optString("refresh_token"))
            prefs.setFitbitUserID(jsonObject.optString("user_id"))
            prefs.setFitbitScope(scope.replace(" ", ","))

            Coroutines.main {
                try {
                    settingsRepository.sendFitbitScope(scope, true)
                } catch (e: ApiException) {
                    accountListener?.onFailure(e.message!!)
                } catch (e: NoInternetException) {
                    accountListener?.onFailure(e.message!!)
                } catch (e: Exception) {
                    accountListener?.onFailure(e.message ?: e.toString())
                }
            }
            getFitbitProfile(true)
        } else {
            accountListener?.showNeedToEnablePermissionDialog()
        }
    }

    /**
     * On success, copies the user fields into prefs and, only when asked, records the integration
     * on the server. An unsuccessful response falls back to the tokens the server holds.
     * getJSONObject throws if "user" is missing, which reaches the generic Exception handler.
     */
    private fun getFitbitProfile(isPostHealthIntegrations: Boolean) {
        Coroutines.main {
            try {
                val response = fitbitRepository.getFitbitProfile()
                if (response.isSuccessful) {
                    val responseString = response.body()!!.string()
                    val jsonObject = JSONObject(responseString)

                    prefs.setFitbitFullName(jsonObject.getJSONObject("user").optString("fullName"))
                    prefs.setFitbitFirstName(jsonObject.getJSONObject("user").optString("firstName"))
                    prefs.setFitbitAvatar(jsonObject.getJSONObject("user").optString("avatar"))
                    prefs.setFitbitUserID(jsonObject.getJSONObject("user").optString("encodedId"))
                    if (isPostHealthIntegrations)
                        postHealthIntegrations()
                } else {
                    getFitbitHealthIntegrations()
                }
            } catch (e: ApiException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                accountListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * If the server's access token equals the local one and prefs say logged in, that token is
     * taken as stale and renewed. Otherwise the server's tokens replace the local pair, and the
     * profile fetch is retried without posting.
     */
    private fun getFitbitHealthIntegrations() {
        Coroutines.main {
            try {
                val responseBody = userRepository.getHealthIntegrations()
                val responseString = responseBody.string()
                val jsonObject =
                    JSONObject(responseString).getJSONObject("health_integrations").getJSONObject("fitbit")
                if (prefs.getFitbitToken() == jsonObject.optString("access_token") && prefs.isFitbitLogin()) {
                    renewFitbitAccessToken()
                } else {
                    prefs.setFitbitToken(jsonObject.optString("access_token"))
                    prefs.setFitbitRefreshToken(jsonObject.optString("refresh_token"))
                    getFitbitProfile(false)
                }

            } catch (e: ApiException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                accountListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * On success, stores the new pair and starts both the profile fetch and the integration post.
     * A rejected renewal logs the user out of Fitbit.
     */
    private fun renewFitbitAccessToken() {
        Coroutines.main {
            try {
                val response = fitbitRepository.renewAccessAndRefreshToken()

                if (response.isSuccessful) {
                    val responseString = response.body()!!.string()
                    val jsonObject = JSONObject(responseString)

                    prefs.setFitbitToken(jsonObject.optString("access_token"))
                    prefs.setFitbitRefreshToken(jsonObject.optString("refresh_token"))

                    getFitbitProfile(false)
                    postHealthIntegrations()
                } else {
                    logoutFitbit()
                }
            } catch (e: ApiException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                accountListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * The response body is not read; the call returning without an exception counts as success.
     * The 'T' and 'Z' are literal characters in the pattern, and the time is formatted in the
     * formatter's default time zone.
     */
    private fun postHealthIntegrations() {
        Coroutines.main {
            try {
                val responseBody: ResponseBody = userRepository.postHealthIntegrations()

                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                val date = Date()
                prefs.setFitbitLoginTime(simpleDateFormat.format(date))
                isFitbitLogin.value = true

                // Also reached after a token renewal; the success dialog is only for a login started from the button
                if (isFitbitButtonClicked) {
                    accountListener?.showFitbitLoginSuccessfulDialog()
                    isFitbitButtonClicked = false
                }
            } catch (e: ApiException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                accountListener?.onFailure(e.message ?: e.toString())

            }
        }
    }

    /**
     * Local Fitbit state is cleared only after the server call returns. If it throws, prefs keep
     * the login and isFitbitLogin stays unchanged.
     */
    private fun logoutFitbit() {
        Coroutines.main {
            try {
                val responseBody: ResponseBody = userRepository.logoutFitbit()

                isFitbitLogin.value = false
                prefs.fitbitLogout()
                accountListener?.showLogoutFitbitDialog()
            } catch (e: ApiException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                accountListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                accountListener?.onFailure(e.message ?: e.toString())

            }
        }
    }

    /**
     * Delegates straight to the repository, without a coroutine here.
     */
    fun deleteThisRenrato(renrato: Renrato) {
        userRepository.deleteRenrato(renrato)
    }

    companion object {
        /**
         * response_type=code makes the browser return an authorization code, which handleUrl
         * exchanges. The requested scopes include activity and profile, which handleToken requires
         * to be granted.
         */
        private const val FITBIT_URL = "https://www.fitbit.com/oauth2/authorize?response_type=code&client_id=YOUR_FITBIT_CLIENT_ID&redirect_uri=callback://app.example&scope=activity heartrate location nutrition profile sleep weight&prompt=login"
    }
}
