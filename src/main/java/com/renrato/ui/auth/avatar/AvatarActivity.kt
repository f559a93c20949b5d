/*
 * Screen where the user picks an avatar gender and skin tone and then saves them. onCreate reads
 * two boolean extras, then sets up the toolbar, the two grids and the LiveData observers. Item
 * clicks go to AvatarViewModel, which owns the selection state, and the activity only redraws the
 * grids when a selection changes. A successful save returns RESULT_OK with the message and the
 * profile-picture flag to the caller, then finishes.
 */
package com.renrato.ui.auth.avatar

import android.app.Activity
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.BaseActivity
import com.renrato.ui.auth.avatar.models.ColorModel
import com.renrato.ui.auth.avatar.models.GenderModel
import com.renrato.util.setTransparentStatusBar
import com.renrato.util.snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.activity_avatar_selection.*
import org.kodein.di.generic.instance

/**
 * The same key strings also appear as literals in onCreate and in the save result.
 */
const val SHOULD_UPDATE_PROFILE_PICTURE = "ShouldUpdateProfilePicture"
const val IS_FROM_SIGN_UP = "isFromSignUp"

class AvatarActivity : BaseActivity() {

    private lateinit var genderAdapter: GroupAdapter<GroupieViewHolder>
    private lateinit var skinToneColorsAdapter: GroupAdapter<GroupieViewHolder>
    /**
     * Both flags are set in onCreate before any view setup. isFromSignUp decides the toolbar
     * layout and whether Skip is shown, while shouldUpdateProfilePicture is only passed back in
     * the result.
     */
    private var isFromSignUp = false
    private var shouldUpdateProfilePicture = false

