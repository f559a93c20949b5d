/*
 * Shows the saved Renrato devices in a list. onCreate binds the layout to a SavedDevicesViewModel,
 * attaches a Groupie adapter to the RecyclerView and observes the view model's device list, which
 * the observer turns into RenratoItem rows. Tapping a row opens a RenratoDetailsDialog for that
 * device. The RenratoDetailsDialogActions and BleSearchCallback overrides handle connect,
 * disconnect, forget and search-dialog show and dismiss requests, either opening a
 * BleSearchDialog, clearing stored device preferences, or deleting through the view model.
 */
package com.renrato.ui.home.more.myaccount.savedDevices

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivitySavedDevicesBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.connectionmodule.BLEConnectionManager
import com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchDialog
import com.renrato.ui.home.more.myaccount.BleSearchCallback
import com.renrato.ui.home.more.myaccount.RenratoDetailsDialog
import com.renrato.ui.home.more.myaccount.RenratoDetailsDialogActions
import com.renrato.ui.home.more.myaccount.RenratoItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SavedDevicesActivity : BaseActivity(), RenratoDetailsDialogActions, BleSearchCallback {
    override val kodein by kodein()
    /**
     * Kodein resolves these lazily on first access, so they are first read in onCreate and in the
     * list observer.
     */
    private val factory by instance<RenratoViewModelFactory>()
    private val prefs by instance<PreferenceProvider>()
    private var mAdapter: GroupAdapter<GroupieViewHolder>? = null
    private lateinit var viewModel: SavedDevicesViewModel
    /**
     * Holds only a dialog opened through onShow, so that onDismiss can close it; the dialog from
     * onConnect is not stored.
     */
    private var dialogBleSearchDialog: BleSearchDialog?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySavedDevicesBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_saved_devices)
        // The provider returns the same view model across configuration changes, so the list is
        // not reloaded on rotation.
        viewModel = ViewModelProvider(this, factory).get(SavedDevicesViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        mAdapter = GroupAdapter()
        // RecyclerView rejects this call once the adapter has registered observers, so it must
        // come before the adapter is attached below.
        mAdapter?.setHasStableIds(true)

        findViewById<RecyclerView>(R.id.rvRenrato).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = mAdapter
        }

        mAdapter?.setOnItemClickListener { item, _ ->
            if (item is RenratoItem) {
                RenratoDetailsDialog.newInstance(item.renrato).show(supportFragmentManager, "renratoDetailsDialog")
            }
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The activity is the lifecycle owner, so updates arrive only while it is started and the
        // observer is removed on destroy. The observer property is already set here because it is
        // initialised at construction.
        viewModel.getRenratoList().observe(this, renratoListUpdateObserver)
    }

    /**
     * Rebuilds the whole list on each emission: clear, add a RenratoItem per device, then refresh.
     * An empty list leaves the screen empty.
     */
    private val renratoListUpdateObserver = Observer<List<Renrato>> { list ->
        mAdapter?.clear()
        // Here this is the activity rather than the Observer, because Kotlin lambdas keep the
        // enclosing receiver, so each row gets the activity as its callback.
        mAdapter?.addAll(list.map { renrato ->
            RenratoItem(renrato, prefs, this)
        })
        mAdapter?.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRenratoDetailDismiss() {
        // no implementation needed
    }

    override fun onConnect(renrato: Renrato) {
        BleSearchDialog.newInstance(renrato)
            .show(supportFragmentManager, "dialogBleSearch")
    }

    override fun onDisconnect() {
        // The stored MAC and custom name are overwritten with empty strings before the BLE link is
        // dropped.
        prefs.saveRenratoMac("")
        prefs.saveRenratoCustomName("")
        BLEConnectionManager.disconnect()
    }

    override fun onForgotThisDevice(renrato: Renrato) {
        // Nothing on screen changes here, so any change to the rows has to come through the
        // observed list.
        viewModel.deleteThisRenrato(renrato)
    }

    override fun onShow(renrato: Renrato) {
        dialogBleSearchDialog = BleSearchDialog.newInstance(renrato)
        dialogBleSearchDialog!!.show(supportFragmentManager, "dialogBleSearch")
    }

    override fun onDismiss() {
        // Before any onShow call the field is null and this does nothing.
        dialogBleSearchDialog?.dismiss()
    }
}
