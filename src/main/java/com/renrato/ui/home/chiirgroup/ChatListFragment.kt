/*
 * Lists the user's conversations, driven by LiveData from ChatListViewModel, and opens a chat
 * screen when a conversation is tapped or newly created. onCreateView only inflates the layout.
 * onActivityCreated then builds the RecyclerView, the search box and the observers, in that order,
 * because the observers use the layout manager and adapter created first. The observers handle
 * five streams: loading, success and error of the initial list; diff-based updates that keep the
 * scroll position; results of creating a conversation; string-resource errors; and single-row
 * refreshes. Each keystroke in the search box is passed to the view model. The swipe-refresh
 * widget is not user-driven here: the observers switch it on and off as a progress indicator.
 */
package com.renrato.ui.home.chiirgroup

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.chiirgroup.chat.ChatConversationActivity
import com.renrato.ui.home.chiirgroup.chat.ChatListItem
import com.renrato.ui.home.chiirgroup.chat.ChatListViewModel
import com.renrato.ui.home.chiirgroup.chat.InviteFriendsActivity
import com.renrato.ui.home.chiirgroup.chat.models.Conversation
import com.renrato.util.snackbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnAsyncUpdateListener
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * Holds the same text as the intent extra key used in startChatConversationActivity.
 */
const val CONVERSATION = "conversation"

class ChatListFragment : Fragment(), KodeinAware {

    /**
     * The application context must implement KodeinAware. The lazy lookup defers the cast until
     * the first injected value is read, after the fragment is attached.
     */
    override val kodein by lazy { (context?.applicationContext as KodeinAware).kodein }
    private val viewModelFactory : RenratoViewModelFactory by instance()
    /**
     * Created on first access and scoped to this fragment, so the same instance survives
     * configuration changes while the fragment is retained.
     */
    private val viewModel: ChatListViewModel by lazy {
        ViewModelProvider(
                this@ChatListFragment,
                viewModelFactory
        ).get(ChatListViewModel::class.java)
    }

