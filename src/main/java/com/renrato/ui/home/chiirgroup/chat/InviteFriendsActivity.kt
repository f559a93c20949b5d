/*
 * Shows a screen listing the friends of the user whose id is stored in preferences, with a search
 * box for finding more people and a button for sharing an invite outside the app. onCreate binds
 * the layout to InvitationFriendsViewModel, sets up two RecyclerViews (one for the friends list,
 * one for search results), the search box and the LiveData observers, then asks for the first page
 * of friends. Results come back through usersLive, searchLive, invitationResult, errorFromId and
 * showEmptyState, whose observers switch between the lists, the progress bar and the empty state.
 * Scroll listeners request later pages, and typing schedules a delayed search on a main-thread
 * Handler.
 */
package com.renrato.ui.home.chiirgroup.chat

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.db.entities.User
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.DialogAddNewChatBinding
import com.renrato.ui.BaseActivity
import com.renrato.util.snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.dialog_add_new_chat.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

const val newChatDialogOfUser = "userId"

class InviteFriendsActivity : BaseActivity(), KodeinAware {

    //region : Private Property
    private var friendsListAdapter: GroupAdapter<GroupieViewHolder>? = null
    private var searchFriendsListAdapter: GroupAdapter<GroupieViewHolder>? = null
    /**
     * Kept beside the adapters because the scroll listeners read the child count, item count and
     * first visible position from them to decide when to load another page.
     */
    private lateinit var friendsLayoutManager: LinearLayoutManager
    private lateinit var searchFriendsLayoutManager: LinearLayoutManager
    //endregion

