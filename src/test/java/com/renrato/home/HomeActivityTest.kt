package com.renrato.home

import com.renrato.signIn
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.startApiServer
import com.renrato.ui.home.HomeActivity
import com.renrato.ui.home.HomeFragment
import com.renrato.ui.home.more.MoreFragment
import com.renrato.waitUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val server: RenratoApiServer = startApiServer()

    @After fun tearDown() = closeApp(server)

    @Test
    fun homeHostsTheTabsAndAStatOpensProgress() {
        signIn()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(waitUntil { host.childFragmentManager.primaryNavigationFragment is HomeFragment })

        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        assertTrue(waitUntil { host.childFragmentManager.primaryNavigationFragment is MoreFragment })

        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
        assertTrue(waitUntil { activity.findViewById<View>(R.id.ll_calories) != null })
        activity.findViewById<View>(R.id.ll_calories).performClick()
        assertTrue(waitUntil { host.navController.currentDestination?.id == R.id.navigation_progress })
    }
}
