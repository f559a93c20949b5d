/*
 * Shows one Renrato device full-screen: its name, which can be edited, its hex id, connection
 * state, last sync or disconnect time and battery level, with buttons to connect, disconnect or
 * forget it. newInstance writes the device as JSON into the fragment arguments, and onCreateView
 * reads it back to seed RenratoDetailsDialogViewModel. The renratoLive observer then switches the
 * views between setConnectedState and setDisconnectedState and rewires the connect button on each
 * emission. BLE broadcasts caught by mGattUpdateReceiver refresh the status icon and battery, and
 * user choices leave through RenratoDetailsDialogActions.
 */
package com.renrato.ui.home.more.myaccount

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.DialogRenratoDetailsBinding
import com.renrato.util.toLastSyncTime
import com.google.gson.Gson
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * Key under which a Renrato is passed to the details dialog.
 */
const val renratoObject = "renratoObject"

class RenratoDetailsDialog: DialogFragment(), KodeinAware {

    /**
     * Resolved on first use from the application context, so prefs and factory can only be read
     * once the fragment is attached, and the application must implement KodeinAware or the cast
     * throws.
     */
    override val kodein by lazy { (context?.applicationContext as KodeinAware).kodein }
    private val prefs : PreferenceProvider by instance()
    private val factory: RenratoViewModelFactory by instance()

