package com.renrato.progress

import android.net.ConnectivityManager
import com.renrato.RenratoApplication
import com.renrato.data.db.entities.User
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Signs a new user up on the stand-in server and stores user, token and settings as the app's login does. */
fun signIn(email: String = "rider@example.com"): User {
    val users: UserRepository = app()
    val prefs: PreferenceProvider = app()
    return runBlocking {
        val user = users.userSignup("Ride", "Er", email, "secret123").data
        users.saveUser(user)
        prefs.saveToken(user.token!!)
        prefs.setUserID(user.id!!)
        prefs.saveSetting(app<SettingsRepository>().getUserSetting().data)
        user
    }
}

/** The app's instance of T. */
inline fun <reified T : Any> app(): T =
    (RuntimeEnvironment.getApplication() as RenratoApplication).kodein.direct.instance()

/**
 * Tells the app's network callbacks that a network is up, as the platform does when a callback is
 * registered while connected (Robolectric's ConnectivityManager does not call them by itself).
 */
fun networkUp() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
}
