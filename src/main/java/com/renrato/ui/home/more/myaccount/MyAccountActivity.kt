/*
 * Hosts the account screen and serves as the view model's AccountListener. The view model reports
 * failures, navigation and dialog requests through those callbacks, and this activity turns them
 * into snackbars, toasts, dialogs and screens. The saved Renrato list is rebuilt from the view
 * model's LiveData. Tapping a row opens a details dialog, and the connect, disconnect and forget
 * callbacks are handled here. A Fitbit authorization code that arrives in a launch or new intent
 * is passed to the view model, and the Fitbit status is refreshed on every resume and after the
 * details screen returns.
 */
package com.renrato.ui.home.more.myaccount

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.network.responses.AuthResponse
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivityMyAccountBinding
import com.renrato.databinding.DialogConnectFitbitBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.connectionmodule.BLEConnectionManager
import com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchDialog
import com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsActivity
import com.renrato.util.snackbar
import com.renrato.util.toast
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Request code for FitbitDetailsActivity; onActivityResult checks for it before refreshing the
 * Fitbit status.
 */
const val fitbitDetailCode = 1
const val renameRenratoCode = 2

/**
 * My account: profile summary, friends, saved Renratos and the Fitbit connection. Clicks go to
 * MyAccountViewModel; the dialogs and screens it asks for are opened here.
 */
class MyAccountActivity : BaseActivity(), AccountListener, RenratoDetailsDialogActions, BleSearchCallback {

    /**
     * Comes from the closest Kodein container, and factory and prefs below resolve from it by
     * delegation. They are first read in onCreate.
     */
    override val kodein by kodein()
    private val factory: MyAccountViewModelFactory by instance()
    private val prefs: PreferenceProvider by instance()

