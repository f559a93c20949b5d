/*
 * Drives the login, forgot-password and age/gender screens: views call onClick, which routes each
 * button to the listener, to a repository call or to a social sign-in flow. Google sign-in starts
 * through startActivityForResultEvent and finishes when the screen forwards its result to
 * onResultFromActivity. Apple sign-in runs in a WebView dialog whose client passes callback URLs
 * to handleUrl. Both social paths end in a repository login, then store the token, user id and
 * fetched settings in prefs before calling onSuccess and saving the user. Every outcome reaches
 * the screen through authListener, so nothing is reported while it is unset.
 */
package com.renrato.ui.auth

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.auth.ageGenderSelection.AgeModel
import com.renrato.ui.auth.ageGenderSelection.AgeRangeItem
import com.renrato.ui.auth.ageGenderSelection.GenderItem
import com.renrato.ui.auth.ageGenderSelection.GenderModel
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Request code sent with the Google sign-in intent; onResultFromActivity handles only results that
 * carry this same value.
 */
const val GOOGLE_SIGN_IN = 9001

class AuthViewModel(
    private val repository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val googleSignInClient: GoogleSignInClient,
    private val prefs: PreferenceProvider
) : ViewModel() {

    val TAG = "AuthViewModel"

    /**
     * Nullable screen callback; every report below uses a safe call, so it is skipped while no
     * screen has attached itself.
     */
    var authListener: AuthListener? = null
    /**
     * Carries a lambda that runs against the observing ActivityNavigation, so the view-model asks
     * the screen to start the Google intent instead of starting it itself.
     */
    val startActivityForResultEvent = LiveMessageEvent<ActivityNavigation>()

    /**
     * Email text read by isValid and onSendClick; each change clears emailError through the source
     * added to isEnabled in init.
     */
    var email = MutableLiveData("")
    /**
     * String resource id of the current email error, or null when the field is valid or being
     * edited.
     */
    var emailError: MutableLiveData<Int> = MutableLiveData()
    /**
     * Stays true once init sets it; its role is to observe email. The MediatorLiveData source runs
     * only while isEnabled has an active observer.
     */
    var isEnabled: MediatorLiveData<Boolean>
    /**
     * Fetched once at construction and returned by both logged-in user accessors below.
     */
    private val user = repository.getUser()
    var callbackManager: CallbackManager? = null
    var ageGroup = 0
    /**
     * Replaced on each startSignInWithApple call before the web client is created, so the client's
     * dismiss calls always find it set.
     */
    lateinit var appledialog: Dialog



    /**
     * Age options filled by fillDataArrayAgeRange; submit reads their isSelected flags back from
     * this list.
     */
    val liveDataArrayAgeRange = MutableLiveData<List<AgeRangeItem>>()
    val liveDataArrayGender = MutableLiveData<List<GenderItem>>()


    init {

        // Stores the current FCM registration token asynchronously; only a success listener is
        // attached, so a failed lookup leaves the saved token unchanged.
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener { instanceIdResult ->
                val newToken = instanceIdResult.token
                prefs.saveFCMToken(newToken)
            }

        // Runs only while prefs still report 0. It saves seconds, not milliseconds; e.g.
        // 1_700_000_000_123 ms is saved as 1_700_000_000.
        if (prefs.getAppInstallTime() == 0L) {
            prefs.saveAppInstallTime(Date().time / 1_000)
        }

        // Must run after the install-time step, which it reads; e.g. an install time of 1000 gives
        // a merge time of 1001.
        if (prefs.getAppInstallTimeMerge() == 0L) {
            prefs.setAppInstallTimeMerge(prefs.getAppInstallTime() + 1)
        }

        isEnabled = MediatorLiveData<Boolean>().apply {
            // The new email value is ignored; any edit clears the shown error.
            addSource(email) {
                emailError.value = null
            }
            value = true
        }
    }

    /**
     * Posts eight ranges with ids 1 to 8, none selected. postValue is needed because this runs on
     * the IO dispatcher, and each call replaces the list, so any selection is lost.
     */
    fun fillDataArrayAgeRange() {
        viewModelScope.launch(Dispatchers.IO) {
            liveDataArrayAgeRange.postValue(
                arrayListOf(
                    AgeRangeItem(AgeModel(1, R.string.under_18, false)),
                    AgeRangeItem(AgeModel(2, R.string.years_18_24, false)),
                    AgeRangeItem(AgeModel(3, R.string.years_25_34, false)),
                    AgeRangeItem(AgeModel(4, R.string.years_35_44, false)),
                    AgeRangeItem(AgeModel(5, R.string.years_45_54, false)),
                    AgeRangeItem(AgeModel(6, R.string.years_55_64, false)),
                    AgeRangeItem(AgeModel(7, R.string.years_65_80, false)),
                    AgeRangeItem(AgeModel(8, R.string.years_80, false))
                )
            )
        }
    }

    /**
     * Three options; submit lowercases the first field with a fixed locale, so "Female" is sent as
     * "female".
     */
    fun fillDataArrayGender() {
        viewModelScope.launch(Dispatchers.IO) {
            liveDataArrayGender.postValue(
                arrayListOf(
                    GenderItem(GenderModel("Male", R.string.male, false)),
                    GenderItem(GenderModel("Female", R.string.female, false)),
                    GenderItem(GenderModel("Neutral", R.string.neutral, false))
                )
            )
        }
    }

    /**
     * Routes clicks by view id; ids not listed here are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            // Email login opens LoginActivity straight from the view's context, without going
            // through the listener.
            R.id.ib_login_email -> view.context.startActivity(Intent(view.context, LoginActivity::class.java))
            // Social buttons only pass the type string to the screen; only the onSocialLogin
            // overload that takes a Context starts a flow.
            R.id.ib_login_google -> authListener?.onSocialLogin("google")
            R.id.ib_login_facebook -> authListener?.onSocialLogin("facebook")
            // Done and skip both submit; skip throws away the current selection.
            R.id.btnDone -> onAgeRangeGenderSelectionSubmit(false, view)
            R.id.iv_back -> authListener?.onBackClick()
            R.id.iv_skip_all -> onAgeRangeGenderSelectionSubmit(true, view)
            R.id.btn_sign_in_with_apple -> authListener?.onSocialLogin("apple")
            R.id.btn_send_forgot_password -> onSendClick()
        }
    }

    /**
     * Starts Google or Apple sign-in for the given type; "facebook" and any other string do
     * nothing here.
     */
    fun onSocialLogin(type: String, context: Context) {
        when (type) {
            "google" -> {
                val signInIntent = googleSignInClient.signInIntent
                // GOOGLE_SIGN_IN is the request code checked in onResultFromActivity
                startActivityForResultEvent.sendEvent {
                    startActivityForResult(
                        signInIntent,
                        GOOGLE_SIGN_IN
                    )
                }
            }
            "apple" -> startSignInWithApple(context)
        }
    }

    /**
     * Watches navigation in the Apple sign-in WebView and hands every URL that starts with the
     * backend callback prefix to handleUrl.
     */
    inner class AppleWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Log.d(TAG, "request!!.url: ${request!!.url}")
            // Returning true stops the WebView from loading the callback page itself; every other
            // URL returns false and loads normally.
            return if(request.url.toString().startsWith("http://devapi.auth-host.example/api/v5/callback")) {
                handleUrl(request.url.toString())
                // Closes the dialog when a success parameter is present, whatever its value;
                // handleUrl decides what that value means.
                if(request.url.toString().contains("success=")){
                    appledialog.dismiss()
                }
                true
            } else {
                false
            }
        }

        /**
         * Repeats the callback check for finished pages, so a callback URL seen by both hooks
         * reaches handleUrl once from each.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.d(TAG, "request!!.url: ${url}")
            if(url.toString().startsWith("http://devapi.auth-host.example/api/v5/callback")) {
                handleUrl(url.toString())
                if(url.toString().contains("success=")){
                    appledialog.dismiss()
                }

            }
            // After every page load, sets the WebView height to 90% of the window's visible
            // height; e.g. 2000 px visible gives 1800 px. The cast requires the dialog's context
            // to be an Activity.
            val rect = Rect()
            val window = (view?.context as Activity).window
            window.decorView.getWindowVisibleDisplayFrame(rect)

            val params = view?.layoutParams
            params?.height = (rect.height() * 0.9f).toInt()
            view?.layoutParams = params
        }
    }

    /**
     * Opens the authorize page in a JavaScript-enabled WebView inside a new dialog and sends a
     * fresh random UUID as state on each call.
     */
    private fun startSignInWithApple(context: Context) {
        val state = UUID.randomUUID().toString()

        // Asks for both an authorization code and an ID token with name and email scopes, and
        // redirects to the same callback prefix the web client watches for.
        val authURL =
            "https://appleid.apple.com/auth/authorize?response_type=code id_token&response_mode=form_post&client_id=YOUR_APPLE_CLIENT_ID&scope=name%20email&state=$state&redirect_uri=http://devapi.auth-host.example/api/v5/callback"

        appledialog = Dialog(context)
        val wvClient = AppleWebViewClient()
        val webView = WebView(context)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.webViewClient = wvClient
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(authURL)

        appledialog.setContentView(webView)
        appledialog.show()
    }

    /**
     * Reads the single selected age id and gender, sends them, and saves the returned user. The
     * pressed view stays disabled while the request runs to block repeat taps.
     */
    private fun onAgeRangeGenderSelectionSubmit(
        isSkipButtonPressed: Boolean = false,
        viewPressed: View? = null
    ) {
        // singleOrNull gives null when zero or several items are selected, so both cases send 0;
        // e.g. only the 25-34 item selected sends 3.
        var ageRangeSelected =
            liveDataArrayAgeRange.value?.singleOrNull { it.ageModel.isSelected }?.ageModel?.ageParameter
                ?: 0
        // Same rule for gender: nothing selected, or several items selected, sends an empty
        // string.
        var genderSelected = liveDataArrayGender.value?.singleOrNull { it.genderModel.isSelected }
            ?.genderModel?.genderParameter?.toLowerCase(Locale.ENGLISH) ?: ""

        if (isSkipButtonPressed) {
            ageRangeSelected = 0
            genderSelected = ""
        }
        Logger.d(TAG, "AgeSelected: $ageRangeSelected, GenderSelected: $genderSelected")
        Coroutines.main {
            try {
                viewPressed?.isEnabled = false
                repository.updateUserAgeGroupAndGender(ageRangeSelected, genderSelected)
                    .also {
                        // The screen is told of success before the returned user is saved.
                        viewPressed?.isEnabled = true
                        authListener?.onSuccess(it)
                        repository.saveUser(it.data)
                    }
            } catch (e: ApiException) {
                // Each catch re-enables the view and reports the exception message, or an empty
                // string when it has none.
                authListener?.onFailure(e.message ?: "")
                viewPressed?.isEnabled = true
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message ?: "")
                viewPressed?.isEnabled = true
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: "")
                viewPressed?.isEnabled = true
            }
        }
    }


    /**
     * Called by the screen with its activity result; only an OK result for GOOGLE_SIGN_IN is
     * processed, and cancelled or other results are dropped without telling the listener.
     */
    fun onResultFromActivity(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == GOOGLE_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                googleSignInComplete(task)
            }
        }
    }

    /**
     * Unwraps the finished sign-in task; a null account is ignored, and an ApiException is
     * reported as the google_sign_error string resource.
     */
    private fun googleSignInComplete(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            account?.let {
                handleSignInResultGoogle(it)
            }
        } catch (e: ApiException) {
            authListener?.onFailure(R.string.google_sign_error)
        }
    }

    /**
     * Sends the Google profile fields and tokens to the backend, then saves the token, user id and
     * fetched settings before notifying the screen. Every failure signs the Google client out, so
     * the next attempt starts signed out.
     */
    private fun handleSignInResultGoogle(account: GoogleSignInAccount) {
        Coroutines.main {
            try {
                // Any missing profile field throws here, and the final catch takes it with the
                // fixed connectivity message.
                val firstName = account.givenName!!
                val lastName = account.familyName!!
                val email = account.email!!
                val serverAuthCode = account.id!!
                val idToken = account.idToken!!
                val response =
                    repository.loginWithGoogle(firstName, lastName, email, serverAuthCode, idToken)
                if (response != null) {
                    // The settings request runs only after the token and user id are stored.
                    prefs.saveToken(response?.data?.token!!)
                    prefs.setUserID(response.data?.id!!)
                    val settingResponse = settingsRepository.getUserSetting()
                    prefs.saveSetting(settingResponse.data)
                    authListener?.onSuccess(response)
                    repository.saveUser(response.data)
                } else {
                    authListener?.onFailure(response.message!!)
                }
            } catch (e: ApiException) {
                googleSignInClient.signOut()
                authListener?.onFailure(e.message!!)
            } catch (emptyException: NoInternetException) {
                googleSignInClient.signOut()
                authListener?.onFailure(emptyException.message!!)
            } catch (e: Throwable) {
                googleSignInClient.signOut()
                authListener?.onFailure("Please enable Data/WiFi connection")
            }
        }
    }

    /**
     * Same object as loggedInUser below, offered as a plain Kotlin function.
     */
    fun getLoggedInUser() = user

    /**
     * JvmName keeps this getter from clashing with getLoggedInUser(), which would otherwise have
     * the same JVM signature.
     */
    @get:JvmName("loggedInUserLive") val loggedInUser get() = user

    /**
     * Sets emailError to the message id of the first failing check, or clears it; e.g. "  " gets
     * enter_email, and "a@b", which has no dot in the domain, gets enter_valid_email.
     */
    private fun isValid(): Boolean {
        when {
            email.value.isNullOrBlank() -> emailError.value = R.string.enter_email
            !Patterns.EMAIL_ADDRESS.matcher(email.value).matches() -> emailError.value =
                R.string.enter_valid_email
            else -> {
                emailError.value = null
                return true
            }
        }
        return false
    }

    /**
     * Validates first, so an invalid email only shows a field error and sends no request;
     * otherwise it shows progress through onStarted and asks for a reset for the entered email.
     */
    fun onSendClick() {
        if (isValid()) {
            authListener?.onStarted()
            Coroutines.main {
                try {
                    val response = repository.forgotPassword(email.value!!)
                    // A non-null response is reported as success and ends the coroutine block.
                    response?.let {
                        authListener?.onSuccess(it)
                        return@main
                    }
                    authListener?.onFailure(response.message!!)
                } catch (e: ApiException) {
                    authListener?.onFailure(e.message!!)
                } catch (emptyException: NoInternetException) {
                    authListener?.onFailure(emptyException.message!!)
                }
            }
        }
    }

    object DataBindingAdapter {
        @JvmStatic
        @BindingAdapter("errorText")
        fun setErrorMessage(view: TextInputLayout, errorMessage: String) {
            view.error = errorMessage
        }
    }

    /**
     * Acts only on success=true: reads name and email when the URL mentions "email", decodes the
     * ID token payload, and signs in with the payload's email and sub. When success is false or
     * missing it only logs.
     */
    private fun handleUrl(url: String) {
        val uri = Uri.parse(url)
        val success = uri.getQueryParameter("success")

        if (success == "true") {
            val authorizationCode = uri.getQueryParameter("code") ?: ""
            val clientSecret = uri.getQueryParameter("client_secret") ?: ""

            var firstName: String? = null
            var lastName: String? = null
            var email: String? = null

            // Substring check on the whole URL, so "email" anywhere in it turns these reads on.
            if (url.contains("email")) {
                firstName = uri.getQueryParameter("firstName") ?: ""
                lastName = uri.getQueryParameter("lastName") ?: ""
                email = uri.getQueryParameter("email") ?: ""
            }

            val idToken = uri.getQueryParameter("id_token") ?: ""

            // Splitting up the ID Token; the second part is the payload
            val parsedTokens = idToken.split(".")
            // The middle dot-separated segment is the payload; e.g. "h.p.s" gives "p". That
            // encoded segment, not the whole token, is also what is sent as appleToken.
            val body = decode(parsedTokens[1])
            val id = JSONObject(body).getString("sub")

            // The email from the URL is not used here; only the payload's email is, and an empty
            // one stops the flow with update_apple_profile.
            if(JSONObject(body).optString("email").isNullOrEmpty()) {
                authListener?.onFailure(R.string.update_apple_profile)
            } else {
                signInWithApple(
                    firstName,
                    lastName,
                    JSONObject(body).optString("email"),
                    id,
                    parsedTokens[1]
                )
            }
        } else if ((success == null) || (success == "false")) {
            Log.e(TAG, "Error: We couldn't get the Auth Code")
        }
    }

    /**
     * Decodes with default Base64 flags and builds the String in the platform default charset.
     */
    private fun decode(string: String): String {
        val bytes = Base64.decode(string, Base64.DEFAULT)
        return String(bytes)
    }

    /**
     * Same save-and-notify order as the Google path, and failures here also sign the Google client
     * out.
     */
    private fun signInWithApple(firstName: String?, lastName: String?, email: String, appleId: String, appleToken: String){
        Coroutines.main {
            try {

                val response =
                    repository.loginWithApple(firstName, lastName, email, appleId, appleToken)
                if (response != null) {
                    prefs.saveToken(response?.data?.token!!)
                    prefs.setUserID(response.data?.id!!)
                    val settingResponse = settingsRepository.getUserSetting()
                    prefs.saveSetting(settingResponse.data)
                    authListener?.onSuccess(response)
                    repository.saveUser(response.data)
                } else {
                    authListener?.onFailure(response.message!!)
                }
            } catch (e: ApiException) {
                googleSignInClient.signOut()
                authListener?.onFailure(e.message!!)
            } catch (emptyException: NoInternetException) {
                googleSignInClient.signOut()
                authListener?.onFailure(emptyException.message!!)
            } catch (e: Throwable) {
                googleSignInClient.signOut()
                authListener?.onFailure("Please enable Data/WiFi connection")
            }
        }

    }

}
