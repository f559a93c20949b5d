/*
 * Renders one Conversation as a Groupie data-binding row in a chat list, choosing among three row
 * layouts by conversationStatus and by whether the logged-in user is the conversation's sender.
 * Groupie inflates the layout that getLayout returns and passes its binding to bind, which casts
 * it to the matching binding class, so the two methods must branch identically. bind puts the
 * conversation, and for one row type the viewModel, on the binding, then sets the separator's
 * margins, giving the last row a larger bottom margin. The last-row test compares the adapter
 * position with viewModel.allConversations, so it holds only while that list lines up with the
 * adapter's positions.
 */
package com.renrato.ui.home.chiirgroup.chat

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.renrato.R
import com.renrato.databinding.RowChatListBinding
import com.renrato.databinding.RowChatListFriendBinding
import com.renrato.databinding.RowChatListInviteFriendBinding
import com.renrato.ui.home.chiirgroup.chat.models.Conversation
import com.renrato.util.dpToPx
import com.xwray.groupie.databinding.BindableItem
import kotlinx.android.synthetic.main.row_chat_list.view.viewChatSeparator
import kotlinx.android.synthetic.main.row_chat_list_friend.view.viewChatSeparatorFriend
import kotlinx.android.synthetic.main.row_chat_list_invite_friend.view.viewChatSeparatorInviteFriend

/**
 * loggedInUserId is compared with conversation.from to tell a sent invite from a received one;
 * viewModel supplies the list size for the last-row test and is bound into the received-invite
 * row.
 */
