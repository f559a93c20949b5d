/*
 * Routes a launched app to its next screen based on the signed-in user and the stored myRenrato
 * setting. onCreate clears notifications and saves a tapped notification's payload to preferences.
 * It then either opens login after a delay or waits on the logged-in user LiveData. Both
 * userUpdateObserver and onSuccess lead to model selection, BLE search, age/gender selection or
 * home. Results from model selection and BLE search come back through onActivityResult and may
 * call startNextActivity again, which reads the isSignUpInProgress flag that onSuccess sets.
 */
package com.renrato.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renrato.RenratoApplication
import com.renrato.R
import com.renrato.data.db.entities.User
import com.renrato.data.network.responses.AuthResponse
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivitySplashBinding
import com.renrato.services.Notification
import com.renrato.ui.auth.ActivityNavigation
import com.renrato.ui.auth.AuthListener
import com.renrato.ui.auth.AuthViewModel
import com.renrato.ui.auth.AuthViewModelFactory
import com.renrato.ui.auth.LoginActivity
import com.renrato.ui.auth.ageGenderSelection.AgeGenderSelectionActivity
import com.renrato.ui.connectionmodule.bleSearching.BLE_SEARCH_REQUEST_CODE
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingActivity
import com.renrato.ui.home.HomeActivity
import com.renrato.ui.modelSelection.ModelSelectionActivity
import com.renrato.util.Coroutines
import com.renrato.util.setTransparentStatusBar
import com.renrato.util.snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.heapanalytics.android.Heap
import kotlinx.coroutines.delay
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.util.Random

class SplashActivity : BaseActivity(), AuthListener, KodeinAware, ActivityNavigation {

    override val kodein by kodein()
    private val factory: AuthViewModelFactory by instance()
    /**
     * Request code for model selection; onActivityResult matches it to read the chosen model type.
     */
    private val modelSelectionCode = 1
    private val prefs: PreferenceProvider by instance()
    var viewModel: AuthViewModel? = null
    /**
     * Set only in onSuccess; while true, startNextActivity sends any nonzero myRenrato to
     * age/gender selection instead of BLE search or home.
     */
    private var isSignUpInProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(this)

