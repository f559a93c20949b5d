/*
 * Runs the screen that scans for nearby Renrato devices over Bluetooth Low Energy, lists them, and
 * lets the user connect, name, disconnect or skip. onCreate binds the layout to
 * BleSearchingViewModel, sets up the Bluetooth and GPS broadcast receivers, the BLE managers and
 * the location settings client. It then starts scanning only when checkForBleGps passes; otherwise
 * it shows BleSearchDialog. The dialog, the Bluetooth prompt result, the permission result and the
 * GPS receiver all call back into onRetry, which runs the same check again and restarts scanning.
 * LiveData observers keep the list adapter and the Next and Disconnect buttons matched to the view
 * model, and a finished connection either returns a result to the caller or opens HomeActivity in
 * a fresh task.
 */
package com.renrato.ui.connectionmodule.bleSearching

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.LocationManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivityBleSearchingBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.connectionmodule.BLEConnectionManager
import com.renrato.ui.connectionmodule.BLEDeviceManager
import com.renrato.ui.connectionmodule.BleRetrySearchListener
import com.renrato.ui.connectionmodule.RenratoItem
import com.renrato.ui.connectionmodule.NameRenratoFragment
import com.renrato.ui.connectionmodule.NameRenratoInterface
import com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchDialog
import com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchListener
import com.renrato.ui.connectionmodule.bleUtils.BleListener
import com.renrato.ui.connectionmodule.bleUtils.RenratoBleBroadcastReceiver
import com.renrato.ui.connectionmodule.bleUtils.RenratoGpsBroadcastReceiver
import com.renrato.ui.connectionmodule.bleUtils.GpsListener
import com.renrato.ui.home.HomeActivity
import com.renrato.util.Constants
import com.renrato.util.CustomTabsBrowserUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.activity_ble_searching.*
import kotlinx.android.synthetic.main.activity_ble_searching.view.*
import kotlinx.android.synthetic.main.dialog_assemble_renrato.view.*
import org.kodein.di.generic.instance

/**
 * The receivers, the naming fragment and the search dialog are given this activity as their
 * listener, so their callbacks land in the overrides near the end of the class.
 */
