/*
 * Builds the blocked members screen. It pages through the whole friends list, keeps only the
 * members this user blocked and shows them through BlockedMemberItem rows. An unblock tap sends
 * the friend status to the repository and, if the call succeeds, drops the row. The empty-state
 * label follows the adapter's item count after every change, and any message from a failure is
 * shown in a snackbar.
 */
package com.renrato.ui.home.more.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.data.db.entities.User
import com.renrato.data.network.responses.Friend
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FriendsListRepository
import com.renrato.ui.BaseActivity
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.NoInternetException
import com.renrato.util.snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Friends list status of a member this user has blocked; unblocking sets it back to a friend.
 */
private const val STATUS_BLOCKED = 6
/**
 * Status sent to the repository when a member is unblocked.
 */
private const val STATUS_FRIEND = 2
/**
 * Number of rows requested per page. It is also used to work out whether more pages remain.
 */
private const val PAGE_SIZE = 100

/**
 * Lists the members the user blocked, read from the friends list, with a button to unblock each.
 */
class BlockedMembersActivity : BaseActivity() {

    override val kodein by kodein()
    private val repository: FriendsListRepository by instance()
    private val prefs: PreferenceProvider by instance()

    /**
     * Rows are only added by showBlockedMembers and only removed by unblock.
     */
    private val mAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_members)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        findViewById<RecyclerView>(R.id.rv_blocked_members).apply {
            layoutManager = LinearLayoutManager(this@BlockedMembersActivity)
            adapter = mAdapter
        }

        // The list loads once, when the screen is created.
        fetchBlockedMembers()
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
     * Reads every page of the friends list and keeps those this user blocked.
     */
    private fun fetchBlockedMembers() {
        // The same id is used for every page request and for the action_by filter.
        val userId = prefs.getUserID()
        Coroutines.main {
            try {
                val blocked = ArrayList<Friend>()
                var page = 1
                do {
                    val response = repository.fetchAllFriends(userId.toLong(), page, PAGE_SIZE)
                    // Keeps only blocked entries whose action_by is this user, so rows blocked by
                    // the other member are left out.
                    response.data.friends
                        .filter { it.status_id == STATUS_BLOCKED && it.action_by == userId }
                        .mapTo(blocked) { it.toFriend() }
                    // With 250 friends, page 1 gives 100 < 250 and page 2 gives 200 < 250, but
                    // page 3 gives 300, so three pages are read. A total of 0 still costs one
                    // request, because do-while runs once.
                    val hasMore = page * PAGE_SIZE < response.data.totalFriends
                    page++
                } while (hasMore)
                // Rows appear only after every page has arrived. If any page throws, nothing is
                // shown and the adapter is left as it was.
                showBlockedMembers(blocked)
            } catch (e: ApiException) {
                showMessage(e.message)
            } catch (e: NoInternetException) {
                showMessage(e.message)
            } catch (e: Exception) {
                showMessage(e.message)
            }
        }
    }

    private fun showBlockedMembers(blocked: List<Friend>) {
        // Clearing first keeps a repeated load from adding duplicate rows.
        mAdapter.clear()
        // ::unblock is bound to this activity, and each item passes itself back, so the tapped row
        // can be removed exactly.
        mAdapter.addAll(blocked.map { BlockedMemberItem(it, ::unblock) })
        updateEmptyState()
    }

    private fun unblock(item: BlockedMemberItem) {
        val friend = item.friend
        // A friend without an id cannot be sent to the repository, so the tap does nothing.
        val friendId = friend.id ?: return
        Coroutines.main {
            try {
                // The row is removed only if this call returns without throwing. A failure leaves
                // the member listed and shows the message.
                repository.updateConversationStatus(
                    prefs.getUserID().toLong(), friendId, friend.conversation_id, STATUS_FRIEND
                )
                mAdapter.remove(item)
                updateEmptyState()
            } catch (e: ApiException) {
                showMessage(e.message)
            } catch (e: NoInternetException) {
                showMessage(e.message)
            } catch (e: Exception) {
                showMessage(e.message)
            }
        }
    }

    /**
     * The label shows only when no rows remain, for example after the last member is unblocked.
     */
    private fun updateEmptyState() {
        findViewById<TextView>(R.id.tv_no_blocked_members).visibility =
            if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * A null or blank message shows no snackbar.
     */
    private fun showMessage(message: String?) {
        if (!message.isNullOrBlank())
            findViewById<View>(android.R.id.content).snackbar(message)
    }

    /**
     * Missing names and conversation id become empty strings, and a missing status defaults to
     * blocked. The user id fills both user_id and id.
     */
    private fun User.toFriend() = Friend(
        first_name = first_name ?: "",
        last_name = last_name ?: "",
        user_id = id,
        conversation_id = conversationId ?: "",
        status_id = status_id ?: STATUS_BLOCKED,
        profile_image = profilePicture,
        id = id,
        is_member_of_group = null,
        stats = null
    )
}
