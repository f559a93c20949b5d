/*
 * Screen for changing the password, bound to MyAccountViewModel. The activity registers itself as
 * the view model's AccountListener, so results of the request come back here. A success shows the
 * server's message as a toast, and a failure shows a snackbar on the root layout. Of the
 * AccountListener callbacks, only the password-change one has a body here.
 */
package com.renrato.ui.home.more.myaccount

import android.os.Bundle
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.data.network.responses.AuthResponse
import com.renrato.databinding.ActivityChangePasswordBinding
import com.renrato.ui.BaseActivity
import com.renrato.util.snackbar
import com.renrato.util.toast
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class ChangePasswordActivity : BaseActivity(), AccountListener {

    override val kodein by kodein()

    private val factory : MyAccountViewModelFactory by instance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityChangePasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        // The factory comes from Kodein, and the view model is scoped to this activity, so it
        // survives rotation with the listener reassigned below.
        val viewModel = ViewModelProvider(this, factory).get(MyAccountViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Without this assignment the view model has nowhere to report success or failure, and the
        // screen would give no feedback.
        viewModel.accountListener = this

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar's up arrow arrives as android.R.id.home and is treated like the back
            // key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStarted() {
    }

    override fun onPasswordChanged(user: AuthResponse) {
        // A null or empty message shows no toast; for example, a response whose message is ""
        // produces no output.
        user.message?.takeIf { m-> m.isNotEmpty() }?.let { result ->
            toast(this,result)
        }
    }

    override fun onFailure(message: String) {
        // Empty failure text is dropped, and the snackbar needs a view with id cl_root in
        // activity_change_password.
        if (message.isNotEmpty()) {
            val rootView = findViewById<ConstraintLayout>(R.id.cl_root)
            rootView.snackbar(message)
        }
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun showFitbitLoginSuccessfulDialog() {

    }

    override fun showFitbitPreLoginDialog() {

    }

    override fun showLogoutFitbitDialog() {
    }

    override fun showNeedToEnablePermissionDialog() {

    }

    override fun dismissDialog() {


    }

    override fun startFitbitDetails() {
    }

}
