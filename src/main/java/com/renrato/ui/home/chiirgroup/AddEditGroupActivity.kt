/*
 * A screen for creating a group, or for editing one received as a parcelable extra; whether the
 * extra is there decides the mode and the title and button texts. AddEditGroupViewModel holds the
 * form and the member selection, and it reports back through the GroupDetailListener overrides
 * here, since viewModel.listener is set right after the view model is obtained. The member list is
 * redrawn from selectedFriends. A friend picker dialog feeds memberSelected, and in edit mode its
 * Done button also calls addNewMember. A picked photo comes back through onActivityResult, is
 * stored on the view model as groupPhoto and is previewed.
 */
package com.renrato.ui.home.chiirgroup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.renrato.R
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.data.network.responses.Friend
import com.renrato.databinding.ActivityAddEditGroupBinding
import com.renrato.databinding.DialogInviteToGroupBinding
import com.renrato.ui.BaseActivity
import com.renrato.util.hide
import com.renrato.util.show
import com.renrato.util.toast
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.kodein.di.Kodein
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.io.File

/**
 * Creates a group, or edits the one passed as the "chiirGroup" extra: name, description, picture,
 * privacy, whether members may invite, and members. The name is checked by the view model on save.
 */
class AddEditGroupActivity : BaseActivity(), GroupDetailListener {

    /**
     * The application's Kodein container; factory below is resolved from it when first read in
     * onCreate.
     */
    override val kodein: Kodein by kodein()
    val factory: RenratoViewModelFactory by instance()

