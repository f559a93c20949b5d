/*
 * Drives the login screen end to end under Robolectric against a local API server that each test
 * starts before it runs and closes after. Every test builds LoginActivity, acts on its bound
 * views, then reads which screen was started and what landed in preferences, the Room database and
 * the server's records. The email tests pass through the client checks, a server rejection and a
 * successful login. The Google and Facebook tests feed back the result an external sign-in
 * activity would return, and the Facebook test also runs a local graph server for the SDK's calls.
 */
package com.renrato.auth

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import facebookapi.FacebookGraphServer
import com.renrato.ui.auth.ageGenderSelection.AgeGenderSelectionActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import com.renrato.R
import com.renrato.closeApp
import com.renrato.facebookStarted
import com.renrato.data.db.AppDatabase
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivityLoginNewBinding
import com.renrato.startApiServer
import com.renrato.ui.auth.ForgotPasswordActivity
import com.renrato.ui.auth.LoginActivity
import com.renrato.ui.auth.SignupBasicActivity
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingActivity
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: RenratoApiServer

    @Before fun start() { server = startApiServer() }
    @After fun stop() = closeApp(server)

    /**
     * setup() takes the activity through create, start and resume. The binding is looked up from
     * the cl_root view, and the double bang fails the test if the layout was not inflated through
     * data binding.
     */
    private fun login(): Pair<LoginActivity, ActivityLoginNewBinding> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        return activity to DataBindingUtil.getBinding<ActivityLoginNewBinding>(activity.findViewById(R.id.cl_root))!!
    }

    @Test
    fun emailLoginChecksFieldsShowsServerErrorThenStoresUserAndRoutes() {
        val id = server.account("ann@example.com", "Secret#123")
        // my_renrato is set on the account's settings before login, because the screen reached
        // after a successful login, checked at the end, depends on it.
        server.settingsOf(id)["my_renrato"] = 1
        val (activity, b) = login()

        // With both fields empty, one tap reports both errors, so validation checks every field
        // instead of stopping at the first.
        tap(b.cnsLayoutSignIn)
        assertEquals(activity.getString(R.string.enter_email), b.tilEmail.error?.toString())
        assertEquals(activity.getString(R.string.enter_password), b.tilPassword.error?.toString())
        // An address with no domain suffix fails the format check before any request is made.
        b.editText.setText("ann@example")
        b.editText2.setText("wrong")
        tap(b.cnsLayoutSignIn)
        assertEquals(activity.getString(R.string.enter_valid_email), b.tilEmail.error?.toString())

        b.editText.setText("ann@example.com")
        tap(b.cnsLayoutSignIn)
        // The format is now valid, so the request reaches the server, which rejects the wrong
        // password. The snackbar text is compared as a literal, not as a string resource.
        assertEquals("Invalid email or password.", awaitSnack(activity))

        b.editText2.setText("Secret#123")
        tap(b.cnsLayoutSignIn)
        // The route is checked by class and by request code. Afterwards prefs must hold the user's
        // id and a token the server maps back to that id, and the user row must be in the local
        // database.
        val (next, code) = nextStarted(activity)!!
        assertEquals(BleSearchingActivity::class.java.name, next.component?.className)
        assertEquals(6, code)
        val prefs = PreferenceProvider(RuntimeEnvironment.getApplication())
        assertEquals(id, prefs.getUserID())
        assertEquals(id, server.tokenUser(prefs.getToken()))
        assertEquals("ann@example.com", AppDatabase(RuntimeEnvironment.getApplication()).getUserDao().getUserNoLive()?.email)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aUserLogsInByTouchingTheDrawnControls() {
        val id = server.account("ann@example.com", "Secret#123")
        server.settingsOf(id)["my_renrato"] = 1
        // Unlike login(), visible() attaches the window, so the views are laid out and can receive
        // touch events.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        val b = DataBindingUtil.getBinding<ActivityLoginNewBinding>(activity.findViewById(R.id.cl_root))!!

        touch(activity, b.txtForgotPassword)
        assertEquals(ForgotPasswordActivity::class.java.name, nextStarted(activity)?.first?.component?.className)
        touch(activity, b.llSignUpWithEmail)
        assertEquals(SignupBasicActivity::class.java.name, nextStarted(activity)?.first?.component?.className)

        // Each field takes the focus from the touch, then gets what the user types.
        touch(activity, b.editText)
        assertTrue(b.editText.isFocused)
        b.editText.setText("ann@example.com")
        touch(activity, b.editText2)
        assertTrue(b.editText2.isFocused && !b.editText.isFocused)
        b.editText2.setText("Secret#123")
        // A real touch on the sign-in control must reach the same login as the tap-driven test,
        // ending on the bike search with the user id stored.
        touch(activity, b.cnsLayoutSignIn)
        assertEquals(BleSearchingActivity::class.java.name, nextStarted(activity)?.first?.component?.className)
        assertEquals(id, PreferenceProvider(RuntimeEnvironment.getApplication()).getUserID())
    }

    @Test
    fun googleSignInWithNobodySignedInShowsTheError() {
        val (activity, b) = login()
        // The Google button starts its sign-in activity for a result, and 9001 is the request code
        // the result must come back with.
        tap(b.fabGoogle)
        val (intent, code) = nextStarted(activity)!!
        assertEquals(9001, code)
        // RESULT_OK with an empty Intent carries no signed-in account, so the screen must fall
        // back to its Google sign-in error.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent())
        assertEquals(activity.getString(R.string.google_sign_error), awaitSnack(activity))
    }

    @Test
    fun facebookSignInTakesTheSdksTokenToTheServerAndStartsTheProfileSteps() {
        // A local graph server answers the SDK's graph calls. The finally block stops it even when
        // an assertion fails.
        val graph = FacebookGraphServer.startForApp()
        try {
            val fb = graph.addAccount("Ann", "Lee", "ann@example.com")
            facebookStarted()
            val (activity, b) = login()
            tap(b.fabFacebook)
            // The Facebook button first shows a dialog, and FacebookActivity starts only after
            // that dialog's agree button is tapped.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree))
            val intent = nextStarted(activity)!!.first
            assertEquals(FacebookActivity::class.java.name, intent.component?.className)
            // What FacebookActivity hands back once the user approves: a LoginClient.Result holding the token.
            val request = intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
            val token = AccessToken(fb.token, FacebookSdk.getApplicationId(), fb.id, listOf("public_profile", "email"),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
            // The SDK's result factory is not public, so it is fetched by reflection and made
            // accessible. It pairs the original request with the built token.
            val result = Class.forName("com.facebook.login.LoginClient\$Result")
                .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
                .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
            // The result goes back under the extra key the login fragment reads.
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))

            assertEquals(AgeGenderSelectionActivity::class.java.name, nextStarted(activity)?.first?.component?.className)
            val prefs = PreferenceProvider(RuntimeEnvironment.getApplication())
            // A server account linked to the graph account's id must exist, and the stored token
            // must resolve to it.
            assertEquals(fb.id, server.users[prefs.getUserID()]?.get("facebook_id"))
            assertEquals(prefs.getUserID(), server.tokenUser(prefs.getToken()))
        } finally {
            graph.stop()
        }
    }
}
