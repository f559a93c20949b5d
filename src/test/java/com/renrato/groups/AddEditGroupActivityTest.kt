/*
 * Checks group creation on AddEditGroupActivity: the name is validated, a friend is invited from
 * the member dialog, and the saved group and the friend's notification are read back from the API.
 * The friend relation is set up first by a request and then an acceptance, so the member dialog
 * has exactly one friend to list.
 */
package com.renrato.groups

import com.renrato.texts
import com.renrato.waitSettled
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renrato.R
import com.renrato.closeApp
import com.renrato.startApiServer
import com.renrato.ui.home.chiirgroup.AddEditGroupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class AddEditGroupActivityTest {
    private var server: RenratoApiServer? = null

    @After fun tearDown() = closeApp(server)

    @Test
    fun nameIsCheckedThenTheGroupIsCreatedWithTheInvitedFriend() {
        val users = SignedIn(startApiServer().also { server = it })
        val ann = users.account("Ann", "Lee")
        val me = users.me()
        users.call(ann, "POST", "users/${ann.id}/chiir/", mapOf("friend_id" to me.id, "status_id" to 1))
        users.call(me, "PUT", "users/${me.id}/chiir/", mapOf("friend_id" to ann.id, "status_id" to 2))

        val activity = Robolectric.buildActivity(AddEditGroupActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.editText)
        val save = activity.findViewById<android.view.View>(R.id.btnSave)
        val nameBox = activity.findViewById<TextInputLayout>(R.id.tilGroupName)
        // Saving with an empty name shows the enter-name error on the layout, and a name with a
        // hyphen is then rejected as containing a special character.
        save.performClick()
        assertTrue(waitSettled { nameBox.error == activity.getString(R.string.enter_group_name) })
        name.setText("Team-A")
        save.performClick()
        assertTrue(waitSettled { nameBox.error == activity.getString(R.string.remove_special_character) })

        name.setText("Hikers")
        // The switch is turned on before saving; the saved group is later expected to have
        // group_type 1.
        activity.findViewById<SwitchCompat>(R.id.switchCompat7).isChecked = true
        activity.findViewById<android.view.View>(R.id.btn_add_new_member).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val friends = dialog.findViewById<RecyclerView>(R.id.rv_friend)
        assertTrue(waitSettled { friends.childCount == 1 && "Ann Lee" in texts(friends).joinToString(" ") })
        // Tapping the only row picks the friend before Done closes the dialog.
        friends.getChildAt(0).performClick()
        dialog.findViewById<android.view.View>(R.id.btnDone).performClick()
        save.performClick()
        // Finishing the activity signals that the save has completed, after which the API is read.
        assertTrue(waitSettled { activity.isFinishing })

        val mine = users.call(me, "GET", "users/${me.id}/groups/my_groups/")["data"] as List<*>
        val group = mine.single() as Map<*, *>
        assertEquals("Hikers", group["display_name"])
        assertEquals(1, (group["group_type"] as Number).toInt())
        val invites = (users.call(ann, "GET", "users/${ann.id}/notifications/")["data"] as Map<*, *>)["notifications"] as List<*>
        // notification_key is compared with 2.0 because the parsed numbers in the map are doubles;
        // the text names the inviter and the group in quotes.
        assertEquals("Mia Stone invited you to join \"Hikers\"", invites.map { it as Map<*, *> }.single { it["notification_key"] == 2.0 }["notification_text"])
    }
}