    private val viewModelFactory: RenratoViewModelFactory by instance()
    /**
     * The ViewModel is created lazily on first use, and ViewModelProvider returns the same
     * instance after a configuration change.
     */
    private val viewModel: AvatarViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(AvatarViewModel::class.java)
    }
    private val prefs: PreferenceProvider by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        setContentView(R.layout.activity_avatar_selection)

        // A missing bundle or extra falls back to false through the elvis operator.
        intent?.apply {
            isFromSignUp = this.extras?.getBoolean("isFromSignUp") ?: false
            shouldUpdateProfilePicture = this.extras?.getBoolean("ShouldUpdateProfilePicture") ?: false
        }
        // initViews creates the adapters that the observers registered by initObservers write
        // into.
        initializeToolbar()
        initViews()
        initObservers()
    }

    private fun initializeToolbar() {
        setSupportActionBar(findViewById(R.id.avatarSelectionToolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Outside sign-up, the image title and the sign-up header views are hidden and a text
        // title is shown instead.
        if (!isFromSignUp) {
            findViewById<ImageView>(R.id.toolbar_title).visibility = View.GONE
            findViewById<TextView>(R.id.toolbar_title_text).visibility = View.VISIBLE
            (findViewById<TextView>(R.id.txtYourRenrato)).visibility = View.GONE
            (findViewById<ImageView>(R.id.imageView25)).visibility = View.GONE
        }

        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_back)
        // BlendModeColorFilter exists only from API 29 (Q), so older versions tint the back arrow
        // white with the matching PorterDuff mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable?.colorFilter = BlendModeColorFilter(
                ContextCompat.getColor(this, R.color.fix_white),
                BlendMode.SRC_ATOP
            )
        } else {
            drawable?.setColorFilter(
                ContextCompat.getColor(this, R.color.fix_white),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        supportActionBar?.setHomeAsUpIndicator(drawable)
    }

    private fun initObservers() {

        // A SUCCESS result appends colour items with addAll rather than replacing the list, so
        // each success emission adds its rows again.
        viewModel.colorsList.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    skinToneColorsAdapter.addAll(it.data?.toSkinToneColorsItem()!!)
                    prgAvatarSelection.visibility = View.GONE
                }

                Status.ERROR -> {
                    // An empty message shows no snackbar, and a null message falls back to the
                    // generic error string.
                    if (it.message != "") {
                        findViewById<View>(android.R.id.content).rootView.snackbar(
                            it.message ?: getString(
                                R.string.res_somethingWentWrong
                            )
                        )
                    }
                    prgAvatarSelection.visibility = View.GONE
                }

                Status.LOADING -> {
                    prgAvatarSelection.visibility = View.VISIBLE
                }
            }
        })

        // Selection lives in the models, so a change is shown by redrawing both grids in full
        // rather than only the rows that changed.
        viewModel.selectedColorModel.observe(this, Observer {
            skinToneColorsAdapter.notifyDataSetChanged()
            genderAdapter.notifyDataSetChanged()
        })

        // Gender options are appended to the adapter as avatar items each time the list emits.
        viewModel.genderList.observe(this, Observer {
            genderAdapter.addAll(it.toGenderAvatarItem())
        })

        viewModel.selectedGenderModel.observe(this, Observer {
            genderAdapter.notifyDataSetChanged()
        })

        // The save button's enabled state follows the view model's flag.
        viewModel.isNextButtonEnabled.observe(this, Observer {
            btnAvatarSave.isEnabled = it
        })

        // On success, the message and the received profile-picture flag go back to the caller as
        // RESULT_OK. On error, only a snackbar is shown and the progress bar hidden, so the
        // current selections stay on screen.
        viewModel.saveAvatarDetailsLive.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    prgAvatarSelection.visibility = View.GONE
                    val intent = Intent()
                    intent.putExtra("msg", it.message)
                    intent.putExtra("ShouldUpdateProfilePicture", shouldUpdateProfilePicture)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                Status.ERROR -> {
                    if (it.message != "") {
                        findViewById<View>(android.R.id.content).rootView.snackbar(
                            it.message!!
                        )
                    }
                    prgAvatarSelection.visibility = View.GONE
                }

                Status.LOADING -> {
                    prgAvatarSelection.visibility = View.VISIBLE
                }
            }
        })

        // errorFromId carries a string resource id, which is resolved here with getString.
        viewModel.errorFromId.observe(this, Observer {
            prgAvatarSelection.visibility = View.GONE
            findViewById<View>(android.R.id.content).rootView.snackbar(
                getString(it)
            )
        })
    }

    private fun initViews() {
        initRcViews()

        // Setting saveAvatarInfoLive to true starts the save in the view model. Taps are ignored
        // while an API call is running, so a second tap cannot send another request.
        btnAvatarSave.setOnClickListener {
            if (!viewModel.isApiCallGoingOn()) {
                viewModel.saveAvatarInfoLive.value = true
            }
        }

        // Skip appears only during sign-up and returns RESULT_OK with no data, so the caller gets
        // neither the message nor the profile flag.
        if (isFromSignUp) {
            txtSkip.visibility = View.VISIBLE
            txtSkip.setOnClickListener {
                setResult(Activity.RESULT_OK, null)
                finish()
            }
        } else
            txtSkip.visibility = View.GONE
    }

    private fun initRcViews() {
        // Stable ids let RecyclerView keep item views across the notifyDataSetChanged calls made
        // by the selection observers.
        genderAdapter = GroupAdapter<GroupieViewHolder>().apply {
            setHasStableIds(true)
        }
        // Genders are laid out three per row and skin tones four per row.
        rcGenderSelection.layoutManager = GridLayoutManager(this, 3)
        rcGenderSelection.setHasFixedSize(true)
        rcGenderSelection.adapter = genderAdapter
        // Clicks are filtered by item type and ignored during an API call, so a selection cannot
        // change while a save is running.
        genderAdapter.setOnItemClickListener { item, _ ->
            if (item is GenderAvatarItem && !viewModel.isApiCallGoingOn()) {
                viewModel.selectDeselectGenderModel(item.genderModel)
            }
        }

        skinToneColorsAdapter = GroupAdapter<GroupieViewHolder>().apply {
            setHasStableIds(true)
        }
        rcSkinToneColors.layoutManager = GridLayoutManager(this, 4)
        rcSkinToneColors.setHasFixedSize(true)
        rcSkinToneColors.adapter = skinToneColorsAdapter
        skinToneColorsAdapter.setOnItemClickListener { item, _ ->
            if (item is SkinToneColorItem && !viewModel.isApiCallGoingOn()) {
                viewModel.selectDeselectColorModel(item.colorModel)
            }
        }
    }

    /**
     * The toolbar's up arrow behaves like the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Each item gets the view model as well as its own model.
     */
    private fun List<ColorModel>.toSkinToneColorsItem(): List<SkinToneColorItem> {
        return this.map {
            SkinToneColorItem(
                it,
                viewModel
            )
        }
    }

    private fun List<GenderModel>.toGenderAvatarItem(): List<GenderAvatarItem> {
        return this.map {
            GenderAvatarItem(
                it,
                viewModel
            )
        }
    }
}
