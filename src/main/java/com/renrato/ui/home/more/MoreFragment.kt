/*
 * Shows a "more" menu as a Groupie list of MoreItem rows fed by MoreViewModel's LiveData, with the
 * user's initial and profile picture above it. A row click is routed by the item's numeric id to
 * an activity launch, a share chooser, an outside browser tab or one of two custom dialogs. Both
 * dialogs live in the single logoutDialog field, so dismissDialog and logoutClicked, which the
 * view models call back through MoreListener, act on whichever dialog was opened last. Coming back
 * from settings with RESULT_OK makes the view model refresh its total stats.
 */
package com.renrato.ui.home.more

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.data.db.entities.User
import com.renrato.databinding.DialogLogoutBinding
import com.renrato.databinding.DialogReportProblemBinding
import com.renrato.databinding.FragmentMoreBinding
import com.renrato.ui.connectionmodule.BLEService
import com.renrato.ui.home.more.help.HelpActivity
import com.renrato.ui.home.more.myaccount.MyAccountActivity
import com.renrato.ui.home.more.settings.SettingsActivity
import com.renrato.util.CustomTabsBrowserUtils
import com.renrato.util.loadUserImageWithGlide
import com.renrato.util.loadUserInitialText
import com.renrato.util.snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Request code passed to startActivityForResult for the settings screen and matched again in
 * onActivityResult.
 */
private const val onSettingsActivity: Int = 1

class MoreFragment : Fragment(), KodeinAware, MoreListener {
    override val kodein by kodein()
    /**
     * Resolved lazily through Kodein, so it is only touched once the fragment has a context, in
     * onCreateView.
     */
    private val factory: MoreViewModelFactory by instance()

    /**
     * Shared by the report-problem dialog and the logout dialog; it is lateinit, so dismissDialog
     * or logoutClicked called before either dialog was opened throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logoutDialog: Dialog
    private lateinit var viewModel: MoreViewModel
    /**
     * Created anew in every onViewCreated, so a recreated view starts from an empty adapter.
     */
    private var mMoreAdapter: GroupAdapter<GroupieViewHolder>? = null
    /**
     * Null until onCreateView runs, which is why every access uses safe calls.
     */
    private var binding: FragmentMoreBinding? = null

