/*
 * Runs the basic signup screen. It binds the layout to a view model built by an injected factory,
 * then registers itself as that view model's AuthListener, so sign-up progress, success and
 * failure come back through the callbacks here. onStarted shows the progress bar and every result
 * callback hides it. A successful sign-up, or an OK result for request 1, opens the age and gender
 * screen and clears the task's back stack. The terms text gets two tappable ranges that open the
 * terms or the privacy page.
 */
package com.renrato.ui.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.renrato.RenratoApplication
import com.renrato.R
import com.renrato.data.network.responses.AuthResponse
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivitySignupBasicBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.auth.ageGenderSelection.AgeGenderSelectionActivity
import com.renrato.util.Constants
import com.renrato.util.setTransparentStatusBar
import com.renrato.util.snackbar

import kotlinx.android.synthetic.main.activity_signup_basic.*

import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SignupBasicActivity : BaseActivity(), AuthListener {

    /**
     * Null until onCreate inflates the layout, so every use goes through a safe call.
     */
    private var binding: ActivitySignupBasicBinding? = null
    override val kodein by kodein()
    /**
     * Resolved from the kodein container declared just above, so the first use needs that
     * container ready.
     */
    private val factory: SignupBasicViewModelFactory by instance()
    private val prefs by instance<PreferenceProvider>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(this@SignupBasicActivity)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_basic) as ActivitySignupBasicBinding
        // The view model is scoped to this activity, so a configuration change returns the same
        // instance rather than a new one.
        val viewModel = ViewModelProvider(this, factory).get(SignupBasicViewModel::class.java)
        binding?.viewmodel = viewModel
        binding?.lifecycleOwner = this
        // Set after the binding so that callbacks fired by the bound view model reach this
        // activity's views.
        viewModel.authListener = this

        setClickableText()

    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onStarted() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun onSuccess(loginResponse: AuthResponse?) {
        progress_bar.visibility = View.INVISIBLE
        // Applies the saved theme only when a setting with a theme exists and the application
        // object is a RenratoApplication; otherwise navigation continues with the current theme.
        prefs.getSetting()?.theme?.let {
            if(applicationContext is RenratoApplication){
                (applicationContext as RenratoApplication).initTheme(it)
            }
        }
        proceedToAgeGenderSelectionActivity()
    }

    override fun onFailure(message: String) {
        progress_bar.visibility = View.INVISIBLE
        // An empty message hides the progress bar but shows no snackbar.
        if (message.isNotEmpty()) {
            cl_root.snackbar(message)
        }
    }

    override fun onFailure(id: Int) {
        progress_bar.visibility = View.INVISIBLE
        // The id is a string resource, resolved here before it is shown.
        cl_root.snackbar(getString(id))
    }

    private fun setClickableText() {
        val spannableString = SpannableString(getString(R.string.i_accept_to_the_renrato_terms))
        val color = ForegroundColorSpan(ContextCompat.getColor(this, R.color.fix_white))
        // Both link ranges are fixed character offsets into the string resource, end-exclusive: 23
        // to 28 covers 5 characters and 33 to 47 covers 14. The resource text must be at least 47
        // characters long, or setSpan throws.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                proceedToTermsAndPrivacyPolicyActivity(Constants.TERMS_OF_SERVICE)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, 23, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Colours the same range the clickable span covers, so the link text stands out against
        // the rest.
        spannableString.setSpan(color, 23, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val color2 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.fix_white))
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                proceedToTermsAndPrivacyPolicyActivity(Constants.PRIVACY_POLICY)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, 33, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(color2, 33, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.txtTermsAndPrivacyPolicy?.apply {
            text = spannableString
            // ClickableSpan only receives taps when the TextView uses a link movement method. The
            // transparent highlight hides the tap flash.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun onFacebookClick() {

    }

    override fun onSocialLogin(type:String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 1 is handled here, and only RESULT_OK moves on. Any other code is
            // passed to the superclass.
            1 ->
                if (resultCode == Activity.RESULT_OK) {
                    // -1 stands in when the result carries no "renratoModelType" extra; the value is
                    // read but the same screen opens either way.
                    val modelType = data?.extras?.getInt("renratoModelType") ?: -1
                    proceedToAgeGenderSelectionActivity()
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun proceedToAgeGenderSelectionActivity() {
        startActivity(Intent(this, AgeGenderSelectionActivity::class.java))
        // Finishes this activity and those below it in the task, so Back cannot return to signup.
        finishAffinity()
    }
    private fun proceedToTermsAndPrivacyPolicyActivity(flagTypeTermsPrivacyPolicy: Int = Constants.TERMS_OF_SERVICE) {
        //Terms and privacy policy activity
        val intent = Intent(this, TermsAndPrivacyActivity::class.java)
        // The target screen reads the "which" extra to choose between terms and privacy content.
        intent.putExtra("which", flagTypeTermsPrivacyPolicy)
        startActivity(intent)
    }
}
