/*
 * Checks where the splash screen sends the user. With a stored user, the route depends on the
 * stored my_renrato value. Without one, the Apple sign-in button runs a WebView flow that ends in
 * a server sign-up. Results of started activities are fed back through the activity shadow, and
 * each test has its own local API server.
 */
package com.renrato.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.startApiServer
import com.renrato.ui.SplashActivity
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingActivity
import com.renrato.ui.home.HomeActivity
import com.renrato.ui.modelSelection.ModelSelectionActivity
import com.renrato.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private lateinit var server: RenratoApiServer

    @Before fun start() { server = startApiServer() }
    @After fun stop() = closeApp(server)

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun aStoredUserWithoutAModelPicksOneThenGoesToTheBikeSearch() {
        storedUser(server, myRenrato = 0)
        val activity = splash()
        // With my_renrato 0 the user goes to model selection first. Once that screen returns
        // RESULT_OK with a model type, the splash goes on to the bike search with request code 6,
        // the same code the login test checks.
        val (pick, code) = nextStarted(activity)!!
        assertEquals(ModelSelectionActivity::class.java.name, pick.component?.className)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("renratoModelType", 1))
        val (search, searchCode) = nextStarted(activity)!!
        assertEquals(BleSearchingActivity::class.java.name, search.component?.className)
        assertEquals(6, searchCode)
    }

    @Test
    fun aStoredUserWithAModelGoesHome() {
        storedUser(server, myRenrato = 2)
        // With my_renrato 2 no model step is needed, and home is the first screen started.
        assertEquals(HomeActivity::class.java.name, nextStarted(splash())!!.first.component?.className)
    }

    @Test
    fun appleSignInRunsItsWebViewAndSignsUpThroughTheServer() {
        val activity = splash()
        activity.findViewById<android.view.View>(R.id.btn_sign_in_with_apple).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val web = find(dialog.window!!.decorView) { it is WebView } as WebView
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://appleid.apple.com/auth/authorize"))
        // The id token has three dot-separated parts, and its middle part is this Base64 JSON. Its
        // sub value is what the server must store as apple_id.
        val payload = Base64.encodeToString("""{"sub":"apple-7","email":"ann@relay.example"}""".toByteArray(), Base64.NO_WRAP)
        val url = Uri.parse("http://devapi.auth-host.example/api/v5/callback?success=true&code=c&id_token=h.$payload.s")
        // This minimal request for the callback URL lets the test hand it straight to the dialog's
        // WebViewClient without loading a page.
        val request = object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "POST"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A return of true means the client handles the callback itself instead of letting the
        // WebView load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        var next: Intent? = null
        // Each poll drains the queue of started activities and keeps only a ModelSelectionActivity
        // intent, so any screen started on the way is passed over.
        waitUntil(15_000) {
            generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == ModelSelectionActivity::class.java.name }?.also { next = it } != null
        }
        assertEquals(ModelSelectionActivity::class.java.name, next?.component?.className)
        // single() also requires that exactly one account exists on the server after the sign-up.
        assertEquals("apple-7", server.users.values.single()["apple_id"])
    }
}
