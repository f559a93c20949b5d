// Stand-in for the kotlinx.android.synthetic properties of layout activity_chat_conversation.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (an Activity) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_chat_conversation

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrato.R

/**
 * Looked up on every read; the plugin caches Activity views after the first lookup.
 */
val Activity.swChatConversation: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swChatConversation)

val Activity.imgGoalProgress: ImageView
    get() = findViewById<ImageView>(R.id.imgGoalProgress)

val Activity.rv_chat_conversation: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_chat_conversation)
