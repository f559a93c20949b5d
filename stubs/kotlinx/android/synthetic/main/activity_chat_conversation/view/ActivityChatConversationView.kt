// Stand-in for the kotlinx.android.synthetic properties of layout activity_chat_conversation.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_chat_conversation.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrato.R

/**
 * Each property throws when the tree has no view with its id; the plugin's synthetic properties
 * give null there and leave the check to the caller.
 */
val View.swChatConversation: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swChatConversation)

val View.toolbarChatConversation: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbarChatConversation)

val View.cnsLytChatDetailGoal: View
    get() = findViewById<View>(R.id.cnsLytChatDetailGoal)

val View.txtChatConversationGoalType: TextView
    get() = findViewById<TextView>(R.id.txtChatConversationGoalType)

val View.txtChatConversationGoalValue: TextView
    get() = findViewById<TextView>(R.id.txtChatConversationGoalValue)

val View.imgChatConversationOptions: ImageView
    get() = findViewById<ImageView>(R.id.imgChatConversationOptions)

val View.imgChatConversationSendMessage: View
    get() = findViewById<View>(R.id.imgChatConversationSendMessage)

val View.edtChatConversationMessage: EditText
    get() = findViewById<EditText>(R.id.edtChatConversationMessage)

val View.cardChatConversationSendChiirMotivation: View
    get() = findViewById<View>(R.id.cardChatConversationSendChiirMotivation)

val View.lytChatConversationInput: View
    get() = findViewById<View>(R.id.lytChatConversationInput)

val View.lytChatConversationBlockedBy: View
    get() = findViewById<View>(R.id.lytChatConversationBlockedBy)

val View.txtChatConversationBlockedByText: TextView
    get() = findViewById<TextView>(R.id.txtChatConversationBlockedByText)

val View.prgChatDetail: View
    get() = findViewById<View>(R.id.prgChatDetail)
