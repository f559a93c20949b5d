/*
 * Lists Fitbit log entries in a RecyclerView fed by FitbitLogViewModel, with pull-to-refresh and
 * paging as the user scrolls to the end. The view model comes from an injected factory and gets
 * this activity as its listener for messages. It exposes fitbitLog and isLastPage, which are
 * observed here. Each fitbitLog update replaces the whole list and stops the refresh spinner,
 * while isLastPage blocks further page requests. Success and failure messages appear as snackbars.
 */
package com.renrato.ui.home.more.myaccount.fitbit

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AbsListView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrato.R
import com.renrato.data.network.responses.FitbitLog
import com.renrato.databinding.ActivityFitbitLogBinding
import com.renrato.ui.BaseActivity
import com.renrato.util.snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class FitbitLogActivity : BaseActivity(), FitbitListener {
    override val kodein by kodein()
    private val factory: FitbitLogViewModelFactory by instance()
    private lateinit var viewModel: FitbitLogViewModel
    private var mFitbitLogAdapter: GroupAdapter<GroupieViewHolder>? = null
    /**
     * Set when a finger drag begins and cleared once a page is requested, so one drag asks for at
     * most one next page.
     */
    private var isScrolling = false
    /**
     * Mirrors isLastPage from the view model; while true, reaching the end requests nothing.
     */
    private var isLastItemReached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fitbit_log)

        val binding : ActivityFitbitLogBinding = DataBindingUtil.setContentView(this, R.layout.activity_fitbit_log)
        viewModel = ViewModelProvider(this, factory).get(FitbitLogViewModel::class.java)
        binding.lifecycleOwner = this
        viewModel.listener = this
        binding.viewmodel = viewModel

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        mFitbitLogAdapter = GroupAdapter()
        mFitbitLogAdapter?.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.rv_workouts).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_workouts).adapter = mFitbitLogAdapter

        val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls of more than one pixel can trigger a page load.
                if (dy > 1) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // The end is reached when the first visible position plus the visible child
                    // count equals the item count, e.g. first visible 15 with 5 shown out of 20
                    // items gives 15 + 5 = 20.
                    if (isScrolling) if (pastVisibleItems + visibleItemCount == totalItemCount) {
                        if (!isLastItemReached) {
                            //there is more data to load on the server
                            isScrolling = false
                            viewModel.getNextPage()
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // AbsListView's touch-scroll constant has the same value as RecyclerView's
                // dragging state, so this fires when the user starts dragging the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_workouts).addOnScrollListener(scrollListener)

        findViewById<SwipeRefreshLayout>(R.id.srl_fitbit_log).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {

            override fun onRefresh() {
                // The spinner stays on until the next fitbitLog emission turns it off in
                // updateObserver.
                findViewById<SwipeRefreshLayout>(R.id.srl_fitbit_log).isRefreshing = true
                viewModel.onRefresh()
            }

        })

        // updateObserver is declared further down, but property initializers run at construction,
        // before onCreate, so it is already set here.
        viewModel.fitbitLog.observe(this, updateObserver)
        viewModel.isLastPage.observe(this, object: Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                isLastItemReached = t
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Clears and refills the adapter on every change, so the screen shows exactly the last list
     * emitted; earlier pages stay visible only if the view model emits them together with new
     * ones.
     */
    private val updateObserver = object : Observer<ArrayList<FitbitLog>> {
        override fun onChanged(it: ArrayList<FitbitLog>?) {
            findViewById<SwipeRefreshLayout>(R.id.srl_fitbit_log).isRefreshing = false
            mFitbitLogAdapter?.clear()
            mFitbitLogAdapter?.addAll(it!!.map { FitbitLogItem(it) })
            mFitbitLogAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * The start of a request changes nothing on screen.
     */
    override fun onStarted() {

    }

    /**
     * Success and failure messages are both shown as snackbars anchored on the root layout.
     */
    override fun onSuccess(message: String) {
        snackbar(findViewById<ConstraintLayout>(R.id.cl_root), message)
    }

    override fun onFailure(message: String) {
        snackbar(findViewById<ConstraintLayout>(R.id.cl_root), message)
    }

    /**
     * A back request coming through the listener acts like the system back key.
     */
    override fun onBackClick() {
        onBackPressed()
    }
}
