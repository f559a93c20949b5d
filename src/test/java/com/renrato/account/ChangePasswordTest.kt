/*
 * Tests the change-password screen against the API server. Invalid input must put an error on all
 * three fields. A correct current password with a matching new one must close the screen and
 * change the password on the server. A wrong current password must keep the screen open and leave
 * the old password working. Each test signs in first so the screen has a stored token, and fill()
 * types the three fields and taps save.
 */
package com.renrato.account

import com.renrato.signIn
import com.renrato.app
import com.renrato.data.repositories.UserRepository
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.renrato.R
import com.renrato.closeApp
import com.renrato.startApiServer
import com.renrato.ui.home.more.myaccount.ChangePasswordActivity
import com.renrato.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    private var server: RenratoApiServer? = null

    @Before fun setUp() { server = startApiServer() }
    @After fun tearDown() = closeApp(server)

    /**
     * Idling before the click lets text watchers and bindings take the new texts. Idling after it
     * runs the click handler's main-thread work before the asserts.
     */
    private fun fill(screen: ChangePasswordActivity, old: String, new: String, repeat: String) {
        screen.findViewById<EditText>(R.id.editText).setText(old)
        screen.findViewById<EditText>(R.id.editText1).setText(new)
        screen.findViewById<EditText>(R.id.editText2).setText(repeat)
        ShadowLooper.idleMainLooper()
        screen.findViewById<android.view.View>(R.id.btn_save_password).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun newPasswordIsCheckedThenSavedOnTheServer() {
        signIn(password = "Secret123")
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // An empty old password, a too-short new one and a repeat that does not match each fail a
        // different field's check.
        fill(screen, "", "short", "other")
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.tilOldPassword).error)
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.tilNewPassword).error)
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.tilRepeatNewPassword).error)

        fill(screen, "Secret123", "newpass1", "newpass1")
        assertTrue(waitUntil { screen.isFinishing })
        val users = app<UserRepository>()
        // Logging in with the new password through the repository proves the server stored it;
        // .data is read from the login's result.
        assertEquals("ann@example.com", runBlocking { users.userLogin("ann@example.com", "newpass1") }.data.email)
    }

    @Test
    fun aWrongCurrentPasswordKeepsTheScreenOpen() {
        signIn(password = "Secret123")
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        fill(screen, "Wrong123", "newpass1", "newpass1")
        // The exact message is searched for anywhere in the decor view tree, whatever kind of view
        // shows it.
        assertTrue(waitUntil { shows(screen.window.decorView, "Your current password is incorrect.") })
        assertFalse(screen.isFinishing)
        // The old password still logs in, so nothing was changed on the server.
        assertEquals("ann@example.com", runBlocking { app<UserRepository>().userLogin("ann@example.com", "Secret123") }.data.email)
    }

    /**
     * Unlike texts() in TestSupport, this descends into every child, hidden ones included.
     */
    private fun shows(view: android.view.View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
