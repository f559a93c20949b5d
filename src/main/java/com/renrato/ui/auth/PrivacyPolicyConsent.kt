/*
 * Shows the privacy policy consent state and lets the user give consent. The view model holds the
 * stored consent and the current policy version, and showConsentState turns them into which block
 * is visible. Tapping agree asks the view model to update the consent; its privacyUpdate stream
 * disables the button while loading, re-enables it afterwards and redraws the state on success.
 * The view model is obtained once in onCreate, so the observers and button handlers all talk to
 * the same instance.
 */
package com.renrato.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.ui.BaseActivity
import com.renrato.util.Constants
import com.renrato.util.toast
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Privacy policy consent: shows whether the current policy was agreed to and, when it was not,
 * lets the user agree. Opened from the help screen.
 */
class PrivacyPolicyConsent : BaseActivity() {

    /**
     * The application's Kodein container; viewModelFactory is resolved from it on first use.
     */
    override val kodein by kodein()
    private val viewModelFactory: RenratoViewModelFactory by instance()
    private lateinit var viewModel: PrivacyPolicyConsentViewModel

    private lateinit var agreeGroup: View
    private lateinit var btnAgree: Button
    private lateinit var tvConsentStatus: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        // Through ViewModelProvider the same view model is returned after a rotation, so its state
        // is kept.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PrivacyPolicyConsentViewModel::class.java)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.privacy_policy)

        agreeGroup = findViewById(R.id.cl_agree)
        btnAgree = findViewById(R.id.btn_agree)
        tvConsentStatus = findViewById(R.id.tv_consent_status)

        // The policy text opens the full privacy policy page.
        findViewById<TextView>(R.id.text_privacy_policy).setOnClickListener {
            val intent = Intent(this, TermsAndPrivacyActivity::class.java)
            intent.putExtra("which", Constants.PRIVACY_POLICY)
            startActivity(intent)
        }
        // Agreeing later only leaves the screen; nothing is recorded.
        findViewById<Button>(R.id.btn_later).setOnClickListener { finish() }
        btnAgree.setOnClickListener { viewModel.updatePrivacyPolicy() }

        viewModel.privacyUpdate.observe(this, Observer { update ->
            when (update.status) {
                // Disabled while a request runs, so repeated taps do not send more updates.
                Status.LOADING -> btnAgree.isEnabled = false
                Status.SUCCESS -> {
                    btnAgree.isEnabled = true
                    showConsentState()
                }
                Status.ERROR -> {
                    btnAgree.isEnabled = true
                    // A null or blank error message shows no toast.
                    update.message?.takeIf { it.isNotBlank() }?.let { toast(it) }
                }
            }
        })
        // These errors come as string resource ids and are resolved here; a null id shows nothing.
        viewModel.errorFromId.observe(this, Observer { id ->
            id?.let { toast(getString(it)) }
        })

        // Draws the state once from what the view model already holds, before any update arrives.
        showConsentState()
    }

    /**
     * The agree block shows while the stored consent is missing, new or not found, or is for an
     * older policy version; otherwise the consent status is shown.
     */
    private fun showConsentState() {
        val consent = viewModel.userPrivacyPolicyConsent
        val currentVersion = viewModel.firebasePrivacyPolicyConfig?.currentVersionOfPrivacyPolicy
        // With a stored consent for version 2 and a current version of 3, the agree block shows;
        // when the current version is unknown, only the status decides.
        val needsConsent = consent == null ||
            consent.status == "new" || consent.status == "not_found" ||
            (currentVersion != null && consent.privacyPolicyVersion != currentVersion)
        agreeGroup.visibility = if (needsConsent) View.VISIBLE else View.GONE
        tvConsentStatus.visibility = if (needsConsent) View.GONE else View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
