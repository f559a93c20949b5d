/*
 * Drives the login screen. It checks the email and password fields and signs the user in by email,
 * Facebook or Google. Each successful sign-in stores the token and user id in prefs, fetches and
 * saves the user's settings, and reports the response to authListener. Failures report either a
 * message string or a string resource. Google sign-in starts through startActivityForResultEvent,
 * and the result of every started activity must be passed to onResultFromActivity so the Facebook
 * and Google flows can finish.
 */
package com.renrato.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrato.R
import com.renrato.data.db.entities.User
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task

import org.json.JSONObject

class LoginViewModel(private val repository: UserRepository, private val settingsRepository: SettingsRepository,
                     private val googleSignInClient: GoogleSignInClient, private val prefs: PreferenceProvider)
    : ViewModel() {

    /**
     * Every call on the listener uses a safe call, so events are silently dropped while no
     * listener is attached.
     */
    var authListener: AuthListener? = null

    /**
     * Created again on each Facebook click. Until then it is null and onResultFromActivity skips
     * it.
     */
    var callbackManager: CallbackManager? = null

    var email = MutableLiveData("")
    var password = MutableLiveData("")

    /**
     * Each holds a string resource id for the field's error, and null means no error is shown.
     */
    var emailError = MutableLiveData<Int?>()
    var passwordError = MutableLiveData<Int?>()

    /**
     * Snapshot read once in init. Later saveUser calls do not refresh it, so getLoggedInUser
     * returns the user stored before this model was built.
     */
    private val user: User?

    val startActivityForResultEvent = LiveMessageEvent<ActivityNavigation>()

    /**
     * Typing in either field clears only that field's error. No source changes the value, so it
     * stays true.
     */
    var isEnabled = MediatorLiveData<Boolean>().apply {
        addSource(email) { emailError.value = null }
        addSource(password) { passwordError.value = null }
        value = true
    }

    init {
        user = repository.getUserNoLive()
    }

    /**
     * Ids not listed are ignored. The forgot-password and sign-up entries open their screens
     * directly from the clicked view's context.
     */
    fun onClick(view: View) {
        when(view.id){
            R.id.cnsLayoutSignIn -> onLoginButtonClick()
            R.id.iv_forgot_password,
            R.id.txtForgotPassword -> {
                val intent = Intent(view.context, ForgotPasswordActivity::class.java)
                view.context.startActivity(intent)
            }
            R.id.iv_signup,
            R.id.llSignUpWithEmail -> {
                val intent = Intent(view.context, SignupBasicActivity::class.java)
                view.context.startActivity(intent)
            }
            // The provider strings must match the keys handled in onSocialLogin. Apple is accepted
            // there but does nothing.
            R.id.fabFacebook -> authListener?.onSocialLogin("facebook")
            R.id.fabApple -> authListener?.onSocialLogin("apple")
            R.id.fabGoogle -> authListener?.onSocialLogin("google")
            R.id.iv_back -> authListener?.onBackClick()
        }
    }

    /**
     * Both checks always run, so both errors can show at once. For example, email "abc" with an
     * empty password sets enter_valid_email and enter_password and returns false.
     */
    private fun isValid(): Boolean {
        var isValid = true

        when{
            email.value.isNullOrBlank() -> {
                emailError.value = R.string.enter_email
                isValid = false
            }
            // Blank input is caught by the branch above, so the fallback to an empty string only
            // satisfies the matcher's type.
            !Patterns.EMAIL_ADDRESS.matcher(email.value ?: "").matches() -> {
                emailError.value = R.string.enter_valid_email
                isValid = false
            }
            else -> emailError.value = null
        }

        when{
            password.value.isNullOrBlank() -> {
                passwordError.value = R.string.enter_password
                isValid = false
            }
            else -> passwordError.value = null
        }

        return isValid
    }

    fun getLoggedInUser(): User?{
        return user
    }

    private fun onLoginButtonClick() {
        // When validation fails, onStarted is never called and the field errors are the only
        // feedback.
        if(isValid()){
            authListener?.onStarted()
            Coroutines.main {
                try{
                    // The non-null assertions hold because isValid has just rejected null or blank
                    // values.
                    val apiResponse = repository.userLogin(email.value!!, password.value!!)
                    repository.saveUser(apiResponse.data)
                    // A null token or id throws here and lands in the Throwable branch, which
                    // reports the connection message.
                    prefs.saveToken(apiResponse.data.token!!)
                    prefs.setUserID(apiResponse.data.id!!)

                    // Settings are requested only after the token and user id are stored.
                    val settingResponse = settingsRepository.getUserSetting()
                    prefs.saveSetting(settingResponse.data)

                    authListener?.onSuccess(apiResponse)
                } catch (e: ApiException){
                    authListener?.onFailure(e.message!!)
                } catch (e: NoInternetException){
                    authListener?.onFailure(e.message!!)
                } catch (e: Throwable) {
                    Logger.dump(e)
                    authListener?.onFailure("Please enable Data/WiFi connection")
                }
            }
        }
    }


    fun onSocialLogin(type: String) {
        when(type){
            "facebook" -> onFacebookLoginClick()
            "apple" -> {}
            "google" -> {
                val signInIntent = googleSignInClient.signInIntent
                // GOOGLE_SIGN_IN is the request code matched in onResultFromActivity.
                startActivityForResultEvent.sendEvent { startActivityForResult(signInIntent, GOOGLE_SIGN_IN) }
            }
        }
    }


    private fun onFacebookLoginClick() {
        // The callback is registered on the shared LoginManager. onFacebookClick then lets the
        // listener start the Facebook login, and its result comes back through
        // onResultFromActivity.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult>{
            override fun onSuccess(result: LoginResult?) {
                getMeFromFacebook(result)
            }

            override fun onCancel() {
                authListener?.onFailure(R.string.facebook_login_cancel)
            }

            override fun onError(error: FacebookException?) {
                // Errors whose message contains CONNECTION_FAILURE get the connection text. All
                // other errors get the generic Facebook error.
                if(error?.message?.contains("CONNECTION_FAILURE")!!){
                    authListener?.onFailure("Please enable Data/WiFi connection")
                } else{
                    authListener?.onFailure(R.string.facebook_login_error)
                }
            }
        })

        authListener?.onFacebookClick()
    }

    private fun getMeFromFacebook(loginResult: LoginResult?) {
        // The Graph "me" request runs asynchronously. A reply without an id counts as a failure.
        // Any exception while reading the reply logs out of Facebook before reporting the failure.
        val request = GraphRequest.newMeRequest(loginResult?.accessToken) { `object`, response ->
            try {
                Log.d("FBLOGIN_JSON_RES", `object`.toString())
                if(`object`.has("id")){
                    handleSignInResultFacebook(loginResult, `object`)
                } else{
                    authListener?.onFailure(R.string.facebook_login_error)
                }
            } catch (e: Exception) {
                Logger.dump(e)
                LoginManager.getInstance().logOut()
                authListener?.onFailure(R.string.facebook_login_error)
            }
        }
        val parameters = Bundle()
        // Email is requested but may be absent from the reply, which handleSignInResultFacebook
        // checks.
        parameters.putString("fields", "picture.type(large),email,id,first_name,last_name")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun handleSignInResultFacebook(loginResult: LoginResult?, me: JSONObject) {
        // The user is signed in
        val email = me.optString("email", "") ?: ""
        val fbid = me.optString("id")
        val firstName = me.optString("first_name")
        val lastName = me.optString("last_name")

        // Without an email, no backend call is made and the user is asked to update their Facebook
        // profile.
        if(email.isEmpty()){
            authListener?.onFailure(R.string.update_facebook_profile)
        } else{
            Coroutines.main {
                try{
                    // The Facebook access token is sent along with the profile fields.
                    val apiResponse = repository.loginWithFacebook(firstName, lastName, email, fbid, loginResult?.accessToken!!.token)
                    prefs.saveToken(apiResponse.data.token!!)
                    prefs.setUserID(apiResponse.data.id!!)

                    val settingResponse = settingsRepository.getUserSetting()
                    prefs.saveSetting(settingResponse.data)

                    // Unlike the email path, success is reported before the user is saved locally.
                    authListener?.onSuccess(apiResponse)

                    repository.saveUser(apiResponse.data)
                }catch (e: ApiException){
                    // Every failure branch logs out of Facebook so the next attempt starts a fresh
                    // session.
                    LoginManager.getInstance().logOut()
                    authListener?.onFailure(e.message!!)
                } catch (e: NoInternetException){
                    LoginManager.getInstance().logOut()
                    authListener?.onFailure(e.message!!)
                } catch (e: Throwable) {
                    LoginManager.getInstance().logOut()
                    authListener?.onFailure("Please enable Data/WiFi connection")
                }
            }
        }
    }


    fun onResultFromActivity(requestCode: Int, resultCode: Int, data: Intent?){
        // Every result goes to Facebook's callback manager first. Google's request code is checked
        // afterwards.
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == GOOGLE_SIGN_IN) {
            // A cancelled or failed Google picker returns another code than Activity.RESULT_OK
            // and is ignored here without calling the listener.
            if(resultCode == Activity.RESULT_OK){
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                googleSignInComplete(task)
            }
        }
    }

    private fun googleSignInComplete(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws the Play services ApiException when sign-in failed, and the catch
            // below handles it.
            val account: GoogleSignInAccount? = completedTask.getResult(com.google.android.gms.common.api.ApiException::class.java)
            // Signed in successfully, show authenticated UI.
            if(account != null){
                handleSignInResultGoogle(account)
            } else{
                authListener?.onFailure(R.string.google_sign_error)
            }
        } catch (e: com.google.android.gms.common.api.ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            authListener?.onFailure(R.string.google_sign_error)
        }
    }

    private fun handleSignInResultGoogle(account: GoogleSignInAccount) {
        // The user is signed in
        Coroutines.main {
            try{
                // Missing Google profile fields are sent as empty strings.
                val apiResponse = repository.loginWithGoogle(account.givenName?:"",account.familyName?:"",
                    account.email?:"",account.id?:"",account.idToken?:"")

                // Unlike the email and Facebook paths, a missing token or id is stored as an empty
                // string or 0 rather than throwing.
                prefs.saveToken(apiResponse.data.token?:"")
                prefs.setUserID(apiResponse.data.id?:0)

                val settingResponse = settingsRepository.getUserSetting()
                prefs.saveSetting(settingResponse.data)

                authListener?.onSuccess(apiResponse)

                repository.saveUser(apiResponse.data)

            }catch (e: ApiException){
                // Each failure signs out of the Google client so the account picker is shown again
                // next time.
                googleSignInClient.signOut()
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException){
                googleSignInClient.signOut()
                authListener?.onFailure(e.message!!)
            } catch (e: Throwable) {
                googleSignInClient.signOut()
                authListener?.onFailure("Please enable Data/WiFi connection")
            }
        }
    }

}
