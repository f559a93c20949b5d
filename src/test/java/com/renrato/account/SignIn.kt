package com.renrato.account

import org.robolectric.RuntimeEnvironment
import com.renrato.data.network.responses.AuthResponse
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import kotlinx.coroutines.runBlocking
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/** The app's own objects, from the application's Kodein. */
class AppDeps : KodeinAware {
    override val kodein: Kodein = (RuntimeEnvironment.getApplication() as KodeinAware).kodein
    val users: UserRepository by instance()
    val settings: SettingsRepository by instance()
    val prefs: PreferenceProvider by instance()
}

/**
 * Signs up through the server and stores the token, user id and settings as LoginViewModel does.
 * The user row is not written to Room: Robolectric's SQLite has no Linux Arm build.
 */
fun signIn(email: String = "ann@example.com", password: String = "Secret123!"): AuthResponse = runBlocking {
    val deps = AppDeps()
    val response = deps.users.userSignup("Ann", "Lee", email, password)
    deps.prefs.saveToken(response.data.token!!)
    deps.prefs.setUserID(response.data.id!!)
    deps.prefs.saveSetting(deps.settings.getUserSetting().data)
    response
}

/** Runs [block] on another thread (Room refuses queries on the main thread) and returns its result. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    kotlin.concurrent.thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

/** GETs [path] of the stand-in API server as the signed-in user and returns the body. */
fun apiGet(server: renratoapi.RenratoApiServer, path: String): String {
    val connection = java.net.URL(server.url + path).openConnection() as java.net.HttpURLConnection
    connection.setRequestProperty("Authorization", "Token " + AppDeps().prefs.getToken())
    return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).reader().readText()
}

/** The texts of the views with [id] in the rows [list] shows, after laying it out. */
fun rowTexts(list: androidx.recyclerview.widget.RecyclerView, id: Int): List<String> {
    list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(id)?.text?.toString() }
}

/** POSTs [json] to [path] of the stand-in API server as the signed-in user. */
fun apiPost(server: renratoapi.RenratoApiServer, path: String, json: String): Int {
    val connection = java.net.URL(server.url + path).openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Authorization", "Token " + AppDeps().prefs.getToken())
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    return connection.responseCode
}
