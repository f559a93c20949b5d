/*
 * Lists workout reminders with pull-to-refresh and toggles between a normal mode and a
 * multi-select remove mode, tracked by isRemoved. Data flows one way: calls to
 * fetchWorkoutReminders on the view model are answered through the workoutReminders LiveData,
 * whose observer rebuilds the adapter and schedules or cancels alarms through AlarmManagerCompat.
 * Adding and editing go through WorkoutReminderDetailActivity with request codes, and each result
 * is written to workoutReminderStatus, which decides whether to refetch. In remove mode, item taps
 * toggle selection in the view model, and the bottom button sends the removal and leaves the mode
 * through resetRemove.
 */
package com.renrato.ui.home.workoutReminder

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.ui.BaseActivity
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder
import com.renrato.util.AlarmManagerCompat
import com.renrato.util.Constants
import com.renrato.util.toast
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.activity_workout_reminder_list.*
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class WorkoutReminderActivity : BaseActivity() {

    /**
     * Kodein container tied to this activity; viewModelFactory below is resolved from it.
     */
    override val kodein by kodein()

    private val viewModelFactory: RenratoViewModelFactory by instance()

    /**
     * Lazy, so the factory is only resolved on first use; ViewModelProvider scoped to this
     * activity returns the same view model across configuration changes.
     */
    private val viewModel: WorkoutReminderViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(WorkoutReminderViewModel::class.java)
    }

    /**
     * Assigned in onCreateOptionsMenu and null until then, so every observer touches it through
     * safe calls and skips it if the menu does not exist yet.
     */
    private var menuItemRemove: MenuItem? = null

    private var mWorkoutReminderAdapter: GroupAdapter<GroupieViewHolder>? = null

    /**
     * True while in remove mode; set by the menu_remove item and cleared only by resetRemove. It
     * decides what button and item taps do and gates several observers.
     */
    private var isRemoved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initViews, because the synthetic view properties resolve against this
        // layout.
        setContentView(R.layout.activity_workout_reminder_list)
        initViews()
        initObservers()
        initPullRefresh()
        // Initial load; its result is delivered to the workoutReminders observer registered two
        // lines above.
        viewModel.fetchWorkoutReminders()
    }

    private fun initViews() {
        initToolbar()
        initRecyclerView()
        btnAddWorkoutReminder.setOnClickListener {
            // In remove mode the same button is relabelled "remove", so a tap sends the selected
            // reminders and then leaves the mode.
            if (isRemoved) {
                viewModel.removeReminderFromServer()
                resetRemove()
            } else {
                val intent = Intent(this, WorkoutReminderDetailActivity::class.java)
                // Request code REMINDER_ADDED marks an add; a returned result code of REMINDER_ADDED
                // triggers a refetch through workoutReminderStatus.
                startActivityForResult(intent, Constants.REMINDER_ADDED)
            }
        }
    }

    private fun initPullRefresh() {
        itemsswipetorefresh?.let { itemsswipetorefresh ->
            itemsswipetorefresh.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            itemsswipetorefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.pelorous))
            // reload the reminders on pull
            itemsswipetorefresh.setOnRefreshListener {
                viewModel.fetchWorkoutReminders()
                // The spinner is stopped right after the request is issued, not when the data
                // arrives.
                itemsswipetorefresh.isRefreshing = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the edit request reads the returned reminder; an add result carries nothing that is
        // read here.
        if (requestCode == Constants.REMINDER_UPDATED) {
            // Reads the edited reminder from the returned data intent.
            viewModel.updateWorkoutReminder(data?.getParcelableExtra<WorkoutReminder>("workout_reminder"))
        }
        // Every result, including a cancelled one, is pushed into workoutReminderStatus; the
        // observer refetches only for REMINDER_ADDED and REMINDER_UPDATED, so any other value
        // causes no reload.
        viewModel.workoutReminderStatus.value = resultCode
    }

    private fun initObservers() {

        viewModel.workoutReminders().observe(this, { data ->
            when (data.status) {
                Status.SUCCESS -> {
                    // A null payload skips this block and is handled below; an empty list switches
                    // to the empty view and sets isShowEmptyLive, which also hides the remove menu
                    // item.
                    data.data?.let { it ->
                        if (it.isNullOrEmpty()) {
                            rv_workout_reminders_list.visibility = View.GONE
                            cnsWorkoutReminderEmpty.visibility = View.VISIBLE
                            viewModel.isShowEmptyLive().value = true
                        } else {
                            // A reload during remove mode marks each reminder with displayRemove,
                            // so the rebuilt rows keep showing their selection state.
                            if (isRemoved) {
                                it.forEach { reminder ->
                                    reminder.displayRemove = isRemoved
                                }
                            }

                            rv_workout_reminders_list.visibility = View.VISIBLE
                            val itemGroups = it.map { workoutReminder ->
                                WorkoutReminderItem(workoutReminder, viewModel)
                            }

                            // schedule the notifications for active reminders
                            val activeReminders = it.filter { it.isActive }
                            // Active reminders get alarms and inactive ones are cancelled further
                            // down, so a list [A active, B inactive] schedules A and cancels B.
                            AlarmManagerCompat(this).setWorkoutNotification(activeReminders)
                            // clear the adapter before adding
                            mWorkoutReminderAdapter?.clear()
                            mWorkoutReminderAdapter?.addAll(itemGroups)
                            mWorkoutReminderAdapter?.notifyDataSetChanged()

                            // cancel the inactive workout reminders
                            val inactiveReminders = it.filter { !it.isActive }
                            AlarmManagerCompat(this).cancelNotificationOnInactiveOrDeleteReminder(
                                inactiveReminders
                            )
                        }

                        // show message if any
                        data.message?.let { message ->
                            if (message.trim().isNotEmpty())
                                toast(message)
                        }
                    }

                    // With no payload, only the message is shown; the list and empty view stay as
                    // they were.
                    if (data.data == null) {
                        // show message if any
                        data.message?.let { message ->
                            if (message.trim().isNotEmpty())
                                toast(message)
                        }
                    }
                }

                // On error, the list is left unchanged, but the remove action is withdrawn.
                Status.ERROR -> {

                    // disable and hide menu item
                    menuItemRemove?.let { menuItem ->
                        menuItem.isEnabled = false
                        menuItem.isVisible = false
                    }

                    // show message if any
                    data.message?.let { message ->
                        if (message.trim().isNotEmpty())
                            toast(message)
                    }
                }

                else -> {
                    // do nothing
                }
            }
        })

        // Keeps the list, empty view and remove menu item in step. In remove mode, the menu item
        // is not shown again because it was hidden on entry.
        viewModel.isShowEmptyLive().observe(this, {
            it?.let { isEmpty ->
                if (isEmpty) {
                    cnsWorkoutReminderEmpty.visibility = View.VISIBLE

                    menuItemRemove?.isVisible = false
                    menuItemRemove?.isEnabled = false

                    rv_workout_reminders_list.visibility = View.GONE
                } else {
                    rv_workout_reminders_list.visibility = View.VISIBLE
                    cnsWorkoutReminderEmpty.visibility = View.GONE

                    if (isRemoved.not()) {
                        menuItemRemove?.isVisible = true
                        menuItemRemove?.isEnabled = true
                    }
                }
            }
        })

        // Only affects the button in remove mode; outside it, the add button stays enabled.
        viewModel.isEnableRemoveLive().observe(this, {
            if (isRemoved) {
                btnAddWorkoutReminder.isEnabled = it
            }
        })

        // In remove mode, the title shows the selection count, for example 2 formatted into the
        // selected-reminders string.
        viewModel.selectedWorkoutReminderForRemoveCount.observe(this, {
            if (isRemoved) {
                txtWorkoutReminderTitle.text =
                    String.format(getString(R.string.res_workout_selected_reminders), it)
            }
        })

        viewModel.workoutReminderStatus.observe(this, {
            when (it) {
                Constants.REMINDER_ADDED -> {
                    viewModel.fetchWorkoutReminders()
                }

                Constants.REMINDER_UPDATED -> {
                    viewModel.fetchWorkoutReminders()
                }
            }
        })

        // Each value is a string resource ID, resolved to text before the toast.
        viewModel.validationErrors().observe(this, {
            val message = getString(it)
            toast(message)
        })

        // Cancels the alarms of reminders the view model reports as removed; the reset afterwards
        // keeps the same list from being handled twice.
        viewModel.arrayRemindersWhichGotRemoved.observe(this, {
            if (it.isNullOrEmpty().not()) {
                AlarmManagerCompat(this).cancelNotificationOnInactiveOrDeleteReminder(it)
                // reset the value again
                viewModel.resetRemindersWhichGotRemoved()
            }
        })

        // Alarms change only for a uniform batch: all inactive are cancelled, and all active are
        // scheduled with isSingleReminderMadeActive. A mixed list such as [active, inactive]
        // matches neither branch and changes no alarm.
        viewModel.arrayAffectedWorkoutReminders.observe(this, {
            if (it.isNullOrEmpty().not()) {

                val isNoneActive = it.none { item ->
                    item.isActive
                }
                val isAllActive = it.all { item ->
                    item.isActive
                }
                if (isNoneActive) {
                    AlarmManagerCompat(this).cancelNotificationOnInactiveOrDeleteReminder(it)
                } else if (isAllActive) {
                    AlarmManagerCompat(this).setWorkoutNotification(
                        it,
                        isSingleReminderMadeActive = true
                    )
                }
            }
        })
    }

    private fun initRecyclerView() {
        // Stable IDs let RecyclerView keep row identity across the full notifyDataSetChanged calls
        // used here.
        mWorkoutReminderAdapter = GroupAdapter<GroupieViewHolder>()
            .apply {
                setHasStableIds(true)
            }

        rv_workout_reminders_list.apply {
            layoutManager = LinearLayoutManager(this@WorkoutReminderActivity)
            adapter = mWorkoutReminderAdapter
            setHasFixedSize(true)
        }

        // Only WorkoutReminderItem clicks are handled. In remove mode, a tap flips the reminder's
        // remove flag, reports it to the view model and redraws every row to show the new
        // selection.
        mWorkoutReminderAdapter?.setOnItemClickListener { item, _ ->
            if (item is WorkoutReminderItem) {
                if (isRemoved) {
                    item.workoutReminder.remove = item.workoutReminder.remove.not()
                    viewModel.removeWorkoutReminder(item.workoutReminder)
                    mWorkoutReminderAdapter?.notifyDataSetChanged()
                } else {
                    val intent = Intent(this, WorkoutReminderDetailActivity::class.java)
                    intent.putExtra("workout_reminder", item.workoutReminder)
                    // Request code REMINDER_UPDATED marks an edit; onActivityResult passes the
                    // reminder on to the view model before the refetch.
                    startActivityForResult(intent, Constants.REMINDER_UPDATED)
                }
            }
        }
    }

    /**
     * In remove mode, back only leaves the mode and the activity stays open.
     */
    override fun onBackPressed() {
        if (isRemoved) {
            // reset all the settings
            resetRemove()
        } else {
            super.onBackPressed()
        }
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.workoutReminderListToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            // The title is hidden here since txtWorkoutReminderTitle carries it; the up arrow is
            // handled as android.R.id.home below.
            it.setDisplayShowTitleEnabled(false)
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate The menu which has a removed option
        menuInflater.inflate(R.menu.menu_workout_reminder, menu)
        // store a reference to remove menu item
        menuItemRemove = menu?.findItem(R.id.menu_remove)

        // Returning true makes the inflated menu show.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (isRemoved) {
            menu?.findItem(R.id.menu_remove)?.let { it.isVisible = true }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // Up goes through onBackPressed, so under the ic_cancel icon of remove mode it cancels
            // the mode instead of finishing.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            // Enters remove mode: the title starts at 0 selected, the menu item hides, the view
            // model is told and the button is relabelled. The button stays disabled until
            // isEnableRemoveLive enables it.
            R.id.menu_remove -> {
                isRemoved = true

                txtWorkoutReminderTitle.text =
                    String.format(getString(R.string.res_workout_selected_reminders), 0)

                item.let { it.isVisible = false }

                viewModel.menuRemoveClicked(isRemoved)

                btnAddWorkoutReminder.text = getString(R.string.remove)

                // as at the beginning no reminder selected for remove
                btnAddWorkoutReminder.isEnabled = false

                supportActionBar?.let {
                    it.setHomeAsUpIndicator(R.drawable.ic_cancel)
                }
            }
        }

        // Both handled and unhandled items fall through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Undoes every change made on entering remove mode. invalidateOptionsMenu has the menu
     * rebuilt, so onCreateOptionsMenu runs again and reassigns menuItemRemove.
     */
    private fun resetRemove() {
        invalidateOptionsMenu()
        isRemoved = false
        txtWorkoutReminderTitle.text = getString(R.string.res_workout_reminder_list_title)
        btnAddWorkoutReminder.text = getString(R.string.res_add_reminder)

        btnAddWorkoutReminder.isEnabled = true

        viewModel.menuRemoveClicked(isRemoved)

        // Sets status REMINDER_DELETED, which the workoutReminderStatus observer ignores, so
        // leaving remove mode triggers no refetch.
        viewModel.workoutReminderStatus.value = Constants.REMINDER_DELETED

        supportActionBar?.let {
            // Restores the back icon that remove mode replaced with ic_cancel.
            it.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }
}