    private lateinit var viewModel: RenratoDetailsDialogViewModel
    private lateinit var binding: DialogRenratoDetailsBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_renrato_details, container, false)
        // The view model is scoped to this fragment, so the edit-mode and name state outlive a
        // view re-creation.
        viewModel = ViewModelProvider(this, factory).get(RenratoDetailsDialogViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The key must match the one written in newInstance. Without the argument the view model
        // is never initialized, and the view shows only what getRenrato() provides.
        arguments?.getString("renratoObject")?.let {
            viewModel.initialize(Gson().fromJson(it, Renrato::class.java))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme)

        isCancelable = true

        // A host activity that implements the actions interface replaces any listener given
        // earlier through setListener, because this runs later, once the view exists.
        if (activity is RenratoDetailsDialogActions) {
            this.renratoDetailsDialogActions = activity as RenratoDetailsDialogActions

        }

        // The observers run before the click listeners are set, and the first emission may already
        // wire btn_connect.
        initObservers()

        binding.root.findViewById<LinearLayout>(R.id.btn_edit).setOnClickListener {
            viewModel.isEditModeLive.value = true
        }
        binding.root.findViewById<Button>(R.id.btn_forgot_this).setOnClickListener{
            confirmForgotThisDevice()
        }

        binding.root.findViewById<CardView>(R.id.btn_close).setOnClickListener{
            dismiss()
        }


        binding.root.findViewById<Button>(R.id.btnRenratoNameEditCancel).setOnClickListener{
            viewModel.isEditModeLive.value = false
            // Cancel throws the typed text away and restores the last known display name, or ""
            // when there is none.
            viewModel.customRenratoName.value = viewModel.renratoLive.value?.renrato_display_name ?: ""
        }
        binding.root.findViewById<Button>(R.id.btnRenratoNameEditSave).setOnClickListener{
            if (viewModel.isValid()) {
                // The keyboard is closed through the edit field's window token before leaving edit
                // mode, so it does not stay open over the read-only view.
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
                    val inputMethodManager = it as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.root.findViewById<EditText>(R.id.edtRenratoName).windowToken,
                        0
                    )
                }
                viewModel.isEditModeLive.value = false
                // Only reached when isValid() passes; an invalid name keeps the dialog in edit
                // mode with the text untouched.
                viewModel.saveRenratoName()
            }
        }
    }

    private fun initObservers() {
        // The observer is bound to viewLifecycleOwner, so it stops once the view is destroyed and
        // never touches a stale binding.
        viewModel.renratoLive.observe(viewLifecycleOwner, Observer { renrato ->
            renrato?.let {

                // Each emission overwrites the edit field with the stored name, so an update that
                // arrives mid-edit replaces the typed text.
                viewModel.customRenratoName.value = it.renrato_display_name ?: ""
                // Names are limited to 40 characters
                viewModel.charLeft.value = getString(R.string.num_characters_left).format(
                    40 - (it.renrato_display_name?.length ?: 0))

                binding.root.findViewById<TextView>(R.id.textView138).text = it.renrato_hex
            }

            // An unknown connection state counts as connected
            if (renrato != null && renrato.connected != false) {
                setConnectedState()
                // The listener is set again on every emission, so the button's action always
                // matches the state last observed.
                binding.root.findViewById<Button>(R.id.btn_connect).setOnClickListener{
                    renratoDetailsDialogActions?.onDisconnect()
                    dismiss()
                }
            }
            else {
                // With a null emission no connect listener is set, and the disconnected view falls
                // back to the renrato the view model was seeded with.
                renrato?.let {
                    binding.root.findViewById<Button>(R.id.btn_connect).setOnClickListener{
                        renratoDetailsDialogActions?.onConnect(renrato = viewModel.renrato)
                        dismiss()
                    }
                }
                setDisconnectedState(renrato = renrato ?: viewModel.renrato)
            }

        })
    }

    private var renratoDetailsDialogActions : RenratoDetailsDialogActions? = null

    /**
     * Only takes effect if the host activity does not implement RenratoDetailsDialogActions, since
     * onViewCreated overwrites the field in that case.
     */
    fun setListener(renratoDetailsDialogActions: RenratoDetailsDialogActions) {
        this.renratoDetailsDialogActions = renratoDetailsDialogActions
    }

    override fun onStart() {
        super.onStart();


        val dialog = dialog
        if (dialog != null) {
            // Stretching the window to MATCH_PARENT in onStart, after the dialog window exists,
            // makes the transparent dialog cover the whole screen.
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun confirmForgotThisDevice() {
        // The prompt uses the shared confirmation layout and refills its two text views with the
        // forget-device title and warning.
        val promptView = LayoutInflater.from(activity).inflate(R.layout.dialog_confirmation, null)
        val alertD: AlertDialog = AlertDialog.Builder(activity!!).create()
        alertD.setView(promptView, 50, 0, 50, 0)
        alertD.show()
        // The lookups come after show(), because the dialog installs its content view only when it
        // is shown.
        alertD.findViewById<TextView>(R.id.textView68)!!.text = getString(R.string.forget_this_device)
        alertD.findViewById<TextView>(R.id.textView69)!!.text = getString(R.string.this_action_will_remove)
        alertD.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        alertD.findViewById<Button>(R.id.btn_yes)!!.setOnClickListener {
            alertD.dismiss()
            dismiss()
            // Both dialogs close before the callback runs; the device passed is the latest live
            // value, or the seeded one when nothing has been emitted.
            renratoDetailsDialogActions?.onForgotThisDevice(viewModel.renratoLive.value ?: viewModel.renrato)
        }

        alertD.findViewById<CardView>(R.id.btn_close)!!.setOnClickListener {
            alertD.dismiss()
        }
        alertD.findViewById<Button>(R.id.btn_no)!!.setOnClickListener {
            alertD.dismiss()
        }
    }



    /**
     * Marks the device as connected: it hides the forget button, shows the last sync time and
     * battery, and turns btn_connect into a red disconnect button.
     */
    fun setConnectedState() {
        binding.root.findViewById<ImageView>(R.id.iv_ble_status)
            .setImageResource(R.drawable.ic_ble_connected)
        binding.root.findViewById<TextView>(R.id.lbl_connection).text = getString(R.string.connected)
        binding.root.findViewById<Button>(R.id.btn_forgot_this).visibility  = View.GONE
        // A stored sync time of 0 means no sync is recorded, so both sync labels are hidden
        // instead of showing a formatted zero.
        if(prefs.getLastSyncTime() != 0L){
            binding.root.findViewById<TextView>(R.id.last_sync).text = getString(R.string.last_sync_on)
            binding.root.findViewById<TextView>(R.id.textView139).text = prefs.getLastSyncTime().toLastSyncTime()
        }else{
            binding.root.findViewById<TextView>(R.id.last_sync).visibility = View.GONE
            binding.root.findViewById<TextView>(R.id.textView139).visibility = View.GONE
        }

        val batLevel = prefs.getRenratoBattery()
        // Ten-point bands pick the icon: 47 falls in 41..50 and shows ic_battery_50, and anything
        // above 90 falls through to ic_battery_100.
        if(batLevel in 0..10)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_10)
        }
        else if(batLevel in 11..20)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_20)
        }
        else if(batLevel in 21..30)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_30)
        }
        else if(batLevel in 31..40)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_40)
        }
        else if(batLevel in 41..50)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_50)
        }
        else if(batLevel in 51..60)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_60)
        }
        else if(batLevel in 61..70)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_70)
        }
        else if(batLevel in 71..80)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_80)
        }
        else if(batLevel in 81..90)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_90)
        }
        else
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_100)
        }

        // A battery reading of exactly 0 hides all three battery views, which overrides the
        // ic_battery_10 icon chosen above.
        if(prefs.getRenratoBattery() == 0 ){
            binding.root.findViewById<TextView>(R.id.lbl_battery).visibility = View.GONE
            binding.root.findViewById<ImageView>(R.id.iv_battery).visibility = View.GONE
            binding.root.findViewById<ImageView>(R.id.iv_battery_src).visibility = View.GONE
        }
        binding.root.findViewById<Button>(R.id.btn_connect).text = getString(R.string.disconnect)
        binding.root.findViewById<Button>(R.id.btn_connect).setBackgroundResource(R.drawable.btn_bg_secondry_dark_light_theme_support)
        binding.root.findViewById<Button>(R.id.btn_connect).setTextColor(ContextCompat.getColor(activity!!, R.color.red))
    }

    /**
     * Marks the device as disconnected: it hides the battery, shows the forget button, and turns
     * btn_connect into a primary connect button.
     */
    fun setDisconnectedState(renrato: Renrato) {
        binding.root.findViewById<ImageView>(R.id.iv_ble_status)
            .setImageResource(R.drawable.ic_ble_disconnected)
        binding.root.findViewById<TextView>(R.id.lbl_connection).text = getString(R.string.disconnected)
        binding.root.findViewById<TextView>(R.id.last_sync).text = getString(R.string.lbl_disconnected)

        binding.root.findViewById<TextView>(R.id.lbl_battery).visibility = View.GONE
        binding.root.findViewById<ImageView>(R.id.iv_battery).visibility = View.GONE
        binding.root.findViewById<ImageView>(R.id.iv_battery_src).visibility = View.GONE

        binding.root.findViewById<Button>(R.id.btn_forgot_this).visibility  = View.VISIBLE

        binding.root.findViewById<Button>(R.id.btn_connect).text = getString(R.string.connect)
        binding.root.findViewById<Button>(R.id.btn_connect).setBackgroundResource(R.drawable.btn_bg_primary)
        binding.root.findViewById<Button>(R.id.btn_connect).setTextColor(ContextCompat.getColor(activity!!, R.color.fix_white))
        // Shows when the device disconnected; a null disconnected_on sets the text to null, and
        // the TextView then shows it as empty.
        binding.root.findViewById<TextView>(R.id.textView139).text = renrato.disconnected_on?.toLastSyncTime()

    }

    companion object {
        /**
         * The device is passed as JSON in the arguments, which the fragment manager keeps, so the
         * dialog can rebuild its state after re-creation.
         */
        fun newInstance(renrato : Renrato): RenratoDetailsDialog {

            val bundle = Bundle().apply {
                putString("renratoObject", Gson().toJson(renrato))
            }

            val fragment = RenratoDetailsDialog()
            fragment.arguments = bundle

            return fragment
        }
    }


    /**
     * Names the BLE actions the receiver listens for; they must match the action strings that the
     * broadcasting code sends.
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.renrato.ACTION_GATT_DISCONNECTED")
        intentFilter.addAction("com.renrato.ACTION_BATTERY_RECEIVED")
        intentFilter.addAction("com.renrato.ACTION_DATA_AVAILABLE")
        intentFilter.addAction("com.renrato.ACTION_GATT_TIMEOUT")
        return intentFilter
    }

    /**
     * Uses the same ten-point bands as setConnectedState but only swaps the icon, without hiding
     * the views when the reading is 0.
     */
    private fun setBatteryPercent() {
        val batLevel = prefs.getRenratoBattery()
        if(batLevel in 0..10)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_10)
        }
        else if(batLevel in 11..20)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_20)
        }
        else if(batLevel in 21..30)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_30)
        }
        else if(batLevel in 31..40)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_40)
        }
        else if(batLevel in 41..50)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_50)
        }
        else if(batLevel in 51..60)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_60)
        }
        else if(batLevel in 61..70)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_70)
        }
        else if(batLevel in 71..80)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_80)
        }
        else if(batLevel in 81..90)
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_90)
        }
        else
        {
            binding.root.findViewById<ImageView>(R.id.iv_battery_src)
                .setImageResource(R.drawable.ic_battery_100)
        }
    }

    // Updates the connection and battery views from the BLE broadcasts
    private val mGattUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            when (intent!!.action) {
                "com.renrato.ACTION_GATT_DISCONNECTED" -> {
                    binding.root.findViewById<ImageView>(R.id.iv_ble_status)
                        .setImageResource(R.drawable.ic_ble_disconnected)
                }

                "com.renrato.ACTION_BATTERY_RECEIVED" -> {
                    setBatteryPercent()

                }

                "com.renrato.ACTION_DATA_AVAILABLE" -> {
                    // New data marks the device as connected, and setConnectedState recomputes the
                    // battery icon too, so that part of the work runs twice.
                    setBatteryPercent()
                    binding.root.findViewById<ImageView>(R.id.iv_ble_status)
                        .setImageResource(R.drawable.ic_ble_connected)

                    setConnectedState()
                }
            }

        }

    }

    /**
     * The receiver is unregistered while paused, and onResume registers it again.
     */
    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(mGattUpdateReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the host activity's context, so broadcasts reach the dialog from creation
        // onward, before its view is necessarily shown.
        activity?.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter())
    }

    override fun onResume() {
        super.onResume()
        activity?.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter())
    }
}
