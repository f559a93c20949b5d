/*
 * Shows the Fitbit connection details screen and handles disconnecting from it. onCreate binds the
 * layout to a FitbitDetailsViewModel built by the injected factory, registers this activity as its
 * FitbitListener and logout callback, then fills the sync-interval text and three tappable
 * phrases. The phrases open an explanation dialog, a revoke dialog bound to the same view model,
 * or FitbitKnowMoreActivity. The view model answers through the listener methods: onSuccess closes
 * the revoke dialog and finishes with RESULT_OK, onFailure shows a toast, and the logout callback
 * opens an expired-connection dialog whose dismissal finishes the activity.
 */
package com.renrato.ui.home.more.myaccount.fitbit

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivityFitbitDetailsBinding
import com.renrato.databinding.DialogRevokeAccessBinding
import com.renrato.ui.BaseActivity
import com.renrato.util.capitalizeAllFirstLetterOfSentence
import com.renrato.util.toast

import org.kodein.di.Kodein
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class FitbitDetailsActivity : BaseActivity(),FitbitListener{

    override val kodein: Kodein by kodein()
    private val factory : FitbitDetailsViewModelFactory by instance()
    private lateinit var viewModel: FitbitDetailsViewModel
    /**
     * Held in a field so onSuccess can dismiss the revoke dialog. It is replaced each time
     * showRevokeAccessDialog runs.
     */
    private var revokeAccessDialog: Dialog?= null
    private val prefs: PreferenceProvider by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityFitbitDetailsBinding = DataBindingUtil.setContentView(this,R.layout.activity_fitbit_details)

        // The view model must exist before the listener, callback and binding assignments below,
        // which all read this field.
        viewModel = ViewModelProvider(this, factory)[FitbitDetailsViewModel::class.java]

        binding.lifecycleOwner = this

        viewModel.fitbitDetailListener = this
        viewModel.setLogoutCallback {
            showLogoutFitbitDialog()
        }
        binding.viewmodel = viewModel
        updateFitbitSyncViews(binding)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setSpannableText()
        // The empty observer keeps isValid observed for the activity's lifecycle, though no view
        // reacts to its values here.
        viewModel.isValid.observe(this, Observer {  })
    }

    private fun updateFitbitSyncViews(binding: ActivityFitbitDetailsBinding) {
        // A missing config or a missing syncInterval falls back to 15, and 0 is also turned into
        // 15. For example, a config with 30 shows 30, and a config with 0 shows 15. The interval
        // fills both placeholders of the message.
        var syncInterval = prefs.getFirebaseFitbitConfig()?.syncInterval ?: 15
        if(syncInterval == 0){
            syncInterval = 15
        }

        // The manual sync button is only shown when myRenrato is exactly 1. A null setting or any
        // other value hides it and shows the manual-sync message instead.
        if(prefs.setting?.myRenrato == 1) {
            binding.btnSync.visibility = View.VISIBLE
            binding.tvFitbitSyncIntervalMessage.text = getString(R.string.label_data_sync_interval_message_ble, syncInterval.toString(), syncInterval.toString())
        } else {
            binding.btnSync.visibility = View.GONE
            binding.tvFitbitSyncIntervalMessage.text = getString(R.string.label_data_sync_interval_message_manual)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The toolbar's up arrow behaves like the back button.
            item.itemId == android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun setSpannableText() {

        setClickOfWhyDataPull()
        setClickOfRevokeAccess()
        setClickOfKnowMore()

    }

    private fun setClickOfWhyDataPull() {
        val boldSpan = StyleSpan(Typeface.BOLD)
        val spannable = SpannableStringBuilder(getString(R.string.allow_renrato_to_receive_data_from_fitbit_why))
        // updateDrawState replaces the default link look with an underline in the accent colour.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                showWhyToAllowFitbitDataPull()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@FitbitDetailsActivity,R.color.colorAccent)
            }
        }
        // The span offsets are fixed character positions 41 to 44 (end exclusive) of the string
        // resource. If the text is shorter than 45 characters, setSpan throws, and if it is
        // reworded the wrong words get styled.
        spannable.setSpan(boldSpan, 41, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(clickableSpan,41,45,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tv = findViewById<TextView>(R.id.textView60)
        tv.text = spannable
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun setClickOfRevokeAccess() {
        val boldSpan = StyleSpan(Typeface.BOLD)
        val spannable = SpannableStringBuilder(getString(R.string.disconnecting_renrato_from_fitbit_by_requesting_revoke_access))
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                showRevokeAccessDialog()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@FitbitDetailsActivity,R.color.colorAccent)
            }
        }
        // This span covers characters 47 to 59 of the resource text, 13 characters in all, and it
        // depends on the exact wording in the same way.
        spannable.setSpan(boldSpan, 47, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(clickableSpan,47,60,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tv = findViewById<TextView>(R.id.tv_revoke_access)
        tv.text = spannable
        tv.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun setClickOfKnowMore() {
        val boldSpan = StyleSpan(Typeface.BOLD)
        val spannable = SpannableStringBuilder(getString(R.string.label_renrato_workout_added_to_impact))
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val fitbitKnowMoreActivity = Intent(this@FitbitDetailsActivity, FitbitKnowMoreActivity::class.java)
                // Marks the launch as coming from this screen for FitbitKnowMoreActivity.
                fitbitKnowMoreActivity.putExtra("fromFitbitOption",true)
                startActivity(fitbitKnowMoreActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@FitbitDetailsActivity,R.color.colorAccent)
            }
        }
        // This span covers characters 52 to 60 of the resource text, 9 characters, and is fixed to
        // that wording.
        spannable.setSpan(clickableSpan,52,61,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(boldSpan, 52, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tv = findViewById<TextView>(R.id.tv_know_more)
        tv.text = spannable
        tv.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun showWhyToAllowFitbitDataPull() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_fitbit_data_pull, null)
        val builder = AlertDialog.Builder(this).create()

        // This adds 50 px of spacing left and right of the custom view. show() must come before
        // findViewById because the AlertDialog's content exists only once it is shown.
        builder.setView(view, 50, 0, 50, 0)
        builder.show()
        builder.setCancelable(true)
        builder.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Inserts the stored Fitbit scope string, capitalised by
        // capitalizeAllFirstLetterOfSentence, into the description's format placeholder.
        builder.findViewById<TextView>(R.id.tv_desc)!!.text = String.format(getString(R.string.msg_why_fitbit_data_pull_desc),
            capitalizeAllFirstLetterOfSentence(PreferenceProvider(this).getFitbitScope()))
        builder.findViewById<Button>(R.id.btn_close)!!.setOnClickListener { builder.dismiss() }
    }
    /**
     * The dialog's layout is bound to the activity's view model, so its buttons act on the same
     * instance that later calls onSuccess or onFailure. Only the No button is wired here, and it
     * just dismisses the dialog.
     */
    private fun showRevokeAccessDialog() {
        revokeAccessDialog = Dialog(this)
        revokeAccessDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val bindingNoFitbitDevice: DialogRevokeAccessBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_revoke_access,
                null,
                false
            )
        bindingNoFitbitDevice.viewmodel =viewModel
        revokeAccessDialog?.setContentView(bindingNoFitbitDevice.root)
        revokeAccessDialog?.show()
        revokeAccessDialog?.findViewById<Button>(R.id.btnNo)!!.setOnClickListener { revokeAccessDialog?.dismiss() }

        // The dialog width is the screen width minus 40 dp. For example, a 1080 px screen at
        // density 2.625 gives 40 dp = 105 px, so the dialog is 975 px wide. It is applied after
        // show() through the window attributes.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val layoutParams = revokeAccessDialog?.window!!.attributes
        val dialogWidth = width - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, displayMetrics).toInt()
        layoutParams.width = dialogWidth
        revokeAccessDialog?.window!!.attributes = layoutParams
    }

    /**
     * Nothing is shown when the view model reports that an operation has started.
     */
    override fun onStarted() {

    }

    override fun onFailure(message: String) {
        toast(message)
    }

    override fun onBackClick() {
       onBackPressed()
    }

    /**
     * Dismisses the revoke dialog first so it does not outlive the finishing activity. The caller
     * then receives RESULT_OK with an empty Intent.
     */
    override fun onSuccess(message: String) {
        revokeAccessDialog?.dismiss()
        setResult(Activity.RESULT_OK, Intent())
        finish()
        toast(message)
    }

    /**
     * Reached through the view model's logout callback. It reuses the insufficient-scope layout
     * with expired-connection texts. The dialog is cancelable, so the OK button, the close card, a
     * back press or an outside tap all end in the dismiss listener, which finishes the activity.
     */
    fun showLogoutFitbitDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_insufficient_scope, null)
        val builder = AlertDialog.Builder(this).create()
        builder.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        builder.setView(view, 50, 0, 50, 0)
        builder.show()
        builder.setCancelable(true)
        builder.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        builder.findViewById<TextView>(R.id.textView68)!!.text = getString(R.string.fitbit_connection_expired)
        builder.findViewById<TextView>(R.id.textView69)!!.text = getString(R.string.fitbit_connection_expired_desc)

        builder.setOnDismissListener {
            finish()
        }
        builder.findViewById<Button>(R.id.btn_ok_is)!!.setOnClickListener {
            builder.dismiss()
        }
        builder.findViewById<CardView>(R.id.btn_close_is)!!.setOnClickListener {
            builder.dismiss()
        }
    }
}