    private lateinit var binding: ActivityMyAccountBinding
    private lateinit var viewModel: MyAccountViewModel
    /**
     * Created once per activity; the renratoList observer clears and refills this same adapter.
     */
    private val mRenratoAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Lets dismissDialog close the pre-login dialog. It is null before that dialog is shown and
     * after dismissDialog runs.
     */
    private var fitbitDialog: Dialog? = null
    private var dialogBleSearchDialog: BleSearchDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_account)
        // The provider keeps one MyAccountViewModel for this activity across configuration
        // changes; the injected factory supplies its repositories.
        viewModel = ViewModelProvider(this, factory).get(MyAccountViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Set before handleFitbitRedirect at the end of onCreate, so any callback that handleUrl
        // triggers already finds this activity.
        viewModel.accountListener = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.rvRenrato.layoutManager = LinearLayoutManager(this)
        binding.rvRenrato.adapter = mRenratoAdapter
        // Only RenratoItem rows open the details dialog; taps on any other item type are ignored.
        mRenratoAdapter.setOnItemClickListener { item, _ ->
            if (item is RenratoItem) {
                RenratoDetailsDialog.newInstance(item.renrato).show(supportFragmentManager, "renratoDetailsDialog")
            }
        }
        viewModel.renratoList.observe(this, Observer { list ->
            mRenratoAdapter.clear()
            // Each emission replaces the whole list in the order of the LiveData list, so an empty
            // list leaves the adapter empty.
            mRenratoAdapter.addAll(list.map { RenratoItem(it, prefs, this) })
        })

        // Covers a launch intent that already carries the redirect; redirects to a running
        // instance come in through onNewIntent instead.
        handleFitbitRedirect(intent)
    }

    /**
     * Fitbit sends the user back here with the authorization code in the redirect address.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleFitbitRedirect(intent)
    }

    private fun handleFitbitRedirect(intent: Intent?) {
        if (intent == null) return
        // An intent with no data or no code query parameter, such as an ordinary launch, stops
        // here.
        val code = intent.data?.getQueryParameter("code") ?: return
        // The code is used once; clearing it keeps a recreated screen from sending it again.
        intent.data = null
        viewModel.handleUrl(code)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the status is also refreshed when the user
        // comes back from the Fitbit login.
        viewModel.updateFitbitStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fitbitDetailCode) {
            // The details screen may have revoked the Fitbit connection.
            viewModel.updateFitbitStatus()
        }
    }

    override fun onStarted() {
    }

    override fun onFailure(message: String) {
        // A blank message is dropped, so an empty snackbar is never shown.
        if (message.isNotBlank())
            binding.clRoot.snackbar(message)
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onPasswordChanged(user: AuthResponse) {
        // Only a non-empty message is toasted; an empty one gives no feedback.
        if (user.message.isNotEmpty())
            toast(user.message)
    }

    override fun startFitbitDetails() {
        // Started for a result so that onActivityResult can refresh the Fitbit status once this
        // screen closes.
        startActivityForResult(Intent(this, FitbitDetailsActivity::class.java), fitbitDetailCode)
    }

    /**
     * Explains the Fitbit connection; its connect button goes through the view model, which
     * dismisses this dialog and opens the Fitbit login.
     */
    override fun showFitbitPreLoginDialog() {
        val dialog = Dialog(this)
        // A transparent window background leaves only the inflated layout to draw the dialog's
        // background.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogBinding: DialogConnectFitbitBinding =
            DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_connect_fitbit, null, false)
        dialogBinding.viewmodel = viewModel
        // Lets the dialog's bindings observe the view model's LiveData while this activity is
        // alive.
        dialogBinding.lifecycleOwner = this
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        // Called after show(), so the width is written into the attributes of the window being
        // shown.
        setDialogWidth(dialog)
        fitbitDialog = dialog
    }

    override fun dismissDialog() {
        fitbitDialog?.dismiss()
        fitbitDialog = null
    }

    override fun showFitbitLoginSuccessfulDialog() {
        toast(getString(R.string.fitbit_login_successful))
    }

    /**
     * The Fitbit login did not grant both activity and profile access.
     */
    override fun showNeedToEnablePermissionDialog() {
        showFitbitMessageDialog(null, null)
    }

    /**
     * The Fitbit connection could not be renewed and was ended.
     */
    override fun showLogoutFitbitDialog() {
        showFitbitMessageDialog(R.string.fitbit_connection_expired, R.string.fitbit_connection_expired_desc)
    }

    /**
     * Shows the Fitbit message dialog; without texts it keeps the layout's own insufficient
     * permission message.
     */
    private fun showFitbitMessageDialog(title: Int?, description: Int?) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_insufficient_scope, null)
        val dialog = AlertDialog.Builder(this).create()
        // Adds 50 pixels of spacing to the left and right of the view inside the dialog.
        dialog.setView(view, 50, 0, 50, 0)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A text is only replaced when a resource id is given. For example, showLogoutFitbitDialog
        // passes both ids and gets both texts replaced, while showNeedToEnablePermissionDialog
        // passes nulls and keeps the layout's texts.
        title?.let { view.findViewById<TextView>(R.id.textView68).text = getString(it) }
        description?.let { view.findViewById<TextView>(R.id.textView69).text = getString(it) }
        // Both the OK button and the close card only dismiss the dialog; neither one reports back
        // to the view model.
        view.findViewById<Button>(R.id.btn_ok_is).setOnClickListener { dialog.dismiss() }
        view.findViewById<CardView>(R.id.btn_close_is).setOnClickListener { dialog.dismiss() }
    }

    /**
     * Screen width minus 40dp, about 20dp of margin on each side.
     */
    private fun setDialogWidth(dialog: Dialog) {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // At a density of 2.0, 40dp becomes 80 pixels, so a 1080 pixel wide screen gets a 1000
        // pixel wide dialog.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, displayMetrics).toInt()
        dialog.window?.let { window ->
            window.attributes = window.attributes.apply { width = displayMetrics.widthPixels - margin }
        }
    }

    override fun onConnect(renrato: Renrato) {
        // Shows a new BleSearchDialog without keeping a reference to it, so onDismiss cannot close
        // this instance.
        BleSearchDialog.newInstance(renrato).show(supportFragmentManager, "dialogBleSearch")
    }

    override fun onDisconnect() {
        // Overwrites the stored Renrato address and custom name before the BLE connection is
        // closed.
        prefs.saveRenratoMac("")
        prefs.saveRenratoCustomName("")
        BLEConnectionManager.disconnect()
    }

    override fun onForgotThisDevice(renrato: Renrato) {
        // Removal is left to the view model; the list here only changes if renratoList emits
        // again.
        viewModel.deleteThisRenrato(renrato)
    }

    override fun onRenratoDetailDismiss() {
    }

    override fun onShow(renrato: Renrato) {
        // Kept in dialogBleSearchDialog so that onDismiss can close it later.
        dialogBleSearchDialog = BleSearchDialog.newInstance(renrato)
        dialogBleSearchDialog?.show(supportFragmentManager, "dialogBleSearch")
    }

    override fun onDismiss() {
        // Does nothing if onShow has not run yet.
        dialogBleSearchDialog?.dismiss()
    }
}
