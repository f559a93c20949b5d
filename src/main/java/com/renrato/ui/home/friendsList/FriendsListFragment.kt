/*
 * Shows a paged friend list plus a separate search list, each backed by its own Groupie adapter
 * and filled from FriendsListViewModel LiveData. onViewCreated sets up both recycler views, the
 * observers, a debounced search box and pull-to-refresh, then starts the first fetch. Text longer
 * than two characters hides the main list, shows the search list and starts a search one second
 * after the last keystroke. Shorter text switches back and cancels any pending search. Scrolling
 * either list to its end asks the ViewModel for the next page, and tapping an item opens a friend
 * request dialog or a chat, depending on the user's status_id.
 */
package com.renrato.ui.home.friendsList

import android.os.Bundle
import android.os.Handler
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.db.entities.User
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.chiirgroup.chat.ChatConversationActivity
import com.renrato.util.snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnAsyncUpdateListener
import kotlinx.android.synthetic.main.friends_list_fragment.*
import kotlinx.android.synthetic.main.friends_list_fragment.view.*
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

const val friendAcceptDenyResultCode = 1

/**
 * Request code that onActivityResult matches in order to show the status message returned in the
 * intent extras.
 */
private const val FRIEND_REQUEST_DIALOG_CLOSE_RESULTCODE = 1

class FriendsListFragment : Fragment(), KodeinAware {

    /**
     * Resolved lazily, because the application context is only reachable once the fragment is
     * attached.
     */
    override val kodein by lazy {
        val appContext = context?.applicationContext
        appContext as KodeinAware
        appContext.kodein
    }

    private lateinit var rootView: View

    /**
     * Stays -1 when no "userId" argument is supplied.
     */
    private var userId: Long = -1

    companion object {
        fun newInstance() = FriendsListFragment()
    }

    private val viewModelFactory: RenratoViewModelFactory by instance()
    private val prefs: PreferenceProvider by instance()

