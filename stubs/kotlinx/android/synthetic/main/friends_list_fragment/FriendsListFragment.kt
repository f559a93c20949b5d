// Stand-in for the kotlinx.android.synthetic properties of layout friends_list_fragment.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (a Fragment, through its view) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.friends_list_fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrato.R

val Fragment.swipeRefreshList: SwipeRefreshLayout
    get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshList)

val Fragment.rcyFriendsList: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rcyFriendsList)

val Fragment.rcySearchFriendsList: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rcySearchFriendsList)

val Fragment.progressBar2: View
    get() = requireView().findViewById<View>(R.id.progressBar2)

val Fragment.progressBar3: View
    get() = requireView().findViewById<View>(R.id.progressBar3)

val Fragment.textView114: TextView
    get() = requireView().findViewById<TextView>(R.id.textView114)

val Fragment.friendListEmpty: View
    get() = requireView().findViewById<View>(R.id.friendListEmpty)
