/*
 * Checks the three profile steps after sign-up against a local API server: age range and gender,
 * avatar gender and skin tone, and the bike model. Each test seeds a stored user with storedUser,
 * opens one screen and clicks rows found through row(). It then reads the saved fields back from
 * the server's user or settings record.
 */
package com.renrato.auth

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.startApiServer
import com.renrato.ui.auth.ageGenderSelection.AgeGenderSelectionActivity
import com.renrato.ui.auth.avatar.AvatarActivity
import com.renrato.ui.modelSelection.ModelSelectionActivity
import com.renrato.waitSettled
import com.renrato.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var server: RenratoApiServer

    @Before fun start() { server = startApiServer() }
    @After fun stop() = closeApp(server)

    /**
     * Waits until the list has more than index children and returns the child view at that index.
     * Child indexes match adapter positions only while the list is unscrolled, as it is right
     * after setup.
     */
    private fun row(activity: Activity, list: Int, index: Int): android.view.View {
        val rv = activity.findViewById<RecyclerView>(list)
        assertTrue(waitSettled { rv.childCount > index })
        return rv.getChildAt(index)
    }

    @Test
    fun ageRangeAndGenderAreSavedThenTheAvatarStepOpens() {
        val id = storedUser(server, myRenrato = null)
        val activity = Robolectric.buildActivity(AgeGenderSelectionActivity::class.java).setup().get()
        row(activity, R.id.rvAgeRange, 2).performClick()
        row(activity, R.id.rvGender, 1).performClick()
        activity.findViewById<android.view.View>(R.id.btnDone).performClick()
        val (next, code) = nextStarted(activity)!!
        assertEquals(AvatarActivity::class.java.name, next.component?.className)
        assertEquals(AgeGenderSelectionActivity.AVATAR_SELECTION_CODE, code)
        // The saved values run one above the zero-based row index: age row 2 is saved as 3, just
        // as skin tone row 3 becomes 4 and model row 1 becomes 2 below.
        assertEquals(3, server.users[id]?.get("age_group_id"))
        assertEquals("female", server.users[id]?.get("gender"))
    }

    @Test
    fun avatarGenderAndSkinToneAreSaved() {
        val id = storedUser(server, myRenrato = null)
        val controller = Robolectric.buildActivity(AvatarActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AvatarActivity::class.java).putExtra("isFromSignUp", true)).setup()
        val activity = controller.get()
        row(activity, R.id.rcGenderSelection, 1).performClick()
        row(activity, R.id.rcSkinToneColors, 3).performClick()
        val save = activity.findViewById<android.view.View>(R.id.btnAvatarSave)
        // Save is clicked only once it reports enabled, because a click on a disabled view does
        // nothing.
        assertTrue(waitUntil { save.isEnabled })
        save.performClick()
        // The screen must close itself with RESULT_OK, and the server record is read only after it
        // does.
        assertTrue(waitUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Female", server.users[id]?.get("avatar_gender"))
        assertEquals(4, server.users[id]?.get("avatar_skin_tone"))
    }

    @Test
    fun aBikeModelIsPickedFromTheServersListAndSaved() {
        val id = storedUser(server, myRenrato = 0)
        val activity = Robolectric.buildActivity(ModelSelectionActivity::class.java).setup().get()
        row(activity, R.id.rcyRenratoModel, 1).performClick()
        activity.findViewById<android.view.View>(R.id.btnModelSelectionNext).performClick()
        assertTrue(waitUntil { activity.isFinishing })
        // The pick comes back in the result intent, is written to the server settings and is
        // cached in local preferences. The -1 default makes a missing extra fail the test.
        assertEquals(2, shadowOf(activity).resultIntent.getIntExtra("renratoModelType", -1))
        assertEquals(2, (server.settingsOf(id)["my_renrato"] as Number).toInt())
        assertEquals(2, PreferenceProvider(activity).getSetting()?.myRenrato)
    }
}
