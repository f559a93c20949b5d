/*
 * Helpers for the sign-in tests. They find views and snackbar text in an activity's window, wait
 * for a started activity or a snackbar, and store a logged-in user without going through the
 * screens. They also tap views, either by performClick or by real touch events sent to the window.
 * The waiting helpers ignore waitUntil's result, so after a time-out they return whatever is there
 * (often null) instead of failing.
 */
package com.renrato.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.renrato.data.db.AppDatabase
import com.renrato.data.db.entities.User
import com.renrato.data.network.responses.SettingsData
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.waitUntil
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import renratoapi.RenratoApiServer
import org.robolectric.Shadows.shadowOf

/** The text of the snackbar the screen shows, or null. */
fun snackText(activity: Activity): String? = find(activity.window.decorView) {
    // Matches the Material snackbar's text view by its id anywhere in the decor view tree.
    it.id == com.google.android.material.R.id.snackbar_text
}?.let { (it as TextView).text.toString() }

/** The first view under root, in drawing order, that matches. */
fun find(root: View, match: (View) -> Boolean): View? {
    if (match(root)) return root
    // Depth-first with children in index order, returning as soon as one subtree yields a match.
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
    return null
}

/** Waits until the activity starts another one and returns its intent and request code (-1 if none). */
fun nextStarted(activity: Activity): Pair<Intent, Int>? {
    // peek leaves the entry queued, and the next line consumes it; a time-out leaves the queue
    // empty, so null is returned.
    waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
    return shadowOf(activity).nextStartedActivityForResult?.let { it.intent to it.requestCode }
}

/** Waits until the activity shows a snackbar and returns its text. */
fun awaitSnack(activity: Activity): String? {
    waitUntil { snackText(activity) != null }
    return snackText(activity)
}

/** A user who signed up and logged in earlier: the server's account, the stored token, settings and user row. */
fun storedUser(server: RenratoApiServer, myRenrato: Int?): Int {
    // The account is created on the server, and settingsOf(id) is its live settings map, so the
    // my_renrato value written next is what the app later fetches.
    val id = server.account("ann@example.com", "Secret#123")
    server.settingsOf(id)["my_renrato"] = myRenrato
    val app = RuntimeEnvironment.getApplication()
    val prefs = PreferenceProvider(app)
    prefs.saveToken(server.tokenFor(id))
    prefs.setUserID(id)
    // A Gson round trip turns the server's settings map into SettingsData, so the stored setting
    // has the same fields the API returns.
    prefs.saveSetting(Gson().run { fromJson(toJson(server.settingsOf(id)), SettingsData::class.java) })
    // Builds AppDatabase for the test application directly and inserts a minimal user row holding
    // only id and email.
    runBlocking { AppDatabase(app).getUserDao().insertOrUpdate(User(id = id, email = "ann@example.com")) }
    return id
}

/** Clicks the view, then runs the main looper a few frames so bindings show the new values. */
fun tap(view: View) {
    view.performClick()
    // 100 ms of looper time lets bindings and frame callbacks run.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
}

/** Touches the window at the centre of the view as drawn, so the tap reaches whatever lies on top there. */
fun touch(activity: Activity, view: View) {
    // The view's top-left corner in window coordinates; half its size is added to reach the
    // centre.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = android.os.SystemClock.uptimeMillis()
    // DOWN, then UP 50 ms later at the same point, both with the same down time. They go through
    // the decor view, so whichever view is on top at that point receives them.
    for ((action, delay) in listOf(android.view.MotionEvent.ACTION_DOWN to 0, android.view.MotionEvent.ACTION_UP to 50))
        activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + delay, action, x, y, 0))
    org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
}
