/*
 * Shows the customer support screen. It inflates the layout through data binding and binds a
 * CustomerSupportViewModel so the layout's taps reach its onClick. It also installs the toolbar as
 * the action bar with an up arrow and no title.
 */
package com.renrato.ui.home.more.help

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.databinding.ActivityCustomerSupportBinding
import com.renrato.ui.BaseActivity
import com.heapanalytics.android.internal.HeapInternal

class CustomerSupportActivity : BaseActivity() {
    private lateinit var viewModel: CustomerSupportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCustomerSupportBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_customer_support)
        // No factory is passed because the view model has a no-argument constructor. The instance
        // is scoped to this activity and survives configuration changes.
        viewModel = ViewModelProvider(this).get(CustomerSupportViewModel::class.java)
        // Setting an owner lets binding expressions observe LiveData.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The selection is passed to the Heap analytics capture hook before it is handled.
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this,
            item)
        when (item.itemId) {
            // The toolbar's up arrow acts like back, and returning true marks the item as
            // consumed.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
