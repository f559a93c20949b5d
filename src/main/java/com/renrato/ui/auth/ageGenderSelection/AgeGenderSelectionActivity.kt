/*
 * Runs the sign-up step where the user picks one age range and one gender from two lists supplied
 * by AuthViewModel, then steps through the next setup screens. onCreate sets up the view model and
 * binding, subscribes to the two LiveData lists, then asks the view model to fill them. Each first
 * list builds its RecyclerView adapter. Row clicks flip selection flags on the shared item lists.
 * AuthListener callbacks show or hide the progress bar, and success opens AvatarActivity. After
 * that, onActivityResult leads on to model selection, then the optional BLE welcome, then home.
 */
package com.renrato.ui.auth.ageGenderSelection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.data.network.responses.AuthResponse
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivityAgeGenderSelectionBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.auth.AuthListener
import com.renrato.ui.auth.AuthViewModel
import com.renrato.ui.auth.AuthViewModelFactory
import com.renrato.ui.auth.avatar.AvatarActivity
import com.renrato.ui.connectionmodule.bleWelcome.BLE_WELCOME_REQUEST_CODE
import com.renrato.ui.connectionmodule.bleWelcome.BleWelcomeActivity
import com.renrato.ui.home.HomeActivity
import com.renrato.ui.modelSelection.ModelSelectionActivity
import com.renrato.util.setTransparentStatusBar
import com.renrato.util.snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import androidx.databinding.DataBindingUtil
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class AgeGenderSelectionActivity : BaseActivity(), AuthListener, KodeinAware {

    override val kodein by kodein()
    /**
     * Resolved lazily from the Kodein container, so it is first read when init() builds the view
     * model.
     */
    private val factory: AuthViewModelFactory by instance()
    private val prefs: PreferenceProvider by instance()
    /**
     * Null until setContentView in onCreate, so every access goes through safe calls.
     */
    private var binding: ActivityAgeGenderSelectionBinding? = null
    private var genderAdapter: GroupAdapter<GroupieViewHolder>? = null
    private var ageRangeAdapter: GroupAdapter<GroupieViewHolder>? = null
    /**
     * Assigned in init(); keepObserving and the fill calls depend on init() running first.
     */
    private lateinit var viewModel: AuthViewModel
    /**
     * These lists hold the same item objects given to the adapters, so flags set on them show up
     * after a notify.
     */
    private var arrayGenderItem: List<GenderItem>? = null
    private var arrayAgeRangeItem: List<AgeRangeItem>? = null

    companion object {
        /**
         * The when in onActivityResult takes the first matching branch, so these codes must differ
         * from BLE_WELCOME_REQUEST_CODE.
         */
        const val MODEL_SELECTION_CODE = 1
        const val AVATAR_SELECTION_CODE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_age_gender_selection)
        init()
        keepObserving()
        fillArrayAgeRange()
        fillArrayGender()
    }

    private fun init() {
        // The provider hands back the same AuthViewModel across configuration changes, so the
        // listener is pointed at this new instance each time.
        viewModel = ViewModelProvider(this, factory).get(AuthViewModel::class.java)
        viewModel.authListener = this
        // Gives layout expressions the view model and lets bound LiveData refresh the views with
        // this activity's lifecycle.
        binding?.apply {
            viewmodel = viewModel
            lifecycleOwner = this@AgeGenderSelectionActivity
        }
        binding?.rvGender?.setHasFixedSize(true)
        binding?.rvAgeRange?.setHasFixedSize(true)
    }

    private fun fillArrayAgeRange() {
        viewModel.fillDataArrayAgeRange()
    }

    private fun fillArrayGender() {
        viewModel.fillDataArrayGender()
    }

    private fun keepObserving() {
        // A null list is ignored and leaves any existing adapter as it is.
        viewModel.liveDataArrayAgeRange.observe(this, Observer { list ->
            list?.let {
                arrayAgeRangeItem = it
                setAgeRangeAdapter()
            }
        })

        viewModel.liveDataArrayGender.observe(this, Observer { list ->
            list?.let {
                arrayGenderItem = it
                setGenderAdapter()
            }
        })
    }

    private fun setAgeRangeAdapter() {
        // Builds the adapter only for the first list; later emissions only replace
        // arrayAgeRangeItem and leave the rows unchanged.
        if (binding?.rvAgeRange?.adapter != null) return
        ageRangeAdapter = GroupAdapter()
        arrayAgeRangeItem?.let { ageRangeAdapter?.addAll(it) }
        binding?.rvAgeRange?.adapter = ageRangeAdapter
        // Non-AgeRangeItem rows are ignored by this listener.
        ageRangeAdapter?.setOnItemClickListener(OnItemClickListener { item, view ->
            if (item is AgeRangeItem) onAgeRangeClicked(item.ageModel)
        })
    }

    private fun onAgeRangeClicked(age: AgeModel) {
        // Single choice that can be cleared: with B selected, clicking C sets A false, B to
        // !true&&false = false and C to !false&&true = true. Clicking C again sets it false, so
        // nothing is selected. Rows with the same ageParameter toggle together.
        arrayAgeRangeItem?.forEach { it.ageModel.isSelected = !it.ageModel.isSelected && (age.ageParameter == it.ageModel.ageParameter) }
        // Any row may have changed, so all rows are rebound.
        ageRangeAdapter?.notifyDataSetChanged()
    }

    private fun setGenderAdapter() {
        if (binding?.rvGender?.adapter != null) return
        genderAdapter = GroupAdapter()
        arrayGenderItem?.let { genderAdapter?.addAll(it) }
        binding?.rvGender?.adapter = genderAdapter
        genderAdapter?.setOnItemClickListener(OnItemClickListener { item, view ->
            if (item is GenderItem) onGenderClicked(item.genderModel)
        })
    }

    private fun onGenderClicked(gender: GenderModel) {
        // Same toggle rule as the age list, matched on genderParameter.
        arrayGenderItem?.forEach { it.genderModel.isSelected = !it.genderModel.isSelected && (gender.genderParameter==(it.genderModel.genderParameter)) }
        genderAdapter?.notifyDataSetChanged()
    }

    /**
     * The avatar screen's result comes back under AVATAR_SELECTION_CODE.
     */
    override fun onSuccess(loginResponse: AuthResponse?) {
        binding?.progressBar?.visibility = View.INVISIBLE
        val intent = Intent(this, AvatarActivity::class.java)
        intent.putExtra("isFromSignUp", true)
        startActivityForResult(intent, AVATAR_SELECTION_CODE)
    }

    /**
     * message is a string resource id, resolved before it is shown.
     */
    override fun onFailure(message: Int) {
        binding?.progressBar?.visibility = View.INVISIBLE
        binding?.container?.let { snackbar(it, getString(message)) }
    }

    override fun onFailure(message: String) {
        binding?.progressBar?.visibility = View.INVISIBLE
        binding?.container?.let { snackbar(it, message) }
    }

    override fun onStarted() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun onFacebookClick() {

    }

    override fun onSocialLogin(type: String) {

    }

    override fun onBackClick() {
        onBackPressed()
    }

    /**
     * BLE_WELCOME_REQUEST_CODE routes the result back to the welcome-screen branch in
     * onActivityResult.
     */
    private fun startNextActivity(myRenrato: Int?) {
        when (myRenrato) {
            1 -> {
                val intent = Intent(this, BleWelcomeActivity::class.java)
                startActivityForResult(intent, BLE_WELCOME_REQUEST_CODE)
            } else -> {
            proceedToHomeActivity()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A result other than RESULT_OK keeps the user on this screen.
            AVATAR_SELECTION_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val intent = Intent(this, ModelSelectionActivity::class.java)
                    startActivityForResult(intent, MODEL_SELECTION_CODE)
                }
            } MODEL_SELECTION_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Throws if no setting is stored yet; a myRenrato of 1 goes to the welcome
                    // screen and any other value, including null, goes straight home.
                    startNextActivity(prefs.getSetting()!!.myRenrato)
                }
            } BLE_WELCOME_REQUEST_CODE -> {
                // Missing extras count as not skipped, and then nothing happens.
                val hasSkipped = data?.extras?.getBoolean("HAS_WELCOME_SKIPPED") ?: false
                if(hasSkipped) proceedToHomeActivity()
            } else -> {
                // Request codes not handled here go to the base class.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun proceedToHomeActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        // Finishes this activity and those below it in the task, so Back from home does not return
        // to sign-up.
        finishAffinity()
    }
}
