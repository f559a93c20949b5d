package com.renrato.home

import com.renrato.RenratoApplication
import com.renrato.data.db.entities.User
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider

/** Signs a new user up on the stand-in server and stores user, token and settings as the app's login does. */
fun signIn(email: String = "rider@example.com"): User {
    facebookStarted()
    val kodein = (RuntimeEnvironment.getApplication() as RenratoApplication).kodein
    val users: UserRepository = kodein.direct.instance()
    val prefs: PreferenceProvider = kodein.direct.instance()
    return runBlocking {
        val user = users.userSignup("Ride", "Er", email, "secret123").data
        users.saveUser(user)
        prefs.saveToken(user.token!!)
        prefs.setUserID(user.id!!)
        prefs.saveSetting(kodein.direct.instance<SettingsRepository>().getUserSetting().data)
        user
    }
}

/** The app's instance of T. */
inline fun <reified T : Any> app(): T =
    (RuntimeEnvironment.getApplication() as RenratoApplication).kodein.direct.instance()

/** Android creates the manifest's FacebookInitProvider at process start; Robolectric only when it is asked for. */
fun facebookStarted() {
    if (!FacebookSdk.isInitialized()) Robolectric.setupContentProvider(FacebookInitProvider::class.java)
}
