package com.renrato.account

import com.renrato.signIn
import android.view.View
import com.renrato.R
import com.renrato.closeApp
import com.renrato.startApiServer
import com.renrato.ui.home.more.myaccount.MyAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class MyAccountTest {
    private var server: RenratoApiServer? = null

    @Before fun setUp() { server = startApiServer() }
    @After fun tearDown() = closeApp(server)

    @Test
    fun eachOptionOpensItsScreen() {
        signIn()
        val screen = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = listOf(R.id.fl_profile_pic, R.id.cardView2, R.id.textView135, R.id.btn_connect_renrato, R.id.btn_add_new_device)
            .map { id ->
                screen.findViewById<View>(id).performClick()
                app.nextStartedActivity.component!!.className.substringAfterLast('.')
            }
        assertEquals(listOf("EditProfileActivity", "MyFriendActivity", "SavedDevicesActivity", "BleWelcomeActivity",
            "BleSearchingActivity"), opened)
    }
}
