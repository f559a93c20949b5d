/*
 * A Groupie row that shows one user in the invite-friends list and binds the user and view model
 * into the data-bound layout. Tapping the checkbox asks the view model to send a friend request,
 * except when status_id is 1. The separator's bottom margin is set by comparing the adapter
 * position with users.size, so that list must match the rows shown.
 */
package com.renrato.ui.home.chiirgroup.chat

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.renrato.R
import com.renrato.data.db.entities.User
import com.renrato.databinding.AddNewChatItemBinding
import com.renrato.util.dpToPx
import com.xwray.groupie.databinding.BindableItem
import kotlinx.android.synthetic.main.add_new_chat_item.view.*

class GroupFriendListItem(  val user : User, val viewModel: InvitationFriendsViewModel, val users: ArrayList<User>, val isFromSearchResults: Boolean ) : BindableItem<AddNewChatItemBinding>() {
    override fun getLayout() = R.layout.add_new_chat_item


    override fun bind(viewBinding: AddNewChatItemBinding, position: Int) {
        viewBinding.user = user
        viewBinding.viewModel = viewModel

        // The listener is cleared explicitly rather than left alone because a recycled row may
        // still hold the previous user's click listener.
        if(user.status_id != null && user.status_id == 1)
        {
            viewBinding.cbInviteFriend
            .setOnClickListener(null)
        }
        else
        {
            viewBinding.cbInviteFriend
                .setOnClickListener{
                    // The flag tells the view model whether the request came from the search
                    // results list.
                    viewModel.sendFriendRequest(user = user, sendingFromSearchList = isFromSearchResults)
                }
        }


        // The last item gets a larger bottom margin
        if(position == users.size - 1)
        {
            // Both branches reset every margin because recycled rows keep earlier params. For
            // example, with 5 users, position 4 gets a 120dp bottom margin and positions 0 to 3
            // get 20dp.
            val params = viewBinding.root.findViewById<View>(R.id.viewInviteFriendSeparator).layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = viewBinding.root.viewInviteFriendSeparator.context.dpToPx(16)
            params.marginStart = viewBinding.root.viewInviteFriendSeparator.context.dpToPx(0)
            params.marginEnd = viewBinding.root.viewInviteFriendSeparator.context.dpToPx(0)
            params.bottomMargin = viewBinding.root.viewInviteFriendSeparator.context.dpToPx(120)
            // Reassigning layoutParams triggers a new layout pass, so the changed margins take
            // effect.
            viewBinding.root.findViewById<View>(R.id.viewInviteFriendSeparator).layoutParams = params
        }
        else
        {
            val params = viewBinding.root.findViewById<View>(R.id.viewInviteFriendSeparator).layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = viewBinding.root.viewInviteFriendSeparator.context.dpToPx(16)
            params.marginStart = viewBinding.root.viewInviteFriendSeparator.context.dpToPx(0)
            params.marginEnd = viewBinding.root.viewInviteFriendSeparator.context.dpToPx(0)
            params.bottomMargin = viewBinding.root.viewInviteFriendSeparator.context.dpToPx(20)
            viewBinding.root.findViewById<View>(R.id.viewInviteFriendSeparator).layoutParams = params
        }
    }
}
