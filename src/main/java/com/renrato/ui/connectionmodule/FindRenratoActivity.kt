/*
 * Lists nearby Renrato devices found over Bluetooth LE and lets the user pick one, saving its MAC
 * and hex name in preferences for the next step. onCreate binds the layout to
 * FindRenratoViewModel, then checks location permission, then builds the list. Once permission is
 * held, initBLEModule sets up BLEDeviceManager with this activity as its listener and starts a
 * scan. Each device found comes back through onScanCompleted and is added to the shared
 * GroupAdapter. Clicking an item updates lastSelectedItem and the preferences, which the view
 * model's Next button reads. Leaving by back or the home arrow stops the scan first.
 */
package com.renrato.ui.connectionmodule

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.databinding.ActivityFindRenratoBinding
import com.renrato.ui.BaseActivity
import com.renrato.util.Constants
import com.renrato.util.snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Implements OnDeviceScanListener so that BLEDeviceManager, once given this instance in
 * initBLEModule, delivers results to onScanCompleted.
 */
class FindRenratoActivity : BaseActivity(), OnDeviceScanListener {

    override val kodein by closestKodein()

    /**
     * Resolved lazily from the closest Kodein container, so it is first read in onCreate when the
     * view model is built.
     */
    private val factory: FindRenratoViewModelFactory by instance()
    private val userRepository: UserRepository by instance()
    private val pref: PreferenceProvider by instance()

