/*
 * Shows search results for groups and friends in two lists, each fed by LiveData from
 * SearchGroupViewModel. On every emission, an observer replaces the whole content of the matching
 * Groupie adapter. Tapping a group opens GroupDetailActivity and closes this screen. Tapping a
 * friend opens a chat conversation built from that friend. The activity registers itself as the
 * view model's listener, so failures reported there appear as toasts.
 */
package com.renrato.ui.home.chiirgroup

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrato.R
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.data.network.responses.Friend
import com.renrato.databinding.ActivitySearchGroupBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.BaseListener
import com.renrato.ui.home.chiirgroup.chat.ChatConversationActivity
import com.renrato.ui.home.chiirgroup.chat.models.Conversation
import com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile
import com.renrato.util.toast
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.activity_search_group.*
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SearchGroupActivity : BaseActivity(), BaseListener {

    private lateinit var viewModel: SearchGroupViewModel
    /**
     * Both adapters stay null until initRecyclerView runs. Before that, the ?. calls in the
     * observers would silently do nothing.
     */
    private var mChiirGroupAdapter: GroupAdapter<GroupieViewHolder>? = null
    private var mFriendAdapter: GroupAdapter<GroupieViewHolder>? = null

    override val kodein by kodein()

    /**
     * The factory is resolved lazily from the Kodein container on its first access, which happens
     * inside onCreate.
     */
    val factory by instance<RenratoViewModelFactory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivitySearchGroupBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_group)

        viewModel = ViewModelProvider(this, factory).get(SearchGroupViewModel::class.java)

        // This wires the view model's onStarted and onFailure callbacks back to this activity.
        viewModel.listener = this

        binding.viewmodel = viewModel
        // Without a lifecycle owner, the binding cannot update from LiveData expressions in the
        // layout.
        binding.lifecycleOwner = this

        // This runs before the observers are registered, so both adapters exist by the time any
        // list arrives.
        initRecyclerView()

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        viewModel.valid.observe(this, object : Observer<Boolean> {
            override fun onChanged(valid: Boolean?) {

            }
        })

        viewModel.friends.observe(this, object : Observer<ArrayList<Friend>> {
            override fun onChanged(it: ArrayList<Friend>?) {
                // The list is rebuilt from scratch on each emission. A null list would throw at
                // the !! below.
                mFriendAdapter?.clear()
                mFriendAdapter?.addAll(it!!.map { friend ->
                    SearchFriendItem(friend)
                })
                mFriendAdapter?.notifyDataSetChanged()
            }
        })

        viewModel.groups.observe(this, object : Observer<ArrayList<ChiirGroup>> {
            override fun onChanged(it: ArrayList<ChiirGroup>?) {

                // As with friends, every emitted group list fully replaces the rows shown.
                mChiirGroupAdapter?.clear()
                mChiirGroupAdapter?.addAll(it!!.map { chiirGroup ->
                    SearchGroupItem(chiirGroup, this@SearchGroupActivity)
                })
                mChiirGroupAdapter?.notifyDataSetChanged()
            }
        })
    }

    private fun initRecyclerView() {
        mChiirGroupAdapter = GroupAdapter<GroupieViewHolder>()
        mChiirGroupAdapter?.setHasStableIds(true)
        rv_groups.layoutManager = LinearLayoutManager(this)
        rv_groups.setHasFixedSize(false)
        rv_groups.adapter = mChiirGroupAdapter

        mChiirGroupAdapter?.setOnItemClickListener { item, view ->
            if (item is SearchGroupItem) {
                startGroupDetailActivity(item.chiirGroup)
                // Finishing after the start removes the search screen from the back stack. Back
                // from the detail screen then skips it.
                finish()
            }
        }

        mFriendAdapter = GroupAdapter<GroupieViewHolder>()
        mFriendAdapter?.setHasStableIds(true)
        rv_friends.layoutManager = LinearLayoutManager(this)
        rv_friends.setHasFixedSize(false)
        rv_friends.adapter = mFriendAdapter

        mFriendAdapter?.setOnItemClickListener { item, view ->
            if (item is SearchFriendItem) {

                // A null friend id becomes a null participant id, because the conversion goes
                // through ?.toLong().
                val profile = ConversationParticipantProfile(item.friend.id?.toLong(), item.friend.first_name, item.friend.last_name, item.friend.profile_image)
                val conversation = Conversation(item.friend.conversation_id, profile)

                val intent = Intent(this@SearchGroupActivity, ChatConversationActivity::class.java)
                // The conversation travels as a JSON string under the key "conversation". The
                // receiving activity must read that key and deserialize it with a compatible type.
                intent.putExtra("conversation", Gson().toJson(conversation))
                startActivity(intent)
            }
        }
    }

    private fun startGroupDetailActivity(chiirGroup: ChiirGroup) {
        val intent = Intent(this, GroupDetailActivity::class.java)
        // The group is put into the intent as an object, so ChiirGroup must match one of
        // putExtra's Parcelable or Serializable overloads.
        intent.putExtra("chiirGroup", chiirGroup)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStarted() {
    }

    /**
     * Any failure message from the view model is shown as a toast.
     */
    override fun onFailure(message: String) {
        toast(message)
    }

    override fun onBackClick() {
        onBackPressed()
    }
}
