/*
 * Shows one chat conversation. It takes a conversation id or a JSON-encoded Conversation from the
 * intent and hands it to ChatConversationViewModel, and only after that does it build the
 * data-bound layout, toolbar, listeners, message list and observers. Messages flow from the view
 * model's LiveData into a Groupie adapter on a reversed RecyclerView, and scrolling to the far end
 * asks the view model for more. A goal card shows conversationUser's goal and remaining amount,
 * with a ring drawn onto a bitmap whose sweep follows the percent reached. An options popup
 * switches the conversation status between 6 and 2, or sets it to 4 and closes the screen.
 */
package com.renrato.ui.home.chiirgroup.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivityChatConversationBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.home.chiirgroup.chat.models.ChatMessage
import com.renrato.ui.home.chiirgroup.chat.models.Conversation
import com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile
import com.renrato.util.Logger
import com.renrato.util.format
import com.renrato.util.formatDistance
import com.renrato.util.snackbar
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.activity_chat_conversation.*
import kotlinx.android.synthetic.main.activity_chat_conversation.view.*
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.util.Calendar
import java.util.Locale
import kotlin.math.min

class ChatConversationActivity : BaseActivity() {

    /**
     * Kodein container taken from the Android context; the instance() delegates below resolve the
     * factory and preferences from it.
     */
    override val kodein by kodein()
    private val viewModelFactory: RenratoViewModelFactory by instance()
    /**
     * Lazy, so the injected factory is resolved before first use. ViewModelProvider scopes the
     * view model to this activity, so it outlives configuration changes.
     */
    val viewModel: ChatConversationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChatConversationViewModel::class.java)
    }
    private val prefs: PreferenceProvider by instance()
    /**
     * Assigned only once a conversation is known; the getConversationLive observer checks
     * ::binding.isInitialized to avoid building the screen twice.
     */
    private lateinit var binding: ActivityChatConversationBinding
    /**
     * Null until initChatConversationListView runs, which is why the observers reach it through
     * safe calls.
     */
    private var mChatConversationAdapter: GroupAdapter<GroupieViewHolder>? = null
    /**
     * The observers and the scroll listener read this, so initChatConversationListView must run
     * before initObservers, as the order in both setup blocks keeps.
     */
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_conversation)
        // With no extras at all, nothing is initialized here and the screen waits for
        // getConversationLive to deliver a conversation.
        if (intent.extras != null) {
            // An id is preferred when present; the view model resolves the conversation from it.
            if (intent.extras!!.containsKey("conversation_id")) {
                intent.extras!!.getString("conversation_id")?.let {
                    viewModel.initialize(it)
                }
            } else {
                // Otherwise a whole Conversation is expected as JSON under "conversation" and
                // parsed with Gson; a missing value skips initialization.
                intent.extras!!.getString("conversation")?.let {
                    viewModel.initialize(Gson().fromJson(it, Conversation::class.java))
                }
            }
        }
        // The UI and its observers are only built once a conversation exists, because initViews
        // and the listeners read viewModel.conversation. getConversationLive below builds them
        // only when they have not been built yet.
        if (viewModel.hasInitializedConversation()) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_conversation)
            binding.lifecycleOwner = this
            binding.viewModel = viewModel
            // Pull-to-refresh stays off; the swipe layout is switched on only to show its spinner
            // while loading or after a status change.
            binding.root.swChatConversation.isEnabled = false
            initializeToolbar()
            initViews()
            initViewListeners()
            initChatConversationListView()
            initObservers()
            // Called after the observers are attached, so the updateStats results it triggers
            // reach initViews.
            viewModel.updateUsersInformationFromServer()
        }
        viewModel.getConversationLive().observe(this, Observer {
            // Later emissions of the conversation are ignored once the UI exists.
            if (::binding.isInitialized) return@Observer
            viewModel.initialize(it)
            binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_conversation)
            binding.lifecycleOwner = this
            binding.viewModel = viewModel
            binding.root.swChatConversation.isEnabled = false
            initializeToolbar()
            initViews()
            initViewListeners()
            initChatConversationListView()
            initObservers()
            viewModel.updateUsersInformationFromServer()
        })
    }


    private fun initializeToolbar() {
        setSupportActionBar(binding.root.toolbarChatConversation)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Wrapping makes the chevron tintable on all API levels; if the drawable cannot be loaded
        // the default up indicator stays.
        val backArrow = getDrawable(R.drawable.ic_chevron_left)
        if (backArrow != null) {
            val wrapped = DrawableCompat.wrap(backArrow)
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(this, R.color.colorAccent))
            supportActionBar?.setHomeAsUpIndicator(wrapped)
        }
    }

    private fun initViews() {
        // Only an empty goalType hides the card here; a null goalType falls to the else branch,
        // where getGoalString returns "" for it.
        if (viewModel.conversation.conversationUser?.goalType == "") {
            binding.root.cnsLytChatDetailGoal.visibility = View.GONE
        } else {
            // getGoalValueString also redraws the progress ring as a side effect, so each call to
            // initViews refreshes it.
            binding.root.txtChatConversationGoalType.setText(getGoalString(viewModel.conversation.conversationUser))
            binding.root.txtChatConversationGoalValue.setText(getGoalValueString(viewModel.conversation.conversationUser))
            // The goal card is shown only while the conversation status is 2.
            if (viewModel.conversation.conversationStatus?.toInt() != 2) {
                binding.root.cnsLytChatDetailGoal.visibility = View.GONE
            } else {
                binding.root.cnsLytChatDetailGoal.visibility = View.VISIBLE
            }
        }

        // Options are shown for status 2, or when isBlocked is true and the block was set by the
        // current user. initViewListeners, which runs right after, sets this visibility again by
        // its own rule.
        if (viewModel.conversation.conversationStatus?.toInt() == 2 || (viewModel.isBlocked.value == true && viewModel.conversation.blockedBy == prefs.getUserID().toLong())) {
            binding.root.imgChatConversationOptions.visibility = View.VISIBLE
        } else {
            binding.root.imgChatConversationOptions.visibility = View.GONE
        }
    }

    private fun initViewListeners() {
        binding.root.imgChatConversationSendMessage.setOnClickListener {
            // Trimmed first, so a message of only spaces is never sent. The field is cleared only
            // after a send.
            val message = binding.root.edtChatConversationMessage.text.toString().trim()
            if (message != "") {
                viewModel.sendMessage(message)
                binding.root.edtChatConversationMessage.setText("")
            }
        }
        // The motivation card sends the fixed text "CHEER_MOTIVATED" and does nothing unless the
        // status is 2.
        binding.root.cardChatConversationSendChiirMotivation.setOnClickListener {
            if (viewModel.conversation.conversationStatus?.toInt() == 2) viewModel.sendMessage(
                "CHEER_MOTIVATED"
            )
        }
        // Options stay available unless the status is 6 and someone other than the current user
        // set the block.
        if (viewModel.conversation.conversationStatus?.toInt() != 6 || viewModel.conversation.blockedBy == prefs.getUserID().toLong()) {
            binding.root.imgChatConversationOptions.visibility = View.VISIBLE
            binding.root.imgChatConversationOptions.setOnClickListener {
                // The icon switches to its selected image while the popup is open; the dismiss
                // listener switches it back.
                binding.root.imgChatConversationOptions.setImageResource(R.drawable.ic_more_selected)
                val inflater =
                    it.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.chat_option_popup_layout, null)
                // The same menu entry reads block for any status except 6, where it reads unblock.
                if (viewModel.conversation.conversationStatus?.toInt() != 6) {
                    view.findViewById<TextView>(R.id.txtBlockOption).setText(resources.getString(R.string.res_menu_block))
                } else {
                    view.findViewById<TextView>(R.id.txtBlockOption).setText(resources.getString(R.string.unblock))
                }
                val window = PopupWindow(
                    view, // Custom view to show in popup window
                    LinearLayout.LayoutParams.WRAP_CONTENT, // Width of popup window
                    LinearLayout.LayoutParams.WRAP_CONTENT // Window height
                )
                // Set an elevation for the popup window
                window.overlapAnchor = true
                window.elevation = 8.0F
                // Focusable lets a touch outside or the back key dismiss the popup.
                window.isFocusable = true

                //setting the size of the popup menu
                view.measure(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                window.width = LinearLayout.LayoutParams.WRAP_CONTENT
                // The height comes from measuring the inflated view before the popup is shown.
                window.height = view.measuredHeight

                // Finally, show the popup window at the anchor view
                window.showAsDropDown(it, -280, 0)

                window.setOnDismissListener {
                    binding.root.imgChatConversationOptions.setImageResource(R.drawable.ic_more_deselected)
                }

                // Click Block/UnBlock close popup modal
                view.findViewById<TextView>(R.id.txtBlockOption).setOnClickListener {
                    // The swipe layout is turned on only to show progress; an observer turns it
                    // off when the update finishes or fails.
                    swChatConversation.isEnabled = true
                    swChatConversation.isRefreshing = true
                    // Toggles the status: 6 becomes 2, any other value becomes 6, matching the
                    // entry's label.
                    viewModel.updateConversationStatus(
                        viewModel.conversation,
                        if (viewModel.conversation.conversationStatus?.toInt() == 6) 2 else 6
                    )
                    window.dismiss()
                }

                // Click UnFriends close popup modal
                view.findViewById<TextView>(R.id.txtUnFriendOption).setOnClickListener {
                    swChatConversation.isEnabled = true
                    swChatConversation.isRefreshing = true
                    // Sets status 4, then closes both the popup and the activity without waiting
                    // for the result.
                    viewModel.updateConversationStatus(
                        viewModel.conversation,
                        4
                    )
                    window.dismiss()
                    this.finish()
                }
            }
        } else {
            binding.root.imgChatConversationOptions.visibility = View.GONE
        }
    }

    private fun getGoalString(user: ConversationParticipantProfile?): String {
        // goalValue may arrive as Double or Long. Any other type, including null, counts as 0. The
        // miles, minutes and calories strings print the raw goalValue. Only strides uses the
        // converted value, truncated to a whole number. Minutes converts the stored seconds to
        // whole minutes.
        val goalValue: Double = when (user?.goalValue) {
            is Double -> user?.goalValue as Double
            is Long -> (user?.goalValue as Long).toDouble()
            else -> 0
        }.toDouble()
        // Lowercased, so "Miles" and "MILES" match too. Example: minutes with goalValue 5400 gives
        // "90".
        when (user?.goalType?.lowercase()) {
            "miles" -> return String.format(
                getString(R.string.res_miles_target),
                user.goalValue?.toString()
            )
            "minutes" -> return String.format(
                getString(R.string.res_minutes_target),
                (goalValue / 60).toInt().toString()
            )
            "calories" -> return String.format(
                getString(R.string.res_calories_target),
                user.goalValue?.toString()
            )
            "strides" -> return String.format(
                getString(R.string.res_rotations_target),
                goalValue.toLong().toString()
            )
            else -> return ""
        }
    }

    /**
     * Returns the amount still missing for the goal type and, as a side effect, draws the progress
     * ring through setGoalProgress. Unknown or null goal types return "" and leave the ring
     * unchanged. A remaining amount below zero is shown as zero.
     */
    private fun getGoalValueString(user: ConversationParticipantProfile?): String {
        val goalValue: Double = when (user?.goalValue) {
            is Double -> user?.goalValue as Double
            is Long -> (user?.goalValue as Long).toDouble()
            else -> 0
        }.toDouble()

        when (user?.goalType?.lowercase(Locale.getDefault())) {
            "miles" -> {
                // Accepts the same Double or Long shapes as goalValue; anything else counts as 0.
                val distance: Double = when (user?.distance) {
                    is Double -> user?.distance as Double
                    is Long -> (user?.distance as Long).toDouble()
                    else -> 0
                }.toDouble()
                // Example: a goal of 10 with 4.5 covered leaves 5.5, formatted by formatDistance,
                // and a 45 percent ring.
                val difference = goalValue - distance
                this.setGoalProgress(getGoalPercentage(goalValue, distance))
                return String.format(
                    getString(R.string.res_miles_left),
                    (if (difference < 0) 0.0 else difference).formatDistance()
                )
            }
            "minutes" -> {
                val duration: Double = when (user?.duration) {
                    is Double -> user?.duration as Double
                    is Long -> (user?.duration as Long).toDouble()
                    else -> 0
                }.toDouble()
                // Both values are seconds. Example: goal 1800, duration 600 gives (1200 / 60) = 20
                // minutes left and a 33 percent ring.
                val difference = ((goalValue - duration) / 60).toInt()
                this.setGoalProgress(getGoalPercentage(goalValue, duration))
                return String.format(
                    getString(R.string.res_minutes_left),
                    (if (difference < 0) 0 else difference).toString()
                )
            }
            "calories" -> {
                val calories: Double = when (user?.calories) {
                    is Double -> user?.calories as Double
                    is Long -> (user?.calories as Long).toDouble()
                    else -> 0
                }.toDouble()
                // Example: goal 500 with 650 burned gives -150, shown as 0, with the ring capped
                // at 100 percent.
                val difference = goalValue - calories
                this.setGoalProgress(getGoalPercentage(goalValue, calories))
                return String.format(
                    getString(R.string.res_calories_left),
                    (if (difference < 0) 0.0 else difference).format()
                )
            }
            "strides" -> {
                // A null rotations count counts as 0. The difference is truncated toward zero, so
                // 99.7 left shows as 99.
                val difference = (goalValue - (user?.rotations?.toDouble() ?: 0.0)).toInt()
                this.setGoalProgress(getGoalPercentage(goalValue, (user?.rotations?.toDouble() ?: 0.0)))
                return String.format(
                    getString(
                        R.string.res_rotations_left,
                        (if (difference < 0) 0 else difference).toString()
                    )
                )
            }
            else -> return ""
        }
    }

    /**
     * Integer percent of target, capped at 100. Examples: target 10, achieve 4.5 gives 45; achieve
     * 12 gives 120, capped to 100; target 0 always gives 0, which also avoids dividing by zero.
     */
    private fun getGoalPercentage(target: Double, achieve: Double): Int {
        if (target == 0.0) return 0
        val percentage = ((achieve * 100) / target).toInt()
        return if (percentage <= 100) percentage else 100
    }

    /**
     * Draws the flag icon centred inside a ring on a new square bitmap and puts it in
     * imgGoalProgress. A pale full circle is the track, and an accent arc starting at 90 degrees
     * (the bottom, since Canvas angles run clockwise from three o'clock) sweeps goalPercent of 360
     * degrees.
     */
    private fun setGoalProgress(goalPercent: Int) {
        try {
            var bitmap = getBitmap(R.drawable.ic_flag)!!
            val px = bitmap.height
            // A non-square icon is scaled so its shorter side equals the original height. Example:
            // 24x48 gives factor 24/48 = 0.5 and a 48x96 result. A 48x24 icon gives factor 1 and
            // stays as it is.
            if (bitmap.width != bitmap.height) {
                val dimension = min(bitmap.width, bitmap.height)
                val factor = dimension.toFloat() / px.toFloat()
                bitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width / factor).toInt(),
                    (bitmap.height / factor).toInt(),
                    false
                )
            }
            // Leaves a 100 px margin on every side of the icon. Example: a 48 px high icon gives a
            // 248 px square.
            val size = px + 200
            val output =
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.isFilterBitmap = true
            paint.isDither = true
            val progressGoal = Paint()
            progressGoal.isAntiAlias = true
            progressGoal.isFilterBitmap = true
            progressGoal.isDither = true

            canvas.drawARGB(0, 0, 0, 0)
            progressGoal.style = Paint.Style.STROKE
            progressGoal.strokeWidth = 15F
            canvas.drawBitmap(bitmap, 200 / 2F, 200 / 2F, paint)
            val oval = RectF()
            paint.style = Paint.Style.FILL
            // The ring's bounds are inset by 10 px, so the strokes of 15 and 20 px stay nearly
            // inside the bitmap.
            oval[10F, 10F, (size - 10).toFloat()] = (size - 10).toFloat()
            progressGoal.color = ContextCompat.getColor(this, R.color.platinum)
            canvas.drawArc(oval, 90F, 360F, false, progressGoal)
            // At 0 percent only the track is drawn; the accent stroke is 5 px wider, so it covers
            // the track where they overlap.
            if (goalPercent > 0) {
                progressGoal.color = ContextCompat.getColor(this, R.color.colorAccent)
                progressGoal.strokeWidth = 20F
                // Integer arithmetic: 45 percent gives 360 * 45 / 100 = 162 degrees.
                canvas.drawArc(oval, 90F, (360 * goalPercent / 100).toFloat(), false, progressGoal)
            }
            imgGoalProgress.setImageBitmap(output)
        } catch (e: Exception) {
            Logger.dump(e)
        }
    }

    /**
     * A BitmapDrawable is decoded again from the resource. A VectorDrawable is drawn into a new
     * bitmap. Any other type throws, which setGoalProgress catches.
     */
    private fun getBitmap(drawableRes: Int): Bitmap? {
        val drawable: Drawable? = ContextCompat.getDrawable(this, drawableRes)
        return when (drawable) {
            is BitmapDrawable -> BitmapFactory.decodeResource(resources, drawableRes)
            is VectorDrawable -> getBitmap(drawable)
            else -> {
                throw IllegalArgumentException("unsupported drawable type")
            }
        }
    }

    /**
     * Draws the vector at its intrinsic size onto a new ARGB_8888 bitmap; the bounds must match
     * the canvas or the vector would be cut off or drawn too small.
     */
    private fun getBitmap(vectorDrawable: VectorDrawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }

    /**
     * Subscribes to the paged message list, the latest-messages stream, block state, stats refresh
     * and error ids. Each handler turns the swipe spinner back off when its work is done.
     */
    private fun initObservers() {
        viewModel.getChatConversationsLive()
            .observe(this, Observer<Resource<ArrayList<ChatMessage>>> {
                when (it.status) {
                    // The swipe layout is enabled only so its spinner can show during loading.
                    Status.LOADING -> {
                        binding.root.swChatConversation.isEnabled = true
                        binding.root.swChatConversation.isRefreshing = true
                    }
                    // Shows the message from the server, or a generic text when none came back.
                    Status.ERROR -> {
                        binding.root.swChatConversation.isRefreshing = false
                        binding.root.swChatConversation.isEnabled = false
                        findViewById<View>(android.R.id.content).rootView.snackbar(
                            it.message ?: getString(
                                R.string.res_somethingWentWrong
                            )
                        )
                    }
                    Status.SUCCESS -> {
                        // Taken before the async diff, so the view can go back to the same
                        // position once the list is replaced.
                        val lastPosition = layoutManager.findLastVisibleItemPosition()
                        mChatConversationAdapter?.updateAsync(
                            it.data!!.toChatConversationItem()
                        ) {
                            // Jump to the first unread message once, then clear the unread count
                            if (viewModel.conversation.myUnreadCount > 0) {
                                layoutManager.scrollToPosition(viewModel.conversation.myUnreadCount)
                                viewModel.conversation.myUnreadCount = 0
                                viewModel.updateUnreadCount()
                            } else {
                                layoutManager.scrollToPosition(lastPosition)
                            }
                            binding.root.swChatConversation.isRefreshing = false
                            binding.root.swChatConversation.isEnabled = false
                        }
                    }
                }
            })

        // Each emission replaces the adapter contents. Afterwards the view jumps to position 0 and
        // the Firestore listeners are attached again from the first message's timestamp, or from
        // now if it has none. Reading it[0] needs the list to hold at least one message.
        viewModel.getChatLatestConversationsLive().observe(this, Observer {
            mChatConversationAdapter?.updateAsync(
                it.toChatConversationItem()
            ) {
                layoutManager.scrollToPosition(0)
                // Removing before attaching keeps only one set of listeners active.
                viewModel.removeFireStoreListeners()
                viewModel.attachListeners(
                    it[0].timestamp ?: Calendar.getInstance()
                        .time
                )
            }
        })

        // Blocked state swaps the input bar for a notice. The wording depends on whether blockedBy
        // equals the current user's id. Both texts use conversationUser's first name.
        this.viewModel.isBlocked.observe(this, Observer {
            binding.root.swChatConversation.isRefreshing = false
            binding.root.swChatConversation.isEnabled = false
            if (it) {
                val strHasBlockedToYou: String
                if (viewModel.conversation.blockedBy == prefs.getUserID().toLong()) {
                    strHasBlockedToYou = String.format(
                        resources.getString(R.string.res_blocked_by_you),
                        viewModel.conversation.conversationUser?.firstName
                    )
                } else {
                    strHasBlockedToYou = String.format(
                        resources.getString(R.string.res_has_blocked_you),
                        viewModel.conversation.conversationUser?.firstName
                    )
                }
                binding.root.lytChatConversationInput.visibility = View.GONE
                binding.root.lytChatConversationBlockedBy.visibility = View.VISIBLE
                binding.root.txtChatConversationBlockedByText.setText(strHasBlockedToYou)
            } else {
                binding.root.lytChatConversationInput.visibility = View.VISIBLE
                binding.root.lytChatConversationBlockedBy.visibility = View.GONE
            }
        })

        // After a successful stats update, initViews runs again, so the goal texts, ring, card and
        // options icon show the new values.
        this.viewModel.updateStats.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> binding.root.prgChatDetail.visibility = View.VISIBLE
                Status.ERROR -> binding.root.prgChatDetail.visibility = View.GONE
                Status.SUCCESS -> {
                    binding.root.prgChatDetail.visibility = View.GONE
                    initViews()
                }
            }
        })
        // Carries a string resource id, not a message text.
        this.viewModel.errorFromId.observe(this, Observer {
            findViewById<View>(android.R.id.content).rootView.snackbar(getString(it))
            binding.root.swChatConversation.isRefreshing = false
            binding.root.swChatConversation.isEnabled = false
        })

    }

    private fun initChatConversationListView() {
        mChatConversationAdapter = GroupAdapter<GroupieViewHolder>()
        // Stable ids need every item to report a fixed id, so the adapter can keep views across
        // the async updates.
        mChatConversationAdapter?.setHasStableIds(true)
        layoutManager = LinearLayoutManager(this)
        // Adapter position 0 sits at the bottom edge and higher positions stack upward, so
        // scrollToPosition(0) shows the bottom of the chat.
        layoutManager.reverseLayout = true
        rv_chat_conversation.setLayoutManager(layoutManager)
        rv_chat_conversation.setHasFixedSize(true)
        rv_chat_conversation.adapter = mChatConversationAdapter
        rv_chat_conversation.addOnScrollListener(rcyFriendsScrollListener)
    }

    /**
     * Asks for another page when the last adapter position comes into view, which in the reversed
     * layout is the top edge.
     */
    private val rcyFriendsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int = layoutManager.getChildCount()
            val totalItemCount: Int = layoutManager.getItemCount()
            val pastVisibleItems: Int = layoutManager.findFirstVisibleItemPosition()
            if (!viewModel.isLoading && viewModel.hasMoreChat) {
                // Example: 10 children on screen with the first visible at 40 and 50 items in
                // total gives 10 + 40 >= 50, so the end has been reached.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    //End of list
                    if (pastVisibleItems >= 0 && totalItemCount >= 4) {
                        viewModel.loadMoreChat()
                    }
                }
            }
        }
    }

    /**
     * Declared inside the activity so it can read prefs and viewModel. Each item gets the current
     * user's id and the shared conversation along with its message.
     */
    fun List<ChatMessage>.toChatConversationItem(): List<ChatFromConversationItem> {
        return this.map {
            ChatFromConversationItem(
                prefs.getUserID().toLong(),
                viewModel.conversation,
                it
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Overrides the BaseActivity hook to answer true for this screen.
     */
    override fun isUserOnChatActivity(): Boolean {
        return true
    }
}

/**
 * Same key that onCreate checks as a literal when reading the intent extras.
 */
const val CONVERSATION_ID = "conversation_id"
