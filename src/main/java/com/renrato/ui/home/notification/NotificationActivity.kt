/*
 * Shows the user's notifications in a Groupie list driven by NotificationViewModel.
 * notificationLiveData moves through loading, success and error states, which set the refresh
 * spinner, the rows and the empty state. errorFromResourceId delivers string resource ids that are
 * shown as snackbars. A downward scroll to the last row requests the next page, pull-to-refresh
 * and the first load call refresh, and Clear all asks the view model to empty the list.
 */
package com.renrato.ui.home.notification

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.BaseActivity
import com.renrato.util.snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * The user's notifications (goals reached, group invites, friend requests), newest first, paged
 * as the list is scrolled. Invites are answered from the rows; "Clear all" empties the list.
 */
class NotificationActivity : BaseActivity() {

    override val kodein by kodein()
    private val factory: RenratoViewModelFactory by instance()
    private val prefs: PreferenceProvider by instance()
    private lateinit var viewModel: NotificationViewModel
    /**
     * Rows are always replaced as a whole from the latest success data, never edited one by one.
     */
    private val notificationAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * These views are assigned in onCreate before any listener or observer can use them.
     */
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var emptyView: TextView
    private lateinit var clearAll: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        viewModel = ViewModelProvider(this, factory).get(NotificationViewModel::class.java)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        swipeRefresh = findViewById(R.id.swipe_refresh_layout)
        emptyView = findViewById(R.id.tvEmpty)
        clearAll = findViewById(R.id.txtClearAll)

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_notification).apply {
            this.layoutManager = layoutManager
            adapter = notificationAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // dy > 0 limits paging to downward scrolls. With 20 rows loaded, seeing position
                // 19 asks for the next page unless a load is already running or no pages remain.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Next page once the last row shows.
                    if (dy > 0 && !viewModel.isLoadingNotifications && viewModel.hasMoreNotification &&
                        layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1
                    ) {
                        viewModel.startFetchingAllNotifications()
                    }
                }
            })
        }

        // A pull runs the same refresh as the first load.
        swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        clearAll.setOnClickListener {
            // The spinner starts at once and stops when notificationLiveData posts a success or an
            // error, or when errorFromResourceId fires.
            swipeRefresh.isRefreshing = true
            viewModel.clearAllNotification()
        }

        viewModel.notificationLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                Status.LOADING -> swipeRefresh.isRefreshing = true
                Status.SUCCESS -> {
                    swipeRefresh.isRefreshing = false
                    // Null data is treated as an empty list, which brings up the empty state.
                    val notifications = resource.data ?: emptyList()
                    notificationAdapter.update(notifications.map {
                        // Each row gets the view model, to answer invites, and the current user
                        // id.
                        RenratoNotificationItem(it, viewModel, prefs.getUserID())
                    })
                    showEmptyState(notifications.isEmpty())
                }
                Status.ERROR -> {
                    swipeRefresh.isRefreshing = false
                    // Rows already shown stay in place. The empty state appears only if nothing
                    // had loaded.
                    showEmptyState(notificationAdapter.itemCount == 0)
                    if (!resource.message.isNullOrBlank()) {
                        findViewById<View>(android.R.id.content).snackbar(resource.message)
                    }
                }
            }
        })
        // The ids are string resources, so getString turns each into the snackbar text.
        viewModel.errorFromResourceId().observe(this, Observer {
            swipeRefresh.isRefreshing = false
            findViewById<View>(android.R.id.content).snackbar(getString(it))
        })

        // Starts the first load after all observers are in place.
        viewModel.refresh()
    }

    /**
     * The empty label and Clear all are never visible together.
     */
    private fun showEmptyState(empty: Boolean) {
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        clearAll.visibility = if (empty) View.GONE else View.VISIBLE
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
}