    private lateinit var binding: ActivityAddEditGroupBinding
    private lateinit var viewModel: AddEditGroupViewModel
    /**
     * Null in create mode. It is set once in onCreate from the extra and read by the members link
     * and the friend dialog.
     */
    private var chiirGroup: ChiirGroup? = null
    /**
     * The adapter of the screen's member list; its items are rebuilt in full on every change of
     * selectedFriends.
     */
    private val memberAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * The last friend dialog shown, kept so that onDestroy can dismiss it while it may still be
     * showing.
     */
    private var friendDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_group)
        viewModel = ViewModelProvider(this, factory).get(AddEditGroupViewModel::class.java)
        viewModel.listener = this
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The extra is read only when it is present, so a plain launch stays in create mode.
        if (intent.hasExtra("chiirGroup")) {
            chiirGroup = intent.getParcelableExtra("chiirGroup")
        }
        // Copied into a local val so that the null check smart-casts, which the mutable field
        // cannot do.
        val group = chiirGroup
        if (group != null) {
            // Edit mode: the view model knows the group, loads its details and current members.
            binding.toolbarTitle.text = getString(R.string.edit_group)
            binding.btnCreate.text = getString(R.string.save)
            viewModel.setGroup(group)
            viewModel.editGroup(group, true)
            // The server image is shown until a picked photo replaces it in onActivityResult; the
            // placeholder covers loading and a missing URL.
            Glide.with(this)
                .load(group.profile_image)
                .circleCrop()
                .placeholder(R.drawable.user)
                .into(binding.circleImageView6)
        } else {
            binding.toolbarTitle.text = getString(R.string.create_group)
            binding.btnCreate.text = getString(R.string.Create)
        }

        // Keeps the mediator active so typing in the fields reaches the view model (the name's
        // error text is bound to the layout).
        viewModel.valid.observe(this, Observer { })

        binding.rvMember.layoutManager = LinearLayoutManager(this)
        // The list height changes with the number of members, so no fixed size is assumed.
        binding.rvMember.setHasFixedSize(false)
        binding.rvMember.adapter = memberAdapter
        // Each emission clears and refills the adapter, so the list always mirrors the view
        // model's selection; every MemberItem receives the view model along with its friend.
        viewModel.selectedFriends.observe(this, Observer { members ->
            memberAdapter.clear()
            memberAdapter.addAll(members.map { MemberItem(it, viewModel) })
        })

        // The button and the picture itself both open the same picker.
        binding.btnChangePhoto.setOnClickListener { pickPhoto() }
        binding.circleImageView6.setOnClickListener { pickPhoto() }
        binding.btnAddNewMember.setOnClickListener { showFriendDialog() }
        // The members link works only in edit mode; with no group, a tap does nothing.
        binding.textView10.setOnClickListener {
            chiirGroup?.let {
                Intent(this, AllGroupMemberActivity::class.java).also { intent ->
                    intent.putExtra("chiirGroup", it)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Opens the image picker for a square crop, compressed to at most 1024 KB and sized at most
     * 1080×1080, saved in the app cache; the result arrives in onActivityResult.
     */
    private fun pickPhoto() {
        ImagePicker.with(this)
            .cropSquare()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .saveDir(cacheDir.absolutePath)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted here; a cancelled pick leaves the current preview and
        // groupPhoto as they were.
        if (resultCode != Activity.RESULT_OK) return
        // The picker hands back the saved, cropped image as a file Uri.
        val path = data?.data?.path ?: return
        val file = File(path)
        // Each pick replaces the previous groupPhoto, and the preview is loaded straight from the
        // saved file.
        viewModel.groupPhoto = file
        Glide.with(this)
            .load(file)
            .circleCrop()
            .placeholder(R.drawable.user)
            .into(binding.circleImageView6)
    }

    /**
     * Friends to add: search box and list. Tapping a friend toggles the selection; in edit mode
     * Done sends the newly selected ones to the server, when creating they go with the new group.
     */
    private fun showFriendDialog() {
        // A new binding, adapter and dialog are built on every call, all bound to the one shared
        // view model.
        val dialogBinding: DialogInviteToGroupBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.dialog_invite_to_group, null, false
        )
        dialogBinding.viewmodel = viewModel
        dialogBinding.lifecycleOwner = this

        val friendAdapter = GroupAdapter<GroupieViewHolder>()
        dialogBinding.rvFriend.layoutManager = LinearLayoutManager(this)
        dialogBinding.rvFriend.adapter = friendAdapter
        // Taken once when the dialog opens. Every later emission of friends marks a friend
        // selected if this snapshot holds an entry with the same id and user_id.
        val selected = viewModel.selectedFriends.value ?: arrayListOf()
        val friendsObserver = Observer<ArrayList<Friend>> { friends ->
            friendAdapter.clear()
            friends?.let {
                friendAdapter.addAll(it.map { friend ->
                    if (friend.is_member_of_group == null) friend.is_member_of_group = false
                    // Both ids must match; for example, a friend with id 7 and user_id 12 is
                    // ticked only if the snapshot holds an entry with 7 and 12.
                    if (selected.any { s -> s.id == friend.id && s.user_id == friend.user_id }) {
                        friend.selected = true
                    }
                    InviteItem(friend)
                })
            }
        }
        // The activity is the owner here, so this observer would outlive the dialog; it is removed
        // on dismiss below.
        viewModel.friends.observe(this, friendsObserver)
        friendAdapter.setOnItemClickListener { item, _ ->
            if (item is InviteItem && item.friend.is_member_of_group != true) {
                item.friend.selected = !item.friend.selected
                friendAdapter.notifyDataSetChanged()
                viewModel.memberSelected(item.friend)
            }
        }
        // Starts loading the friends; the group id passed is null in create mode.
        viewModel.getFriendList(chiirGroup?.id)

        val dialog = AlertDialog.Builder(this).create()
        // Gives the view 50 px of horizontal space on each side and none above or below.
        dialog.setView(dialogBinding.root, 50, 0, 50, 0)
        // Detaching the observer here keeps repeated opening of the dialog from stacking observers
        // on friends.
        dialog.setOnDismissListener { viewModel.friends.removeObserver(friendsObserver) }
        dialogBinding.btnClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnDone.setOnClickListener {
            // addNewMember needs a group id, so it runs only in edit mode; in create mode the
            // selection simply stays in the view model.
            chiirGroup?.let { viewModel.addNewMember(it.id) }
            dialog.dismiss()
        }
        dialog.show()
        // Clears the default dialog background so that only the layout's own shape shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Only the latest dialog is kept; opening another one replaces this reference.
        friendDialog = dialog
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Dismissed before super, so a dialog that is still showing does not outlive the activity.
        friendDialog?.dismiss()
        super.onDestroy()
    }

    override fun onStarted() {
        // Shown when the view model reports that work has begun; of the callbacks here, only
        // onFailure hides it again.
        binding.progressBar.show()
    }

    override fun onFailure(message: String) {
        binding.progressBar.hide()
        // A blank message hides the progress bar without showing a toast.
        if (message.isNotBlank()) toast(message)
    }

    /**
     * The view model closes the screen through this callback.
     */
    override fun onBackClick() {
        finish()
    }

    override fun onInviteSent(message: String) {
        toast(message)
    }

    override fun showUserProfile(friend: Friend) {
    }

    override fun onGroupDelete(message: String) {
    }
}
