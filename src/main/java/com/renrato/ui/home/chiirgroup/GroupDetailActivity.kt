/*
 * Shows one group's member leaderboard, with filter dialogs, an options menu and a popup for a
 * member's profile. The group arrives either as a parcelable "chiirGroup" extra or as a "groupId"
 * extra that is fetched through liveGroup. Both paths set chiirGroup, push it into the view model,
 * call initViews and call onFilterChanged. The view model's memberList is rendered as
 * GroupDetailItem rows. The metric, user and duration dialogs write codes into the view model's
 * LiveData and call onFilterChanged again. Scrolling to the end of the list calls getNextPage. The
 * activity also implements GroupDetailListener, so the view model can report failures, deletion
 * and profiles back to it.
 */
package com.renrato.ui.home.chiirgroup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.renrato.R
import com.renrato.customviews.CircleImageView
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.data.network.responses.Friend
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivityGroupDetailBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.home.chiirgroup.chat.ChatConversationActivity
import com.renrato.util.toast
import com.google.android.material.appbar.AppBarLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Same key as the "groupId" literal read in onCreate.
 */
const val GROUP_ID = "groupId"

class GroupDetailActivity : BaseActivity(), GroupDetailListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * The Kodein container comes from the Android context through the kodein() delegate. The
     * factory and prefs below resolve from it lazily.
     */
    override val kodein by kodein()
    val factory by instance<RenratoViewModelFactory>()
    private val prefs by instance<PreferenceProvider>()
    private lateinit var binding: ActivityGroupDetailBinding
    private lateinit var viewModel: GroupDetailViewModel
    private var mGroupDetailAdapter: GroupAdapter<GroupieViewHolder>? = null
    /**
     * Set either from the intent extra or from a successful liveGroup result. Anything that reads
     * it, including the memberList observer and the options popup, must run after one of those.
     */
    lateinit var chiirGroup: ChiirGroup
    /**
     * Becomes true when a touch drag starts and goes back to false once a page is requested, so
     * one gesture asks for at most one page.
     */
    private var isScrolling = false
    private var isLastItemReached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_detail)

        // Only the binding's views are used from here on; the binding needs the view model and
        // lifecycleOwner set before its LiveData expressions update.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_detail)
        viewModel = ViewModelProvider(this, factory).get(GroupDetailViewModel::class.java)
        // Registers this activity for the GroupDetailListener callbacks below.
        viewModel.listener = this
        binding.viewmodel = viewModel
        // Without a lifecycle owner, data binding would not observe the view model's LiveData used
        // in the layout.
        binding.lifecycleOwner = this

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Parcelable path: the group is already known, so the views and the first leaderboard load
        // start at once.
        intent.getParcelableExtra<ChiirGroup>("chiirGroup")?.let {
            chiirGroup = it
            viewModel.updateGroupObject(chiirGroup)
            initViews()
            viewModel.onFilterChanged()
        }
        // The adapter is created before the observers are attached, so a memberList value that
        // arrives right away already has an adapter to fill.
        initRecyclerView()
        initObservers()

        // getIntExtra falls back to 0, so 0 means no id was passed. If both extras are present,
        // the group is applied from the extra first and then fetched again by id.
        val groupId = intent.getIntExtra("groupId", 0)
        if (groupId != 0) {
            viewModel.getGroupDetailsFromId(groupId)
        }
    }

    private fun initViews() {
        initFilters()
        // Only members see the options icon, so non-members can never open the edit, delete or
        // leave menu.
        if (chiirGroup.is_member_of_group) {
            binding.imgGroupDetailOptions.visibility = View.VISIBLE
        } else {
            binding.imgGroupDetailOptions.visibility = View.GONE
        }
        binding.imgGroupDetailOptions.setOnClickListener {

            openGroupOptions(it)
        }
        // Hidden unless the user is a member and the group allows members to invite. Its click
        // opens InviteToGroupActivity with this group.
        if (!chiirGroup.is_member_of_group || !chiirGroup.allow_members_to_invite) {
            binding.root.findViewById<Button>(R.id.btnChatGD).visibility = View.GONE
        }

        binding.root.findViewById<Button>(R.id.btnChatGD).setOnClickListener {
            Intent(this, InviteToGroupActivity::class.java).also {
                it.putExtra("chiirGroup", chiirGroup)
                startActivity(it)
            }
        }
    }

    //region OBSERVERS
    private fun initObservers() {
        with(viewModel) {
            // Only SUCCESS is acted on; other statuses are ignored here. On success, data must be
            // non-null because of the !!.
            liveGroup.observe(this@GroupDetailActivity, Observer { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        chiirGroup = response.data!!
                        viewModel.updateGroupObject(chiirGroup)
                        initViews()
                        viewModel.onFilterChanged()
                    }
                    else -> {}
                }
            })
            // An empty list hides chartLayout with INVISIBLE, which keeps its space, and shows
            // clGroupStat in its place. A non-empty list does the reverse and rebuilds the rows.
            memberList.observe(this@GroupDetailActivity, Observer { members ->
                if (members.size == 0) {
                    binding.root.findViewById<RecyclerView>(R.id.chartLayout).visibility = View.INVISIBLE
                    binding.root.findViewById<ConstraintLayout>(R.id.clGroupStat).visibility = View.VISIBLE
                } else {
                    binding.root.findViewById<ConstraintLayout>(R.id.clGroupStat).visibility = View.GONE
                    binding.root.findViewById<RecyclerView>(R.id.chartLayout).visibility = View.VISIBLE
                    // The adapter is cleared before addAll, so each memberList value replaces
                    // every row instead of being appended to the old ones.
                    mGroupDetailAdapter?.clear()
                    mGroupDetailAdapter?.apply {
                        // Each row gets the view model, so it reads the current metric when it
                        // binds. It also gets isMile as it is now, the signed-in user's id and the
                        // admin id, which decide the chevron and the admin tag.
                        addAll(members.map { response ->
                            GroupDetailItem(
                                viewModel,
                                response,
                                viewModel.isMile,
                                prefs.getUserID(),
                                chiirGroup.admin_id
                            )
                        })
                    }
                    mGroupDetailAdapter?.notifyDataSetChanged()
                }
            })
        }
    }
    //endregion

    private fun initFilters() {


        // Each of the three filter cards opens its own dialog. Every dialog writes a code into the
        // view model and then calls onFilterChanged.
        binding.root.findViewById<CardView>(R.id.cardTypeOfMetric).setOnClickListener {
            openDialogToChangeMetrics()
        }
        binding.root.findViewById<CardView>(R.id.cardTypeOfUser).setOnClickListener {
            openDialogToChangeUsers()
        }
        binding.root.findViewById<CardView>(R.id.crdVwGrpLearderBoardSetting).setOnClickListener {
            openDialogToChangeDuration()
        }
    }

    /**
     * Lets the user pick the leaderboard metric. Codes match GroupDetailItem.setStatString: 1
     * calories, 2 strides, 3 distance, 4 minutes.
     */
    private fun openDialogToChangeMetrics() {

        val context = this@GroupDetailActivity
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_metric, null)

        val dialogBuilder = AlertDialog.Builder(context).create()
        // The two 50s are the left and right spacing around the custom view. The top and bottom
        // spacing is 0.
        dialogBuilder.setView(view, 50, 0, 50, 0)
        dialogBuilder.window!!.attributes.apply {
            gravity = Gravity.CENTER
            x = 0
            y = 0
        }
        // show() comes before any findViewById, because the dialog's views can only be found once
        // it has been shown; before that the !! lookups below would throw.
        dialogBuilder.show()
        dialogBuilder.setCancelable(true)
        dialogBuilder.window!!.setBackgroundDrawableResource(android.R.color.transparent)


        // A null setting or null distance_type compares false, so the label keeps its layout text.
        // "kms" in any case makes textView85 read "Kms".
        val setting = prefs.getSetting()
        if (setting?.distance_type.equals("kms", true)) {
            dialogBuilder.findViewById<TextView>(R.id.textView85)!!.text = "kms".capitalize()
        }

        // The rows are not in code order: linearLayout8 is 1, 9 is 3, 10 is 2 and 11 is 4. A null
        // or unknown value highlights no row.
        when (viewModel.liveSelectedMetric.value) {
            1 -> {
                dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout8)!!
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.gallery))
            }
            3 -> {
                dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout9)!!
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.gallery))
            }
            2 -> {
                dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout10)!!
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.gallery))
            }
            4 -> {
                dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout11)!!
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.gallery))
            }
        }
        with(dialogBuilder) {
            findViewById<LinearLayout>(R.id.linearLayout8)!!.setOnClickListener {
                dismiss()
                changeSelectedMetrics(1)
            }
            findViewById<LinearLayout>(R.id.linearLayout9)!!.setOnClickListener {
                dismiss()
                changeSelectedMetrics(3)
            }
            findViewById<LinearLayout>(R.id.linearLayout10)!!.setOnClickListener {
                dismiss()
                changeSelectedMetrics(2)
            }
            findViewById<LinearLayout>(R.id.linearLayout11)!!.setOnClickListener {
                dismiss()
                changeSelectedMetrics(4)
            }
        }
    }

    /**
     * The choice is saved to prefs and set on the LiveData before onFilterChanged runs, so the
     * reload runs with the new metric already in place.
     */
    private fun changeSelectedMetrics(newSelectedMetric: Int) {
        prefs.setLastSelectedMetrics(newSelectedMetric)
        viewModel.liveSelectedMetric.value = newSelectedMetric
        viewModel.onFilterChanged()
    }

    /**
     * Picks which users the leaderboard shows. The rows write 0, 1, 2 and 3, from linearLayout8
     * down to linearLayout11.
     */
    private fun openDialogToChangeUsers() {

        val context = this@GroupDetailActivity
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_change_user_device_type, null)

        val dialogBuilder = AlertDialog.Builder(context).create()
        dialogBuilder.setView(view, 50, 0, 50, 0)
        dialogBuilder.window!!.attributes.apply {
            gravity = Gravity.CENTER
            x = 0
            y = 0
        }
        dialogBuilder.show()
        dialogBuilder.setCancelable(true)
        dialogBuilder.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // For highlighting, 4 is treated like 2 and shares linearLayout10. Null or 0 falls to else
        // and highlights linearLayout8.
        when (viewModel.liveSelectedUsers.value) {
            1 -> dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout9)!!
                .setBackgroundColor(ContextCompat.getColor(context, R.color.gallery))
            2, 4 -> dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout10)!!
                .setBackgroundColor(ContextCompat.getColor(context, R.color.gallery))
            3 -> dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout11)!!
                .setBackgroundColor(ContextCompat.getColor(context, R.color.gallery))
            else -> dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout8)!!.setBackgroundColor(
                ContextCompat.getColor(context, R.color.gallery)
            )
        }

        with(dialogBuilder) {
            findViewById<LinearLayout>(R.id.linearLayout8)!!.setOnClickListener {
                dismiss()
                viewModel.liveSelectedUsers.value = 0
                viewModel.onFilterChanged()
            }
            findViewById<LinearLayout>(R.id.linearLayout9)!!.setOnClickListener {
                dismiss()
                viewModel.liveSelectedUsers.value = 1
                viewModel.onFilterChanged()
            }
            findViewById<LinearLayout>(R.id.linearLayout10)!!.setOnClickListener {
                dismiss()
                viewModel.liveSelectedUsers.value = 2
                viewModel.onFilterChanged()
            }
            findViewById<LinearLayout>(R.id.linearLayout11)!!.setOnClickListener {
                dismiss()
                viewModel.liveSelectedUsers.value = 3
                viewModel.onFilterChanged()
            }
        }
    }

    /**
     * Picks the leaderboard duration. The rows write 1 to 4, from linearLayout8 down to
     * linearLayout11.
     */
    private fun openDialogToChangeDuration() {

        val context = this@GroupDetailActivity
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_change_days_type, null)

        val dialogBuilder = AlertDialog.Builder(context).create()
        dialogBuilder.setView(view, 50, 0, 50, 0)
        dialogBuilder.window!!.attributes.apply {
            gravity = Gravity.CENTER
            x = 0
            y = 0
        }
        dialogBuilder.show()
        dialogBuilder.setCancelable(true)
        dialogBuilder.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // Any value other than 1, 2 or 3, including null, highlights linearLayout11, the same row
        // as 4.
        when (viewModel.liveSelectedDuration.value) {
            1 -> dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout8)!!.setBackgroundColor(
                ContextCompat.getColor(context, R.color.gallery)
            )
            2 -> dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout9)!!
                .setBackgroundColor(ContextCompat.getColor(context, R.color.gallery))
            3 -> dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout10)!!
                .setBackgroundColor(ContextCompat.getColor(context, R.color.gallery))
            else -> dialogBuilder.findViewById<LinearLayout>(R.id.linearLayout11)!!.setBackgroundColor(
                ContextCompat.getColor(context, R.color.gallery)
            )
        }
        with(dialogBuilder) {
            findViewById<LinearLayout>(R.id.linearLayout8)!!.setOnClickListener {
                dismiss()
                viewModel.liveSelectedDuration.value = 1
                viewModel.onFilterChanged()
            }
            findViewById<LinearLayout>(R.id.linearLayout9)!!.setOnClickListener {
                dismiss()
                viewModel.liveSelectedDuration.value = 2
                viewModel.onFilterChanged()
            }
            findViewById<LinearLayout>(R.id.linearLayout10)!!.setOnClickListener {
                dismiss()
                viewModel.liveSelectedDuration.value = 3
                viewModel.onFilterChanged()
            }
            findViewById<LinearLayout>(R.id.linearLayout11)!!.setOnClickListener {
                dismiss()
                viewModel.liveSelectedDuration.value = 4
                viewModel.onFilterChanged()
            }
        }
    }

    private fun initRecyclerView() {
        mGroupDetailAdapter = GroupAdapter()

        // Set before the adapter is attached, since RecyclerView rejects this call once the
        // adapter has observers.
        mGroupDetailAdapter?.setHasStableIds(true)
        val recyclerView = findViewById<RecyclerView>(R.id.chartLayout)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mGroupDetailAdapter

        // Tapping another member's row asks the view model for that member's profile, which comes
        // back through showUserProfile. Tapping your own row does nothing, which matches the
        // chevron that GroupDetailItem hides on that row.
        mGroupDetailAdapter?.setOnItemClickListener { item, _ ->
            if (item is GroupDetailItem) {
                val userId = prefs.getUserID()
                if (userId != item.groupMembersStats.id) {
                    viewModel.getUserProfile(item.groupMembersStats)
                }
            }
        }

        //region onScrollListener
        val scrollListener = object : RecyclerView.OnScrollListener() {
            // Only downward scrolls of more than 1 pixel are checked.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 1) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount = layoutManager.childCount
                    val totalCount = layoutManager.itemCount
                    // The last item is visible when the first visible position plus the visible
                    // count reaches the total. For example, 15 + 5 = 20 of 20 requests the next
                    // page. isScrolling is cleared so the same drag does not request it again.
                    if (isScrolling && firstVisibleItemPos + visibleItemCount == totalCount && !isLastItemReached) {
                        isScrolling = false
                        viewModel.getNextPage()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the same value, 1, as RecyclerView's
                // SCROLL_STATE_DRAGGING, so this fires when a finger drag starts.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

        }
        findViewById<RecyclerView>(R.id.chartLayout).addOnScrollListener(scrollListener)
        //endregion
    }

    /**
     * Opens the options popup under the tapped icon. While it is open, txtVleTitle shows the
     * selected icon, and the dismiss listener puts back the deselected one.
     */
    private fun openGroupOptions(view: View) {
        binding.root.findViewById<ImageView>(R.id.txtVleTitle).setImageResource(R.drawable.ic_more_selected)
        val inflater: LayoutInflater =
            view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.dialog_group_option, null)

        // Non-admins lose edit, delete and both dividers, leaving only leave. Admins see all
        // three.
        if (chiirGroup.admin_id != prefs.getUserID()) {
            popupView.findViewById<TextView>(R.id.txtGrpOptionEditGroupOption).visibility = View.GONE
            popupView.findViewById<TextView>(R.id.textView106).visibility = View.GONE
            popupView.findViewById<View>(R.id.v_divider).visibility = View.GONE
            popupView.findViewById<View>(R.id.v_divider1).visibility = View.GONE
        }
        val popWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The popup overlaps its anchor and is shifted 380 pixels to the left of it. It is
        // focusable, so it takes key input such as Back.
        popWindow.setOverlapAnchor(true)
        popWindow.elevation = 8f
        popWindow.isFocusable = true
        popupView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The height comes from the measured content, while the width stays wrap-content.
        popWindow.height = popupView.measuredHeight
        popWindow.showAsDropDown(view, -380, 0)

        popWindow.setOnDismissListener {
            binding.root.findViewById<ImageView>(R.id.txtVleTitle).setImageResource(R.drawable.ic_more_deselected)
        }
        popupView.findViewById<TextView>(R.id.txtGrpOptionEditGroupOption).setOnClickListener {
            popWindow.dismiss()
            // Editing opens AddEditGroupActivity with the current group as a parcelable.
            Intent(this, AddEditGroupActivity::class.java).also {
                it.putExtra("chiirGroup", chiirGroup)
                startActivity(it)
            }
        }
        popupView.findViewById<TextView>(R.id.textView106).setOnClickListener {
            popWindow.dismiss()
            openDeleteDialog()
        }

        popupView.findViewById<TextView>(R.id.textView107).setOnClickListener {
            popWindow.dismiss()
            openLeaveDialog()
        }
    }

    /**
     * Confirmation for deleting the group. Yes sets the reload-group-list flag in prefs and then
     * asks the view model to delete by group id. Close and No only dismiss.
     */
    private fun openDeleteDialog() {
        val context = this@GroupDetailActivity
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_confirmation, null)

        val dialogBuilder = AlertDialog.Builder(context).create()
        dialogBuilder.setView(view, 50, 0, 50, 0)

        dialogBuilder.show()
        dialogBuilder.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        with(dialogBuilder) {
            findViewById<Button>(R.id.btn_yes)!!.setOnClickListener {
                dialogBuilder.dismiss()
                prefs.setReloadGroupList(true)
                viewModel.deleteThisGroup(chiirGroup.id)
            }
            findViewById<CardView>(R.id.btn_close)!!.setOnClickListener { dialogBuilder.dismiss() }
            findViewById<Button>(R.id.btn_no)!!.setOnClickListener { dialogBuilder.dismiss() }

        }
    }

    /**
     * Uses the same confirmation layout as delete, with the title and message swapped for the
     * leave strings. That swap has to happen after show().
     */
    private fun openLeaveDialog() {
        val context = this@GroupDetailActivity
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_confirmation, null)

        val dialogBuilder = AlertDialog.Builder(context).create()
        dialogBuilder.setView(view, 50, 0, 50, 0)


        dialogBuilder.show()
        dialogBuilder.findViewById<TextView>(R.id.textView68)!!.text = getString(R.string.leave_group)
        dialogBuilder.findViewById<TextView>(R.id.textView69)!!.text = getString(R.string.are_you_sure_leave_group)
        dialogBuilder.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        with(dialogBuilder) {
            // Sets the same reload flag as delete before asking the view model to leave the group.
            findViewById<Button>(R.id.btn_yes)!!.setOnClickListener {
                dialogBuilder.dismiss()
                prefs.setReloadGroupList(true)
                viewModel.leaveThisGroup(chiirGroup.id)
            }
            findViewById<CardView>(R.id.btn_close)!!.setOnClickListener { dialogBuilder.dismiss() }
            findViewById<Button>(R.id.btn_no)!!.setOnClickListener { dialogBuilder.dismiss() }

        }
    }

    /**
     * The toolbar's up arrow, enabled in onCreate, behaves like Back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onStarted() {
    }

    /**
     * Failures reported by the view model are shown as a toast.
     */
    override fun onFailure(message: String) {
        toast(message)
    }

    override fun onInviteSent(message: String) {

    }

    /**
     * Builds the member popup for the profile the view model returned.
     */
    override fun showUserProfile(friend: Friend) {
        val context = this@GroupDetailActivity
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_user_info, null)

        val dialogBuilder = AlertDialog.Builder(context).create()
        dialogBuilder.setView(view, 50, 0, 50, 0)


        dialogBuilder.show()
        dialogBuilder.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // Uses the same metric codes as the filter, and null or 3 falls to the distance icon.
        dialogBuilder.findViewById<ImageView>(R.id.imageView39)!!.setImageResource(
            when (viewModel.liveSelectedMetric.value) {
                1 -> R.drawable.ic_calories
                2 -> R.drawable.ic_strides
                4 -> R.drawable.ic_minutes
                else -> R.drawable.ic_distance
            }
        )
        dialogBuilder.findViewById<TextView>(R.id.textView111)!!.text = "${friend.first_name} ${friend.last_name}"
        // stats is shown exactly as the Friend object gives it, with no unit added.
        dialogBuilder.findViewById<TextView>(R.id.textView112)!!.text = "${friend.stats}"

        Glide.with(this@GroupDetailActivity).load(friend.profile_image)
            .placeholder(R.drawable.user)
            .fitCenter()
            .transform(CircleCrop())
            .into(dialogBuilder.findViewById<CircleImageView>((R.id.circleImageView))!!)
        // status_id 1 hides the action card, 2 swaps its icon to a message icon and 6 hides all
        // the buttons. Any other value keeps the layout's default.
        when (friend.status_id) {
            1 -> dialogBuilder.findViewById<CardView>(R.id.cardView10)!!.visibility =
                View.GONE
            2 ->
                dialogBuilder.findViewById<ImageView>(R.id.imageView14)!!
                    .setImageResource(R.drawable.ic_message)
            6 ->
                dialogBuilder.findViewById<LinearLayout>(R.id.ll_buttons)!!.visibility = View.GONE
        }
        with(dialogBuilder) {
            findViewById<CardView>(R.id.cardView9)!!.setOnClickListener { }
            findViewById<CardView>(R.id.cardView10)!!.setOnClickListener {
                dismiss()
                // Status 2 opens the chat for conversation_id. Any other status sends a friend
                // request, which needs a non-null friend.id.
                if (friend.status_id == 2) {
                    Intent(this@GroupDetailActivity, ChatConversationActivity::class.java).also {
                        it.putExtra("conversation_id", friend.conversation_id)
                        startActivity(it)
                    }
                } else {
                    viewModel.sendFriendRequest(friend.id!!)
                }
            }
            findViewById<CardView>(R.id.btn_close)!!.setOnClickListener { dialogBuilder.dismiss() }
        }
    }

    /**
     * Called after the view model reports the group deleted: it shows the message and leaves the
     * screen.
     */
    override fun onGroupDelete(message: String) {
        toast(message)
        onBackPressed()

    }

    /**
     * The fraction collapsed is |offset| / totalScrollRange, e.g. -360 / 400 = 0.9. The fade
     * values are then overwritten by the threshold branch, so at 0.9 or more all five views get
     * alpha 0 and below it they get alpha 1. A range of 0 gives NaN, which fails the comparison
     * and leaves them visible.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val maxScroll = appBarLayout!!.totalScrollRange
        val percentage = Math.abs(verticalOffset).toFloat() / maxScroll.toFloat()
        binding.root.findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.header).alpha =
            (1 - percentage)
        binding.root.findViewById<TextView>(R.id.txtGroupNameCollapsible).alpha = (1 - percentage)
        if (percentage >= 0.9f) {
            binding.root.findViewById<TextView>(R.id.toolbar_title).alpha = 0f
            binding.root.findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.header).alpha =
                0f
            binding.root.findViewById<TextView>(R.id.txtGroupNameCollapsible).alpha = 0f
            binding.root.findViewById<TextView>(R.id.tv_member).alpha = 0f
            binding.root.findViewById<TextView>(R.id.tv_group_visibility).alpha = 0f
        } else {
            binding.root.findViewById<TextView>(R.id.toolbar_title).alpha = 1f
            binding.root.findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.header).alpha =
                1f
            binding.root.findViewById<TextView>(R.id.txtGroupNameCollapsible).alpha = 1f
            binding.root.findViewById<TextView>(R.id.tv_member).alpha = 1f
            binding.root.findViewById<TextView>(R.id.tv_group_visibility).alpha = 1f
        }
        Log.d("OFFSET", "$verticalOffset Percentage $percentage")

    }
}
