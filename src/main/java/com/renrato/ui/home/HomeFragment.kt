/*
 * Drives the home tab from a HomeViewModel. onCreateView inflates the binding and fetches the
 * model. onViewCreated attaches adapters and view-lifecycle observers, listens to a Firebase
 * config node, and posts the tutorial start. The tutorial is a chain of TutoShowcase overlays:
 * startFTUE, then listener callbacks into onFTUESlideToChangeModesComplete and
 * onFTUEConfigureAvatarComplete, with one preference flag per step so a step already marked shown
 * is skipped. onDestroyView drops the binding, so late callbacks check view or binding first.
 */
package com.renrato.ui.home

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.data.db.entities.Goal
import com.renrato.data.db.entities.Renrato
import com.renrato.data.network.responses.FacebookLive
import com.renrato.data.network.responses.FirebaseConfig
import com.renrato.data.network.responses.Swag
import com.renrato.data.network.responses.Video
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.databinding.DialogAddGoalBinding
import com.renrato.databinding.FragmentHomeBinding
import com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchDialog
import com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchListener
import com.renrato.ui.home.darkModeGuide.ACTION_SCROLL_VIEW
import com.renrato.ui.home.more.myaccount.RenratoDetailsDialog
import com.renrato.ui.tutoshowcase.TutoShowcase
import com.renrato.util.toLastSyncTime
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Request code for the Bluetooth enable prompt; it must differ from BLE_WELCOME_REQUEST_CODE so
 * onActivityResult picks the right branch, and only RESULT_OK continues connecting.
 */
const val BLE_SEARCH_DIALOG_REQUEST_CODE = 41

/** Request code of BleWelcomeActivity started by ConnectClickListener. */
private const val BLE_WELCOME_REQUEST_CODE = 5

/**
 * What the click listeners created in onViewCreated hold on to: the fragment they act on.
 */
internal class HomeFragmentHolder(val fragment: HomeFragment)

/**
 * The home tab: the mode slider (RPM / cyclist pages with an indicator), the connect card for the
 * bike, today's stats (each opens the progress tab on its metric), swag and videos, the Facebook
 * live card, and the first-use tutorial (slide to change modes, configure avatar, connect card).
 * The HomeViewModel is scoped to the activity, so HomeActivity can listen to it.
 */
class HomeFragment : Fragment(), KodeinAware, BleSearchListener {

    override val kodein: Kodein by kodein()
    /**
     * Builds HomeViewModel; ViewModelProvider calls it only when no instance is stored yet for the
     * activity.
     */
    private val factory: HomeViewModelFactory by instance()
    /**
     * Used only by showGoalDialog to obtain the GoalViewModel.
     */
    private val viewModelFactory: RenratoViewModelFactory by instance()
    internal val prefs: PreferenceProvider by instance()

    /**
     * Assigned in onCreateView; onResume and onActivityResult read it, and reading it before
     * onCreateView ran throws UninitializedPropertyAccessException.
     */
    internal lateinit var homeViewModel: HomeViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView; startFTUE and
     * onFTUESlideToChangeModesComplete return early while it is null.
     */
    private var binding: FragmentHomeBinding? = null

    /** The open BLE search dialog, if any; it reports to this fragment. */
    internal var bleSearchDialog: BleSearchDialog? = null
    /** Set while the app reconnects the bike by itself; taps on the connect card are ignored then. */
    internal var doubleSegaAutoConnect = false
    /**
     * Set in onFTUEConfigureAvatarComplete when the connect-card step is scheduled and cleared by
     * FTUEConnectCardListener once that overlay is dismissed.
     */
    internal var isFTUEManageConnectRenratoRunning = false

