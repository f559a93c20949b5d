package com.renrato.groups

import com.google.gson.Gson
import com.renrato.RenratoApplication
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import renratoapi.RenratoApiServer
import java.net.HttpURLConnection
import java.net.URL

/** Users of the social tests: others made through the server's HTTP API, the app's user signed in as login does. */
class SignedIn(val server: RenratoApiServer) {
    class Account(val id: Int, val token: String)

    /** Signs up another user over HTTP. */
    fun account(first: String, last: String): Account {
        val data = call(null, "POST", "users/", mapOf("first_name" to first, "last_name" to last,
            "email" to "${first.lowercase()}@example.com", "password" to "secret1"))["data"] as Map<*, *>
        return Account((data["id"] as Number).toInt(), data["token"] as String)
    }

    /** The app's dependencies. */
    val kodein get() = (RuntimeEnvironment.getApplication() as RenratoApplication).kodein.direct

    /** Signs up through the app's repository and stores the user, token and settings the way LoginViewModel does. */
    fun me(first: String = "Mia", last: String = "Stone"): Account = runBlocking {
        resetFirestore()
        val users: UserRepository = kodein.instance()
        val prefs: PreferenceProvider = kodein.instance()
        val response = users.userSignup(first, last, "${first.lowercase()}@example.com", "secret1")
        // The local user table needs Robolectric's native SQLite, which has no linux-aarch64 build; these
        // screens read the signed-in user from the preferences, so a failing table is passed over.
        runCatching { users.saveUser(response.data) }
        prefs.saveToken(response.data.token!!)
        prefs.setUserID(response.data.id!!)
        prefs.saveSetting(kodein.instance<SettingsRepository>().getUserSetting().data)
        Account(response.data.id!!, response.data.token!!)
    }

    /** Calls the server as [who] (null: no token); returns the JSON reply. */
    fun call(who: Account?, method: String, path: String, body: Any? = null): Map<*, *> {
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        who?.let { c.setRequestProperty("Authorization", "Token ${it.token}") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return Gson().fromJson(stream.reader().readText(), Map::class.java)
    }
}

/** Empties the process-wide in-memory Firestore, which outlives each test's application. */
fun resetFirestore() {
    val store = com.google.firebase.firestore.FirebaseFirestore.getInstance()
    val field = { name: String -> store.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(store) }
    (field("documents") as MutableMap<*, *>).clear()
    (field("registrations") as MutableList<*>).clear()
}

/** The visible texts under [view], in layout order. */
fun texts(view: android.view.View): List<String> = when {
    view.visibility != android.view.View.VISIBLE -> emptyList()
    view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** [waitUntil] that also lets the main looper's clock run, so frame callbacks (data binding, layout) happen. */
fun waitSettled(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean = com.renrato.waitUntil(timeoutMs) {
    org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    condition()
}
