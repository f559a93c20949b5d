/*
 * Walks the user through turning on Bluetooth, granting fine location permission and enabling GPS,
 * before a BLE device search starts. The activity reads the device state from BLEDeviceManager,
 * LocationManager and permission checks, and writes it into LiveData fields on
 * BleWelcomeViewModel. Its observer of welcomeScreenState then decides which buttons, icons and
 * subtitles are shown. Two broadcast receivers report Bluetooth and location-provider switches
 * back through the BleListener and GpsListener callbacks, which write to the same LiveData. The
 * setup runs as a chain: Bluetooth enable request, then the location details dialog, then the
 * system permission prompt, then the location settings resolution, and a skip on this screen or
 * the searching screen finishes it with a skipped flag.
 */
package com.renrato.ui.connectionmodule.bleWelcome

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivityBleWelcomeBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.connectionmodule.BLEDeviceManager
import com.renrato.ui.connectionmodule.bleDialogs.BleLocationDetailListener
import com.renrato.ui.connectionmodule.bleDialogs.BleLocationDetailsDialog
import com.renrato.ui.connectionmodule.bleSearching.BLE_SEARCH_REQUEST_CODE
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingActivity
import com.renrato.ui.connectionmodule.bleUtils.BleListener
import com.renrato.ui.connectionmodule.bleUtils.RenratoBleBroadcastReceiver
import com.renrato.ui.connectionmodule.bleUtils.RenratoGpsBroadcastReceiver
import com.renrato.ui.connectionmodule.bleUtils.GpsListener
import com.renrato.util.Constants
import com.renrato.util.CustomTabsBrowserUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.android.synthetic.main.activity_ble_welcome.view.*
import org.kodein.di.generic.instance

/**
 * Implements the three listener interfaces so the GPS receiver, the Bluetooth receiver and
 * BleLocationDetailsDialog can call back into this activity.
 */