    private val prefs : PreferenceProvider by instance()
    /**
     * Assigned in initRecyclerView. The observers and the scroll-restoring callback read it, so
     * initRecyclerView must run before initObservers.
     */
    internal lateinit var layoutManager: LinearLayoutManager
    internal var mConversationAdapter: GroupAdapter<GroupieViewHolder>? = null
    private lateinit var rootView: View

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.activity_chat_list, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
        initSearchBox()
        initObservers()
        // Swipe refresh starts off and disabled. Only the observers turn it on or off as a
        // progress indicator.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isEnabled = false
        requireView().findViewById<Button>(R.id.btnInviteFriends).setOnClickListener {
            openInviteFriends()
        }

    }

    private fun initObservers(){
        viewModel.conversationsLive.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { conversations ->
                        if (conversations.isEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.rv_chat_list).visibility = View.INVISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.cnsChatEmpty).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.rv_chat_list).visibility = View.VISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.cnsChatEmpty).visibility = View.GONE
                            // addAll appends to whatever the adapter already holds. If this status
                            // arrives again, items are added after the earlier ones rather than
                            // replacing them.
                            mConversationAdapter?.addAll(toConversationItem(conversations))
                            mConversationAdapter?.notifyDataSetChanged()
                            // After a full load the list jumps to the top so the first
                            // conversation is visible.
                            layoutManager.scrollToPosition(0)
                        }
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isRefreshing = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isEnabled = false
                    requireView().findViewById<ShimmerFrameLayout>(R.id.chat_shimmer).stopShimmer()
                    requireView().findViewById<ShimmerFrameLayout>(R.id.chat_shimmer).visibility = View.GONE
                }

                Status.ERROR -> {
                    requireView().findViewById<ShimmerFrameLayout>(R.id.chat_shimmer).stopShimmer()
                    requireView().findViewById<ShimmerFrameLayout>(R.id.chat_shimmer).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isRefreshing = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isEnabled = false
                    // ERROR states are expected to carry a non-null message, which is shown as a
                    // snackbar on the activity's content root.
                    activity?.findViewById<View>(android.R.id.content)?.rootView?.snackbar(it.message!!)
                }
                Status.LOADING -> {
                     // While loading, the shimmer placeholder is shown and the empty-state layout
                     // is hidden, even if an earlier result was empty.
                     requireView().findViewById<ShimmerFrameLayout>(R.id.chat_shimmer).startShimmer()
                     requireView().findViewById<ShimmerFrameLayout>(R.id.chat_shimmer).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rv_chat_list).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.cnsChatEmpty).visibility = View.GONE
                }
            }
        })
        // Replaces the list by diffing the new items against the current ones, instead of
        // clearing, so unchanged rows keep their views.
        viewModel.conversationUpdateList.observe(viewLifecycleOwner, Observer<List<Conversation>> { conversationList ->
            if (conversationList.isEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rv_chat_list).visibility = View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cnsChatEmpty).visibility = View.VISIBLE
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_chat_list).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cnsChatEmpty).visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isEnabled = true
                requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isRefreshing = true
                // The last visible position is captured before the diff, so the scroll can be
                // restored after the items move.
                val lastItemIndex = layoutManager.findLastVisibleItemPosition()
                mConversationAdapter?.updateAsync(toConversationItem(conversationList), true, object :
                    OnAsyncUpdateListener {
                    override fun onUpdateComplete() {
                        // The position is restored only if the user had scrolled past the ninth
                        // row. For example, 12 restores position 12, while 5 or -1 (nothing laid
                        // out) returns to the top.
                        if (lastItemIndex > 8) {
                            layoutManager.scrollToPosition(lastItemIndex)
                        } else {
                            layoutManager.scrollToPosition(0)
                        }
                    }
                })
            }
            // These lines run right after updateAsync is started, not when it finishes, so the
            // refresh indicator switched on above is cleared almost at once.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isRefreshing = false
            requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isEnabled = false
        })

        viewModel.newConversationLive.observe(viewLifecycleOwner, Observer {
            when(it.status){
                Status.SUCCESS -> {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isRefreshing = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isEnabled = false
                    // A successful creation must carry a conversation; it is opened immediately.
                    startChatConversationActivity(it.data!!)
                }
                Status.ERROR -> {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isRefreshing = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isEnabled = false
                }
                Status.LOADING -> {
                    // During creation the widget is enabled but its spinner is kept off.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isEnabled = true
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isRefreshing = false
                }
            }
        })

        viewModel.errorFromId.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isRefreshing = false
            requireView().findViewById<SwipeRefreshLayout>(R.id.swrChatList).isEnabled = false
            // The emitted value is a string resource id, resolved with getString before it is
            // shown.
            activity?.findViewById<View>(android.R.id.content)?.rootView?.snackbar(getString(it))
        })

        viewModel.conversationPositionUpdate.observe(viewLifecycleOwner, Observer {
            // Negative positions are ignored, so the view model can emit them to mean no matching
            // row.
            if(it >= 0){
                mConversationAdapter?.notifyItemChanged(it)
            }
        })

    }

    private fun initRecyclerView() {
        mConversationAdapter = GroupAdapter()
        layoutManager = LinearLayoutManager(context)
        mConversationAdapter?.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(R.id.rv_chat_list).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_chat_list).adapter = mConversationAdapter
        mConversationAdapter?.setOnItemClickListener { item, view ->
            if (item is ChatListItem) {
                // conversations with status 1 are not opened from the list
                if(item.conversation.conversationStatus == null || item.conversation.conversationStatus != 1){
                    startChatConversationActivity(item.conversation)
                }
            }
        }
    }


    private fun initSearchBox(){
        // Only onTextChanged acts; the other two TextWatcher callbacks are required by the
        // interface and left empty.
        requireView().findViewById<EditText>(R.id.edtChatListSearch).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Every change, including clearing the box, sends the whole current text to the
                // view model, which does the filtering.
                viewModel.startSearchingChatList(s.toString())
            }

        })
    }



    internal fun toConversationItem(conversationList: List<Conversation>): List<ChatListItem> =
            conversationList.map {
                // The logged-in user id is read from preferences once per conversation and handed
                // to each row along with the view model.
                val currentLoginUserId = prefs.getUserID().toLong()
                ChatListItem(currentLoginUserId,it, viewModel)
            }


    private fun startChatConversationActivity(conversation: Conversation){
        val i = Intent(context,ChatConversationActivity::class.java)
        // The conversation travels as a Gson JSON string under the "conversation" key, so the
        // receiving activity must parse it from JSON with the same key.
        i.putExtra("conversation",Gson().toJson(conversation))
        startActivity(i)
    }

    private fun openInviteFriends(){
        // Started through the hosting activity; if the fragment is detached, activity is null and
        // nothing is launched.
        activity?.startActivity(Intent(context, InviteFriendsActivity::class.java))
    }
}
