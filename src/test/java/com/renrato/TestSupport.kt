/*
 * Shared helpers for the Robolectric tests. They start and stop the API server, sign a user up
 * through the app's own repositories, pump the main looper while background threads work, and read
 * texts back out of view trees and RecyclerView rows. app() takes objects from the application's
 * Kodein container, so tests use the same instances the screens use. A test calls startApiServer
 * before signIn or any screen, and closeApp afterwards, because the database and Firestore objects
 * are process-wide and survive from one test to the next.
 */
package com.renrato

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.renrato.data.db.AppDatabase
import com.renrato.data.db.entities.User
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import renratoapi.RenratoApiServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Starts the stand-in API server and points the app at it; stop it with [closeApp]. */
fun startApiServer(): RenratoApiServer = RenratoApiServer.startForApp()

/**
 * Stops the server and drops the process-wide database instance, which would otherwise outlive
 * the test's application and its files.
 */
fun closeApp(server: RenratoApiServer?) {
    // The ?. lets tearDown still run when setUp threw before the server was assigned.
    server?.stop()
    // Reflection on AppDatabase's static field named instance. If that field is renamed,
    // getDeclaredField throws NoSuchFieldException and every test's teardown fails.
    val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    // The field is cleared after closing, so later reads of it find null and not the closed
    // database.
    field.set(null, null)
}

/** Runs the main looper until [condition] holds, while background work goes on; false on time-out. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
    // The deadline uses wall-clock time, not the looper's clock, because the work being waited for
    // runs on real threads.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        // The condition is checked after each idle, so even one that is already true costs one
        // idle pass. It always runs on the test thread.
        if (condition()) return true
        // The 20 ms sleep gives background threads time to post their results before the next
        // idle.
        Thread.sleep(20)
    }
    return false
}

/** [waitUntil] that also lets the main looper's clock run, so frame callbacks (data binding, layout) happen. */
fun waitSettled(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean = waitUntil(timeoutMs) {
    // Advancing the paused main looper by 20 ms on every poll runs delayed messages and frame
    // callbacks that a plain idle leaves waiting. Over the 10 s default this can move the looper
    // clock about as far as the wall clock.
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    condition()
}

/** The app's instance of T. */
inline fun <reified T : Any> app(): T =
    (RuntimeEnvironment.getApplication() as RenratoApplication).kodein.direct.instance()

/** Signs a new user up on the stand-in server and stores user, token and settings as the app's login does. */
fun signIn(email: String = "ann@example.com", password: String = "Secret123!", first: String = "Ann",
           last: String = "Lee"): User = runBlocking {
    // Runs first, so the Facebook SDK is initialised before any app code that expects the
    // manifest's init provider to have run.
    facebookStarted()
    val users: UserRepository = app()
    val prefs: PreferenceProvider = app()
    // userSignup goes through the app's network layer to the server. Its .data is the created
    // user, and the !! below then requires that user's token and id to be non-null.
    val user = users.userSignup(first, last, email, password).data
    users.saveUser(user)
    // Token, user id and settings are saved in the same order as the login flow; saveToken runs
    // before the getUserSetting request is made.
    prefs.saveToken(user.token!!)
    prefs.setUserID(user.id!!)
    prefs.saveSetting(app<SettingsRepository>().getUserSetting().data)
    user
}

/** Android creates the manifest's FacebookInitProvider at process start; Robolectric only when it is asked for. */
fun facebookStarted() {
    // The isInitialized check stops a second call from creating another provider, so tests may
    // call this as well as signIn.
    if (!FacebookSdk.isInitialized()) Robolectric.setupContentProvider(FacebookInitProvider::class.java)
}

/**
 * Tells the app's network callbacks that a network is up, as the platform does when a callback is
 * registered while connected (Robolectric's ConnectivityManager does not call them by itself).
 */
fun networkUp() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    // Every callback registered so far gets the same network with id 1. Callbacks registered later
    // get nothing, so this must run after the screen under test has registered its own.
    shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
}

/** Empties the process-wide in-memory Firestore, which outlives each test's application. */
fun resetFirestore() {
    // The private fields documents and registrations belong to the FirebaseFirestore class on the
    // test classpath. The unchecked casts assume they are a mutable map and a mutable list.
    val store = com.google.firebase.firestore.FirebaseFirestore.getInstance()
    // Reads one private member of store by name through reflection.
    val field = { name: String -> store.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(store) }
    (field("documents") as MutableMap<*, *>).clear()
    (field("registrations") as MutableList<*>).clear()
}

/** The visible texts under [view], in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    // Blank texts are dropped and hints are not used, so empty inputs add nothing to the list.
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of the views with [id] in the rows [list] shows, after laying it out. */
fun rowTexts(list: RecyclerView, id: Int): List<String> {
    // RecyclerView creates rows only during layout, so an exact 1080×4000 size is forced. When a
    // list has more rows than fit in that height, only the ones that fit are read.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    // Only rows currently attached as children are read, and rows without a TextView of that id
    // yield nothing. Callers pass View.NO_ID when they want only the layout pass.
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}

/** GETs [path] of the stand-in API server as the signed-in user and returns the body. */
fun apiGet(server: RenratoApiServer, path: String): String {
    val connection = URL(server.url + path).openConnection() as HttpURLConnection
    connection.setRequestProperty("Authorization", "Token " + app<PreferenceProvider>().getToken())
    // HttpURLConnection throws from inputStream on a 4xx or 5xx status, so those bodies are read
    // from errorStream. The body comes back either way, and the status code is not returned.
    return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).reader().readText()
}

/** POSTs [json] to [path] of the stand-in API server as the signed-in user. */
fun apiPost(server: RenratoApiServer, path: String, json: String): Int {
    val connection = URL(server.url + path).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Authorization", "Token " + app<PreferenceProvider>().getToken())
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    // Reading responseCode sends the request and waits for the reply; the response body is never
    // read.
    return connection.responseCode
}
