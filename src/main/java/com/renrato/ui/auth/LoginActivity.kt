/*
 * Drives the login screen: it binds the layout to a LoginViewModel built from the injected
 * factory, registers itself as the view model's AuthListener, and shows or hides a progress bar as
 * login starts, succeeds or fails. When onCreate finds a stored session, or a login succeeds, it
 * applies the saved theme and calls startNextActivity. That method opens one of four screens:
 * age/gender selection, model selection, BLE search or Home. Results from model selection and BLE
 * search come back through onActivityResult, which first passes every result to the view model.
 * Facebook login starts only after the user accepts a terms and privacy dialog.
 */
package com.renrato.ui.auth

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renrato.RenratoApplication
import com.renrato.R
import com.renrato.data.network.responses.AuthResponse
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivityLoginNewBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.auth.ageGenderSelection.AgeGenderSelectionActivity
import com.renrato.ui.connectionmodule.bleSearching.BLE_SEARCH_REQUEST_CODE
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingActivity
import com.renrato.ui.home.HomeActivity
import com.renrato.ui.modelSelection.ModelSelectionActivity
import com.renrato.util.Constants
import com.renrato.util.setTransparentStatusBar
import com.renrato.util.snackbar
import com.facebook.login.LoginManager
import java.util.Calendar
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class LoginActivity : BaseActivity(), AuthListener, ActivityNavigation {
    override val kodein by closestKodein()
    /**
     * Both are resolved from the Kodein container that closestKodein finds, so they are used only
     * from onCreate onward.
     */
    private val factory: LoginViewModelFactory by instance()
    private val prefs: PreferenceProvider by instance()
    private lateinit var viewModel: LoginViewModel
    /**
     * Nullable, so the progress-bar helpers do nothing through binding?.apply if they are called
     * before setContentView has run.
     */
    private var binding: ActivityLoginNewBinding? = null
    /**
     * Request code for ModelSelectionActivity. onActivityResult tests it before
     * BLE_SEARCH_REQUEST_CODE, so if the two were equal the BLE branch could never be reached.
     */
    private val modelSelectionCode: Int = 1
    /**
     * Set only in onSuccess, and true when the response carries no my_renrato value.
     * startNextActivity checks this flag first, so it overrides any model value.
     */
    private var isSignUpInProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_new)
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)
        binding?.viewmodel = viewModel
        binding?.lifecycleOwner = this
        // Makes this activity the receiver of the view model's start-for-result events; the
        // AuthListener is wired just below.
        viewModel.startActivityForResultEvent.setEventReceiver(this, this)
        viewModel.authListener = this
        // An existing session skips the form only when settings are also stored; a user with no
        // settings stays on the form. isSignUpInProgress is still false here, so routing depends
        // on myRenrato alone.
        if (viewModel.getLoggedInUser() != null) {
            val settingsData = prefs.getSetting()
            if (settingsData != null) {
                (application as RenratoApplication).initTheme(settingsData.theme)
                startNextActivity(settingsData.myRenrato)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result, including codes this activity does not handle itself, goes to the view
        // model before the checks below.
        viewModel.onResultFromActivity(requestCode, resultCode, data)
        if (requestCode == modelSelectionCode) {
            if (resultCode == RESULT_OK) {
                val selectedRenratoModelType: Int =
                    data?.extras?.getInt("renratoModelType") ?: -1
                startNextActivity(selectedRenratoModelType)
            }
        } else {
            // result of BleSearchingActivity
            if (requestCode == BLE_SEARCH_REQUEST_CODE) {
                // Only an explicit skip flag leads to Home; any other BLE search result leaves the
                // user on this screen.
                if (data?.extras?.getBoolean("HAS_BLE_SEARCH_SKIPPED") == true) {
                    val intent = Intent(applicationContext, HomeActivity::class.java)
                    // Clearing the task makes Home the new root, so Back cannot return to login.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            } else
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onStarted() {
        showProgressBarAndDisableLoginButton()
    }

    override fun onSuccess(loginResponse: AuthResponse?) {
        hideProgressBarAndEnableLoginButton()
        // Builds today's date at 23:59 and keeps the current seconds and milliseconds. For
        // example, a login at 10:15:42 saves today's 23:59:42 as the end time.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        val endDate = calendar.time
        prefs.saveDateEndTime(endDate)
        prefs.setShowRenratoResetDialog(true)
        // Set before the data check, so a response with null data also counts as a pending
        // sign-up, but routing only happens when data is present.
        isSignUpInProgress = loginResponse?.data?.my_renrato == null
        if (loginResponse?.data != null) {
            // Routes by the myRenrato value in the saved settings, not by the field in the
            // response.
            val settingsData = prefs.getSetting()!!
            (application as RenratoApplication).initTheme(settingsData.theme)
            startNextActivity(settingsData.myRenrato)
        }
    }

    override fun onFailure(message: String) {
        hideProgressBarAndEnableLoginButton()
        // An empty message only resets the controls and shows no snackbar.
        if (message.isNotEmpty()) {
            findViewById<CoordinatorLayout>(R.id.cl_root).snackbar(message)
        }
    }

    override fun onFailure(message: Int) {
        hideProgressBarAndEnableLoginButton()
        // This overload takes a string resource id and resolves it with getString.
        findViewById<CoordinatorLayout>(R.id.cl_root).snackbar(getString(message))

    }

    private fun showProgressBarAndDisableLoginButton() {
        binding?.apply {
            progressBar.visibility = View.VISIBLE
            // Disabling the sign-in layout while a request runs blocks repeated taps; every
            // success and failure callback re-enables it.
            cnsLayoutSignIn.isEnabled = false
            txtSignIn.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_disabled_text_button))
        }
    }

    private fun hideProgressBarAndEnableLoginButton() {
        binding?.apply {
            progressBar.visibility = View.GONE
            cnsLayoutSignIn.isEnabled = true
            txtSignIn.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_enabled_text_button))
        }
    }

    /**
     * Routing: a pending sign-up goes to age/gender selection. Model 0 goes to model selection
     * (modelSelectionCode), model 1 goes to BLE search (BLE_SEARCH_REQUEST_CODE), and anything
     * else, including null, goes to Home.
     */
    private fun startNextActivity(renratoModel: Int?) {
        when {
            isSignUpInProgress -> {
                proceedToAgeGenderSelectionActivity()
            }
            renratoModel == 0 -> {
                // The chosen model type comes back through onActivityResult, which calls this
                // method again with it.
                startActivityForResult(Intent(this, ModelSelectionActivity::class.java), modelSelectionCode)
            }
            renratoModel == 1 -> {
                val intent = Intent(this, BleSearchingActivity::class.java)
                intent.putExtra("showFinishActivity", true)
                startActivityForResult(intent, BLE_SEARCH_REQUEST_CODE)
            }
            else -> {
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    override fun onSocialLogin(type: String) {
        // Any other type string is ignored. Facebook shows the terms prompt before the view model
        // is involved, while Google goes straight to the view model.
        when (type) {
            "facebook" -> onFacebookLoginShowPrompt()
            "google" -> viewModel.onSocialLogin(type)
        }
    }

    override fun onFacebookClick() {
        // Asks the Facebook SDK for the public_profile and email read permissions for this
        // activity.
        LoginManager.getInstance().logInWithReadPermissions(this,
            listOf("public_profile", "email"))
    }

    private fun onFacebookLoginShowPrompt() {
        val inflater = LayoutInflater.from(this)
        val promptsView: View = inflater.inflate(R.layout.dialog_terms_privacy, null)
        val dialog: AlertDialog = AlertDialog.Builder(this).create()
        // Adds 50 pixels of spacing left and right of the dialog content, and none above or below.
        dialog.setView(promptsView, 50, 0, 50, 0)
        dialog.show()
        // The window exists once show() has run; the transparent background lets the layout's own
        // shape show through.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // The terms text is bold and clickable from character 31 to its end. The offset is fixed,
        // so a string resource shorter than 31 characters makes setSpan throw, and a reworded
        // string needs a new offset.
        val mSpanTextTerms = SpannableString(getString(R.string.label_terms_dialog))
        // Opens TermsAndPrivacyActivity in terms-of-service mode; updateDrawState keeps the
        // default link styling and forces an underline.
        val forgotPasswordClick: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }

            override fun onClick(@NonNull widget: View) {
                val intent = Intent(this@LoginActivity, TermsAndPrivacyActivity::class.java)
                intent.putExtra("which", Constants.TERMS_OF_SERVICE)
                startActivity(intent)
            }
        }

        val boldSpan = StyleSpan(Typeface.BOLD)
        mSpanTextTerms.setSpan(boldSpan, 31, mSpanTextTerms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSpanTextTerms.setSpan(forgotPasswordClick, 31, mSpanTextTerms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textView69: TextView = dialog.findViewById(R.id.textView69)!!
        textView69.setText(mSpanTextTerms)
        // LinkMovementMethod is needed for ClickableSpan taps to fire; the transparent highlight
        // hides the tap flash.
        textView69.movementMethod = LinkMovementMethod.getInstance()
        textView69.highlightColor = Color.TRANSPARENT

        val mSpanTextPrivacy = SpannableString(getString(R.string.label_privacy_dialog))
        val privacyClick: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }

            override fun onClick(@NonNull widget: View) {
                val intent = Intent(this@LoginActivity, TermsAndPrivacyActivity::class.java)
                intent.putExtra("which", Constants.PRIVACY_POLICY)
                startActivity(intent)
            }
        }
        // The privacy text is bold and clickable from character 9 to its end, with the same
        // fixed-offset rule as the terms text.
        mSpanTextPrivacy.setSpan(boldSpan, 9, mSpanTextPrivacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSpanTextPrivacy.setSpan(privacyClick, 9, mSpanTextPrivacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textView121: TextView = dialog.findViewById(R.id.textView121)!!
        textView121.setText(mSpanTextPrivacy)
        textView121.movementMethod = LinkMovementMethod.getInstance()
        textView121.highlightColor = Color.TRANSPARENT
        val cardButton: CardView = dialog.findViewById<View>(R.id.btn_close) as CardView
        // Close only dismisses the dialog; Facebook login goes ahead only through the agree
        // button.
        cardButton.setOnClickListener { dialog.dismiss() }
        val buttonAgree: Button = dialog.findViewById<View>(R.id.btn_agree) as Button
        buttonAgree.setOnClickListener {
            dialog.dismiss()
            // The dialog closes before the view model starts Facebook login.
            viewModel.onSocialLogin("facebook")
        }
    }

    private fun proceedToAgeGenderSelectionActivity() {
        startActivity(Intent(this, AgeGenderSelectionActivity::class.java))
        // finishAffinity removes this activity and those below it in the task, so Back from
        // age/gender selection cannot reach login.
        finishAffinity()
    }
}