        val binding: ActivitySplashBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_splash)

        viewModel = ViewModelProvider(this, factory).get(AuthViewModel::class.java)
        binding.viewmodel = viewModel
        viewModel?.authListener = this
        // Lets the view model launch activities for results through this activity; every result
        // first passes to onResultFromActivity in onActivityResult.
        viewModel?.startActivityForResultEvent?.setEventReceiver(this, this)

        Glide.with(binding.imgSplashBackground)
            .load(R.drawable.bg_splash_new)
            .into(binding.imgSplashBackground)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        // The payload is stored only for launches with this action and a nonzero stored user id.
        if (intent.action == "RENRATO_NOTIFICATION_ACTION" && prefs.getUserID() != 0) {
            parseNotification(intent)
        }

        // With no user LiveData there is nothing to observe, so login opens after the delay.
        if (viewModel?.loggedInUser == null) {
            proceedToLoginActivity()
        } else
            viewModel?.loggedInUser?.observe(this,
                userUpdateObserver
            )
    }

    private fun parseNotification(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            val r = Random()
            // nextInt(8999) yields 0..8998, so the id falls in 1000..9998.
            val rNum = r.nextInt(8999) + 1000
            // A missing key becomes 0, but non-numeric text makes toInt throw.
            val type: Int = bundle.getString("type")?.toInt() ?: 0
            val msg = ""
            val title = ""
            // Values are parsed and turned back into strings, so a missing id is stored as "0";
            // the key "groupd_id" is read and written under that exact spelling.
            val payload = hashMapOf<String, String>()
            payload["type"] = type.toString()
            payload["sender_id"] = (bundle.getString("sender_id")?.toInt() ?: 0).toString()
            payload["friend_id"] = (bundle.getString("friend_id")?.toInt() ?: 0).toString()
            payload["user_id"] = (bundle.getString("user_id")?.toInt() ?: 0).toString()
            payload["groupd_id"] = (bundle.getString("groupd_id")?.toInt() ?: 0).toString()
            payload["notification_key"] = (bundle.getString("notification_key")?.toInt() ?: 0).toString()
            val notification = Notification(rNum, type, msg, title, payload)
            prefs.saveNotification(notification)
        }
    }

    private var userUpdateObserver:Observer<User> = object : Observer<User> {
        override fun onChanged(u: User?) {
            if (u != null) {
                // Drops every observer for this owner so routing runs once even if the user is
                // emitted again.
                viewModel?.loggedInUser?.removeObservers(this@SplashActivity)

                u.theme?.let {
                    (application as RenratoApplication).initTheme(it)
                }
                Heap.identify(u.id?.toString())
                FirebaseCrashlytics.getInstance().setUserId(u.id.toString())
                // If getSetting() returns null, null != 0 is true and the user goes home; only a
                // stored 0 opens model selection.
                if (prefs.getSetting()?.myRenrato != 0) {

                    proceedToHomeActivity()
                }
                else {

                    val i = Intent(this@SplashActivity, ModelSelectionActivity::class.java)
                    startActivityForResult(i, modelSelectionCode)
                }
            }
            else {
                // A null user falls back to the delayed login screen.
                proceedToLoginActivity()
            }
        }
    }

    /**
     * Related to login process
     * **/
    override fun onStarted() {}

    override fun onSuccess(loginResponse: AuthResponse?) {
        // Detaches the observer so a user emitted by this login does not trigger a second route.
        viewModel?.loggedInUser?.removeObserver(userUpdateObserver)
        // A response with no my_renrato is treated as a new sign-up, which later routes to
        // age/gender selection instead of BLE search or home.
        isSignUpInProgress = loginResponse?.data?.my_renrato == null
        loginResponse?.data?.theme?.let {
            (application as RenratoApplication).initTheme(it)
        }
        Log.d("NextActivity", "onSuccess loginResponse")
        // A missing setting passes 0, which opens model selection.
        startNextActivity(prefs.getSetting()?.myRenrato ?: 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded for every request code before the local cases are checked.
        viewModel?.onResultFromActivity(requestCode, resultCode, data)

        when (requestCode) {
            modelSelectionCode -> {
                if (resultCode == RESULT_OK) {
                    // An absent extra gives -1, which reaches the else branch of startNextActivity
                    // (home, or age/gender selection during sign-up).
                    val modelType = data?.extras?.getInt("renratoModelType") ?: -1
                    startNextActivity(modelType)
                }
            }
            // BLE_SEARCH_REQUEST_CODE matches the BLE search launch in startNextActivity; only an
            // explicit skip flag leads home, otherwise the splash stays.
            BLE_SEARCH_REQUEST_CODE -> {
                val hasBleSearchSkipped = data?.extras?.getBoolean("HAS_BLE_SEARCH_SKIPPED") ?: false
                // The result code is not checked here; only the flag decides.
                if (hasBleSearchSkipped == true)
                    proceedToHomeActivity()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Example: 0 opens model selection, 1 opens BLE search (or age/gender selection during
     * sign-up), and 2 or null goes home (or to age/gender selection during sign-up).
     */
    private fun startNextActivity(myRenrato:Int?) {
        when {
            myRenrato == 0 -> {
                val intent = Intent(this, ModelSelectionActivity::class.java)
                startActivityForResult(intent, modelSelectionCode)
            }
            myRenrato == 1 -> {
                if (isSignUpInProgress)
                    proceedToAgeGenderSelectionActivity()
                else {
                    val intent = Intent(this, BleSearchingActivity::class.java)
                    intent.putExtra("showFinishActivity", true)
                    startActivityForResult(intent, BLE_SEARCH_REQUEST_CODE)
                }
            }
            else -> {
                if (isSignUpInProgress)
                    proceedToAgeGenderSelectionActivity()
                else
                    proceedToHomeActivity()
            }
        }
    }

    override fun onFailure(message: String) {
        // Shows the message in a snackbar anchored to the root coordinator layout.
        snackbar(findViewById<CoordinatorLayout>(R.id.cl_root), message)
    }

    /**
     * Same as above, but resolves a string resource id first.
     */
    override fun onFailure(id: Int) {
        snackbar(findViewById<CoordinatorLayout>(R.id.cl_root), getString(id))
    }

    private fun proceedToHomeActivity() {
        Intent(applicationContext, HomeActivity::class.java).also {
            // Clearing the task removes the splash and any activities beneath it, so back does not
            // return here.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(it)
        }
    }

    /**
     * Passes this activity to the view model so it can start the social login flow.
     */
    override fun onSocialLogin(type: String) { viewModel?.onSocialLogin(type, this) }
    override fun onFacebookClick() {}
    override fun onBackClick() {}

    private fun proceedToAgeGenderSelectionActivity() {
        val intent = Intent(this, AgeGenderSelectionActivity::class.java)
        startActivity(intent)
        // finishAffinity closes this activity and those below it in the task.
        finishAffinity()
    }

    private fun proceedToLoginActivity() {
        // The login screen opens after a 1500 ms delay inside Coroutines.default, and then the
        // task's existing activities are finished.
        Coroutines.default {
            delay(1500)
            Intent(this@SplashActivity, LoginActivity::class.java).also {
                startActivity(it)
                finishAffinity()
            }
        }
    }
}
