/*
 * Drives the search dialog from three device checks to a saved, connected Renrato. readReadiness
 * writes Bluetooth, GPS and permission into the view model's LiveData, whose mediator merges them
 * into the WelcomeScreenState that showReadiness draws and isReady tests. A search begins from
 * onResume on the first show or from the retry button, and its progress returns through
 * renratoSearchState to showSearchState. On a match, connectFoundRenrato stores the Renrato in
 * preferences and reconnects. The close, change-device and cancel paths stop scanning and tell the
 * listener.
 */
package com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.DialogBleSearchingRetryChangeDeviceBinding
import com.renrato.ui.connectionmodule.BLEConnectionManager
import com.renrato.ui.connectionmodule.BLEDeviceManager
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingActivity
import com.renrato.ui.connectionmodule.bleWelcome.PermissionResult
import com.renrato.ui.connectionmodule.bleWelcome.WelcomeScreenState
import com.google.gson.Gson
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * Bundle key for passing a Renrato to the search dialog.
 */
private const val RENRATO_OBJ = "renratoObject"

/**
 * Shows whether Bluetooth, location permission and GPS are ready, and searches for the given
 * Renrato. When the Renrato is found it becomes the saved one and is connected. A Renrato without a
 * MAC (the searching screen's case) only shows the readiness rows.
 */
class BleSearchDialog : DialogFragment(), KodeinAware {

    /**
     * Resolved on first use from the application, which must implement KodeinAware;
     * viewModelFactory and prefs are looked up through it.
     */
    override val kodein: Kodein by lazy {
        (context?.applicationContext as KodeinAware).kodein
    }
    private val viewModelFactory: RenratoViewModelFactory by instance()
    private val prefs: PreferenceProvider by instance()
    private lateinit var binding: DialogBleSearchingRetryChangeDeviceBinding
    private lateinit var viewModel: BleSearchDialogViewModel
    private val manifestPermission = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * The setter gets another JVM name because its signature would clash with setListener below.
     */
    @set:JvmName("assignListener")
    var listener: BleSearchListener? = null