    internal val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FriendsListViewModel::class.java)
    }
    private var friendsListAdapter: GroupAdapter<GroupieViewHolder>? = null
    private lateinit var friendsLayoutManager: LinearLayoutManager

    /**
     * Holds the pending delayed search so the next keystroke can cancel it before it runs.
     */
    internal var searchRunnable: Runnable? = null
    /**
     * Created with the looper of the thread that constructs the fragment; the delayed searches run
     * on that thread.
     */
    internal val handler = Handler()

    private var searchFriendsListAdapter: GroupAdapter<GroupieViewHolder>? = null
    private lateinit var searchFriendsLayoutManager: LinearLayoutManager

    private var friendCount: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.friends_list_fragment, container, false)
        friendCount = rootView.findViewById(R.id.textView114)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getLong("userId", -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        initObserver()
        initSearchBox()
        // The swipe spinner is turned off at once; loading progress is shown by the progress bars
        // the observers control.
        swipeRefreshList.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                rcyFriendsList.visibility = View.INVISIBLE
                swipeRefreshList.isRefreshing = false
                viewModel.refresh()
                rcyFriendsList.visibility = View.VISIBLE
            }
        })

        viewModel.startFetchingAllFriend()
    }

    private fun initSearchBox() {
        rootView.textView113.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change first clears earlier search results, even when the new text is
                // too short to search.
                viewModel.clearSearchResults()
                // Example: "ab" (length 2) takes the else branch and shows the full list again,
                // while "abc" (length 3) switches to the search list.
                if (s != null && s.isNotEmpty() && s.length > 2) {
                    rcyFriendsList.visibility = View.INVISIBLE
                    rcySearchFriendsList.visibility = View.VISIBLE
                    if (searchRunnable != null) {
                        handler.removeCallbacks(searchRunnable!!)
                    }
                    // Example: typing "abc" then "abcd" within a second removes the first
                    // runnable, so only one search runs, 1000 ms after the last change.
                    searchRunnable = Runnable {
                        viewModel.startSearchingFriends(s.toString())
                    }
                    handler.postDelayed(searchRunnable!!, 1000)
                } else {
                    rcyFriendsList.visibility = View.VISIBLE
                    rcySearchFriendsList.visibility = View.INVISIBLE
                    if (searchRunnable != null) {
                        // Cancels any pending search so that text shortened below three characters
                        // never triggers one.
                        handler.removeCallbacks(searchRunnable!!)
                    }
                }
            }

        })
    }

    private fun initRecyclerView() {
        friendsListAdapter = GroupAdapter<GroupieViewHolder>()
        friendsLayoutManager = LinearLayoutManager(context)
        rcyFriendsList.apply {
            layoutManager = friendsLayoutManager
            adapter = friendsListAdapter
        }
        // Attaches the paging listener that loads the next page of friends near the end of the
        // list.
        rcyFriendsList.addOnScrollListener(rcyFriendsScrollListener)

        // Only FriendsListItem rows react to taps; other item types are ignored.
        friendsListAdapter!!.setOnItemClickListener { item, _ ->
            if (item is FriendsListItem) {
                handleFriendListItemClick(item.user)
            }
        }

        searchFriendsListAdapter = GroupAdapter<GroupieViewHolder>()
        searchFriendsLayoutManager = LinearLayoutManager(context)
        rcySearchFriendsList.apply {
            layoutManager = searchFriendsLayoutManager
            adapter = searchFriendsListAdapter
        }
        rcySearchFriendsList.addOnScrollListener(rcySearchFriendsScrollListener)

        searchFriendsListAdapter?.setOnItemClickListener { item, _ ->
            if (item is FriendsListItem) {
                handleFriendListItemClick(item.user)
            }
        }
    }

    /**
     * For status 1, the dialog opens only when action_by is set and differs from the stored user
     * ID. A null action_by passes the if but is skipped by let. Status 2 or 6 opens the chat for
     * the user's conversationId, and any other status does nothing.
     */
    private fun handleFriendListItemClick(user: User) {
        when (user.status_id) {
            1 -> {
                if (user.action_by == null || user.action_by != prefs.getUserID()) {
                    // The dialog receives action_by converted to Long, so it loads that user
                    // rather than the tapped row's own id.
                    user.action_by?.let { showFriendRequestDialog(it.toLong()) }
                }
            }
            2, 6 -> {
                val chatActivityIntent =
                    Intent(activity, ChatConversationActivity::class.java).apply {
                        putExtra("conversation_id", user.conversationId)
                    }
                startActivity(chatActivityIntent)
            }
        }
    }

    private fun showFriendRequestDialog(id: Long) {
        val friendRequestDialog = FriendRequestDialog.newInstance(id)
        // activity!! throws if the fragment is no longer attached when an item is tapped.
        friendRequestDialog.show(
            activity!!.supportFragmentManager,
            "friendRequestDialog"
        )
    }

    /**
     * Only request code 1 is handled, and resultCode is not checked. A missing intent, missing
     * extras or missing "friendRequestStatusMessage" string shows nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            FRIEND_REQUEST_DIALOG_CLOSE_RESULTCODE -> {
                if (data != null) {
                    val b = data.extras
                    if (b != null) {
                        val message = b.getString("friendRequestStatusMessage")
                        if (message != null) {
                            rootView.snackbar(message)
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initObserver() {
        // An empty SUCCESS list shows the empty view and returns early. A non-empty one replaces
        // the adapter contents through updateAsync.
        viewModel.userLiveData.observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    progressBar2.visibility = View.GONE
                    progressBar3.visibility = View.GONE

                    textView114.visibility = View.VISIBLE

                    friendListEmpty.visibility = View.GONE
                    //if data size == 0 show the empty view
                    if (res.data?.size == 0) {
                        rcyFriendsList.visibility = View.INVISIBLE
                        friendListEmpty.visibility = View.VISIBLE
                        progressBar2.visibility = View.INVISIBLE
                        return@Observer
                    } else {
                        friendsListAdapter?.updateAsync(
                            toFriendsListItem(res.data!!),
                            OnAsyncUpdateListener {
                                //doNothing
                            }
                        )
                    }
                }
                Status.ERROR -> {
                    progressBar3.visibility = View.GONE
                    progressBar2.visibility = View.INVISIBLE
                    // On error, the empty view depends on friends the ViewModel already holds, so
                    // a failed later page keeps the loaded list without the empty view.
                    if (viewModel.allFriends.size == 0) {
                        friendListEmpty.visibility = View.VISIBLE
                    } else {
                        friendListEmpty.visibility = View.GONE
                    }
                    textView114.visibility = View.VISIBLE
                    rootView.snackbar(res.message!!)
                }
                Status.LOADING -> {
                    progressBar3.visibility = View.VISIBLE
                    textView114.visibility = View.GONE
                    progressBar2.visibility = View.VISIBLE
                }
            }
        })

        viewModel.getTotalFriendCount.observe(viewLifecycleOwner, Observer {
            // Sets the friend-count label from the count LiveData.
            textView114.text = "Total $it friends"
        })

        // Fills the search adapter on SUCCESS. ERROR shows the empty view and a snackbar, and
        // LOADING shows the progress bar.
        viewModel.searchLive.observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    friendListEmpty.visibility = View.GONE
                    progressBar2.visibility = View.GONE
                    searchFriendsListAdapter?.updateAsync(
                        toFriendsListItem(result.data!!),
                        OnAsyncUpdateListener {
                            //doNothing
                        }
                    )
                }
                Status.ERROR -> {
                    progressBar2.visibility = View.GONE
                    friendListEmpty.visibility = View.VISIBLE
                    swipeRefreshList.visibility = View.VISIBLE
                    rootView.snackbar(result.message!!)
                }
                Status.LOADING -> {
                    progressBar2.visibility = View.VISIBLE
                    swipeRefreshList.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Loads the next page when the last visible row reaches the end, the ViewModel is idle and it
     * reports more friends. Example: 10 visible rows, first visible position 90, 100 items gives
     * 100 >= 100, so a fetch starts. A list under 100 items never requests another page.
     * pastVisiblesItems >= 0 excludes the -1 that is returned when no row is visible.
     */
    private val rcyFriendsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int = friendsLayoutManager.childCount
            val totalItemCount: Int = friendsLayoutManager.itemCount
            val pastVisiblesItems: Int = friendsLayoutManager.findFirstVisibleItemPosition()
            if (!viewModel.isLoadingFriends && viewModel.hasMoreFriends && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                if (pastVisiblesItems >= 0 && totalItemCount >= 100) {
                    viewModel.startFetchingAllFriend()
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    private val rcySearchFriendsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int = searchFriendsLayoutManager.childCount
            val totalItemCount: Int = searchFriendsLayoutManager.itemCount
            val pastVisiblesItems: Int = searchFriendsLayoutManager.findFirstVisibleItemPosition()
            // Uses the same end-of-list and 100-item conditions as the friends list, but with the
            // search loading and more-results flags.
            if (!viewModel.isLoadingSearch && viewModel.hasMoreSearchResults && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                if (pastVisiblesItems >= 0 && totalItemCount >= 100) {
                    // Uses the box's current text, so the next page matches the query that is on
                    // screen.
                    viewModel.searchMore(rootView.textView113.text.toString())
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Wraps each User with the ViewModel and the stored user ID, which every row receives.
     */
    private fun toFriendsListItem(from: List<User>): List<FriendsListItem> {
        return from.map {
            FriendsListItem(it, viewModel, prefs.getUserID())
        }
    }
}