    // Listener for changes within the more list
    private var moreListUpdateObserver = Observer<ArrayList<MoreItem>> {
        // addAll appends the emitted list to whatever the adapter already holds; it does not clear
        // earlier rows.
        mMoreAdapter?.apply {
            addAll(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)

        // Scoped to this fragment, so the same view model survives view recreation; registering
        // this as moreListener lets it call dismissDialog, logoutClicked and the other callbacks
        // below.
        viewModel = ViewModelProvider(this, factory).get(MoreViewModel::class.java)
        viewModel.moreListener = this

        binding?.viewmodel = viewModel
        // Using the view's lifecycle stops binding updates once the view is destroyed, even while
        // the fragment itself lives on.
        binding?.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    @SuppressLint("LogNotTimber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.i("Observer", "MoreFragment onViewCreated")

        // Initialize the adapter for storing more items
        mMoreAdapter = GroupAdapter<GroupieViewHolder>()
        // Must be set before the adapter is attached to the RecyclerView; enabling stable ids
        // later throws.
        mMoreAdapter!!.setHasStableIds(true)

        // Initialise the recycler view
        requireView().findViewById<RecyclerView>(R.id.nestedScrollView).apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            adapter = mMoreAdapter
        }

        // Set listeners
        mMoreAdapter?.setOnItemClickListener { item, _ ->
            if (item is MoreItem) {
                // Ids with no branch here, such as 0 or 8, are ignored; for example a row whose
                // More has id 4 opens the report-problem dialog.
                when (item.more.id) {
                    1 -> startMyAccountActivity()
                    2 -> startSettingActivity()
                    3 -> startHelpActivity()
                    4 -> showReportProblemDialog()
                    5 -> shareApp()
                    6 -> {
                        // Open the link to Renrato.com
                        activity?.let { CustomTabsBrowserUtils.openOutsideBrowser(it, "https://www.renrato.com/products/ellipticals") }
                    }
                    7 -> logout()
                }
            }
        }

        // Get the user and update the UI
        viewModel.user.observe(viewLifecycleOwner, Observer {
            // A null user leaves the previously shown initial and picture untouched.
            if (it != null) {
                binding?.txtPlaceholderUserInitialMore?.let { txtPlaceHolder ->
                    txtPlaceHolder.loadUserInitialText(it)
                }
                binding?.imgUserProfilePictureMore?.let { imgProfile ->
                    imgProfile.loadUserImageWithGlide(it.profilePicture)
                }
            }

        }) // End User Observer

        // Get the list of more items
        viewModel.getData()?.observe(viewLifecycleOwner, moreListUpdateObserver)
    }

    @SuppressLint("LogNotTimber")
    override fun onResume() {
        super.onResume()
        Log.i("Observer", "MoreFragment onResume")
    }

    /** Start the [MyAccountActivity] */
    private fun startMyAccountActivity() {
        startActivity(Intent(activity, MyAccountActivity::class.java))
    }

    private fun shareApp() {
        // ACTION_SEND with type "text/plain" lets any app that accepts plain text receive the
        // subject and body; the chooser lets the user pick one each time.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.share_body))
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, "How do you want to share?"))
    }

    /** Start the [SettingsActivity] */
    private fun startSettingActivity() {
        startActivityForResult(Intent(activity, SettingsActivity::class.java), onSettingsActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are filtered by RESULT_OK first, so a cancelled settings screen never triggers
        // updateTotalStat.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    onSettingsActivity -> {
                        viewModel.updateTotalStat()
                    }
                }
            }
        }
    }

    /** Start the [HelpActivity] */
    private fun startHelpActivity() {
        startActivity(Intent(activity, HelpActivity::class.java))
    }

    /** Show a dialog for the user to report a problem */
    @SuppressLint("InflateParams")
    private fun showReportProblemDialog() {
        // ViewModel related stuff
        val factory: ReportProblemViewModelFactory by instance()
        // Fragment-scoped, so reopening the dialog reuses the same view model and its old field
        // values, which the dismiss listener below resets.
        val reportProblemViewModel = ViewModelProvider(this, factory).get(ReportProblemViewModel::class.java)

        // Initialize the dialog
        logoutDialog = Dialog(activity!!)
        logoutDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // Inflate with databinding
        val binding: DialogReportProblemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_report_problem,
            null,
            false
        )
        // Lets the dialog's view model close the dialog through dismissDialog and report errors
        // through onFailure.
        reportProblemViewModel.moreListener = this
        binding.viewmodel = reportProblemViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Set content view
        logoutDialog.setContentView(binding.root)

        // Get the user and update their email on the dialog
        val userObserver = Observer<User> {
            reportProblemViewModel.email = it.email
        }

        // Bound to the view lifecycle, yet removed explicitly on dismiss so repeated openings do
        // not stack observers on the shared view model.
        reportProblemViewModel.userLive.observe(viewLifecycleOwner, userObserver)

        // Remove listener and clearLiveData on dismiss, and re-check if the fields form valid input
        logoutDialog.setOnDismissListener {
            reportProblemViewModel.userLive.removeObserver(userObserver)
            reportProblemViewModel.subject.value = ""
            reportProblemViewModel.description.value = ""
            reportProblemViewModel.subjectError.value = null
            reportProblemViewModel.descriptionError.value = null
            // Recomputes the button state from the cleared fields, so the next opening starts with
            // it matching empty input.
            reportProblemViewModel.isEnabled.set(reportProblemViewModel.isValid())
        }

        logoutDialog.show()

        // Set the width of the dialog, to be responsive to different sized screens
        val displayMetrics = DisplayMetrics()
        val windowManager: WindowManager = activity!!.windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Width in pixels of the default display, read after show() so it is applied to the
        // dialog's live window.
        val width = displayMetrics.widthPixels

        // Conversion of 40dp to pixels
        val pxToSubtract = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            40F,
            displayMetrics
        )

        logoutDialog.window!!.attributes = logoutDialog.window!!.attributes.apply {
            // Example: a 1080 px wide screen at density 2.625 gives 40 dp = 105 px, so the dialog
            // is 975 px wide, leaving 20 dp on each side.
            this.width = width - pxToSubtract.toInt()
        }
    }

    /** Show a well styled dialog to log the user out. */
    @SuppressLint("InflateParams")
    private fun logout() {
        // Inflate the dialog
        val inflater = LayoutInflater.from(activity)
        logoutDialog = Dialog(activity!!)
        logoutDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Bound to the fragment's own MoreViewModel, whose listener is this fragment, so the
        // dialog's buttons reach dismissDialog and logoutClicked.
        val binding: DialogLogoutBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_logout, null, false)
        binding.viewmodel = viewModel

        // Set content view
        logoutDialog.setContentView(binding.root)
        logoutDialog.show()

        // Set the width of the dialog, to be responsive to different sized screens
        val displayMetrics = DisplayMetrics()
        val windowManager: WindowManager = activity!!.windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        // Conversion of 40dp to pixels
        val pxToSubtract = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            40F,
            displayMetrics
        )

        logoutDialog.window!!.attributes = logoutDialog.window!!.attributes.apply {
            this.width = width - pxToSubtract.toInt()
        }
    }

    /** Dismiss the [logoutDialog] */
    override fun dismissDialog() {
        // Closes whichever dialog was created last, since both share this field.
        logoutDialog.dismiss()
    }

    /** Handles the logout process when the [logoutDialog] is clicked */
    override fun logoutClicked() {
        logoutDialog.dismiss()
        // The BLE service is stopped before the activity finishes so it does not keep running
        // after logout.
        activity?.stopService(Intent(activity, BLEService::class.java))
        activity!!.finish()
    }

    override fun onStarted() {
    }

    override fun onFailure(message: String) {
        // Shows the message only if a NestedScrollView with id root exists; requireView throws if
        // the fragment has no view.
        if (requireView().findViewById<NestedScrollView>(R.id.root) != null) {
            val rootView = requireView().findViewById<NestedScrollView>(R.id.root)
            rootView.snackbar(message)
        }
    }

    override fun onBackClick() {
        // Throws if the fragment is no longer attached to an activity.
        activity!!.onBackPressed()
    }
}
