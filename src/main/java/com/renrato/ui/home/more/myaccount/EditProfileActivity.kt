/*
 * Runs the edit-profile screen. It builds the view model, binds it to the layout, and then reacts
 * to its LiveData: company suggestions, the user record, age-range and gender lists, errors and
 * profile-picture update status. The avatar preview is drawn from the user's avatar gender (or
 * gender) and skin tone. The change-picture dialog shows or hides its options based on the user's
 * avatar state and `userImageType`. Results from the image picker and from `AvatarActivity`
 * (request code 3) come back through `onActivityResult` into the view model. The view model must
 * exist before any observer or list fill runs, which `onCreate` guarantees by its order.
 */
package com.renrato.ui.home.more.myaccount

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renrato.R
import com.renrato.customviews.CircleImageView
import com.renrato.data.core.Status
import com.renrato.data.db.entities.User
import com.renrato.data.network.responses.AuthResponse
import com.renrato.databinding.ActivityEditProfileBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.auth.ActivityNavigation
import com.renrato.ui.auth.ageGenderSelection.AgeModel
import com.renrato.ui.auth.ageGenderSelection.GenderModel
import com.renrato.ui.auth.avatar.AvatarActivity
import com.renrato.util.loadUserImageWithGlide
import com.renrato.util.loadUserInitialText
import com.renrato.util.toast
import com.github.dhaval2404.imagepicker.ImagePicker
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.io.File
import java.util.Locale

class EditProfileActivity : BaseActivity(), EditProfileListener, ActivityNavigation {
    override val kodein by kodein()
    private val factory: EditProfileViewModelFactory by instance()
    /**
     * Set once in `onCreate`; the `?.` calls elsewhere simply skip work if it were ever null.
     */
    private var binding: ActivityEditProfileBinding? = null

    private lateinit var viewModel: EditProfileViewModel
    /**
     * Holds the first gender list received. Clicks toggle `isSelected` on these same model
     * objects, so the adapter and this list share state.
     */
    private var arrayGenderItem: List<EditProfileGenderItem>? = null
    private var arrayAgeRangeItem: List<EditProfileAgeRangeItem>? = null
    private var genderAdapter: GroupAdapter<GroupieViewHolder>? = null
    private var ageRangeAdapter: GroupAdapter<GroupieViewHolder>? = null
    /**
     * Kept so that `onActivityResult` and the dialog's own options can dismiss the most recently
     * shown picture dialog.
     */
    private var profilePictureChangeDialog: AlertDialog? = null

