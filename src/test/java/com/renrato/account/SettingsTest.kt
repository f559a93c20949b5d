package com.renrato.account

import com.renrato.signIn
import com.renrato.app
import com.renrato.apiGet
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.closeApp
import com.renrato.databinding.ActivitySettingsBinding
import com.renrato.startApiServer
import com.renrato.ui.home.more.settings.SettingsActivity
import com.renrato.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private var server: RenratoApiServer? = null

    @Before fun setUp() { server = startApiServer() }
    @After fun tearDown() = closeApp(server)

    @Test
    fun choosingKilometresSavesTheDistanceUnit() {
        signIn()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val binding = SettingsActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }
            .get(screen) as ActivitySettingsBinding
        ShadowLooper.idleMainLooper()
        assertEquals(1, binding.sbgDistance.position)
        binding.sbgDistance.getChildAt(0).performClick()
        val prefs = app<PreferenceProvider>()
        assertTrue(waitUntil { prefs.getSetting()?.distance_type == "kms" })
        assertEquals(0, binding.sbgDistance.position)
        assertTrue(apiGet(server!!, "users/${prefs.getUserID()}/user_settings/").contains("\"distance_type\":\"kms\""))
    }
}