class BleSearchingActivity : BaseActivity() ,GpsListener,
    BleListener, BleRetrySearchListener, NameRenratoInterface, BleSearchListener {
    /**
     * Built once in onCreate from createLocationRequest and reused each time the location settings
     * are checked through client.
     */
    private lateinit var builder: LocationSettingsRequest.Builder
    private lateinit var client: SettingsClient
    private lateinit var binding: ActivityBleSearchingBinding
    private lateinit var locationSwitchStateReceiver: RenratoGpsBroadcastReceiver
    private lateinit var renratoBleBroadcastReceiver: BroadcastReceiver
    /**
     * Only fine location is checked, and a coarse-only grant does not pass
     * checkForLocationPermission.
     */
    private val manifestPermission = Manifest.permission.ACCESS_FINE_LOCATION
    /**
     * Read from the "isBackEnable" extra in initViews. When true, the up arrow is shown and Skip
     * is hidden.
     */
    private var isBackEnable = false
    private var firstName: String? = null
    private var mRenratoDevicesAdapter: GroupAdapter<GroupieViewHolder>? = null
    /**
     * Holds the last dialog shown, so that checkForBleGps and the dialog callbacks can dismiss it
     * before another is created.
     */
    var bleSearchDialog: BleSearchDialog? = null
    /**
     * Read from the "showFinishActivity" extra. When true, a finished connection or naming returns
     * to the caller through skipThisScreen instead of opening HomeActivity.
     */
    private var shouldFinishActivity = false

    private val viewModelFactory: RenratoViewModelFactory by instance()
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Created on first access, which is the binding assignment in onCreate, through the injected
     * factory. Because ViewModelProvider scopes it to this activity, the same instance and its
     * selection survive configuration changes.
     */
    private val viewModel: BleSearchingViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(BleSearchingViewModel::class.java)
    }
    private val prefs: PreferenceProvider by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ble_searching)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // The receivers are only created here. Registration happens in onResume, so state changes
        // are heard only while the activity is resumed.
        locationSwitchStateReceiver = RenratoGpsBroadcastReceiver(this)
        renratoBleBroadcastReceiver = RenratoBleBroadcastReceiver(this)
        // Both managers must be initialised before checkForBleGps, which asks
        // BLEDeviceManager.isEnabled.
        BLEDeviceManager.init(this)
        BLEConnectionManager.initBLEService(applicationContext)
        // createLocationRequest returns a nullable value because of its safe call, and !! makes
        // onCreate throw if that value is null.
        builder = LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest()!!)
        client = LocationServices.getSettingsClient(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // initViews creates the adapter that the device list observer in initObservers updates,
        // and it also wires every button.
        initViews()
        initObservers()
        // Scanning starts only when Bluetooth, permission and GPS all pass. Otherwise scanning is
        // stopped and checkForBleGps has already shown the dialog.
        if (checkForBleGps()) {
            viewModel.startScanning()
        } else {
            viewModel.stopScanning()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both location actions are routed to the same GPS receiver, which reports back through
        // gpsEnabled or gpsDisabled.
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        filter.addAction("android.intent.action.PROVIDER_CHANGED")
        registerReceiver(locationSwitchStateReceiver, filter)
        registerReceiver(
            renratoBleBroadcastReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }

    override fun onStop() {
        super.onStop()
        // Each unregister has its own try block, so a failure on the first still lets the second
        // run. unregisterReceiver throws for a receiver that is not registered.
        try {
            unregisterReceiver(locationSwitchStateReceiver)
        } catch (e: Exception) {
        }
        try {
            unregisterReceiver(renratoBleBroadcastReceiver)
        } catch (e: Exception) {
        }
    }


    /**
     * Used when no screenTitle extra is given. Each user emission rewrites the toolbar with the
     * res_welcome format and the first name.
     */
    private fun attachScreenTitleObserver() {
        viewModel.user.observe(this@BleSearchingActivity, Observer {
            toolbar_title.text = String.format(getString(R.string.res_welcome), it.first_name)
            firstName = it.first_name
        })
    }

    /**
     * Used when a screenTitle extra supplies the toolbar text. Only the name is stored, so the
     * given title is not overwritten.
     */
    private fun attachUserObserver() {
        viewModel.user.observe(this@BleSearchingActivity, Observer {
            firstName = it.first_name
        })
    }

    private fun initRecyclerView() {
        mRenratoDevicesAdapter = GroupAdapter()
        layoutManager = LinearLayoutManager(this)
        // Stable ids are set before the adapter is attached, because RecyclerView refuses to
        // change this once the adapter has observers.
        mRenratoDevicesAdapter?.setHasStableIds(true)

        rcyBleSearchResults.apply {
            layoutManager = this@BleSearchingActivity.layoutManager
            adapter = mRenratoDevicesAdapter
        }

        mRenratoDevicesAdapter?.setOnItemClickListener { item, _ ->
            if (item is RenratoItem) {
                // Only items whose deviceType is null react to taps. Taps on other items are
                // ignored.
                if (item.renrato.deviceType == null) {
                    viewModel.selectRenrato(item.renrato)
                    // Disconnect is offered only when the tapped Renrato is connected and the
                    // selection succeeded. Otherwise Next is shown.
                    if(item.renrato.connected == true && viewModel.selectedRenrato != null){
                        btnNextInBleSearching.visibility = View.GONE
                        btnDisconnectInBleSearching.visibility = View.VISIBLE
                    }
                    else{
                        btnNextInBleSearching.visibility = View.VISIBLE
                        btnDisconnectInBleSearching.visibility = View.GONE
                    }
                    viewModel.selectedRenrato?.let {
                        // The label reads "connect" for a Renrato used before and "next" when naming
                        // is still required, matching the Next click branches.
                        if (viewModel.hasConnectedPreviously(it))
                            btnNextInBleSearching.text = getString(R.string.connect)
                        else
                            btnNextInBleSearching.text = getString(R.string.next)
                    }
                    // Rebinds every row after the selection change, because the change is not
                    // expressed through a new list.
                    mRenratoDevicesAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initObservers() {
        viewModel.renratoDevicesLive.observe(this@BleSearchingActivity, Observer {
            // Each emission replaces the whole list. Groupie's update diffs the old and new items,
            // and the following call still forces every row to rebind.
            mRenratoDevicesAdapter?.update(it.toRenratoDevicesItem())
            mRenratoDevicesAdapter?.notifyDataSetChanged()
        })

        //This observer is handling the connected status changed and updating UI.
        viewModel.latestRenratoLive.observe(this@BleSearchingActivity, Observer { renrato ->
            if(renrato?.connected == true) {
                // A connected Renrato is recorded through setConnected, and the Disconnect button
                // replaces Next.
                viewModel.setConnected(renrato)
                binding.root.btnDisconnectInBleSearching.visibility = View.VISIBLE
                binding.root.btnNextInBleSearching.visibility = View.GONE
            }
            else {
                // Covers both a disconnected Renrato and a null value. Next is disabled in both
                // cases, but disconnectRenrato is called only for a non-null Renrato.
                viewModel.enableNextButtonLive.value = false
                renrato?.let { viewModel.disconnectRenrato(it) }
                btnNextInBleSearching.visibility = View.VISIBLE
                btnDisconnectInBleSearching.visibility = View.GONE
            }
        })
    }

    /**
     * Returns true only if all three conditions hold. For example, with Bluetooth on and
     * permission granted but GPS off, it returns false, and a fresh BleSearchDialog is shown after
     * any visible one has been dismissed.
     */
    private fun checkForBleGps() : Boolean{
        bleSearchDialog?.let {
            if (it.isVisible)
                bleSearchDialog?.dismiss()
        }

        val hasBleSupport = BLEDeviceManager.isEnabled()
        val hasLocationPermission = checkForLocationPermission()
        val isLocationServiceOn = initializeLocationService()

        if(hasBleSupport && hasLocationPermission && isLocationServiceOn)
            return true

        bleSearchDialog?.let {
            if (it.isVisible)
                bleSearchDialog?.dismiss()
        }
        // The dialog is given an empty Renrato() because it is not tied to a listed device here.
        bleSearchDialog = BleSearchDialog.newInstance(Renrato())
        bleSearchDialog?.setListener(this@BleSearchingActivity)
        bleSearchDialog?.show(supportFragmentManager, "bleSearchDialog")

        return false
    }

    private fun initViews() {
        // The keys match the constants at the end of the file. A missing extra or missing intent
        // defaults to false.
        isBackEnable = intent?.extras?.getBoolean("isBackEnable") ?: false
        shouldFinishActivity = intent?.extras?.getBoolean("showFinishActivity") ?: false
        val isFromWelcome = intent?.extras?.getBoolean("isFromWelcome") ?: false

        if (isBackEnable) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            btnSkipInBleSearching.visibility = View.GONE
            // When back navigation is on and the user did not come from the welcome flow, Next is
            // labelled connect from the start.
            if(isFromWelcome == false)
                btnNextInBleSearching.text = getString(R.string.connect)
        }
        val screenTitle = intent?.extras?.getString("screenTitle")
        if(!screenTitle.isNullOrEmpty()) {
            toolbar_title.text = screenTitle
                attachUserObserver()
        }else
            attachScreenTitleObserver()
        // Restores the Disconnect button when the view model already holds a connected selection,
        // for example after the activity was recreated.
        if(viewModel.selectedRenrato != null && viewModel.selectedRenrato?.connected == true) {
            btnNextInBleSearching.visibility = View.GONE
            btnDisconnectInBleSearching.visibility = View.VISIBLE
        }

        initRecyclerView()

        /**
         * click listener for the next button: connects a previously used Renrato or asks for a name.
         */
        btnNextInBleSearching.setOnClickListener {
            try {
                // With no selection the click does nothing. If a stored field is null, !! throws
                // and the catch below ends the click before any connect happens.
                viewModel.selectedRenrato?.let { selectedRenrato ->
                    if (viewModel.hasConnectedPreviously(selectedRenrato)) {
                        viewModel.stopScanning()
                        prefs.saveRenratoMac(viewModel.selectedRenrato?.mac_address!!)
                        prefs.saveRenratoName(viewModel.selectedRenrato?.renrato_hex!!)
                        prefs.saveRenratoCustomName(
                            viewModel.selectedRenrato?.renrato_display_name!!
                        )
                        // The Renrato's mac, hex name and display name are saved to prefs, and
                        // connectRenrato is set, before BLEConnectionManager is told to connect.
                        prefs.connectRenrato = true
                        // Any current link is dropped first, so that connect starts from a
                        // disconnected state.
                        BLEConnectionManager.disconnect()
                        BLEConnectionManager.connect()
                        if(shouldFinishActivity)
                            skipThisScreen()
                        else
                        {
                            // NEW_TASK together with CLEAR_TASK makes HomeActivity the only
                            // activity in a new task, so pressing back does not return to this
                            // screen.
                            Intent(view.context, HomeActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }.also {
                                view.context.startActivity(it)
                            }
                        }
                    } else {
                        // A Renrato never connected before must be named first.
                        // onNameSaveSuccessfully continues the flow afterwards.
                        NameRenratoFragment.getInstance(
                            viewModel.selectedRenrato!!,
                            shouldFinishActivity
                        )
                            .show(supportFragmentManager, "nameRenratoFragment")
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Skip finishes with RESULT_OK and HAS_BLE_SEARCH_SKIPPED set to true.
        binding.root.btnSkipInBleSearching.setOnClickListener {
            skipThisScreen()
        }

        /**
         * click listener for disconnect Renrato sensor.
         */
        binding.root.btnDisconnectInBleSearching.setOnClickListener {
            // When nothing is selected, a Renrato built from the saved mac is disconnected instead.
            // The saved mac and custom name are then cleared, while the saved hex name is kept.
            viewModel.disconnectRenrato(viewModel.selectedRenrato ?: Renrato(prefs.getRenratoMac()))
            prefs.saveRenratoMac("")
            prefs.saveRenratoCustomName("")
            BLEConnectionManager.disconnect()
            binding.root.btnDisconnectInBleSearching.visibility = View.GONE
            binding.root.btnNextInBleSearching.visibility = View.VISIBLE
        }

        // The read_article text is put into facing_connection_issues, and then only that part is
        // made bold and clickable.
        val mArticleLinkHighlight = getString(R.string.read_article)
        val mFacingConnectionIssues = String.format(
            getString(R.string.facing_connection_issues),
            mArticleLinkHighlight)
        // The formatted string must contain the highlight text, because a result of -1 would give
        // setSpan a negative start. For example, with "Facing issues? Read article" and "Read
        // article", index is 15 and the spans cover 15 to 27.
        val index = mFacingConnectionIssues.indexOf(mArticleLinkHighlight)
        val boldSpan = StyleSpan(Typeface.BOLD)
        val articleLinkHighlight = object : ClickableSpan() {
            override fun onClick(textView: View) {
                CustomTabsBrowserUtils.openCustomTabsBrowser(view.context, "https://help.vendor.example/hc/en-us/articles/360036638693-Android-devices-Issues-Connecting")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                // Draws the link underlined in the nero colour instead of the default link colour.
                ds.color = ContextCompat.getColor(this@BleSearchingActivity, R.color.nero)
            }
        }
        val wordToSpan = SpannableStringBuilder(mFacingConnectionIssues)
        wordToSpan.setSpan(boldSpan, index, index + mArticleLinkHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        wordToSpan.setSpan(articleLinkHighlight, index, index + mArticleLinkHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        txtReadArticle.text = wordToSpan
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        txtReadArticle.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun askForBle() {
        if (BLEDeviceManager.isEnabled()) {
            askForPermission()
        } else {
            // Android's enable-Bluetooth prompt. RESULT_OK comes back as REQUEST_ENABLE_BT and
            // triggers onRetry.
            startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                Constants.REQUEST_ENABLE_BT
            )
        }
    }

    /**
     * The request uses a 10 s interval, a 5 s fastest interval and high accuracy. It only
     * describes what the location settings check asks for.
     */
    private fun createLocationRequest() = LocationRequest.create()?.apply {
        interval = 10000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    // Whether the GPS provider is switched on.
    private fun initializeLocationService(): Boolean{
        val service = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun askForLocationService() {
        val task = client.checkLocationSettings(builder.build())
        task.addOnFailureListener(OnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    exception.startResolutionForResult(
                        this@BleSearchingActivity,
                        Constants.REQUEST_CHECK_GPS_SETTINGS
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                }
            }
        })
    }

    private fun checkForLocationPermission(): Boolean {
        // Only the current grant state is checked. Requesting the permission happens elsewhere.
        return ActivityCompat.checkSelfPermission(this, manifestPermission) == PackageManager.PERMISSION_GRANTED
    }

    //request location permission
    private fun askForPermission() {
        if (ActivityCompat.checkSelfPermission(
                this,
                manifestPermission
            ) == PackageManager.PERMISSION_GRANTED) {
            askForLocationService()
        } else {
            if ((shouldShowRequestPermissionRationale(manifestPermission) ||
                        !prefs.hasLocationPermissionAskedBefore())) {
                showLocationPermissionPrompt()
            }
        }
    }

    private fun showLocationPermissionPrompt() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(manifestPermission),
            Constants.PERMISSION_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request codes used here: REQUEST_ENABLE_BT is the Bluetooth enable prompt and
            // PERMISSION_REQUEST_CODE is the location permission request. REQUEST_CHECK_GPS_SETTINGS
            // is the location settings resolution, and it is deliberately a no-op because
            // gpsEnabled() from the GPS receiver triggers the retry.
            Constants.REQUEST_ENABLE_BT -> if (resultCode == Activity.RESULT_OK) onRetry()
            Constants.REQUEST_CHECK_GPS_SETTINGS -> {
            }
            else ->
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The request is marked as asked whatever the user chose. Only a granted first result triggers
     * a retry, and an empty grantResults from an interrupted request does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (requestCode == Constants.PERMISSION_REQUEST_CODE) {
            prefs.setHasLocationPermissionAskedBefore(true)
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onRetry()
            }
        }
    }

    /**
     * Turning GPS on runs the full check again, so scanning resumes only if Bluetooth and
     * permission also pass.
     */
    override fun gpsEnabled() {
        onRetry()
    }

    /**
     * Turning Bluetooth on does not restart scanning by itself. The retry comes from the enable
     * prompt result or from the dialog.
     */
    override fun bleEnabled() {
    }

    /**
     * Losing GPS or Bluetooth stops scanning but leaves the list and the buttons as they are.
     */
    override fun gpsDisabled() {
        viewModel.stopScanning()
    }

    override fun bleDisabled() {
       viewModel.stopScanning()
    }

    /**
     * Each Renrato becomes one list item that shares this view model and activity.
     */
    private fun List<Renrato>.toRenratoDevicesItem(): List<RenratoItem> {
        return this.map {
            RenratoItem(
                it,
                viewModel,
                this@BleSearchingActivity
            )
        }
    }

    /**
     * If the check fails, checkForBleGps shows the dialog again, and scanning stays stopped.
     */
    override fun onRetry() {
       if(checkForBleGps())
           viewModel.startScanning()
    }

    /**
     * A refresh follows the same path as a retry.
     */
    override fun onRefresh() {
        onRetry()
    }

    /**
     * Also used after a successful connect or naming when shouldFinishActivity is set, so the
     * caller receives the same HAS_BLE_SEARCH_SKIPPED extra in those cases.
     */
    private fun skipThisScreen() {
        val intent = Intent()
        intent.putExtra("HAS_BLE_SEARCH_SKIPPED", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Inflates find_renrato_menu. Its info item is handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.find_renrato_menu, menu)
        return true

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up finishes with whatever result was last set, which is RESULT_CANCELED unless
            // skipThisScreen already ran.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.info -> {
                showInfoDialog()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Shows a dialog whose WebView plays the embedded video. JavaScript and DOM storage are
     * switched on for the player inside the iframe.
     */
    private fun showInfoDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_assemble_renrato,  null)
        builder.setView(dialogView)
        val wvAssemble: WebView = dialogView.findViewById(R.id.wv_assemble)
        wvAssemble.apply {
            settings.javaScriptEnabled = true
            settings.loadsImagesAutomatically = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = false
            settings.pluginState = WebSettings.PluginState.ON
            settings.domStorageEnabled = true
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = false
        }

        // The iframe markup from getHtml is loaded as inline HTML rather than from a page address.
        dialogView.wv_assemble.loadDataWithBaseURL( "", getHtml("5efJ_V8pMm8"), "text/html", "UTF-8", "")

        val alertDialog_assemble = builder.create()

        dialogView.btn_close.setOnClickListener {
            alertDialog_assemble.dismiss()
        }
        // The transparent window background lets only the inflated layout's own background show
        // around the centred dialog.
        alertDialog_assemble.window?.setGravity(Gravity.CENTER)
        alertDialog_assemble.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog_assemble.show()
    }

    /**
     * Wraps the given video code in an iframe that points at the YouTube embed page, with rel=0
     * and fs=0 passed as player parameters, and sizes it to the full width and 95% of the height.
     */
    private fun getHtml(code: String): String {
        return "<iframe class=\"youtube-player\" style=\"border: 0; width: 100%; height: 95%; padding:0px; margin:0px\" " +
                "id=\"ytplayer\" type=\"text/html\" " +
                "src=\"https://www.youtube.com/embed/" + code + "?rel=0&fs=0\" frameborder=\"0\">" +
                "</iframe>"
    }

    /**
     * Scanning is stopped before the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        viewModel.stopScanning()
        super.onBackPressed()
    }

    /**
     * Called after the naming fragment saves. The renrato argument is not used, and the exit
     * matches the Next path for a Renrato connected before.
     */
    override fun onNameSaveSuccessfully(renrato: Renrato?) {
        viewModel.stopScanning()
        if(shouldFinishActivity)
            skipThisScreen()
        else
        {
            Intent(view.context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also {
                view.context.startActivity(it)
            }
        }
    }

    /**
     * Cancelling only closes the dialog, so scanning stays stopped until a later retry.
     */
    override fun onCancel() {
        bleSearchDialog?.dismiss()
    }

    override fun onDismiss(renrato: Renrato?) {
    }

    /**
     * The dialog is closed first, so that checkForBleGps can show a fresh one if the conditions
     * still fail.
     */
    override fun onSearchStarted() {
        bleSearchDialog?.dismiss()
        onRetry()
    }
}

/**
 * These values match the literal keys that initViews and skipThisScreen use for the intent extras.
 */
const val SCREEN_TITLE = "screenTitle"
const val IS_FROM_WELCOME = "isFromWelcome"
const val IS_BACK_ENABLE = "isBackEnable"
const val BLE_SEARCH_REQUEST_CODE = 6
const val BLE_SEARCH_SKIP = "HAS_BLE_SEARCH_SKIPPED"
/**
 * The constant's name differs from its value "showFinishActivity", which is the key initViews
 * reads into shouldFinishActivity.
 */
const val SHOULD_FINISH_ACTIVITY_ON_CONNECT = "showFinishActivity"