    /**
     * Registered in onResume and unregistered in onPause; the calls must stay paired, since
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private val scrollReceiver = HomeFragmentScrollReceiver(this)
    /**
     * Lives on the fragment rather than the view, so a recreated view's FacebookLiveObserver
     * receives the last posted value at once; postValue is used because Firebase delivers on its
     * own callback.
     */
    private val facebookLive = MutableLiveData<FacebookLive?>()
    /**
     * Kept so onDestroyView removes the listener from the same reference it was added to.
     */
    private var configReference: DatabaseReference? = null
    /**
     * One instance for the fragment's lifetime, so each add in onViewCreated is undone by the
     * matching remove in onDestroyView.
     */
    private val configListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // A missing node or missing facebook_live field gives null here, and then nothing is
            // posted.
            val live = snapshot.getValue(FirebaseConfig::class.java)?.facebook_live
            // The observer needs the active flag, so only complete values are passed on.
            if (live?.is_active != null) facebookLive.postValue(live)
        }

        // A cancelled read leaves facebookLive at its previous value.
        override fun onCancelled(error: DatabaseError) {}
    }
    /**
     * The overlay currently shown; each tutorial step replaces it, and onDestroyView dismisses
     * whichever one is stored.
     */
    private var showcase: TutoShowcase? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val homeBinding: FragmentHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding = homeBinding
        // The same HomeViewModel is returned when the view is recreated, so its LiveData values
        // survive a tab switch.
        homeViewModel = ViewModelProvider(requireActivity(), factory).get(HomeViewModel::class.java)
        homeBinding.viewmodel = homeViewModel
        homeBinding.includedSwag.viewmodel = homeViewModel
        homeBinding.includedVideo.viewmodel = homeViewModel
        // Binding expressions then follow LiveData only while this view is alive.
        homeBinding.lifecycleOwner = viewLifecycleOwner
        return homeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is wired when onCreateView produced no binding.
        val homeBinding = binding ?: return

        homeViewModel.sliderShowLive.observe(viewLifecycleOwner, Observer { show ->
            homeBinding.vpSlider.adapter = SliderPagerAdapter(childFragmentManager, show == true)
            // Reattached because the indicator must follow the adapter just replaced.
            homeBinding.indicator.setViewPager(homeBinding.vpSlider)
        })

        val navController = NavHostFragment.findNavController(this)
        homeBinding.llCalories.setOnClickListener(StatsTypeOneClickListener(navController))
        homeBinding.llStrides.setOnClickListener(StatsTypeTwoClickListener(navController))
        homeBinding.llDistance.setOnClickListener(StatsTypeThreeClickListener(navController))
        homeBinding.llTime.setOnClickListener(StatsTypeFourClickListener(navController))

        homeBinding.includedSwag.rvSwag.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Three SwagItems, each holding a default-constructed Swag.
            adapter = GroupAdapter<GroupieViewHolder>().apply { update(List(3) { SwagItem(Swag()) }) }
        }
        homeBinding.includedVideo.rvVideo.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Three VideoItems, each holding a default-constructed Video.
            adapter = GroupAdapter<GroupieViewHolder>().apply { update(List(3) { VideoItem(Video()) }) }
        }

        // Today's daily goals, one per type, with an add row while a type is free; a row opens the goal dialog.
        val goals = GroupAdapter<GroupieViewHolder>()
        homeBinding.root.findViewById<RecyclerView>(R.id.rvGoals).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = goals
        }
        // Both real goals and the add row are GoalItems, so either opens the dialog; rows of any
        // other type are ignored by the safe cast.
        goals.setOnItemClickListener { item, _ -> (item as? GoalItem)?.let { showGoalDialog(it.goal) } }
        homeViewModel.userGoals.observe(viewLifecycleOwner, Observer { list ->
            val rows = list.orEmpty().onEach { it.isAdd = false }.toMutableList()
            // The add row appears only while fewer than four goals exist: two goals give three
            // rows, while four goals give four rows and no add row.
            if (rows.size < 4) rows.add(Goal(null, prefs.getUserID(), null, null, false).apply { isAdd = true })
            // Every item gets the index of the last row; three rows give each item the value 2.
            goals.update(rows.map { GoalItem(it, rows.size - 1) })
        })
        // The top performers the server ranks, in the user's distance unit.
        val performers = GroupAdapter<GroupieViewHolder>()
        homeBinding.root.findViewById<RecyclerView>(R.id.rvTopPerformers).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = performers
        }
        homeViewModel.performers.observe(viewLifecycleOwner, Observer { list ->
            performers.update(list.orEmpty().map { HomeChiirGroupItem(it, homeViewModel.isDistanceUnitMile.value == true) })
        })
        // Each change of today's workout checks the goals again (valid only triggers; its value is unused).
        // An observer of each view's own: the view model outlives the view, and a view made while the
        // old one still stands may not add the same observer under its new lifecycle.
        homeViewModel.valid.observe(viewLifecycleOwner, object : Observer<Boolean> { override fun onChanged(t: Boolean?) {} })

        // RenratoStateObserver decides the connect card's look; restoreConnectCard reuses it to
        // reapply the current value.
        homeViewModel.latestRenratoLive.observe(viewLifecycleOwner, RenratoStateObserver(this))
        facebookLive.observe(viewLifecycleOwner, FacebookLiveObserver(this))
        // Firebase calls the listener once with the current data and again on every change, until
        // onDestroyView removes it.
        configReference = FirebaseDatabase.getInstance().getReference("v5_config/android").also {
            it.addValueEventListener(configListener)
        }

        // Posted so the tutorial starts after this callback returns; by then the view may be gone,
        // which startFTUE checks.
        view.post { startFTUE(view) }
    }

    override fun onResume() {
        super.onResume()
        // Stats and the distance unit are reloaded on every resume, including a return from
        // another tab or activity.
        homeViewModel.refreshStats()
        homeViewModel.updateDistanceUnit()
        activity?.registerReceiver(scrollReceiver, IntentFilter(ACTION_SCROLL_VIEW))
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(scrollReceiver)
    }

    override fun onDestroyView() {
        // Removed first, so a recreated view does not stack a second listener on the same node.
        configReference?.removeEventListener(configListener)
        // No tutorial overlay is left showing over a destroyed view.
        showcase?.dismiss()
        binding = null
        super.onDestroyView()
    }

    /** The add or edit dialog of a daily goal; once the server took it, the goals are fetched again. */
    internal fun showGoalDialog(goal: Goal) {
        val goalBinding = DialogAddGoalBinding.inflate(layoutInflater)
        // Scoped to this fragment, so the same GoalViewModel serves every dialog opened here and
        // its homeListener is replaced each time.
        val goalViewModel = ViewModelProvider(this, viewModelFactory).get(GoalViewModel::class.java)
        val dialog = AlertDialog.Builder(requireContext()).setView(goalBinding.root).create()
        // Case-insensitive; with no setting or a null distance_type, the call on null returns
        // false and the spinner shows Kms.
        val miles = prefs.getSetting()?.distance_type.equals("miles", true)
        goalBinding.spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            listOf("Calories", "Strides", if (miles) "Miles" else "Kms", "Minutes"))
        // Throws ClassCastException if the host activity does not implement HomeListener.
        val home = activity as HomeListener
        // Kotlin delegation forwards every other HomeListener call to the activity; only
        // onGoalUpdated is intercepted, to close the dialog, tell the activity, and refetch goals.
        goalViewModel.homeListener = object : HomeListener by home {
            override fun onGoalUpdated(message: String) {
                dialog.dismiss()
                home.onGoalUpdated(message)
                homeViewModel.getUserGoal()
            }
        }
        // A goal whose add flag is set comes from the add row, while others are existing goals to
        // edit.
        goalViewModel.addEditGoal(goal)
        goalBinding.viewmodel = goalViewModel
        goalBinding.lifecycleOwner = viewLifecycleOwner
        goalBinding.btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    // region connect card
    /** Taps on a known, disconnected device's card search for it; "change devices" connects a new one. */
    internal fun attachClickListenerToShowRenratoDetailDailog(renrato: Renrato) {
        // One holder is shared by both listeners, so both act on this fragment.
        val outer = HomeFragmentHolder(this)
        requireView().findViewById<View>(R.id.lytConnectDisconnectCard)
            .setOnClickListener(ShowBleSearchClickListener(outer, renrato))
        requireView().findViewById<Button>(R.id.btnChangeDevices).setOnClickListener(ConnectClickListener(outer))
    }

    internal fun showRenratoDetailDialog(renrato: Renrato) {
        // Shows nothing when the fragment is detached and has no activity.
        activity?.supportFragmentManager?.let {
            RenratoDetailsDialog.newInstance(renrato).show(it, "renratoDetailsDialog")
        }
    }

    /** Connects a new device, asking to turn Bluetooth on first when it is off. */
    internal fun enableBluetoothAndShowProgressDialog() {
        // Null when the device has no Bluetooth service or adapter, and then the else branch
        // connects without asking.
        val adapter: BluetoothAdapter? =
            (context?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        if (adapter != null && !adapter.isEnabled) {
            // The answer arrives in onActivityResult under BLE_SEARCH_DIALOG_REQUEST_CODE.
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BLE_SEARCH_DIALOG_REQUEST_CODE)
        } else {
            ConnectClickListener(HomeFragmentHolder(this)).onClick(view)
        }
    }

    internal fun showRenratoConnectedState() {
        // Throws IllegalStateException if called while there is no view.
        val root = requireView()
        root.findViewById<LinearLayout>(R.id.btnConnectDisconnect).visibility = View.GONE
        root.findViewById<View>(R.id.imgBatteryLevel).visibility = View.VISIBLE
        root.findViewById<View>(R.id.iv_battery_bg).visibility = View.VISIBLE
        resetConnectButton()
        root.findViewById<TextView>(R.id.txtConnectionTimeDetails).text =
            if (prefs.getLastSyncTime() == 0L) getString(R.string.connected)
            else String.format(getString(R.string.connected_with_last_sync), prefs.getLastSyncTime().toLastSyncTime())
        root.findViewById<android.widget.ImageView>(R.id.imgBleConnectDisconnectIcon)
            .setImageResource(R.drawable.ic_bluetooth_connected)
    }

    /** Undoes what ConnectClickListener / ShowBleSearchClickListener set while connecting. */
    private fun resetConnectButton() {
        // Returns silently when there is no view, so it can be called from late callbacks.
        val root = view ?: return
        root.findViewById<LinearLayout>(R.id.btnConnectDisconnect).apply {
            isClickable = true
            background = context?.getDrawable(R.drawable.btn_bg_primary)
        }
        root.findViewById<ProgressBar>(R.id.prgBtnConnectDisconnect).visibility = View.GONE
        // Re-enables the change-devices button so another device can be picked.
        root.findViewById<Button>(R.id.btnChangeDevices).isEnabled = true
    }

    /** Puts the card back in the state the latest device calls for. */
    private fun restoreConnectCard() {
        // The button is reset before the observer runs, so the observer starts from an idle,
        // clickable button.
        resetConnectButton()
        // Passes the current value as is, which may be null when no device is known yet.
        RenratoStateObserver(this).onChanged(homeViewModel.latestRenratoLive.value)
    }

    override fun onSearchStarted() {}

    /**
     * Called through BleSearchListener; the dialog reference is dropped even when the view is
     * already gone.
     */
    override fun onCancel() {
        bleSearchDialog = null
        if (view != null) restoreConnectCard()
    }
    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Bluetooth was switched on, so connecting continues; any other result leaves the card
            // unchanged.
            BLE_SEARCH_DIALOG_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                ConnectClickListener(HomeFragmentHolder(this)).onClick(view)
            }
            // Any result code from BleWelcomeActivity restores the card, but only while a view
            // exists.
            BLE_WELCOME_REQUEST_CODE -> if (view != null) {
                restoreConnectCard()
                // Runs in the view lifecycle scope, so the delayed scroll is cancelled if the view
                // is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch { scrollToConnectCardForFTUE() }
            }
            else -> homeViewModel.onResultFromActivity(requestCode, resultCode, data)
        }
    }

    // region first-use tutorial
    private fun startFTUE(view: View) {
        // The view was destroyed before the posted start ran.
        if (binding == null) return
        // The step's flag is set only in onFTUESlideToChangeModesComplete, so an overlay that
        // never reports dismissal is shown again on the next visit.
        if (!prefs.isFTUESlideToChangeModesShowed()) {
            val activity = activity ?: return
            showcase = TutoShowcase.from(activity)
                .setContentView(R.layout.layout_ftue_slide_to_change_modes)
                .setListener(FTUESlideToChangeModesListener(view, activity, this))
                .on(binding!!.vpSlider)
                .addCircle(0.6f)
                .withBorder()
                .show()
        } else {
            // Skipping a step still runs the rest of the chain.
            onFTUESlideToChangeModesComplete(view)
        }
    }

    internal fun onFTUESlideToChangeModesComplete(view: View) {
        // Recorded before the binding check, so the step counts as shown even when the view is
        // already gone.
        prefs.setFTUESlideToChangeModesShowed(true)
        val homeBinding = binding ?: return
        // The avatar step needs the cyclist page: with one page, or no adapter yet because
        // sliderShowLive has not emitted, the count is 0 or 1, and the step is skipped and marked
        // shown.
        if (!prefs.isFTUEConfigureAvatarShowed() && (homeBinding.vpSlider.adapter?.count ?: 0) > 1) {
            val activity = activity ?: return
            // The avatar lives on the cyclist page.
            homeBinding.vpSlider.currentItem = 1
            showcase = TutoShowcase.from(activity)
                .setContentView(R.layout.layout_ftue_configure_avatar)
                .setListener(FTUEConfigureAvatarListener(view, activity, this))
                .on(homeBinding.vpSlider)
                .addCircle(0.6f)
                .withBorder()
                .show()
        } else {
            onFTUEConfigureAvatarComplete(view)
        }
    }

    internal fun onFTUEConfigureAvatarComplete(view: View) {
        // Marked shown here whether the avatar overlay ran or was skipped.
        prefs.setFTUEConfigureAvatarShowed(true)
        if (!prefs.isFTUEManageRenratoShowed()) {
            // Set before the posted scroll, so the flag is already true while the page scrolls
            // toward the card.
            isFTUEManageConnectRenratoRunning = true
            val card = view.findViewById<View>(R.id.lytConnectDisconnectCard)
            // Posted to the card so it runs once the card has been through layout;
            // ScrollToConnectCardRunnable receives the card and this fragment.
            card.post(ScrollToConnectCardRunnable(card, this))
        }
    }

    internal fun showFTUEConnectCard() {
        val activity = activity ?: return
        val card = view?.findViewById<View>(R.id.lytConnectDisconnectCard) ?: return
        // Marked shown before the overlay appears, so this step is never repeated, even if the
        // overlay is interrupted.
        prefs.setFTUEManageRenratoShowed(true)
        showcase = TutoShowcase.from(activity)
            .setContentView(R.layout.layout_ftue_manage_renrato)
            .setListener(FTUEConnectCardListener(activity, this))
            .on(card)
            .addCircle(0.7f)
            .withBorder()
            .show()
    }
    // endregion
}
