/*
 * Writes config children under one Realtime Database reference, uses TermsAndPrivacyActivity as
 * the screen, and waits for the dialog fragments to appear or disappear by their tags. Presence is
 * read back from the Firestore profile document of the stored user id. tearDown clears the whole
 * config node so that later tests start without it.
 */
package com.renrato.home

import com.renrato.app
import android.content.Intent
import android.widget.TextView
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.appConfigDialogs.DownTimeDialog
import com.renrato.ui.appConfigDialogs.ForceUpdateDialog
import com.renrato.ui.auth.TermsAndPrivacyActivity
import com.renrato.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** BaseActivity's dialogs from the Realtime Database config, and the online flag in Firestore. */
@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    private val config = FirebaseDatabase.getInstance().getReference("v5_config/android")

    /**
     * Writing null removes the node, so no downtime or update flag is left for other tests.
     */
    @After fun tearDown() { config.setValue(null) }

    private fun online(id: Int) =
        FirebaseFirestore.getInstance().collection("profiles").document(id.toString()).get().result.get("is_online")

    @Test
    fun downtimeAndForceUpdateFollowTheConfigAndPresenceIsKept() {
        // User id 7 is the one presence is written for, and the one that user_ids is matched
        // against below.
        app<PreferenceProvider>().setUserID(7)
        config.child("downtime").setValue(mapOf("is_downtime" to true, "message" to "Back at noon"))
        val controller = Robolectric.buildActivity(TermsAndPrivacyActivity::class.java,
            Intent().putExtra("which", 1)).setup()
        val fm = controller.get().supportFragmentManager
        assertTrue(waitUntil {
            (fm.findFragmentByTag("downTimeConfig") as? DownTimeDialog)?.view
                ?.findViewById<TextView>(R.id.txtDownTime)?.text?.toString() == "Back at noon"
        })
        assertEquals(true, online(7))

        config.child("downtime").setValue(mapOf("is_downtime" to false))
        // Setting is_downtime to false is expected to remove the dialog.
        assertTrue(waitUntil { fm.findFragmentByTag("downTimeConfig") == null })

        // Only the listed users are asked to update.
        config.child("force_update").setValue(mapOf("force_update" to true, "user_ids" to "3,8"))
        // The condition is never true, so waitUntil just waits, giving the listener time to react
        // before the check that no dialog appeared.
        waitUntil(300) { false }
        assertEquals(null, fm.findFragmentByTag("forceUpdateDialog"))
        // user_ids is a comma-separated string: "3,7" contains the stored id 7, whereas "3,8" did
        // not.
        config.child("force_update").setValue(mapOf("force_update" to true, "user_ids" to "3,7"))
        assertTrue(waitUntil { fm.findFragmentByTag("forceUpdateDialog") is ForceUpdateDialog })

        // Pausing the activity is expected to set is_online back to false.
        controller.pause()
        assertEquals(false, online(7))
    }
}
