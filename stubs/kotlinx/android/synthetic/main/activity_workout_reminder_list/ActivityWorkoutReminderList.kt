// Stand-in for the kotlinx.android.synthetic properties of layout activity_workout_reminder_list.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (an Activity) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_workout_reminder_list

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrato.R

/**
 * Looked up on each read, throwing if absent; the plugin caches Activity views and yields null.
 */
val Activity.btnAddWorkoutReminder: TextView
    get() = findViewById<TextView>(R.id.btnAddWorkoutReminder)

val Activity.rv_workout_reminders_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_workout_reminders_list)

val Activity.cnsWorkoutReminderEmpty: View
    get() = findViewById<View>(R.id.cnsWorkoutReminderEmpty)

val Activity.txtWorkoutReminderTitle: TextView
    get() = findViewById<TextView>(R.id.txtWorkoutReminderTitle)

val Activity.itemsswipetorefresh: SwipeRefreshLayout?
    get() = findViewById<SwipeRefreshLayout>(R.id.itemsswipetorefresh)
