/*
 * Walks the email sign-up screen: a terms link, the field checks, and the account creation that
 * leads to the age and gender step. A local API server is started and closed around the test.
 */
package com.renrato.auth

import androidx.databinding.DataBindingUtil
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.db.AppDatabase
import com.renrato.databinding.ActivitySignupBasicBinding
import com.renrato.startApiServer
import com.renrato.ui.auth.SignupBasicActivity
import com.renrato.ui.auth.TermsAndPrivacyActivity
import com.renrato.ui.auth.ageGenderSelection.AgeGenderSelectionActivity
import android.text.Spanned
import android.text.style.ClickableSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class SignupTest {
    private lateinit var server: RenratoApiServer

    @Before fun start() { server = startApiServer() }
    @After fun stop() = closeApp(server)

    @Test
    fun signupChecksFieldsOpensTermsAndCreatesTheAccount() {
        val activity = Robolectric.buildActivity(SignupBasicActivity::class.java).setup().get()
        val b = DataBindingUtil.getBinding<ActivitySignupBasicBinding>(activity.findViewById(R.id.cl_root))!!

        // The terms text holds clickable spans. The second span must open the terms screen with
        // which set to 2, and the default of 0 makes a missing extra fail.
        val links = (b.txtTermsAndPrivacyPolicy.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links[1].onClick(b.txtTermsAndPrivacyPolicy)
        val (terms, _) = nextStarted(activity)!!
        assertEquals(TermsAndPrivacyActivity::class.java.name, terms.component?.className)
        assertEquals(2, terms.getIntExtra("which", 0))

        b.chkBoxTerms.isChecked = true
        b.etFirstName.setText("Ann-Marie")
        b.etEmail.setText("ann@example.com")
        b.etPassword.setText("secret1")
        b.etRepeatPassword.setText("secret2")
        // One tap must report three errors together: the hyphen in the first name, the empty last
        // name and the unequal passwords.
        tap(b.btnCreate)
        assertEquals(activity.getString(R.string.remove_special_character), b.textInputLayout.error?.toString())
        assertEquals(activity.getString(R.string.enter_last_name), b.textInputLayout1.error?.toString())
        assertEquals(activity.getString(R.string.both_password_should_same), b.textInputLayout4.error?.toString())

        b.etFirstName.setText("Ann")
        b.etLastName.setText("Lee")
        b.etRepeatPassword.setText("secret1")
        // With every field valid the account is created. Its id is read from the local user row
        // and looked up on the server to confirm that the first name was saved there.
        tap(b.btnCreate)
        val (next, _) = nextStarted(activity)!!
        assertEquals(AgeGenderSelectionActivity::class.java.name, next.component?.className)
        val id = AppDatabase(RuntimeEnvironment.getApplication()).getUserDao().getUserNoLive()?.id
        assertEquals("Ann", server.users[id]?.get("first_name"))
    }
}