class BleWelcomeActivity : BaseActivity(), GpsListener, BleListener, BleLocationDetailListener {
    private val viewModelFactory: RenratoViewModelFactory by instance()
    /**
     * Built lazily on first access in onCreate, so the injected factory is read only once the
     * activity exists; ViewModelProvider hands back the same instance across configuration
     * changes.
     */
    private val viewModel: BleWelcomeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BleWelcomeViewModel::class.java]
    }
    private lateinit var binding: ActivityBleWelcomeBinding
    private val prefs: PreferenceProvider by instance()
    /**
     * The one permission that is checked, used for rationale queries and requested by the prompt.
     */
    private val manifestPermission = Manifest.permission.ACCESS_FINE_LOCATION
    /**
     * client and builder are set in onCreate and used only by askForLocationService, so they must
     * exist before any button or permission callback runs.
     */
    private lateinit var client: SettingsClient
    private lateinit var builder: LocationSettingsRequest.Builder

    /**
     * Both receivers hold this activity as their listener; they are registered in onResume and
     * unregistered in onStop.
     */
    private lateinit var locationSwitchStateReceiver: RenratoGpsBroadcastReceiver
    private lateinit var renratoBleBroadcastReceiver: RenratoBleBroadcastReceiver


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ble_welcome)
        binding.viewmodel = viewModel
        // Setting the lifecycle owner lets layout expressions bound to viewmodel follow its
        // LiveData.
        binding.lifecycleOwner = this

        locationSwitchStateReceiver = RenratoGpsBroadcastReceiver(this)
        renratoBleBroadcastReceiver = RenratoBleBroadcastReceiver(this)
        BLEDeviceManager.init(this)
        // createLocationRequest returns a nullable value only because of its safe call, so the
        // value is asserted non-null here.
        builder = LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest()!!)
        client = LocationServices.getSettingsClient(this)

        initViews()
        initObservers()
        // The LiveData is seeded before askForBle so the observer draws the real state while the
        // Bluetooth or permission request is on screen.
        initBleGps()
        askForBle()
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        // Listens for the provider-change action under two names, so either broadcast triggers the
        // GPS listener callbacks.
        filter.addAction("android.intent.action.PROVIDER_CHANGED")
        registerReceiver(locationSwitchStateReceiver, filter)
        registerReceiver(renratoBleBroadcastReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        // The receivers are off between onStop and here, so the state is read again to catch
        // changes made meanwhile, for example on the app details settings page opened from
        // btnGpsSettings.
        initBleGps()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(locationSwitchStateReceiver)
        unregisterReceiver(renratoBleBroadcastReceiver)
    }

    private fun initObservers() {
        // Each emission redraws both the Bluetooth and the location sections from the combined
        // state, so every branch must set every view it touches.
        viewModel.welcomeScreenState.observe(this, Observer {
            // init ble

            if (it.isBleEnabled) {
                binding.root.btnSettings.visibility = View.GONE
                binding.root.txtBluetoothSubtitle.text = getString(R.string.bluetooth_subtitle_already_enabled)
            } else {
                binding.root.btnSettings.visibility = View.VISIBLE
                binding.root.txtBluetoothSubtitle.text = getString(R.string.bluetooth_subtitle)

            }

            //ask gps permission
            if (it.locationPermission == PermissionResult.PERMISSION_DENIED) {
                binding.root.imgLocationMark.setImageResource(R.drawable.ic_location_disabled)
                binding.root.imgLocationMark.contentDescription = getString(R.string.content_gps_disconnect_image)
                binding.root.imgLocationTickMark.visibility = View.GONE
                binding.root.btnGpsSettings.visibility = View.VISIBLE
                binding.root.txtLocationSubtitle.text = addLearMoreTextInLocationText(getString(R.string.location_subtitle_no_permission_no_gps))
                binding.root.txtLocationSubtitle.movementMethod = LinkMovementMethod.getInstance()

                //ask permission again if not denied from never ask again
                if (!prefs.hasLocationPermissionAskedBefore()) {
                    binding.root.btnGpsSettings.text = getString(R.string.grant_permission)
                    binding.root.btnGpsSettings.contentDescription = ""
                } else {
                    binding.root.btnGpsSettings.text = getString(R.string.ask_again)
                    binding.root.btnGpsSettings.contentDescription = ""
                }
            }
            //ask gps permission
            else if (it.locationPermission == PermissionResult.PERMISSION_DENIED_AND_DO_NOT_ASK) {

                binding.root.btnGpsSettings.visibility = View.VISIBLE
                binding.root.imgLocationMark.setImageResource(R.drawable.ic_location_disabled)
                binding.root.imgLocationMark.contentDescription = getString(R.string.content_gps_disconnect_image)
                binding.root.imgLocationTickMark.visibility = View.GONE
                binding.root.btnGpsSettings.text = getString(R.string.title_settings)
                binding.root.btnGpsSettings.contentDescription = getString(R.string.content_gps_settings)
                binding.root.txtLocationSubtitle.text = addLearMoreTextInLocationText(getString(R.string.location_subtitle_no_permission_no_gps))
                binding.root.txtLocationSubtitle.movementMethod = LinkMovementMethod.getInstance()

            } else if (it.locationPermission == PermissionResult.PERMISSION_GRANTED) {
                //check in case we move to settings and disable gps
                binding.root.btnGpsSettings.contentDescription = ""
                if (it.isGpsEnabled) {
                    binding.root.btnGpsSettings.visibility = View.GONE
                    binding.root.imgLocationTickMark.visibility = View.VISIBLE
                    binding.root.imgLocationMark.setImageResource(R.drawable.ic_location_enabled)
                    binding.root.imgLocationMark.contentDescription = getString(R.string.content_gps_connect_image)
                    binding.root.txtLocationSubtitle.text = addLearMoreTextInLocationText(getString(R.string.location_subtitle))
                    binding.root.txtLocationSubtitle.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    binding.root.imgLocationMark.setImageResource(R.drawable.ic_location_disabled)
                    binding.root.imgLocationMark.contentDescription = getString(R.string.content_gps_disconnect_image)
                    binding.root.imgLocationTickMark.visibility = View.GONE
                    binding.root.btnGpsSettings.visibility = View.VISIBLE
                    binding.root.btnGpsSettings.text = getString(R.string.enable_gps)
                    binding.root.txtLocationSubtitle.text = addLearMoreTextInLocationText(getString(R.string.location_subtitle_no_gps))
                    binding.root.txtLocationSubtitle.movementMethod = LinkMovementMethod.getInstance()

                }
            }
        })
    }

    /**
     * Inserts the learn_more text into the %s slot of the given format string, finds its first
     * occurrence, and marks that range bold and clickable. For example, if the text were "Learn
     * more" (10 chars) and landed at index 18, both spans would cover 18 to 28. Callers set
     * LinkMovementMethod so that taps reach the ClickableSpan.
     */
    private fun addLearMoreTextInLocationText(string: String): SpannableStringBuilder {
        val learnMoreText = getString(R.string.learn_more)
        val textToShow = String.format(string, learnMoreText)
        val startIndex = textToShow.indexOf(learnMoreText)
        val boldSpan = StyleSpan(Typeface.BOLD)
        val spannableText = SpannableStringBuilder(textToShow)

        // Underlines the link and colours it nero; a tap opens the location-permission help
        // article in a custom tab.
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(title: TextPaint) {
                title.isUnderlineText = true
                title.color = ContextCompat.getColor(this@BleWelcomeActivity, R.color.nero)
            }

            override fun onClick(textView: View) {
                CustomTabsBrowserUtils.openCustomTabsBrowser(
                        this@BleWelcomeActivity,
                        "https://help.example/articles/location-permission"
                )
            }
        }
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from joining the span.
        spannableText.setSpan(boldSpan, startIndex, startIndex + learnMoreText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableText.setSpan(clickableSpan, startIndex, startIndex + learnMoreText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableText
    }

    /**
     * Re-reads all three inputs (Bluetooth, permission status and GPS provider) into the view
     * model without prompting the user.
     */
    private fun initBleGps() {
        viewModel.isBleEnabledLive.value = BLEDeviceManager.isEnabled()
        initializePermission()
        initializeLocationService()

    }

    private fun initViews() {
        binding.root.btnSettings.setOnClickListener {
            askForBle()
        }
        // The button's action follows the current permission status: the app details settings page
        // when prompts are blocked, otherwise the dialog-then-prompt path in askForPermission.
        binding.root.btnGpsSettings.setOnClickListener {
            if (viewModel.getLocationPermissionStatus() == PermissionResult.PERMISSION_DENIED_AND_DO_NOT_ASK) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            } else {
                askForPermission()
            }
        }
        // Forwards the two flags from this activity's extras, defaulting to false when absent, and
        // waits for a result so a skip on the search screen can end this one too.
        binding.root.btnLetsConnect.setOnClickListener {
            val intent = Intent(this@BleWelcomeActivity, BleSearchingActivity::class.java)
            intent.putExtra("isFromWelcome", true)
            intent.putExtra("showFinishActivity", this.intent.extras?.getBoolean("showFinishActivity") ?: false)
            intent.putExtra("isBackEnable", this.intent.extras?.getBoolean("isBackButtonOnBleSearchScreen") ?: false)
            // searching screen request
            startActivityForResult(intent, BLE_SEARCH_REQUEST_CODE)
        }

        binding.root.btnSkip.setOnClickListener {
            skipThisScreen()
        }
    }

    /**
     * Back is swallowed, so this screen ends only via skipThisScreen or the system finishing it.
     */
    override fun onBackPressed() {
        //we don't want to back press on welcome screen
    }

    /**
     * Returns RESULT_OK with the skipped flag; the key string is the same as BLE_WELCOME_SKIP.
     */
    private fun skipThisScreen() {
        val intent = Intent()
        intent.putExtra("HAS_WELCOME_SKIPPED", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Entry to the setup chain. If Bluetooth is already on, it moves straight to the permission
     * step; otherwise the system enable dialog's result returns in onActivityResult, and only
     * RESULT_OK continues to askForPermission.
     */
    private fun askForBle() {
        if (BLEDeviceManager.isEnabled()) askForPermission()
        else {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // bluetooth enable request
            startActivityForResult(enableBtIntent, Constants.REQUEST_ENABLE_BT)
        }
    }

    /**
     * A high-accuracy request with a 10 000 ms interval and a 5 000 ms fastest interval. It is
     * used only to build the settings check in askForLocationService, which asks whether device
     * settings can satisfy such a request.
     */
    private fun createLocationRequest(): LocationRequest? {
        return LocationRequest.create()?.apply {
            interval = 1000L * 10
            fastestInterval = 1000L * 5
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * Checks only the GPS provider, so a device with just network location on is shown as GPS
     * disabled.
     */
    private fun initializeLocationService() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        viewModel.isGpsEnabledLive.value = statusOfGPS
    }

    /**
     * Success has no listener. A resolvable failure opens the system dialog to change location
     * settings, and any other failure leaves the state unchanged.
     */
    private fun askForLocationService() {
        val task = client.checkLocationSettings(builder.build())
        task.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(exception: Exception) {
                if (exception is ResolvableApiException) {
                    try {
                        // location settings resolution request
                        exception.startResolutionForResult(this@BleWelcomeActivity, Constants.REQUEST_CHECK_GPS_SETTINGS)
                    } catch (e: IntentSender.SendIntentException) {
                        // If the resolution dialog cannot be launched, GPS is shown as off so the
                        // enable button stays visible.
                        viewModel.isGpsEnabledLive.value = false
                    }
                }
            }
        })
    }

    /**
     * Maps the current state to a status without prompting. Rationale true means the user denied
     * before, still promptable; rationale false and never asked means a first run, so it is also
     * DENIED; rationale false after an earlier ask is read as do-not-ask-again.
     */
    private fun initializePermission() {
        if (ActivityCompat.checkSelfPermission(
                        this,
                        manifestPermission
                ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (shouldShowRequestPermissionRationale(manifestPermission)) {
                viewModel.locationPermissionLive.value = PermissionResult.PERMISSION_DENIED
            } else if (!prefs.hasLocationPermissionAskedBefore()) {
                viewModel.locationPermissionLive.value = PermissionResult.PERMISSION_DENIED
            } else {
                viewModel.locationPermissionLive.value = PermissionResult.PERMISSION_DENIED_AND_DO_NOT_ASK
            }
        } else {
            viewModel.locationPermissionLive.value = PermissionResult.PERMISSION_GRANTED
        }
    }

    /**
     * Same three-way test as initializePermission, but it acts on it: the two promptable cases
     * open the explanatory dialog first, and a granted permission moves on to the location
     * settings check.
     */
    private fun askForPermission() {
        if (ActivityCompat.checkSelfPermission(
                        this,
                        manifestPermission
                ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (shouldShowRequestPermissionRationale(manifestPermission)) {
                showLocationDetailsDialog()

            } else if (!prefs.hasLocationPermissionAskedBefore()) {
                showLocationDetailsDialog()
            } else {
                viewModel.locationPermissionLive.value = PermissionResult.PERMISSION_DENIED_AND_DO_NOT_ASK
            }
        } else {
            viewModel.locationPermissionLive.value = PermissionResult.PERMISSION_GRANTED
            askForLocationService()
        }
    }

    /**
     * The request code ties the answer to onRequestPermissionsResult.
     */
    private fun showLocationPermissionPrompt() {
        ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                Constants.PERMISSION_REQUEST_CODE
        )
    }

    /**
     * REQUEST_CHECK_GPS_SETTINGS needs no action since the GPS state is refreshed through the receiver and onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            Constants.REQUEST_ENABLE_BT -> {
                if (resultCode == Activity.RESULT_OK) {
                    askForPermission()
                }
            }
            Constants.REQUEST_CHECK_GPS_SETTINGS -> {

            }
            BLE_SEARCH_REQUEST_CODE -> {
                // Only an explicit skip flag from the search screen ends this screen; any other
                // result, including a missing intent, keeps it open.
                val hasClickedSkip = data?.extras?.getBoolean("HAS_BLE_SEARCH_SKIPPED") ?: false
                if (hasClickedSkip) {
                    skipThisScreen()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The asked flag is stored before the result is read, because later rationale-false
        // answers are taken as do-not-ask-again only once it is set. An empty grantResults, such
        // as from an interrupted request, counts as a denial.
        if (requestCode == Constants.PERMISSION_REQUEST_CODE) {
            prefs.setHasLocationPermissionAskedBefore(true)
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(manifestPermission)) {
                    viewModel.locationPermissionLive.value = PermissionResult.PERMISSION_DENIED
                } else {
                    viewModel.locationPermissionLive.value = PermissionResult.PERMISSION_DENIED_AND_DO_NOT_ASK
                }

            } else {
                viewModel.locationPermissionLive.value = PermissionResult.PERMISSION_GRANTED
                askForLocationService()
            }
        }
    }

    /**
     * Called by the GPS receiver on provider changes while registered; writes straight into the
     * LiveData the observer renders.
     */
    override fun gpsEnabled() {
        viewModel.isGpsEnabledLive.value = true
    }

    override fun gpsDisabled() {
        viewModel.isGpsEnabledLive.value = false

    }

    /**
     * Called by the Bluetooth receiver on adapter state changes; the observer then hides or shows
     * btnSettings.
     */
    override fun bleEnabled() {
        viewModel.isBleEnabledLive.value = true

    }

    override fun bleDisabled() {
        viewModel.isBleEnabledLive.value = false

    }

    /**
     * The dialog reports back through locationTurnOn or onCancel on this activity.
     */
    private fun showLocationDetailsDialog() {
        val locationDetailsDialog = BleLocationDetailsDialog()
        locationDetailsDialog.setListener(this)
        locationDetailsDialog.show(supportFragmentManager, "LocationDialog")
    }

    /**
     * Consent in the dialog leads to the real system permission prompt.
     */
    override fun locationTurnOn() {
        showLocationPermissionPrompt()
    }

    /**
     * Cancelling the dialog changes nothing, so the permission button stays visible for another
     * try.
     */
    override fun onCancel() {
    }
}

/**
 * Shared constants; the two strings are the same as the literal extra keys used in skipThisScreen
 * and read in the btnLetsConnect handler.
 */
const val BLE_WELCOME_REQUEST_CODE = 5
const val BLE_WELCOME_SKIP = "HAS_WELCOME_SKIPPED"
const val IS_BACK_ON_SEARCH_SCREEN = "isBackButtonOnBleSearchScreen"
