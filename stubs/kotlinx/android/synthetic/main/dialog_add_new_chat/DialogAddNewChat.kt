// Stand-in for the kotlinx.android.synthetic properties of layout dialog_add_new_chat.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (an Activity) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.dialog_add_new_chat

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R

/**
 * Each property calls findViewById on every read and throws when the id is missing; the plugin
 * caches Activity views and gives null for missing ones.
 */
val Activity.toolbarInviteFriends: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbarInviteFriends)

val Activity.edtAddNewChatSearch: TextView
    get() = findViewById<TextView>(R.id.edtAddNewChatSearch)

val Activity.rcyAddNewChatFriends: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rcyAddNewChatFriends)

val Activity.rcyAddNewChatSearchFriends: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rcyAddNewChatSearchFriends)

val Activity.prgAddNewChat: View
    get() = findViewById<View>(R.id.prgAddNewChat)

val Activity.textView54: TextView
    get() = findViewById<TextView>(R.id.textView54)

val Activity.txtGrpOptionEditGroup: TextView
    get() = findViewById<TextView>(R.id.txtGrpOptionEditGroup)

val Activity.cnsInviteFriendsEmpty: View
    get() = findViewById<View>(R.id.cnsInviteFriendsEmpty)

val Activity.txtPeopleMayKnow: View
    get() = findViewById<View>(R.id.txtPeopleMayKnow)

val Activity.btnSendInvite: View
    get() = findViewById<View>(R.id.btnSendInvite)