    fun setListener(listener: BleSearchListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBleSearchingRetryChangeDeviceBinding.inflate(inflater, container, false)
        // Scoped to this fragment, not the activity, so each dialog instance has its own scan and
        // readiness state.
        viewModel = ViewModelProvider(this, viewModelFactory)[BleSearchDialogViewModel::class.java]
        binding.viewmodel = viewModel
        // The layout's bound LiveData expressions refresh only with a lifecycle owner set.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = true

        // Without this argument searchThisRenrato stays null and startSearch never scans, leaving
        // only the readiness rows.
        arguments?.getString(RENRATO_OBJ)?.let {
            viewModel.initializeSearchRenrato(Gson().fromJson(it, Renrato::class.java))
        }
        // Initialised before readReadiness, which asks BLEDeviceManager whether Bluetooth is on.
        BLEDeviceManager.init(requireContext())

        // Bound to the view lifecycle, so both observers stop when the view is destroyed and never
        // touch a stale binding.
        viewModel.welcomeScreenState.observe(viewLifecycleOwner, Observer { showReadiness(it) })
        viewModel.renratoSearchState.observe(viewLifecycleOwner, Observer { showSearchState(it) })

        binding.btnBleSearchRetry.setOnClickListener { retry() }
        binding.btnBleSearchSettings.setOnClickListener { openSettingsForWhatIsMissing() }
        binding.btnChangeDevices.setOnClickListener {
            // Stops the scan before leaving; dismiss does not trigger onCancel, so the listener is
            // told here, as with the close button.
            viewModel.stopScanning()
            val intent = Intent(requireContext(), BleSearchingActivity::class.java)
            intent.putExtra("isBackEnable", true)
            intent.putExtra("showFinishActivity", true)
            startActivity(intent)
            dismiss()
            listener?.onCancel()
        }
        binding.btnDialogBleSearchClose.setOnClickListener {
            viewModel.stopScanning()
            dismiss()
            listener?.onCancel()
        }

        readReadiness()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Bluetooth, permission and GPS may have changed in the settings screens. The readiness state only
     * follows its sources once the view is started, so the first search starts here.
     */
    override fun onResume() {
        super.onResume()
        // Once the view is started the mediator is active, so the setValue calls in readReadiness
        // update welcomeScreenState at once and isReady sees fresh values.
        readReadiness()
        // A null search state means no search has run yet; after a success or failure, coming back
        // from settings does not search again, only retry does.
        if (viewModel.renratoSearchState.value == null && isReady()) startSearch()
    }

    /**
     * Runs on back press or a touch outside, not on dismiss; the buttons that dismiss notify the
     * listener themselves.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.stopScanning()
        listener?.onCancel()
    }

    private fun readReadiness() {
        viewModel.isBleEnabledLive.value = BLEDeviceManager.isEnabled()
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        viewModel.isGpsEnabledLive.value = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        viewModel.locationPermissionLive.value = when {
            ActivityCompat.checkSelfPermission(requireContext(), manifestPermission) == PackageManager.PERMISSION_GRANTED ->
                PermissionResult.PERMISSION_GRANTED
            // The rationale check is false both before the first request and after do-not-ask; the
            // stored asked-before flag tells them apart. Never asked gives PERMISSION_DENIED,
            // which requests again; asked before with no rationale gives
            // PERMISSION_DENIED_AND_DO_NOT_ASK, which opens app settings.
            shouldShowRequestPermissionRationale(manifestPermission) || !prefs.hasLocationPermissionAskedBefore() ->
                PermissionResult.PERMISSION_DENIED
            else -> PermissionResult.PERMISSION_DENIED_AND_DO_NOT_ASK
        }
    }

    private fun isReady(): Boolean {
        // No state counts as not ready. Example: Bluetooth on, GPS on and PERMISSION_DENIED give
        // false.
        val state = viewModel.welcomeScreenState.value ?: return false
        return state.isBleEnabled && state.isGpsEnabled && state.locationPermission == PermissionResult.PERMISSION_GRANTED
    }

    private fun startSearch() {
        // A missing or blank MAC leaves nothing to match, so no scan starts and no search state is
        // emitted.
        if (viewModel.searchThisRenrato?.mac_address.isNullOrBlank()) return
        viewModel.startScanning()
    }

    private fun retry() {
        readReadiness()
        if (isReady()) {
            // The listener hears of a retry only when all three checks pass, and before the scan
            // starts.
            listener?.onSearchStarted()
            startSearch()
        }
    }

    private fun showReadiness(state: WelcomeScreenState) {
        binding.txtBluetoothSubtitleBleDialog.text = getString(
            if (state.isBleEnabled) R.string.bluetooth_subtitle_already_enabled else R.string.bluetooth_subtitle
        )
        // Location is ready only with both permission and GPS; the icon and tick follow this.
        val locationReady = state.locationPermission == PermissionResult.PERMISSION_GRANTED && state.isGpsEnabled
        binding.imgLocationMark.setImageResource(
            if (locationReady) R.drawable.ic_location_enabled else R.drawable.ic_location_disabled
        )
        binding.imgLocationTickMark.visibility = if (locationReady) View.VISIBLE else View.GONE
        val subtitle = when {
            // Missing permission picks the no-permission text even when GPS is off too; the
            // GPS-only text needs permission granted.
            state.locationPermission != PermissionResult.PERMISSION_GRANTED -> R.string.location_subtitle_no_permission_no_gps
            !state.isGpsEnabled -> R.string.location_subtitle_no_gps
            else -> R.string.location_subtitle
        }
        // The learn-more string fills the subtitle's format placeholder.
        binding.txtLocationSubtitle.text = String.format(getString(subtitle), getString(R.string.learn_more))
        // The settings button shows only while one of the three checks fails.
        binding.btnBleSearchSettings.visibility = if (isReady()) View.GONE else View.VISIBLE
    }

    private fun showSearchState(state: SearchState) {
        when (state) {
            SearchState.SEARCH_STARTED -> {
                binding.prgBleSearchDialog.visibility = View.VISIBLE
                binding.searchFailed.visibility = View.GONE
                // Retry stays disabled during a scan, so a second scan cannot start over the
                // running one.
                binding.btnBleSearchRetry.isEnabled = false
            }
            SearchState.SEARCH_SUCCESS_RENRATO_FOUND -> {
                binding.prgBleSearchDialog.visibility = View.GONE
                // Retry is not re-enabled here because connectFoundRenrato dismisses the dialog.
                connectFoundRenrato()
            }
            else -> {
                // Not found and both failure states land here, showing the failure view and
                // enabling retry.
                binding.prgBleSearchDialog.visibility = View.GONE
                binding.searchFailed.visibility = View.VISIBLE
                binding.btnBleSearchRetry.isEnabled = true
            }
        }
    }

    /** Same steps as connecting a known Renrato on the searching screen. */
    private fun connectFoundRenrato() {
        // Returns before saving anything when there is no target or no MAC.
        val renrato = viewModel.searchThisRenrato ?: return
        prefs.saveRenratoMac(renrato.mac_address ?: return)
        // Missing name fields are stored as empty strings.
        prefs.saveRenratoName(renrato.renrato_hex ?: "")
        prefs.saveRenratoCustomName(renrato.renrato_display_name ?: "")
        prefs.connectRenrato = true
        // Any current link is dropped before connect runs, with the found Renrato already saved in
        // preferences.
        BLEConnectionManager.disconnect()
        BLEConnectionManager.connect()
        dismiss()
    }

    /** Opens whichever step is missing first: Bluetooth, location permission, then GPS. */
    private fun openSettingsForWhatIsMissing() {
        val state = viewModel.welcomeScreenState.value ?: return
        when {
            // No activity result is read here; onResume rereads readiness when the dialog comes
            // back.
            !state.isBleEnabled -> startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            // The fragment's requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST.
            state.locationPermission == PermissionResult.PERMISSION_DENIED ->
                requestPermissions(arrayOf(manifestPermission), LOCATION_PERMISSION_REQUEST)
            state.locationPermission == PermissionResult.PERMISSION_DENIED_AND_DO_NOT_ASK ->
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", requireContext().packageName, null))
                )
            // Reached only with Bluetooth on and permission granted; when all three are ready,
            // nothing opens.
            !state.isGpsEnabled -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // Marked as asked whatever the answer, so a later refusal without rationale maps to
            // do-not-ask. The grant results are not read because readReadiness checks the
            // permission again.
            prefs.setHasLocationPermissionAskedBefore(true)
            readReadiness()
        }
    }

    companion object {
        /**
         * Used only to match the answer in onRequestPermissionsResult.
         */
        private const val LOCATION_PERMISSION_REQUEST = 49

        fun newInstance(renrato: Renrato): BleSearchDialog {
            val dialog = BleSearchDialog()
            // The Renrato goes into the arguments as Gson JSON, so it survives recreation and the
            // dialog works on a parsed copy, not the caller's object.
            dialog.arguments = Bundle().apply { putString(RENRATO_OBJ, Gson().toJson(renrato)) }
            return dialog
        }
    }
}