    val TAG: String = "FindRenratoActivity"
    private var viewModel: FindRenratoViewModel? = null
    /**
     * Stays null until initRecyclerView runs; every use goes through safe calls.
     */
    private var mAdapter: GroupAdapter<GroupieViewHolder>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityFindRenratoBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_find_renrato)
        viewModel = ViewModelProvider(this, factory).get(FindRenratoViewModel::class.java)
        binding.viewmodel = viewModel
        // Lets data-bound LiveData in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // If permission is already granted this starts the BLE scan at once; otherwise scanning
        // waits for onRequestPermissionsResult.
        setupPermissions()

        initRecyclerView()

        Glide.with(this)
            .load(R.drawable.serial_number)
            .into(findViewById<ImageView>(R.id.cardView_image))
    }

    private fun initRecyclerView() {
        mAdapter = GroupAdapter()
        // Must be set before the adapter is attached to the RecyclerView below, because
        // RecyclerView refuses to change stable-id mode once the adapter has observers.
        mAdapter?.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.rv_available_renrato).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = mAdapter
        }

        mAdapter?.setOnItemClickListener { item, _ ->
            if(item is RenratoItem){
                // Only one Renrato can be selected at a time, so the previous item is cleared first.
                // The cast assumes every adapter entry is a RenratoItem and that lastSelectedItem is
                // a valid adapter index.
                if (lastSelectedItem != -1) (mAdapter?.getItem(lastSelectedItem) as RenratoItem).renrato.isSelected = false
                // The renrato's own position field is reused as an adapter index, so it must match
                // the order in which items were added in onScanCompleted; a null position throws
                // here.
                lastSelectedItem = item.renrato.position!!
                // The flag lives on the Renrato data, not on the view, so the redraw below shows
                // the new choice.
                item.renrato.isSelected = true
                // The Next button stays disabled until the first pick, and FindRenratoViewModel
                // checks the MAC saved on the next line before acting on it.
                findViewById<Button>(R.id.btn_next).isEnabled = true
                // A device with a null mac_address or renrato_hex throws here.
                pref.saveRenratoMac(item.renrato.mac_address!!)
                pref.saveRenratoName(item.renrato.renrato_hex!!)

                // Refreshes the whole list so that both the old and the new selection are redrawn.
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Adapter index of the current pick, or -1 while nothing is selected.
     */
    private var lastSelectedItem: Int = -1

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.find_renrato_menu, menu)
        return true
    }

    override fun onBackPressed() {
        // Stops scanning before the activity finishes; the toolbar home arrow also comes through
        // here.
        BLEDeviceManager.scanBLEDevice(false)
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.info -> {
                showInfoDialog()
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun showInfoDialog() {
        val builder = AlertDialog.Builder(this)
        // Inflated with no parent because the dialog provides the container.
        val cView: View = layoutInflater.inflate(R.layout.dialog_assemble_renrato, null)
        builder.setView(cView)
        val settings: WebSettings = cView.findViewById<WebView>(R.id.wv_assemble).settings
        settings.javaScriptEnabled = true
        settings.loadsImagesAutomatically = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = false
        settings.pluginState = WebSettings.PluginState.ON
        settings.domStorageEnabled = true
        cView.findViewById<WebView>(R.id.wv_assemble)
            .setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
        cView.findViewById<WebView>(R.id.wv_assemble).isScrollbarFadingEnabled = false
        // getHtml wraps the given code in an iframe page that the WebView renders as local HTML.
        cView.findViewById<WebView>(R.id.wv_assemble).loadDataWithBaseURL("", getHtml("5efJ_V8pMm8"), "text/html", "UTF-8", "")
        val dialog = builder.create()
        // The dialog is created before this listener so that the lambda can capture it.
        cView.findViewById<Button>(R.id.btn_close).setOnClickListener { dialog.dismiss() }
        dialog.window?.setGravity(Gravity.CENTER)
        // A transparent window lets only the inflated layout's own background show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Concatenates the code into an embed URL inside an iframe that fills the width and 95% of the
     * height.
     */
    private fun getHtml(code: String): String {
        return "<iframe class=\"youtube-player\" " +
                "style=\"border: 0; width: 100%; height: 95%; padding:0px; margin:0px\" " +
                "id=\"ytplayer\" type=\"text/html\" " +
                "src=\"https://www.youtube.com/embed/" + code +"?rel=0&fs=0\" " +
                "frameborder=\"0\"></iframe>"
    }

    /**
     * Fine location access is checked before any BLE work, and the result branches either to a
     * permission request or straight into initBLEModule.
     */
    private fun setupPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            Log.i(TAG, "Permission denied")

            askLocationPermission()
        } else
            initBLEModule()
    }

    /**
     * Ties the request in askLocationPermission to its answer; results with other request codes
     * are ignored.
     */
    private val PERMISSON_REQUEST_CODE = 1010

    private fun askLocationPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSON_REQUEST_CODE)
    }

    // Check the results of the user's choices in a dialog box.
    override fun onRequestPermissionsResult(
        requestCode : Int, permissions : Array<String>,
        grantResults : IntArray
    ) {
        when (requestCode) {
            PERMISSON_REQUEST_CODE -> {
                // An empty result array, which Android returns when the request is interrupted, is
                // handled the same as a denial.
                if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    onPermissionChanged(true)
                    Log.i(TAG, "Permission has been granted by user")
                } else {
                    onPermissionChanged(false)
                    Log.i(TAG, "Permission has been denied by user")
                }
            }
        }
    }

    fun enableLocationServices() {
        // Send the user to the system settings to turn on location.
        startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun onPermissionChanged(granted: Boolean) {
        // For example, granted = false logs "Permissions not Granted".
        Log.i(TAG, "Permissions${if (granted) "" else " not"} Granted")
        if (granted) initBLEModule()
        else {
            functionalityLimitedDialog()
        }
    }

   private fun initBLEModule(){
       // When init returns false, no listener, service or scan is set up, and only the snackbar
       // appears.
       if(!BLEDeviceManager.init(this)) {
           findViewById<ConstraintLayout>(R.id.cl_root).snackbar("BLE not supported  in this device.")
           return
       }
       BLEDeviceManager.setUserRepository(userRepository)
       // Registered before the scan is started so that no result is missed.
       BLEDeviceManager.setListener(this)
       // While the adapter is off the scan below finds nothing; onActivityResult scans again once
       // the user has turned it on.
       if(!BLEDeviceManager.isEnabled()) {
           startEnableBtIntent()
       }
        Log.i("Service", "initBLEService before")
       // The service is started with the application context, before the scan starts.
       BLEConnectionManager.initBLEService(applicationContext)
       BLEDeviceManager.scanBLEDevice(true)
    }

    private fun startEnableBtIntent() {
        // The answer comes back in onActivityResult under REQUEST_ENABLE_BT.
        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Constants.REQUEST_ENABLE_BT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the user cancels, or the result is for another request, no new scan is started.
        if (requestCode == Constants.REQUEST_ENABLE_BT && resultCode == RESULT_OK) BLEDeviceManager.scanBLEDevice(true)
    }

    override fun onScanCompleted(renrato: Renrato) {
        // Devices are appended in the order reported, and selection relies on that order matching
        // each renrato's position.
        renrato.position = mAdapter?.itemCount
        mAdapter?.add(RenratoItem(renrato))
    }

    /**
     * Shown when location permission is denied; both the OK button and the close card only dismiss
     * it, and the permission is not requested again.
     */
    private fun functionalityLimitedDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_functionality_limited, null)
        val alertDialog = dialogBuilder.create()
        alertDialog.window!!.setBackgroundDrawable(
            ColorDrawable(0)
        )
        // Adds 50 pixels of space on the left and right of the dialog content.
        alertDialog.setView(dialogView, 50, 0, 50, 0)
        val dialogButtonOK = dialogView.findViewById<Button>(R.id.btn_ok)
        dialogButtonOK.setOnClickListener {
            alertDialog.dismiss()
        }
        val btClose = dialogView.findViewById<CardView>(R.id.cv_close)
        btClose.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

}
