/*
 * Lets the user pick friends to invite into a group passed in through the intent. It binds an
 * AddEditGroupViewModel, registers itself as that model's listener, and shows the model's friends
 * LiveData as InviteItem rows. Tapping a non-member row toggles its selection and reports it to
 * the model, and the send button asks the model to invite for the group's id. The listener methods
 * here show a confirmation dialog or a failure toast. A second button opens a system share sheet
 * with a plain-text invitation.
 */
package com.renrato.ui.home.chiirgroup

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrato.R
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.data.network.responses.Friend
import com.renrato.databinding.ActivityInviteToGroupBinding
import com.renrato.ui.BaseActivity
import com.renrato.util.toast
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class InviteToGroupActivity : BaseActivity(), GroupDetailListener {
    override val kodein by kodein()
    /**
     * Injected through Kodein; it is needed to construct AddEditGroupViewModel, which takes
     * dependencies.
     */
    val factory: RenratoViewModelFactory by instance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityInviteToGroupBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_to_group)
        val viewModel = ViewModelProvider(this, factory).get(AddEditGroupViewModel::class.java)
        binding.viewmodel = viewModel
        viewModel.listener = this
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this

        viewModel.valid.observe(this, Observer {


        })


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setDisplayShowTitleEnabled(false);

        // The group must be passed under the "chiirGroup" key; if it is absent, the !! throws and
        // the screen fails to open.
        val group = intent.getParcelableExtra<ChiirGroup>("chiirGroup")!!

        val mGroupDetailAdapter = GroupAdapter<GroupieViewHolder>()
        mGroupDetailAdapter.setHasStableIds(true)
        val recyclerView = binding.rvFriend
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(false)
        recyclerView.adapter = mGroupDetailAdapter

        viewModel.setGroup(group)

        // The observer is registered before getFriendList runs below, so the loaded list is
        // caught. Each update replaces all rows.
        viewModel.friends.observe(this, Observer {
            mGroupDetailAdapter.clear()
            mGroupDetailAdapter.addAll(it.map {
                // A null membership flag is set to false so the click handler's !! cannot throw on
                // it. For example, a friend with a null flag becomes selectable.
                if(it.is_member_of_group==null){
                    it.is_member_of_group = false
                }
                InviteItem(it)
            })
            mGroupDetailAdapter.notifyDataSetChanged()
        })


        mGroupDetailAdapter.setOnItemClickListener { item, _ ->
            if (item is InviteItem) { if(item.friend.is_member_of_group!!){
                    //already a member of this group
                }else{
                    //select member for inviting
                    item.friend.selected = !item.friend.selected

                    // Refreshes every row so the toggled friend's bound selection state is
                    // redrawn.
                    mGroupDetailAdapter.notifyDataSetChanged()

                    viewModel.memberSelected(item.friend)
                }
            }
        }

        // Loads friends for this group id; the rows appear through the friends observer above.
        viewModel.getFriendList(group.id)

        findViewById<Button>(R.id.btn_send).setOnClickListener {
            viewModel.inviteGroupMember(group.id)
        }


        findViewById<Button>(R.id.button11).setOnClickListener {



            // Builds a plain-text ACTION_SEND intent and wraps it in a chooser, so the user picks
            // the sharing app each time.
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Join Renrato")
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                "Hi there!\nI would like to invite you to the Renrato App.\n\n" +
                        "Click here to download the app \n" +
                        "iOS app: https://apps.apple.com/in/app/renrato/id1038009195\n\n" +
                        "Android app: https://play.google.com/store/apps/details?id=com.renrato"
            )
            startActivity(Intent.createChooser(sendIntent, "Share via"))
        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when(item.itemId){
            // The toolbar's up arrow, enabled above, behaves the same as the back button.
            android.R.id.home-> {
                onBackPressed()
                true
            }
            else->super.onOptionsItemSelected(item)
        }
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onFailure(message: String) {
        toast(message)
    }

    override fun onInviteSent(message: String) {
        // The dialog inflates a custom layout that shows the message and offers a button to close
        // it.
        val dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_invite_sent, null)
        val alertDialogBuilder = AlertDialog.Builder(this)
        val alertDialog = alertDialogBuilder.create()
        // The window exists once create() has run. A transparent background lets the custom
        // layout's own shape show.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Adds 50 pixels of spacing on the left and right, and none at the top or bottom.
        alertDialog.setView(dialog_view,50,0,50,0)


        dialog_view.findViewById<TextView>(R.id.textView92).text = message

        dialog_view.findViewById<Button>(R.id.btn_got_it).setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()

        // Any dismissal, from the button or otherwise, ends with onBackClick, so confirming an
        // invite closes this screen.
        alertDialog.setOnDismissListener {
            onBackClick()
        }

    }

    override fun onGroupDelete(message: String) {
    }

    override fun onStarted() {
    }

    override fun showUserProfile(friend: Friend) {
    }
}
