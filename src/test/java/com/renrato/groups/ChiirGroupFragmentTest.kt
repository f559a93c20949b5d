/*
 * Drives the group list fragment and the group search screen under Robolectric against a local API
 * server that each test starts. Groups are seeded over HTTP through SignedIn before any view is
 * built. Each test records the server in server so the @After hook can close it, then builds the
 * UI. It waits with waitSettled for asynchronous loads, clicks rows and checks both the views and
 * the server's state. Activities that a click starts are read from the Robolectric shadow and are
 * never actually launched.
 */
package com.renrato.groups

import com.renrato.texts
import com.renrato.waitSettled
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.renrato.R
import com.renrato.closeApp
import com.renrato.startApiServer
import com.renrato.ui.home.chiirgroup.ChiirGroupFragment
import com.renrato.ui.home.chiirgroup.GroupDetailActivity
import com.renrato.ui.home.chiirgroup.SearchGroupActivity
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class ChiirGroupFragmentTest {
    /**
     * Set by also inside each test, so tearDown gets the server that this test started, or null if
     * the test never got that far.
     */
    private var server: RenratoApiServer? = null

    @After fun tearDown() = closeApp(server)

    @Test
    fun exploreShowsPublicGroupsToJoinAndOpen() {
        // also stores the server before any seeding call runs, so the server is closed even if a
        // later call throws.
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        users.call(ann, "POST", "users/${ann.id}/groups/", mapOf("name" to "Runners", "group_type" to 1))
        // Same owner, but type 4: the assertions below expect this group to stay out of the second
        // tab.
        users.call(ann, "POST", "users/${ann.id}/groups/", mapOf("name" to "Secret", "group_type" to 4))
        val me = users.me()
        // The signed-in user's own type-4 group, which the first tab is expected to list.
        users.call(me, "POST", "users/${me.id}/groups/", mapOf("name" to "Walkers", "group_type" to 4))

        // A bare AppCompatActivity hosts the fragment, and commitNow attaches it synchronously so
        // that its views exist for the findViewById calls that follow.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChiirGroupFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rv_chiirgroup)
        val tabs = activity.findViewById<SegmentedButtonGroup>(R.id.sbg_groups)

        assertTrue(waitSettled { "Walkers" in texts(list) })
        // Child 1 of the segmented group is the second tab, where other users' groups are expected
        // to appear.
        tabs.getChildAt(1).performClick()
        assertTrue(waitSettled { "Runners" in texts(list) })
        assertTrue("Secret" !in texts(list))

        // Clicks the join control on the first row; the my_groups check below shows that this row
        // was Runners.
        list.getChildAt(0).findViewById<android.view.View>(R.id.cv_add).performClick()
        assertTrue(waitSettled { ShadowToast.getTextOfLatestToast() == "You joined the group" })

        // Gson turns the JSON array into a List of Maps, so each entry is cast before display_name
        // is read; the expected order puts the user's own group before the joined one.
        val mine = (users.call(me, "GET", "users/${me.id}/groups/my_groups/")["data"] as List<*>).map { (it as Map<*, *>)["display_name"] }
        assertEquals(listOf("Walkers", "Runners"), mine)

        (0 until list.childCount).map { list.getChildAt(it) }.first { "Runners" in texts(it) }.performClick()
        // nextStartedActivity returns the intent that the row click recorded; if no row started
        // anything, this is null and the next line fails.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GroupDetailActivity::class.java.name, started.component?.className)
        // The row passes the whole group as a Parcelable under chiirGroup, not just its id.
        assertEquals("Runners", started.getParcelableExtra<com.renrato.data.network.responses.ChiirGroup>("chiirGroup")!!.group_display_name)
    }

    @Test
    fun searchFindsPublicAndOwnGroupsByName() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        users.call(ann, "POST", "users/${ann.id}/groups/", mapOf("name" to "Runners", "group_type" to 1))
        users.call(ann, "POST", "users/${ann.id}/groups/", mapOf("name" to "Secret runners", "group_type" to 4))
        val me = users.me()
        users.call(me, "POST", "users/${me.id}/groups/", mapOf("name" to "Night runners", "group_type" to 4))

        val activity = Robolectric.buildActivity(SearchGroupActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_groups)
        val search = activity.findViewById<EditText>(R.id.chain_edittext_1)
        search.setText("runn")
        // Typing "runn" is expected to match the other user's type-1 group and the user's own
        // type-4 group, but not the other user's type-4 group; filtering on "unners" keeps only
        // group names, and sorting removes any dependence on order.
        assertTrue(waitSettled { texts(list).filter { it.contains("unners") }.sorted() == listOf("Night runners", "Runners") })
        search.setText("ru")   // too short: the results go
        assertTrue(waitSettled { list.childCount == 0 })
        search.setText("runn")
        assertTrue(waitSettled { "Runners" in texts(list) })

        (0 until list.childCount).map { list.getChildAt(it) }.first { "Runners" in texts(it) }.performClick()
        assertEquals(GroupDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Picking a result starts the detail screen and also finishes the search screen.
        assertTrue(activity.isFinishing)
    }
}
