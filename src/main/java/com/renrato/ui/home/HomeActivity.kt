package com.renrato.ui.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.db.entities.Goal
import com.renrato.data.network.responses.FirebasePrivacyPolicyConfig
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.BaseActivity
import com.renrato.ui.auth.PrivacyPolicyConsent
import com.renrato.ui.connectionmodule.BLEConnectionManager
import com.renrato.util.Constants
import com.renrato.util.Logger
import com.renrato.util.NetworkLiveData
import com.renrato.util.snackbar
import com.renrato.util.toast
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import org.kodein.di.generic.instance

/**
 * Request codes that tell apart the results of launched screens; they must stay distinct.
 */
const val homeManualEntryDialogCode = 1
const val gestureFlowCode = 2

/**
 * The signed-in home: a bottom navigation bar over a NavHostFragment whose graph
 * (R.navigation.mobile_navigation) holds the tabs home (HomeFragment), progress
 * (NewProgressFragment), groups (ChiirGroupFragment), chat (ChatListFragment, with
 * FriendsListFragment beside it) and more (MoreFragment).
 *
 * Besides hosting the tabs it checks the privacy consent, new notifications and unread chats,
 * registers this device's id and the user's chat profile in Firestore, and shows the dialogs the
 * home view model asks for (goal achieved, Fitbit access revoked, resistance level).
 */
class HomeActivity : BaseActivity(), HomeListener {

    private val viewModelFactory: RenratoViewModelFactory by instance()
    private val homeViewModelFactory: HomeViewModelFactory by instance()
    private val prefs: PreferenceProvider by instance()

