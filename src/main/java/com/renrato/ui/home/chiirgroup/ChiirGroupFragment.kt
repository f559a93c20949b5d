/*
 * Shows a paged list of groups in two modes picked by a segmented control: position 0 lists the
 * user's own groups and position 1 explores all groups. The view model is built in onCreateView.
 * onActivityCreated then wires the list, the mode switch, the buttons and the memberList observer.
 * Every memberList emission replaces the adapter contents, and the current segment position
 * decides which item type each entry becomes. Shimmer placeholders run while loading and are
 * hidden when a non-empty list arrives or onFailure is called. Scrolling to the bottom asks the
 * view model for the next page of the current mode.
 */
package com.renrato.ui.home.chiirgroup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.ceryle.segmentedbutton.SegmentedButtonGroup

import com.renrato.R
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.data.network.responses.Group
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.FragmentChiirGroupBinding
import com.renrato.ui.BaseListener
import com.renrato.util.Logger
import com.renrato.util.px
import com.facebook.shimmer.ShimmerFrameLayout
import com.heapanalytics.android.Heap
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Kodein supplies the view model factory and the preference provider. The class registers itself
 * as the view model's listener so that load failures reach onFailure.
 */
class ChiirGroupFragment : Fragment(), BaseListener, KodeinAware {
    override val kodein by kodein()

    private val viewModelFactory: RenratoViewModelFactory by instance()
    private lateinit var viewModel: ChiirGroupViewModel
    private val prefs: PreferenceProvider by instance()
    /**
     * Set when the user starts dragging the list and cleared once a page is requested, so one drag
     * requests at most one next page.
     */
    private var isScrolling = false
    /**
     * While true, onScrolled requests no more pages.
     */
    private var isLastItemReached = false
    /**
     * Null until onCreateView inflates the layout; onFailure goes through it and does nothing
     * while it is null.
     */
    private var binding: FragmentChiirGroupBinding? = null
    /**
     * Created in initRecyclerView; before that, every ?. call on it is a no-op.
     */
    private var mChiirGroupAdapter: GroupAdapter<GroupieViewHolder>? = null

