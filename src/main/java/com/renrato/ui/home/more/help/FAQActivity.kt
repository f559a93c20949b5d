/*
 * Shows the FAQ list. Kodein supplies the view model factory and preferences. The view model's
 * FAQList LiveData is observed, and each emission is copied into a list that the FAQAdapter shares
 * by reference. A vertical RecyclerView then displays it.
 */
package com.renrato.ui.home.more.help

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.data.network.responses.FAQ
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivityFAQBinding
import com.renrato.ui.BaseActivity
import com.heapanalytics.android.internal.HeapInternal
import org.kodein.di.Kodein
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class FAQActivity : BaseActivity() {
    private lateinit var viewModel: FAQViewModel
    /**
     * This is resolved lazily from the kodein container on first access, which happens in
     * onCreate.
     */
    private val factory: FAQViewModelFactory by instance()
    /**
     * The adapter receives this same list, so the observer edits it in place rather than replacing
     * it.
     */
    private var list = ArrayList<FAQ>()
    override val kodein: Kodein by kodein()
    private val prefs: PreferenceProvider by instance()

    lateinit var mAdapter: FAQAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_f_a_q)
        val binding: ActivityFAQBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_f_a_q)
        viewModel = ViewModelProvider(this, factory).get(FAQViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // A stored setting with a theme must exist before this screen opens, because both are
        // force-read here.
        mAdapter = FAQAdapter(list, prefs.getSetting()?.theme!!)
        // Stable ids are off, which suits the full rebinds done by notifyDataSetChanged.
        mAdapter.setHasStableIds(false)
        // The observer is tied to this activity's lifecycle and receives updates only while it is
        // started. Each emission replaces the whole list, and an empty list clears the screen.
        viewModel.FAQList.observe(this, object : Observer<List<FAQ>> {
            override fun onChanged(faqList: List<FAQ>) {
                list.clear()
                list.addAll(faqList)
                mAdapter.notifyDataSetChanged()
            }
        })
        val rvGuideList: RecyclerView = findViewById(R.id.rv_faq)
        // A default LinearLayoutManager lays the items out in a vertical list.
        val layoutManager = LinearLayoutManager(this)
        rvGuideList.layoutManager = layoutManager
        rvGuideList.adapter = mAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // As on the support screen, the selection goes to the Heap capture hook first, and the up
        // arrow then acts like back.
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this,
            item)
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
