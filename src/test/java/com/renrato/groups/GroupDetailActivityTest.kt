package com.renrato.groups

import com.renrato.waitSettled
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.startApiServer
import com.renrato.ui.home.chiirgroup.GroupDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class GroupDetailActivityTest {
    private var server: RenratoApiServer? = null

    @After fun tearDown() = closeApp(server)

    @Test
    fun membersAreRankedAndAMemberCanLeave() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val bob = users.account("Bob", "Ray")
        val me = users.me()
        val id = ((users.call(ann, "POST", "users/${ann.id}/groups/", mapOf("name" to "Runners", "group_type" to 1))
            ["data"] as Map<*, *>)["group_id"] as Number).toInt()
        users.call(bob, "POST", "users/${bob.id}/groups/$id/join/")
        users.call(me, "POST", "users/${me.id}/groups/$id/join/")

        val group = ChiirGroup(id, "Runners", false, true, 3, ann.id, null, 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity::class.java).putExtra("chiirGroup", group)
        val activity = Robolectric.buildActivity(GroupDetailActivity::class.java, intent).setup().get()
        val chart = activity.findViewById<RecyclerView>(R.id.chartLayout)
        assertTrue(waitSettled { chart.childCount == 3 })
        // one row per member, the admin's marked
        assertEquals(1, (0 until 3).count { chart.getChildAt(it).findViewById<View>(R.id.tvAdmin).visibility == View.VISIBLE })

        (GroupDetailActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(activity)
            as com.renrato.databinding.ActivityGroupDetailBinding).imgGroupDetailOptions.performClick()
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(View.GONE, options.findViewById<View>(R.id.textView106).visibility)   // only the admin deletes
        options.findViewById<View>(R.id.textView107).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(waitSettled { activity.isFinishing })
        assertEquals(emptyList<Any>(), users.call(me, "GET", "users/${me.id}/groups/my_groups/")["data"])
    }
}