    companion object {

        fun newInstance(): ChiirGroupFragment {
            return ChiirGroupFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chiir_group, container, false)
        // Uses the injected factory, so this is the call that actually creates the view model for
        // this fragment's scope.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ChiirGroupViewModel::class.java)
        // Lets the view model call back into onFailure.
        viewModel.listener = this
        binding?.viewmodel = viewModel
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(this) returns the instance already stored for this fragment by
        // onCreateView, so the missing factory does not matter here.
        viewModel = ViewModelProvider(this).get(ChiirGroupViewModel::class.java)

        initRecyclerView()

        val segmentButton = requireView().findViewById<SegmentedButtonGroup>(R.id.sbg_groups)
        // Position 0 reloads the user's groups with the my-group shimmer and 80.px bottom padding.
        // Position 1 loads all groups with the explore shimmer and 80.px top padding. Either way
        // the list scrolls back to the top.
        segmentButton.setOnClickedButtonListener { position ->
            when (position) {
                0 -> {
                    Heap.track("Touch", mutableMapOf("Group" to "My Group"))
                    requireView().findViewById<ShimmerFrameLayout>(R.id.explore_shimmer).visibility =
                            View.GONE
                    requireView().findViewById<ShimmerFrameLayout>(R.id.my_group_shimmer).visibility =
                            View.VISIBLE
                    requireView().findViewById<ShimmerFrameLayout>(R.id.my_group_shimmer)
                        .startShimmer()
                    requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup)
                        .setPadding(
                            requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup).paddingLeft,
                            0,
                            requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup).paddingRight,
                            80.px
                        )
                    requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup).smoothScrollToPosition(0)
                    viewModel.reloadList()
                }

                1 -> {
                    Heap.track("Touch", mutableMapOf("Group" to "Explore"))
                    requireView().findViewById<ShimmerFrameLayout>(R.id.explore_shimmer).visibility =
                            View.VISIBLE
                    requireView().findViewById<ShimmerFrameLayout>(R.id.my_group_shimmer).visibility =
                            View.GONE
                    requireView().findViewById<ShimmerFrameLayout>(R.id.explore_shimmer)
                        .startShimmer()
                    requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup)
                        .setPadding(
                            requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup).paddingLeft,
                            80.px,
                            requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup).paddingRight,
                            0.px
                        )
                    requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup).smoothScrollToPosition(0)
                    viewModel.allGroups()
                }
            }
            // Empties the list right after the load starts, so items from the old mode vanish
            // until memberList emits the new data.
            mChiirGroupAdapter?.clear()
            Logger.i("ChiirGroup", "Problem.......")
        }

        // Switches the control to explore mode from code, then applies the same padding and load
        // as the position 1 branch.
        requireView().findViewById<Button>(R.id.btn_explore).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup)
                .setPadding(
                    requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup).paddingLeft,
                    80.px,
                    requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup).paddingRight,
                    0.px
                )
            requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup).smoothScrollToPosition(0)
            requireView().findViewById<SegmentedButtonGroup>(R.id.sbg_groups).position = 1
            viewModel.allGroups()
        }

        val setting = prefs.getSetting()
        // Case-insensitive compare. A missing setting or distance type gives false, because
        // String?.equals returns false for a null receiver against a non-null argument.
        val isMile = setting?.distance_type.equals("miles", true)

        viewModel.valid.observe(viewLifecycleOwner, Observer {

        })

        // Each emission replaces the whole list. The item type is chosen from the segment position
        // read at emission time. For example, at position 1 every entry gets is_member_of_group =
        // false and becomes an ExploreItem. That flag must be set here because
        // startGroupDetailActivity asserts it is non-null.
        viewModel.memberList.observe(viewLifecycleOwner, Observer {
            mChiirGroupAdapter?.clear()
            mChiirGroupAdapter?.addAll(it.map { item ->
                requireView().findViewById<SegmentedButtonGroup>(R.id.sbg_groups).position.let { pos ->
                    if (pos == 0) {
                        item.is_member_of_group = true
                        ChiirGroupItem(item, isMile == true, requireActivity())
                    } else {
                        item.is_member_of_group = false
                        ExploreItem(item, requireActivity())
                    }
                }
            })
            mChiirGroupAdapter?.notifyDataSetChanged()
            // An empty result leaves the shimmers running; only onFailure hides them in that case.
            if (it.isNotEmpty()) {
                requireView().findViewById<ShimmerFrameLayout>(R.id.my_group_shimmer)
                    .stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.my_group_shimmer).visibility =
                    View.GONE
                requireView().findViewById<ShimmerFrameLayout>(R.id.explore_shimmer)
                    .stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.explore_shimmer).visibility =
                    View.GONE
            }
        })

        requireView().findViewById<Button>(R.id.btn_create_group).setOnClickListener {
            val intent = Intent(activity, AddEditGroupActivity::class.java)
            startActivity(intent)
        }

        //show loading placeholder at first time
        requireView().findViewById<ShimmerFrameLayout>(R.id.my_group_shimmer).startShimmer()
    }

    override fun onResume() {
        super.onResume()
        // The reload flag makes the current mode reload once, showing the my-group shimmer and
        // clearing the list first.
        if (prefs.isReloadGroupList()) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.my_group_shimmer).startShimmer()
            mChiirGroupAdapter?.clear()
            when (requireView().findViewById<SegmentedButtonGroup>(R.id.sbg_groups).position) {
                0 -> viewModel.reloadList()
                1 -> viewModel.allGroups()
            }
            // Clearing the flag keeps later resumes from reloading again until it is set once
            // more.
            prefs.setReloadGroupList(false)
        }

    }

    override fun onPause() {
        super.onPause()
        // Only the my-group shimmer is stopped here; the explore shimmer keeps whatever state it
        // had.
        requireView().findViewById<ShimmerFrameLayout>(R.id.my_group_shimmer).stopShimmer()
    }

    private fun initRecyclerView() {

        mChiirGroupAdapter = GroupAdapter()
        // Stable ids let RecyclerView track each item by its id across the full-list replacement
        // in the memberList observer.
        mChiirGroupAdapter?.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup).apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            adapter = mChiirGroupAdapter
        }
        //Create endless scrolling for recyclerview
        val recyclerViewGroupList = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Reacts only to downward scrolls of more than 1 pixel.
                if (dy > 1) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount

                    // Fires only when the last visible row is exactly the last item. For example,
                    // first visible 15 plus 5 visible children equals 20 total items, so the next
                    // page is requested.
                    if (isScrolling && (firstVisibleItemPosition + visibleItemCount == totalItemCount) && !isLastItemReached) {
                        isScrolling = false
                        // Passes the current segment position so the view model pages the list of
                        // the mode on screen.
                        viewModel.getNextPage(
                            requireView().findViewById<SegmentedButtonGroup>(R.id.sbg_groups).position
                        )
                    }
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The AbsListView constant SCROLL_STATE_TOUCH_SCROLL has the same value, 1, as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this matches the user starting a drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    isScrolling = true
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_chiirgroup)
            .addOnScrollListener(recyclerViewGroupList)

        // Both item types expose their Group as chiirGroup, so either opens the same detail
        // screen. Any other item type is ignored.
        mChiirGroupAdapter?.setOnItemClickListener { item, _ ->
            when (item) {
                is ChiirGroupItem -> startGroupDetailActivity(item.chiirGroup)
                is ExploreItem -> startGroupDetailActivity(item.chiirGroup)
                else -> {}
            }
        }

    }

    private fun startGroupDetailActivity(group: Group) {
        // Copies a Group into the ChiirGroup shape used as the intent extra, mapping
        // total_group_members to total_member and group_photo to profile_image. The !! throws if
        // is_member_of_group was never set.
        val chiirGroup = ChiirGroup(
            id = group.id,
            group_display_name = group.group_display_name,
            allow_members_to_invite = group.allow_members_to_invite,
            is_member_of_group = group.is_member_of_group!!,
            total_member = group.total_group_members,
            admin_id = group.admin_id,
            profile_image = group.group_photo,
            group_type = group.group_type
        )
        val intent = Intent(activity, GroupDetailActivity::class.java)
        // The detail activity reads the group back under the key "chiirGroup".
        intent.putExtra("chiirGroup", chiirGroup)
        startActivity(intent)
    }

    override fun onStarted() {
        TODO("Not yet implemented")
    }

    /**
     * Hides both placeholders so a failed load does not leave them running. A null binding skips
     * both blocks, and any exception thrown while hiding them is logged.
     */
    override fun onFailure(message: String) {
        try {
            binding?.myGroupShimmer?.apply {
                stopShimmer()
                visibility = View.GONE
            }
            binding?.exploreShimmer?.apply {
                stopShimmer()
                visibility = View.GONE
            }
        } catch (ex: Exception) {
            Logger.dump(ex)
        }
    }

    override fun onBackClick() {
        TODO("Not yet implemented")
    }
}
