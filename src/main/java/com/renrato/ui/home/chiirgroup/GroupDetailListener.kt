/*
 * GroupDetailActivity implements these and sets itself as GroupDetailViewModel's listener.
 */
package com.renrato.ui.home.chiirgroup

import com.renrato.data.network.responses.Friend
import com.renrato.ui.BaseListener

interface GroupDetailListener : BaseListener {
    fun onInviteSent(message: String)
    fun showUserProfile(friend: Friend)
    fun onGroupDelete(message: String)
}
