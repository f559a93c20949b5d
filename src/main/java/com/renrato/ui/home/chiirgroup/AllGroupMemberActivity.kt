/*
 * Shows a group's members in a list fed by the selectedFriends LiveData of AddEditGroupViewModel,
 * and asks that view model for the next page when the user drags to the end of the list. onCreate
 * binds the layout, builds the view model through the injected factory and registers this activity
 * as its listener. It then loads the group passed in the intent, sets up the toolbar and
 * observers, and finally builds the RecyclerView. Each selectedFriends emission replaces the whole
 * list with one MemberItem per friend. Tapping a member toggles its selection only when the
 * activity was opened without a group.
 */
package com.renrato.ui.home.chiirgroup

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.data.network.responses.Friend
import com.renrato.databinding.ActivityAllGroupMemberBinding
import com.renrato.ui.BaseActivity
import com.renrato.util.toast
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.kodein.di.Kodein
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class AllGroupMemberActivity : BaseActivity(),GroupDetailListener {

    override val kodein: Kodein by kodein()
    /**
     * Resolved from the kodein container when first read, which happens in onCreate when the view
     * model is created.
     */
    val factory: RenratoViewModelFactory by instance()
    /**
     * Stays null until initRecyclerView runs. The selectedFriends observer is registered earlier,
     * but LiveData delivers values only once the activity is started, so by then the adapter
     * exists.
     */
    private var mChiirGroupAdapter: GroupAdapter<GroupieViewHolder>? = null
    private lateinit var viewModel: AddEditGroupViewModel
    var chiirGroup: ChiirGroup? = null
    /**
     * Set true when a drag begins and reset once a page is requested, so one drag triggers at most
     * one getNextPage call.
     */
    private var isScrolling = false
    private var isLastItemReached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAllGroupMemberBinding =
            DataBindingUtil.setContentView(
                this, R.layout.activity_all_group_member)
        viewModel = ViewModelProvider(this, factory).get(AddEditGroupViewModel::class.java)
        viewModel.listener = this
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        // Without this extra chiirGroup stays null. That null state is what lets a tap on a member
        // toggle its selection.
        if (intent.hasExtra("chiirGroup"))
        {
            chiirGroup = intent.getParcelableExtra("chiirGroup")
            viewModel.editGroup(chiirGroup!!,false)
            viewModel.setGroup(chiirGroup!!)
        }
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        viewModel.valid.observe(this, Observer {

        })

        viewModel.selectedFriends.observe(this, Observer {
            // The adapter is cleared before refilling, so each emission shows exactly the latest
            // friend list, with no duplicates from earlier emissions.
            mChiirGroupAdapter?.clear()
            mChiirGroupAdapter?.addAll(it.map { MemberItem(it,viewModel) })
            mChiirGroupAdapter?.notifyDataSetChanged()

        })

        initRecyclerView()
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

    private fun initRecyclerView() {
        mChiirGroupAdapter = GroupAdapter()
        mChiirGroupAdapter?.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.rvGroupMember).apply {
            layoutManager = LinearLayoutManager(this@AllGroupMemberActivity)
            setHasFixedSize(false)
            adapter = mChiirGroupAdapter
        }
        mChiirGroupAdapter?.setOnItemClickListener { item, view ->
            if (item is MemberItem && chiirGroup==null )item.friend.let {
                it.selected = !it.selected

                viewModel.memberSelected(it)
            }
        }

        // Load the next page of members once the user drags to the end of the list
        findViewById<RecyclerView>(R.id.rvGroupMember).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls of more than one pixel are checked; upward scrolls never
                // request a page.
                if(dy>1){
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val pastVisibleItems: Int = layoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount: Int = layoutManager.childCount
                    val totalItemCount: Int = layoutManager.itemCount
                    // The end is reached when the first visible position plus the number of
                    // laid-out children equals the item count. For example, first visible 10 plus
                    // 5 children equals 15 items, which triggers a request.
                    if (isScrolling && (pastVisibleItems + visibleItemCount == totalItemCount) && !isLastItemReached) {
                        isScrolling = false
                        // Requires chiirGroup to be non-null, so paging assumes the activity was
                        // opened with a group.
                        viewModel.getNextPage(chiirGroup?.id!!)
                    }
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }
        })
    }

    override fun showUserProfile(friend: Friend) {
        TODO("Not yet implemented")
    }

    override fun onGroupDelete(message: String) {
        TODO("Not yet implemented")
    }

    override fun onInviteSent(message: String) {
        TODO("Not yet implemented")
    }

    override fun onStarted() {
        TODO("Not yet implemented")
    }

    override fun onFailure(message: String) {
        // Failures reported by the view model are shown as a short toast.
        toast(message)
    }

    override fun onBackClick() {

        onBackPressed()
    }
}