    private lateinit var viewModel: HomeActivityViewModel
    private lateinit var homeViewModel: HomeViewModel
    private var navView: BottomNavigationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        navView = findViewById<BottomNavigationView>(R.id.nav_view).also {
            NavigationUI.setupWithNavController(it, navController)
        }

        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeActivityViewModel::class.java)
        // Shared with HomeFragment, which gets it from the activity too.
        homeViewModel = ViewModelProvider(this, homeViewModelFactory).get(HomeViewModel::class.java)
        homeViewModel.homeListener = this

        // Keeps connectivity tracking alive while the home screen exists.
        NetworkLiveData.observe(this, NoOpBooleanObserver())

        viewModel.privacyPolicy.observe(this, Observer { resource ->
            if (resource.status == Status.SUCCESS) resource.data?.let { checkPrivacyConsent(it) }
        })
        viewModel.newNotificationLive.observe(this, Observer { resource ->
            if (resource.status == Status.SUCCESS) showNewNotificationBadge(resource.data == true)
        })
        viewModel.workoutReminders().observe(this, Observer { })

        addDeviceUuid()
        createUserProfile()
        // The home tab connects and disconnects the saved bike through the service.
        BLEConnectionManager.initBLEService(applicationContext)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getNewNotificationCheckTrigger().value = true
        fetchUnreadMessages()
    }

    /** Opens the consent screen when the policy asks for consent and this user has not given it. */
    private fun checkPrivacyConsent(consent: UserPrivacyConsent) {
        // The policy's config is read from the Realtime Database and kept in prefs for the consent screen.
        FirebaseDatabase.getInstance().getReference("v5_config/android/privacy").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val config = snapshot.getValue(FirebasePrivacyPolicyConfig::class.java) ?: return
                prefs.saveFirebasePrivacyConfig(config)
                val needsConsent = consent.status == "new" || consent.status == "not_found" ||
                        (config.currentVersionOfPrivacyPolicy != null && config.currentVersionOfPrivacyPolicy != consent.privacyPolicyVersion)
                if (config.isConsentNeeded == true && needsConsent) {
                    startActivity(Intent(this@HomeActivity, PrivacyPolicyConsent::class.java))
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun showNewNotificationBadge(hasNew: Boolean) {
        val bar = navView ?: return
        if (hasNew) bar.getOrCreateBadge(R.id.navigation_more).isVisible = true
        else bar.removeBadge(R.id.navigation_more)
    }

    /** Counts conversations with unread messages for this user and shows the count on the chat tab. */
    private fun fetchUnreadMessages() {
        val userId = prefs.getUserID()
        if (userId == 0) return
        val unreadField = "${userId}_unread"
        val conversations = FirebaseFirestore.getInstance().collection(Constants.FIRE_STORE_COLLECTION_CONVERSATIONS)
        var unread = 0
        var answered = 0
        for (side in listOf("from", "to")) {
            conversations.whereEqualTo(side, userId).get()
                .addOnCompleteListener(UnreadMessagesCompleteListener)
                .addOnSuccessListener { snapshot ->
                    unread += snapshot.documents.count { (it.getLong(unreadField) ?: 0L) > 0L }
                    answered++
                    if (answered == 2) showUnreadCount(unread)
                }
        }
    }

    private fun showUnreadCount(count: Int) {
        val bar = navView ?: return
        if (count > 0) bar.getOrCreateBadge(R.id.navigation_chat).number = count
        else bar.removeBadge(R.id.navigation_chat)
    }

    /** Records this installation's device id against the user. */
    private fun addDeviceUuid() {
        val userId = prefs.getUserID()
        if (userId == 0) return
        val uuid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: return
        val data = HashMap<String, Any?>()
        data["user_id"] = userId
        data["uuid"] = uuid
        FirebaseFirestore.getInstance().collection(Constants.FIRE_STORE_COLLECTION_ANDROID_USERS_UUID)
            .document(uuid)
            .set(data, SetOptions.merge())
            .addOnSuccessListener(UuidAddSuccessListener)
            .addOnFailureListener(UuidAddFailureListener)
    }

    /** Makes sure the user has a chat profile with the current push token. */
    private fun createUserProfile() {
        val userId = prefs.getUserID()
        if (userId == 0) return
        val profile = HashMap<String, Any?>()
        profile["user_id"] = userId
        profile["fcm_token"] = prefs.getFCMToken()
        FirebaseFirestore.getInstance().collection(Constants.FIRE_STORE_COLLECTION_PROFILE)
            .document(userId.toString())
            .set(profile, SetOptions.merge())
            .addOnCompleteListener(UserProfileCompleteListener)
    }

    // region HomeListener
    override fun onStarted() {}

    override fun onFailure(message: String) {
        Logger.e("HomeActivity", message)
        if (message.isNotBlank()) findViewById<View>(android.R.id.content).snackbar(message)
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onHealthIntegrationResponse() {}

    override fun onFacebookClick() {}

    override fun onGoalUpdated(message: String) {
        toast(message)
    }

    override fun onGoalAchieved(goal: Goal) {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.res_achieved_goal)
            .setMessage(goal.getName())
            .setPositiveButton(R.string.done, null)
            .setNegativeButton(R.string.keep_pedaling, null)
            .create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(GoalAchievedDoneClickListener(dialog))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(GoalAchievedKeepPedalingClickListener(dialog))
    }

    override fun onFitbitAccessRevoked() {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.fitbit_connection_expired)
            .setMessage(R.string.fitbit_connection_expired_desc)
            .setPositiveButton(R.string.done, null)
            .setNegativeButton(R.string.skip, null)
            .create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(FitbitRevokedDoneClickListener(dialog))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(FitbitRevokedSkipClickListener(dialog))
    }

    /** Lets the user pick the bike's resistance level (1 to 8); the choice is saved at once. */
    override fun openResistanceDialog() {
        val levels = Array(MAX_RESISTANCE_LEVEL) { (it + 1).toString() }
        val current = (homeViewModel.resistance.value ?: prefs.getResistance()).coerceIn(1, MAX_RESISTANCE_LEVEL)
        val dialog = AlertDialog.Builder(this)
            .setSingleChoiceItems(levels, current - 1) { _, which ->
                val level = which + 1
                prefs.saveResistance(level)
                homeViewModel.resistance.value = level
                homeViewModel.updateResistanceLevel(level)
            }
            .setPositiveButton(R.string.done, null)
            .create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ResistanceDialogClickListener(dialog))
    }
    // endregion
}

private const val MAX_RESISTANCE_LEVEL = 8
