/*
 * Starts SplashActivity under Robolectric and checks that the first activity it launches is
 * LoginActivity.
 */
package com.renrato

import android.content.Intent
import com.renrato.ui.SplashActivity
import com.renrato.ui.auth.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /** Waits for the splash delay, running the main looper, until the activity starts another. */
    private fun nextStarted(activity: SplashActivity, timeoutMs: Long = 10_000): Intent? {
        // Polls every 50 ms. Each pass runs the main looper's due tasks and returns the first
        // started intent. After the timeout it returns null, so the assertion fails with a null
        // class name instead of hanging.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun withNoStoredUserSplashEndsOnLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextStarted(splash)?.component?.className)
    }
}
