/*
 * Screen for requesting a password reset. It builds AuthViewModel through the injected factory,
 * binds it to the layout and registers itself as the view-model's listener. The view-model
 * validates the email and calls back here: onStarted shows the progress bar, success toasts the
 * server message and closes the screen, and failures hide the progress bar and show a snackbar.
 * The social-login and Facebook callbacks do nothing on this screen.
 */
package com.renrato.ui.auth

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.data.network.responses.AuthResponse
import com.renrato.databinding.ActivityForgotPasswordBinding
import com.renrato.util.setTransparentStatusBar
import com.renrato.util.snackbar
import com.renrato.util.toast
import kotlinx.android.synthetic.main.activity_forgot_password.*
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class ForgotPasswordActivity : AppCompatActivity(), AuthListener, KodeinAware {

    override val kodein: Kodein by closestKodein()
    private val factory: AuthViewModelFactory by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        val binding: ActivityForgotPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        val viewModel = ViewModelProvider(this, factory).get(AuthViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Without this assignment, onSendClick's callbacks have no receiver and the progress bar
        // never changes.
        viewModel.authListener = this
    }

    override fun onStarted() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun onSuccess(loginResponse: AuthResponse?) {
        progress_bar.visibility = View.INVISIBLE
        toast(this, loginResponse?.message!!)
        onBackClick()
    }

    override fun onBackClick() = finish()

    override fun onFacebookClick() {}

    override fun onSocialLogin(type: String) = Unit

    override fun onFailure(message: String) {
        progress_bar.visibility = View.INVISIBLE
        // An empty message only hides the progress bar.
        if(message.isNotEmpty())
            snackbar(cl_root, message)
    }

    override fun onFailure(message: Int) {
        progress_bar.visibility = View.INVISIBLE
        snackbar(cl_root, getString(message))
    }
}