    /**
     * Ensures `updateUserProps` runs only for the first non-null user. Later user emissions only
     * refresh the images and the initials.
     */
    private var isFirstTimeUserDataLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)

        // The injected factory supplies the view model's dependencies. Everything below relies on
        // `viewModel` being initialised here.
        viewModel = ViewModelProvider(this, factory).get(EditProfileViewModel::class.java)

        binding?.viewmodel = viewModel
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update
        // the views.
        binding?.lifecycleOwner = this

        // Asks the view model to publish the age-range and gender lists. They reach the screen
        // through the `liveDataArray…` observers set up in `keepObserving`.
        fillArrayAgeRange()
        fillArrayGender()
        binding?.rvGender?.setHasFixedSize(true)
        binding?.rvAgeRange?.setHasFixedSize(true)
        viewModel.setAccountListener(this)
        // Registers this activity, as both lifecycle owner and `ActivityNavigation`, to receive
        // start-for-result requests that the view model emits.
        viewModel.startActivityForResultEvent.setEventReceiver(this, this)
        keepObserving()
        setToolbarConfiguration()
    }

    private fun setToolbarConfiguration() {
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun fillArrayAgeRange() {
        viewModel.fillDataArrayAgeRange()
    }

    private fun fillArrayGender() {
        viewModel.fillDataArrayGender()
    }

    private fun keepObserving() {
        viewModel.companyList.observe(this, { companyList ->
            val textView: AutoCompleteTextView = findViewById(R.id.et_company)
            // A new suggestion adapter is built on every emission, so the dropdown always reflects
            // the latest company list.
            val companyArrayAdapter =
                ArrayAdapter(this, android.R.layout.select_dialog_item, companyList)
            textView.setAdapter(companyArrayAdapter)
        })
        viewModel.profileImageUrl.observe(this, { imageUrl ->
            binding?.run {
                imgUserProfilePicture.loadUserImageWithGlide(imageUrl)
            }
        })
        viewModel.user.observe(this, { user ->
            if (user != null) {
                if (isFirstTimeUserDataLoad) {
                    isFirstTimeUserDataLoad = false
                    // Seeds the view model's editable properties from the stored user just once,
                    // so later refreshes do not call `updateUserProps` again.
                    viewModel.updateUserProps(user)
                }

                binding?.txtPlaceholderUserInitial?.loadUserInitialText(user)
                user.let { it1 ->
                    initializeAvatarImageView(it1, findViewById(R.id.editImage))
                }

                // Runs after the initials placeholder is filled, so the picture loads over the
                // initials when `profilePicture` is present.
                binding?.imgUserProfilePicture?.loadUserImageWithGlide(user.profilePicture)
            }
        })
        viewModel.errorFromId.observe(this, { errorFromId ->
            errorFromId?.let {
                toast(this, getString(it))
            }
        })
        viewModel.liveDataArrayAgeRange.observe(this, { arrayAgeRangeItem ->
            arrayAgeRangeItem?.let {
                // Only the first list is kept. Later emissions reuse it, and `setAgeRangeAdapter`
                // does nothing once an adapter is attached.
                if (this.arrayAgeRangeItem == null) {
                    this.arrayAgeRangeItem = it
                }
                setAgeRangeAdapter()
            }
        })
        viewModel.profilePictureChangeUpdates.observe(this, {
            when (it.status) {
                // Only failures are surfaced. A missing message falls back to the generic
                // "something went wrong" string.
                Status.ERROR -> toast(this, it.message ?: getString(R.string.res_somethingWentWrong))
                else -> {}
            }
        })
        viewModel.liveDataArrayGender.observe(this, { arrayGenderItem ->
            arrayGenderItem?.let {
                if (this.arrayGenderItem == null) {
                    this.arrayGenderItem = it
                }
                setGenderAdapter()
            }
        })
    }

    private fun setGenderAdapter() {
        // The adapter is built and filled only once. Calling this again only re-installs the two
        // click listeners below.
        if (binding?.rvGender?.adapter == null) {
            genderAdapter = GroupAdapter()
            arrayGenderItem?.let { genderAdapter?.addAll(it) }
            binding?.rvGender?.adapter = genderAdapter
            genderAdapter?.setOnItemClickListener { item, _ ->
                if (item is EditProfileGenderItem) {
                    onGenderClicked(item.genderModel)
                }
            }
        }
        // These listeners are set here rather than in `onCreate`, so they exist only after the
        // gender list has been delivered at least once.
        binding?.imgUserProfilePicture?.setOnClickListener {
            openEditProfilePictureOptions()
        }
        findViewById<LinearLayout>(R.id.shareImage).setOnClickListener {
            val intentToOpenAvatarActivity = Intent(
                this,
                AvatarActivity::class.java
            )
            // Request code 3 is also used by the dialog's avatar option. This launch adds no
            // "ShouldUpdateProfilePicture" extra.
            startActivityForResult(intentToOpenAvatarActivity, 3)
        }
    }

    private fun initializeAvatarImageView(
        user: User,
        imgProfileAvatarView: CircleImageView
    ) {
        // `avatarGender` wins over `gender`. For example, avatarGender "FEMALE" with gender "male"
        // selects the female drawables, compared case-insensitively in the English locale.
        val determiningGender = user.avatarGender ?: user.gender

        when (determiningGender?.lowercase(Locale.ENGLISH)) {
            "Male".lowercase(Locale.ENGLISH) -> {
                imgProfileAvatarView.setImageDrawable(
                    getUpdatedDrawable(
                        this,
                        user,
                        R.drawable.ic_male_avatar,
                        R.drawable.ic_male_avatar_deselected
                    )
                )
            }
            "Female".lowercase(Locale.ENGLISH) -> {
                imgProfileAvatarView.setImageDrawable(
                    getUpdatedDrawable(
                        this,
                        user,
                        R.drawable.ic_female_avatar,
                        R.drawable.ic_female_avatar_deselected
                    )
                )
            }
            "Neutral".lowercase(Locale.ENGLISH) -> {
                imgProfileAvatarView.setImageDrawable(
                    getUpdatedDrawable(
                        this,
                        user,
                        R.drawable.ic_neutral_avatar,
                        R.drawable.ic_neutral_avatar_deselected
                    )
                )
            }
            else -> {
                // Null or unrecognised genders pass the generic drawable as both resources, so the
                // same image results whatever the skin tone.
                imgProfileAvatarView.setImageDrawable(
                    getUpdatedDrawable(
                        this,
                        user,
                        R.drawable.ic_generic_avatar_deselected,
                        R.drawable.ic_generic_avatar_deselected
                    )
                )
            }
        }
    }

    // Tints the avatar with the theme matching the user's skin tone, or falls back to the default drawable
    private fun getUpdatedDrawable(
        context: Context,
        user: User,
        avatarResource: Int,
        defaultAvatarResource: Int
    ): Drawable? {
        // Skin tone ids 1–7 each select a theme that resolves the colours in `avatarResource`. For
        // example, id 4 resolves through `SkinToneStyle4`.
        val contextThemeWrapper = when (user.avatarSkinToneId) {
            1 -> {
                ContextThemeWrapper(context, R.style.SkinToneStyle1)
            }
            2 -> {
                ContextThemeWrapper(context, R.style.SkinToneStyle2)
            }
            3 -> {
                ContextThemeWrapper(context, R.style.SkinToneStyle3)
            }
            4 -> {
                ContextThemeWrapper(context, R.style.SkinToneStyle4)
            }
            5 -> {
                ContextThemeWrapper(context, R.style.SkinToneStyle5)
            }
            6 -> {
                ContextThemeWrapper(context, R.style.SkinToneStyle6)
            }
            7 -> {
                ContextThemeWrapper(context, R.style.SkinToneStyle7)
            }
            else -> {
                // Any other id, including null, returns early with the fallback drawable loaded
                // without any skin-tone theme.
                return ContextCompat.getDrawable(
                    context,
                    defaultAvatarResource
                )
            }
        }
        return ResourcesCompat.getDrawable(
            context.resources,
            avatarResource,
            contextThemeWrapper.theme
        )
    }

    private fun openEditProfilePictureOptions() {
        val inflater = LayoutInflater.from(this)
        val containerView = inflater.inflate(R.layout.dialog_upload_select_profile_photo, null)
        profilePictureChangeDialog = AlertDialog.Builder(this).create()
        // Adds 50px of horizontal spacing on each side around the custom layout inside the dialog.
        profilePictureChangeDialog?.setView(containerView, 50, 0, 50, 0)
        profilePictureChangeDialog?.window?.attributes?.let { lp ->
            lp.gravity = Gravity.CENTER
            lp.x = 0
            lp.y = 0
        }
        // The transparent background is applied after `show()`, on the window the shown dialog
        // uses.
        profilePictureChangeDialog?.show()
        profilePictureChangeDialog?.setCancelable(true)
        profilePictureChangeDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The avatar preview is skipped if the user has not loaded yet.
        val user = viewModel.user.value
        user?.let { it1 ->
            initializeAvatarImageView(
                it1,
                containerView.findViewById<CircleImageView>(R.id.imgChangeProfileAvatarView)
            )
        }

        // This case requires gender to be exactly "", not null, along with no avatar. It hides the
        // avatar choice, the preview, the remove option and both separators, and swaps in the
        // configure-avatar subtext.
        if (viewModel.user.value?.avatarGender == null && viewModel.user.value?.gender == "") {
            containerView.findViewById<LinearLayout>(R.id.lytAvatarParentProfile).visibility =
                View.GONE
            containerView.findViewById<LinearLayout>(R.id.lytRemoveParentProfile).visibility =
                View.GONE
            containerView.findViewById<CircleImageView>(R.id.imgChangeProfileAvatarView).visibility =
                View.GONE
            containerView.findViewById<View>(R.id.separatorBelowAvatar).visibility = View.GONE
            containerView.findViewById<View>(R.id.v_divider).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.txtAvatarSubText).text =
                getString(R.string.dialog_configure_avatar)
        }

        // `!= ""` is also true for a null gender. So with no avatar, this hides the remove option
        // and divider, and sets the configure-avatar subtext even when the first block did not
        // run.
        if (viewModel.user.value?.gender != "" && viewModel.user.value?.avatarGender == null) {
            containerView.findViewById<LinearLayout>(R.id.lytRemoveParentProfile).visibility =
                View.GONE
            containerView.findViewById<View>(R.id.v_divider).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.txtAvatarSubText).text =
                getString(R.string.dialog_configure_avatar)
        }

        // Runs after the two blocks above and can override them. For example, `avatar_image` makes
        // every avatar and remove view visible again. A null type becomes the string "null" and
        // matches no case, leaving the earlier visibility in place.
        when (viewModel.user.value?.userImageType.toString()
            .lowercase(Locale.ENGLISH)) {
            "initials_image".lowercase(Locale.ENGLISH) -> {
                containerView.findViewById<LinearLayout>(R.id.lytRemoveParentProfile).visibility =
                    View.GONE
                containerView.findViewById<View>(R.id.v_divider).visibility = View.GONE
            }
            "avatar_image".lowercase(Locale.ENGLISH) -> {
                containerView.findViewById<LinearLayout>(R.id.lytAvatarParentProfile).visibility =
                    View.VISIBLE
                containerView.findViewById<LinearLayout>(R.id.lytRemoveParentProfile).visibility =
                    View.VISIBLE
                containerView.findViewById<CircleImageView>(R.id.imgChangeProfileAvatarView).visibility =
                    View.VISIBLE
                containerView.findViewById<View>(R.id.separatorBelowAvatar).visibility =
                    View.VISIBLE
                containerView.findViewById<View>(R.id.v_divider).visibility =
                    View.VISIBLE
            }
            "profile_image".lowercase(Locale.ENGLISH) -> {
                containerView.findViewById<LinearLayout>(R.id.lytRemoveParentProfile).visibility =
                    View.VISIBLE
                containerView.findViewById<View>(R.id.v_divider).visibility =
                    View.VISIBLE
            }
            "removed_image".lowercase(Locale.ENGLISH) -> {
                containerView.findViewById<LinearLayout>(R.id.lytRemoveParentProfile).visibility =
                    View.GONE
                containerView.findViewById<View>(R.id.v_divider).visibility = View.GONE
            }
        }

        containerView.findViewById<LinearLayout>(R.id.lytTakePhotoParentProfile).setOnClickListener {
            // Camera capture is cropped square, compressed with a limit of 1024, capped at
            // 1080×1080 pixels and saved in the app cache. The result arrives in
            // `onActivityResult`.
            ImagePicker.with(this)
                .cropSquare()
                .cameraOnly()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .saveDir(cacheDir.absolutePath)
                .start()
        }

        containerView.findViewById<LinearLayout>(R.id.lytGalleryParentProfile).setOnClickListener {
            ImagePicker.with(this)
                .cropSquare()
                .galleryOnly()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .saveDir(cacheDir.absolutePath)
                .start()
        }

        // The dialog is closed before either path runs. If the user has not loaded, nothing else
        // happens.
        containerView.findViewById<LinearLayout>(R.id.lytAvatarParentProfile).setOnClickListener {
            profilePictureChangeDialog?.dismiss()
            viewModel.user.value?.let { user ->
                if (user.avatarGender == null) {
                    // With no avatar configured, the user is sent to build one. The extra asks for
                    // the new avatar to become the profile picture when the result comes back.
                    val intentToOpenAvatarActivity = Intent(
                        this,
                        AvatarActivity::class.java
                    )
                    intentToOpenAvatarActivity.putExtra("ShouldUpdateProfilePicture", true)
                    startActivityForResult(intentToOpenAvatarActivity, 3)
                } else {
                    // An avatar already exists, so it is applied directly without opening
                    // `AvatarActivity`.
                    viewModel.setAvatarAsProfile()
                }
            }
        }

        containerView.findViewById<LinearLayout>(R.id.lytRemoveParentProfile).setOnClickListener {
            profilePictureChangeDialog?.dismiss()
            viewModel.removeProfilePhoto()
        }
    }

    private fun onGenderClicked(gender: GenderModel) {
        // Every item in the list is rewritten: only the clicked item can end up selected, and
        // clicking an already-selected item clears it. For example, with A selected, clicking B
        // yields A = false and B = true; clicking A again yields A = false.
        arrayGenderItem?.forEach { editProfileGenderItem ->
            val item = editProfileGenderItem.genderModel
            item.isSelected =
                !item.isSelected && gender.genderParameter == item.genderParameter
        }
        // The models were changed in place, so a full refresh is needed for the rows to redraw
        // their selection.
        genderAdapter?.notifyDataSetChanged()
    }

    private fun setAgeRangeAdapter() {
        // Same one-time setup as the gender adapter. Repeated list emissions leave the existing
        // adapter untouched.
        if (binding?.rvAgeRange?.adapter == null) {
            ageRangeAdapter = GroupAdapter()

            arrayAgeRangeItem?.let { ageRangeAdapter?.addAll(it) }

            binding?.rvAgeRange?.adapter = ageRangeAdapter

            ageRangeAdapter?.setOnItemClickListener { item, _ ->
                if (item is EditProfileAgeRangeItem) {
                    onAgeRangeClicked(item.ageModel)
                }
            }
        }
    }

    private fun onAgeRangeClicked(age: AgeModel) {
        arrayAgeRangeItem?.forEach { editProfileAgeRangeItem ->
            val item = editProfileAgeRangeItem.ageModel
            // Same single-select toggle as `onGenderClicked`, applied to age ranges.
            item.isSelected =
                !item.isSelected && age.ageParameter == item.ageParameter
        }
        ageRangeAdapter?.notifyDataSetChanged()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow closes the screen without saving anything itself.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Closes the picture dialog, if one was shown, for every result, then forwards every
        // result to the view model before inspecting the extras.
        profilePictureChangeDialog?.dismiss()
        viewModel.onResultFromActivity(requestCode, resultCode, data)
        if (data != null) {
            if (data.hasExtra("msg")) {
                toast(
                    this,
                    data.getStringExtra("msg") ?: getString(R.string.res_somethingWentWrong)
                )
            }

            // Mirrors the extra sent from the dialog's avatar option. The avatar is applied only
            // when the returned flag is true.
            if (data.hasExtra("ShouldUpdateProfilePicture")) {
                if (data.extras?.getBoolean("ShouldUpdateProfilePicture") ?: false) {
                    viewModel.setAvatarAsProfile()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStarted() {}

    override fun onSuccess(user: AuthResponse) {
        toast(this, user.message)
    }

    override fun onFailure(message: String) {
        // Messages that are empty or whitespace only are suppressed instead of showing a blank
        // toast.
        if (message.trim().isNotEmpty())
            toast(this, message)
    }

    override fun profileImage(url: String) {

    }

    override fun onBackClick() {
        finish()
    }

    override fun launchImagePicker() {
        // Same square, 1024-compressed, 1080×1080 gallery pick as the dialog, but without setting
        // a save directory.
        ImagePicker.with(this)
            .cropSquare()
            .galleryOnly()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .start()
    }

    override fun setProfileImage(uri: Uri) {
        // Shows the local URI directly. It is not loaded through Glide.
        binding?.imgUserProfilePicture?.setImageURI(uri)
    }

    override fun onLocalDeviceImagePicked(file: File?) {
        // When a file arrives, any Glide request on the profile image view is cleared. The file
        // itself is not displayed here.
        file?.let {
            binding?.imgUserProfilePicture?.let {
                Glide.with(it).clear(it)
            }
        }
    }
}