class ChatListItem(
    private val loggedInUserId: Long,
    val conversation: Conversation,
    val viewModel: ChatListViewModel
) : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int {
        // Only status 1 is split by sender; every other status value falls through to the plain
        // row layout.
        return when (conversation.conversationStatus) {
            1 -> {
                if (conversation.from == loggedInUserId) {
                    //current user sent the invite
                    R.layout.row_chat_list_invite_friend
                } else {
                    //user was invited as a friend
                    R.layout.row_chat_list_friend
                }
            }
            else -> {
                //normal conversation
                R.layout.row_chat_list
            }
        }
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // These conditions repeat getLayout's exactly; if one side changes without the other, the
        // casts below throw ClassCastException.
        when (conversation.conversationStatus) {
            1 -> {
                if (conversation.from == loggedInUserId) {
                    //current user sent the invite
                    val binding: RowChatListInviteFriendBinding =
                        viewBinding as RowChatListInviteFriendBinding
                    binding.conversation = conversation

                    // Example: with 5 conversations, position 4 gets a 120dp bottom margin and
                    // positions 0 to 3 get 16dp. Reading allConversations here means the item
                    // depends on that list being current when it is bound.
                    if (position == viewModel.allConversations.size.minus(1)) {
                        // last element, so give some extra margin to fit into the screen
                        val layoutParams =
                            binding.root.viewChatSeparatorInviteFriend.layoutParams as ConstraintLayout.LayoutParams
                        // dpToPx converts dp to pixels with the separator's context; the two
                        // branches differ only in the bottom margin.
                        layoutParams.topMargin = binding.root.viewChatSeparatorInviteFriend.context.dpToPx(16)
                        layoutParams.marginStart = binding.root.viewChatSeparatorInviteFriend.context.dpToPx(0)
                        layoutParams.marginEnd = binding.root.viewChatSeparatorInviteFriend.context.dpToPx(19)
                        layoutParams.bottomMargin = binding.root.viewChatSeparatorInviteFriend.context.dpToPx(120)
                        // Assigning layoutParams back makes the view request a new layout with the
                        // changed margins.
                        binding.root.viewChatSeparatorInviteFriend.layoutParams = layoutParams
                    } else {
                        // All four margins are written here too because rows are recycled: a view
                        // that last showed the final row would otherwise keep its 120dp bottom
                        // margin.
                        val layoutParams =
                            binding.root.viewChatSeparatorInviteFriend.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = binding.root.viewChatSeparatorInviteFriend.context.dpToPx(16)
                        layoutParams.marginStart = binding.root.viewChatSeparatorInviteFriend.context.dpToPx(0)
                        layoutParams.marginEnd = binding.root.viewChatSeparatorInviteFriend.context.dpToPx(19)
                        layoutParams.bottomMargin = binding.root.viewChatSeparatorInviteFriend.context.dpToPx(16)
                        binding.root.viewChatSeparatorInviteFriend.layoutParams = layoutParams
                    }
                } else {
                    //user was invited as a friend
                    val binding: RowChatListFriendBinding =
                        viewBinding as RowChatListFriendBinding
                    binding.conversation = conversation
                    // This is the only one of the three bindings that receives the viewModel; the
                    // other two get just the conversation.
                    binding.viewModel = viewModel

                    // Same last-row rule as the sent-invite branch, applied to this layout's
                    // separator.
                    if (position == viewModel.allConversations.size.minus(1)) {
                        // last element, so give some extra margin to fit into the screen
                        val layoutParams =
                            binding.root.viewChatSeparatorFriend.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = binding.root.viewChatSeparatorFriend.context.dpToPx(16)
                        layoutParams.marginStart = binding.root.viewChatSeparatorFriend.context.dpToPx(0)
                        layoutParams.marginEnd = binding.root.viewChatSeparatorFriend.context.dpToPx(19)
                        layoutParams.bottomMargin = binding.root.viewChatSeparatorFriend.context.dpToPx(120)
                        binding.root.viewChatSeparatorFriend.layoutParams = layoutParams
                    } else {
                        // Resets the margins so a recycled view that was the last row drops back
                        // to 16dp.
                        val layoutParams =
                            binding.root.viewChatSeparatorFriend.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = binding.root.viewChatSeparatorFriend.context.dpToPx(16)
                        layoutParams.marginStart = binding.root.viewChatSeparatorFriend.context.dpToPx(0)
                        layoutParams.marginEnd = binding.root.viewChatSeparatorFriend.context.dpToPx(19)
                        layoutParams.bottomMargin = binding.root.viewChatSeparatorFriend.context.dpToPx(16)
                        binding.root.viewChatSeparatorFriend.layoutParams = layoutParams
                    }
                }
            }
            else -> {
                // Covers every status other than 1, so this cast relies on getLayout having
                // returned row_chat_list for the same statuses.
                val binding: RowChatListBinding = viewBinding as RowChatListBinding
                binding.conversation = conversation

                // Same last-row test; if the list is empty, size minus one is -1, which no
                // position matches.
                if (position == viewModel.allConversations.size.minus(1)) {
                    // last element, so give some extra margin to fit into the screen
                    val layoutParams =
                        binding.root.viewChatSeparator.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = binding.root.viewChatSeparator.context.dpToPx(16)
                    layoutParams.marginStart = binding.root.viewChatSeparator.context.dpToPx(0)
                    layoutParams.marginEnd = binding.root.viewChatSeparator.context.dpToPx(19)
                    layoutParams.bottomMargin = binding.root.viewChatSeparator.context.dpToPx(120)
                    binding.root.viewChatSeparator.layoutParams = layoutParams
                } else {
                    // The non-last margins are written in full for the same view-recycling reason
                    // as in the invite branches.
                    val layoutParams =
                        binding.root.viewChatSeparator.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = binding.root.viewChatSeparator.context.dpToPx(16)
                    layoutParams.marginStart = binding.root.viewChatSeparator.context.dpToPx(0)
                    layoutParams.marginEnd = binding.root.viewChatSeparator.context.dpToPx(19)
                    layoutParams.bottomMargin = binding.root.viewChatSeparator.context.dpToPx(16)
                    binding.root.viewChatSeparator.layoutParams = layoutParams
                }
            }
        }
    }
}
