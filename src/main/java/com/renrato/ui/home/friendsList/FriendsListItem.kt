/*
 * Fills one data-bound friend row in a Groupie list. Tapping the action icon opens a popup with
 * two options, whose labels depend on the user's status_id and on whether action_by equals myId.
 * Each option sends the user's conversation, id and adapter position to FriendsListViewModel, then
 * closes the popup.
 */
package com.renrato.ui.home.friendsList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.renrato.R
import com.renrato.data.db.entities.User
import com.renrato.databinding.FriendsListItemBinding
import com.xwray.groupie.databinding.BindableItem
import kotlinx.android.synthetic.main.friends_list_item.view.*

class FriendsListItem(
    val user: User,
    val viewModel: FriendsListViewModel,
    val myId: Int
) : BindableItem<FriendsListItemBinding>() {
    override fun bind(viewBinding: FriendsListItemBinding, position: Int) {
        viewBinding.user = user
        // Both views are reset first because bind can run on a recycled view that was last set up
        // for a different user.
        viewBinding.root.textView117.visibility = View.GONE
        viewBinding.root.imgFriendsAction.visibility = View.VISIBLE


        // With status_id 1 the action icon is hidden, so no popup can open, and textView117 shows
        // only when the current user is action_by.
        if (user.status_id == 1) {
            viewBinding.root.imgFriendsAction.visibility = View.GONE
            if (myId == user.action_by) {
                viewBinding.root.textView117.visibility = View.VISIBLE
            }
        }
        viewBinding.root.imgFriendsAction.setOnClickListener {
            val inflater: LayoutInflater =
                it.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The parent is null because the PopupWindow hosts this view. Any status_id other than
            // 2 or 6 keeps the layout's own default texts.
            val popupView = inflater.inflate(R.layout.friend_list_option_popup, null)
            when (user.status_id) {
                2 -> {
                    popupView.findViewById<TextView>(R.id.textView115).setText(
                        it.resources.getString(
                            R.string.unfriend
                        )
                    )
                    popupView.findViewById<TextView>(R.id.textView116).setText(
                        it.resources.getString(
                            R.string.block
                        )
                    )
                }
                6 -> {
                    if (myId == user.action_by) {
                        popupView.findViewById<TextView>(R.id.textView115).setText(
                            it.resources.getString(
                                R.string.unfriend
                            )
                        )
                        popupView.findViewById<TextView>(R.id.textView116)
                            .setText(
                                it.resources.getString(
                                    R.string.unblock
                                )
                            )
                    } else {
                        // When another user set status 6, only the first option remains, so the
                        // divider is hidden as well.
                        popupView.findViewById<TextView>(R.id.textView116).visibility = View.GONE
                        popupView.findViewById<View>(R.id.dividerPopup).visibility = View.GONE
                    }
                }
            }

            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.overlapAnchor = true
            popupWindow.elevation = 8f
            popupWindow.isFocusable = true



            // The offsets are in pixels and move the popup 450 left and 50 up. Because
            // overlapAnchor is true, the popup is placed over the icon instead of below it.
            popupWindow.showAsDropDown(
                viewBinding.imgFriendsAction,
                -450,
                -50
            )

            // The first option always calls unFriend with status 4, whatever its label says. The
            // !! calls throw if conversationId or id is null.
            popupView.findViewById<TextView>(R.id.textView115).setOnClickListener {
                viewModel.unFriend(
                    user.conversationId!!,
                    user.id!!,
                    4,
                    position
                )
                popupWindow.dismiss()

            }
            // For example, status 2 or any status other than 6 sends 6, and status 6 sends 2.
            popupView.findViewById<TextView>(R.id.textView116).setOnClickListener {
                // Toggles the conversation status between 6 and 2
                viewModel.updateConversationStatus(
                    user.conversationId!!,
                    user.id!!,
                    position,
                    if (user.status_id == 6) 2 else 6,
                    user
                )
                popupWindow.dismiss()


            }
        }

    }

    override fun getLayout(): Int = R.layout.friends_list_item
}