    //region : Internal Property
    internal val prefs: PreferenceProvider by instance()
    /**
     * Built on first access through the injected factory. That first access happens in onCreate,
     * and viewModelFactory is resolved lazily too, so declaring it further down does no harm.
     */
    internal val viewModel: InvitationFriendsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(InvitationFriendsViewModel::class.java)
    }
    //endregion

    //region : Public Property
    override val kodein by kodein()
    //endregion

    //region : Private Property
    private val viewModelFactory: RenratoViewModelFactory by instance()
    //endregion

    //region : Inherited Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: DialogAddNewChatBinding = DataBindingUtil.setContentView(this, R.layout.dialog_add_new_chat)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Order matters here: the adapters must exist before the observers push data into them, or
        // the safe calls would drop an early result. The fetch on the last line starts only after
        // all of this is set up.
        initializeToolbar()
        initRecyclerView()
        initSearchBox()
        initObservers()

        // Requests the first page of friends; the friends scroll listener repeats this same call
        // for later pages.
        viewModel.startFetchingAllFriend(prefs.userID.toLong())
    }
    //endregion

    //region : Private Methods
    private fun initializeToolbar() {
        // Shows only the up arrow, with no title; a press on it is handled in
        // onOptionsItemSelected.
        setSupportActionBar(toolbarInviteFriends)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Holds the pending delayed search, if any, so each keystroke can cancel it before scheduling
     * a new one. The Handler is created with the activity on the main thread, so the search runs
     * on the main looper.
     */
    var searchRunnable: Runnable? = null
    val handler = Handler()

    private fun initSearchBox() {
        edtAddNewChatSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit clears earlier results first, so pages from an older query never mix
                // with results for the new one.
                viewModel.clearSearchResults()
                if(s?.isNotEmpty() == true) {
                    rcyAddNewChatFriends.visibility = View.INVISIBLE
                    rcyAddNewChatSearchFriends.visibility = View.VISIBLE
                    viewModel.isSearchActive = true
                    searchRunnable?.let { handler.removeCallbacks(it) }
                    // Example: typing "ab" shows the empty search list and cancels any pending
                    // search without starting one. Typing "abc" schedules a search 1000 ms later.
                    // Typing "abcd" within that second removes the "abc" callback and schedules
                    // "abcd" instead.
                    if(s.length >= 3) {
                        // Debounce: only search once typing has paused
                        searchRunnable?.let { handler.removeCallbacks(it) }
                        searchRunnable = object : Runnable {
                            override fun run() {
                                viewModel.startSearchingFriends(prefs.userID.toLong(), s.toString())
                            }
                        }
                        handler.postDelayed(searchRunnable!!, 1000L)
                    }
                } else {
                    // Clearing the box leaves search mode. The empty state is worked out again
                    // from the friends already loaded, and any pending search is cancelled so it
                    // cannot bring the results back.
                    viewModel.isSearchActive = false
                    viewModel.showEmptyState.value = viewModel.allFriends.isEmpty()
                    rcyAddNewChatFriends.visibility = View.VISIBLE
                    rcyAddNewChatSearchFriends.visibility = View.INVISIBLE
                    searchRunnable?.let { handler.removeCallbacks(it) }
                }
            }
        })
    }

    private fun initObservers() {
        viewModel.usersLive.observe(this) { result ->
            when(result.status) {
                Status.SUCCESS -> {
                    prgAddNewChat.visibility = View.GONE
                    // updateAsync diffs the mapped list against the current items and replaces the
                    // adapter contents with it.
                    friendsListAdapter?.updateAsync(result.data!!.toFriendsListItem())
                }
                Status.ERROR -> {
                    prgAddNewChat.visibility = View.GONE
                    // An error posted with an empty message shows no snackbar here; such failures
                    // are reported another way.
                    if(result.message != "") findViewById<View>(android.R.id.content).rootView.snackbar(result.message!!)
                }
                Status.LOADING -> prgAddNewChat.visibility = View.VISIBLE
            }
        }
        viewModel.searchLive.observe(this) { result ->
            when(result.status) {
                Status.SUCCESS -> {
                    prgAddNewChat.visibility = View.GONE
                    // When startSearchingFriends posts this, data is the whole accumulated
                    // searchResults list, so each page replaces the adapter contents with every
                    // page fetched so far.
                    searchFriendsListAdapter?.updateAsync(result.data!!.toSearchedFriendsListItem())
                }
                Status.ERROR -> {
                    prgAddNewChat.visibility = View.GONE
                    if(result.message != "") findViewById<View>(android.R.id.content).rootView.snackbar(result.message!!)
                }
                Status.LOADING -> prgAddNewChat.visibility = View.VISIBLE
            }
        }
        viewModel.invitationResult.observe(this) { result ->
            when(result.status) {
                Status.SUCCESS -> {
                    prgAddNewChat.visibility = View.GONE
                    // A successful invite rebinds every row in both lists against the view model's
                    // current state; neither list is fetched again.
                    friendsListAdapter?.notifyDataSetChanged()
                    searchFriendsListAdapter?.notifyDataSetChanged()
                }
                Status.ERROR -> {
                    prgAddNewChat.visibility = View.GONE
                    if(result.message != "") findViewById<View>(android.R.id.content).rootView.snackbar(result.message!!)
                }
                Status.LOADING -> prgAddNewChat.visibility = View.VISIBLE
            }
        }
        viewModel.errorFromId.observe(this) { stringId ->
            prgAddNewChat.visibility = View.GONE
            // errorFromId carries a string resource id rather than message text.
            findViewById<View>(android.R.id.content).rootView.snackbar(getString(stringId!!))
        }
        // When the list is empty, the wording depends on isSearchActive (search wording or normal
        // wording) and both lists are hidden. When it is not empty, only the list for the current
        // mode is shown, and txtPeopleMayKnow appears only while browsing friends.
        viewModel.showEmptyState.observe(this) {
            if(it == true) {
                if(viewModel.isSearchActive) {
                    textView54.text = getString(R.string.res_invite_friend_empty_label_search)
                    txtGrpOptionEditGroup.text = getString(R.string.res_invite_friend_empty_label_subtext_search)
                } else {
                    textView54.text = getString(R.string.res_invite_friend_empty_label)
                    txtGrpOptionEditGroup.text = getString(R.string.res_invite_friend_empty_label_subtext)
                }
                rcyAddNewChatFriends.visibility = View.INVISIBLE
                rcyAddNewChatSearchFriends.visibility = View.INVISIBLE
                cnsInviteFriendsEmpty.visibility = View.VISIBLE
                txtPeopleMayKnow.visibility = View.GONE
            } else {
                if(viewModel.isSearchActive) {
                    rcyAddNewChatFriends.visibility = View.INVISIBLE
                    rcyAddNewChatSearchFriends.visibility = View.VISIBLE
                    txtPeopleMayKnow.visibility = View.GONE
                } else {
                    rcyAddNewChatFriends.visibility = View.VISIBLE
                    rcyAddNewChatSearchFriends.visibility = View.INVISIBLE
                    txtPeopleMayKnow.visibility = View.VISIBLE
                }
                cnsInviteFriendsEmpty.visibility = View.GONE
            }
        }
    }
    //endregion

    //region : Private Property & Methods
    private val rcyFriendsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = friendsLayoutManager.childCount
            val totalItemCount = friendsLayoutManager.itemCount
            val firstVisibleItemPosition = friendsLayoutManager.findFirstVisibleItemPosition()

            // Load the next page once the end of the list is reached
            if (!viewModel.isLoadingFriends && viewModel.hasMoreFriends) {
                // firstVisibleItemPosition >= 0 skips the case where nothing is laid out yet.
                // totalItemCount >= pageSize stops paging after a short first page. Example with
                // pageSize 20: with 20 items, first visible at 14 and 6 visible, 14 + 6 >= 20, so
                // the next page is requested unless isLoadingFriends is set or hasMoreFriends is
                // false.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && totalItemCount >= viewModel.pageSize) {
                    viewModel.startFetchingAllFriend(prefs.userID.toLong())
                }
            }
        }
    }
    private val rcySearchFriendsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = searchFriendsLayoutManager.childCount
            val totalItemCount = searchFriendsLayoutManager.itemCount
            val firstVisibleItemPosition = searchFriendsLayoutManager.findFirstVisibleItemPosition()

            // Load the next page of search results once the end of the list is reached
            if (!viewModel.isLoadingSearch && viewModel.hasMoreSearchResults) {
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && totalItemCount >= viewModel.pageSize) {
                    // Same rule as the friends listener, but it pages search results with the text
                    // that is in the box right now.
                    viewModel.searchMore(prefs.userID.toLong(), edtAddNewChatSearch.text.toString())
                }
            }
        }
    }

    private fun initRecyclerView() {
        friendsListAdapter = GroupAdapter()
        friendsLayoutManager = LinearLayoutManager(this)
        rcyAddNewChatFriends.apply {
            layoutManager = friendsLayoutManager
            adapter = friendsListAdapter
        }
        searchFriendsListAdapter = GroupAdapter()
        searchFriendsLayoutManager = LinearLayoutManager(this)
        rcyAddNewChatSearchFriends.apply {
            layoutManager = searchFriendsLayoutManager
            adapter = searchFriendsListAdapter
        }

        // Each list has its own listener because each pages a different source and checks its own
        // loading and has-more flags.
        rcyAddNewChatFriends.addOnScrollListener(rcyFriendsScrollListener)
        rcyAddNewChatSearchFriends.addOnScrollListener(rcySearchFriendsScrollListener)
        btnSendInvite.setOnClickListener { openShareOptions() }
    }

    private fun openShareOptions() {
        // A plain-text ACTION_SEND inside a chooser, so the user picks the target app; the subject
        // and body are fixed strings.
        val shareIntent = Intent(android.content.Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Join Pedalo")
        val shareMessage = "Hi there!\n" +
                "I would like to invite you to the Pedalo App.\n" +
                "\n" +
                "Click here to download the app \n" +
                "iOS app: https://ios.pedalo.example/app\n" +
                "\n" +
                "Android app: https://android.pedalo.example/app\n";
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    /**
     * Wraps each user for the friends list, passing the view model, its allFriends list and false.
     * The search variant below passes searchResults and true instead.
     */
    private fun List<User>.toFriendsListItem() : List<GroupFriendListItem> {
        return this.map {
            GroupFriendListItem(it, viewModel, viewModel.allFriends, false)
        }
    }
    private fun List<User>.toSearchedFriendsListItem() : List<GroupFriendListItem> {
        return this.map {
            GroupFriendListItem(it, viewModel, viewModel.searchResults, true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    //endregion
}
