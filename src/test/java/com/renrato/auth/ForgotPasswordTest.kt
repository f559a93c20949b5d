/*
 * Tests the forgot-password screen. An unknown email must get an error snackbar and no reset. A
 * registered email must make the server record a reset, finish the screen and show a confirmation
 * toast. The only account is created directly on the server before the screen opens.
 */
package com.renrato.auth

import com.renrato.R
import com.renrato.closeApp
import com.renrato.startApiServer
import com.renrato.ui.auth.ForgotPasswordActivity
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.renrato.waitUntil
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private lateinit var server: RenratoApiServer

    @Before fun start() { server = startApiServer() }
    @After fun stop() = closeApp(server)

    @Test
    fun resetIsRefusedForAnUnknownEmailAndSentForAKnownOne() {
        server.account("ann@example.com", "Secret#123")
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val email = activity.findViewById<EditText>(R.id.editText)
        // An address with no account on the server.
        email.setText("bob@example.com")
        activity.findViewById<android.view.View>(R.id.btn_send_forgot_password).performClick()
        assertEquals("No user is registered with this email.", awaitSnack(activity))

        email.setText("ann@example.com")
        activity.findViewById<android.view.View>(R.id.btn_send_forgot_password).performClick()
        // The screen finishing shows the request succeeded.
        assertTrue(waitUntil { activity.isFinishing })
        // passwordResets lists every address the server took a reset for, so this also proves the
        // refused address added nothing.
        assertEquals(listOf("ann@example.com"), server.passwordResets)
        assertEquals("A link to reset your password has been sent to your email.", ShadowToast.getTextOfLatestToast())
    }
}
