/*
 * Tests the My Account area. The menu's entries must start the right screens. The edit-profile
 * screen must load the stored user and send changed name, age range, gender, height, weight and
 * picture choice both to the server and to the local user row. Saved devices must be renamable,
 * with validation errors shown in their details dialog. Saves run off the main thread, so tests
 * wait with waitUntil or waitSettled and then read the server's users map or the app's
 * UserRepository. row() and details() wait for lists and dialogs to be laid out before anything is
 * tapped.
 */
package com.renrato.account

import com.renrato.signIn
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renrato.R
import com.renrato.app
import com.renrato.closeApp
import com.renrato.data.db.entities.Renrato
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.rowTexts
import com.renrato.startApiServer
import com.renrato.ui.home.more.myaccount.EditProfileActivity
import com.renrato.ui.home.more.myaccount.MyAccountActivity
import com.renrato.ui.home.more.myaccount.MyFriendActivity
import com.renrato.ui.home.more.myaccount.savedDevices.SavedDevicesActivity
import com.renrato.waitSettled
import com.renrato.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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
        // Each view is clicked and its started intent is taken from the application's queue at
        // once, so each click is paired with the activity it opened. The ids must stay in the same
        // order as the expected names below.
        val opened = listOf(R.id.fl_profile_pic, R.id.cardView2, R.id.textView135, R.id.btn_connect_renrato, R.id.btn_add_new_device)
            .map { id ->
                screen.findViewById<View>(id).performClick()
                // Only the simple class name after the last dot is compared.
                app.nextStartedActivity.component!!.className.substringAfterLast('.')
            }
        assertEquals(listOf("EditProfileActivity", "MyFriendActivity", "SavedDevicesActivity", "BleWelcomeActivity",
            "BleSearchingActivity"), opened)
        // My friends lists nothing: the screen adds an empty list (addDummyData) and has no source of friends.
        val friends = Robolectric.buildActivity(MyFriendActivity::class.java).setup().get()
        // adapter!! throws if the screen never set an adapter.
        assertEquals(0, friends.findViewById<RecyclerView>(R.id.rv_my_friend).adapter!!.itemCount)
    }

    /** The row at [position] of the list [id], once laid out. */
    private fun row(screen: Activity, id: Int, position: Int): View {
        val list = screen.findViewById<RecyclerView>(id)
        // rowTexts with View.NO_ID is called only for its measure and layout, which binds rows.
        // waitSettled also runs frames, so a list filled through data binding gets its items.
        assertTrue(waitSettled { rowTexts(list, View.NO_ID); list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun editProfileSavesNameAgeRangeAndGenderAndSuggestsCompanies() {
        val id = signIn().id!!
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val firstName = screen.findViewById<EditText>(R.id.editText)
        // Waits for the stored user to fill the form before editing, so the loaded value cannot
        // overwrite the edit.
        assertTrue(waitSettled { firstName.text.toString() == "Ann" })
        firstName.setText("Anna")
        val company = screen.findViewById<AutoCompleteTextView>(R.id.et_company)
        // A partial, lower-case input; the suggestion adapter must filter it to exactly one
        // company.
        company.setText("glob")
        assertTrue(waitUntil { company.adapter?.count == 1 })
        assertEquals("Globex Corporation", company.adapter.getItem(0).toString())
        // Age-range row 2 is saved as age_group_id 3, and gender row 1 as Female, as the assertion
        // below checks.
        row(screen, R.id.rvAgeRange, 2).performClick()
        row(screen, R.id.rvGender, 1).performClick()
        screen.findViewById<View>(R.id.btnSave).performClick()
        val users = app<UserRepository>()
        // The local row changing shows the save has finished; the server's map is then read
        // directly.
        assertTrue(waitUntil { users.getUserNoLive()?.first_name == "Anna" })
        // server.users[id] maps field names to stored values, and the values mix strings and
        // integers.
        assertEquals(listOf("Anna", 3, "Female"), listOf("first_name", "age_group_id", "gender").map { server!!.users[id]?.get(it) })
    }

    @Test
    fun editProfileSavesHeightAndWeightAsEntered() {
        val id = signIn().id!!
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        assertTrue(waitSettled { screen.findViewById<EditText>(R.id.editText).text.toString() == "Ann" })
        // 168 cm is 66.1 in: 5' 6", not an inch more
        screen.findViewById<SeekBar>(R.id.sbHeight).progress = 168
        // The seekbar's progress is taken as centimetres, and the label shows feet and inches.
        assertTrue(waitSettled { screen.findViewById<TextView>(R.id.chain_textview_1).text == "5' 6\"" })
        screen.findViewById<SeekBar>(R.id.sbHeight).progress = 165
        screen.findViewById<SeekBar>(R.id.sbWeight).progress = 130
        // 165 cm is 64.96 in, which rounds to 65 in, that is 5' 5". So the label rounds to the
        // nearest inch; truncating would give 5' 4".
        assertTrue(waitSettled { screen.findViewById<TextView>(R.id.chain_textview_1).text == "5' 5\"" })
        screen.findViewById<View>(R.id.btnSave).performClick()
        // The server receives the seekbar values unconverted, as the strings "130" and "165".
        assertTrue(waitUntil { server!!.users[id]?.get("weight") == "130" })
        assertEquals("165", server!!.users[id]?.get("height"))
        // Locally, height is stored as a Float, hence 165f and not the server's string.
        assertTrue(waitUntil { app<UserRepository>().getUserNoLive()?.height == 165f })
    }

    @Test
    fun theAvatarBecomesTheProfilePictureThenThePhotoIsRemoved() {
        val id = signIn().id!!
        val users = app<UserRepository>()
        // Sets avatar gender and skin tone on the server and stores the returned user locally, so
        // the avatar option has values to build its picture from.
        runBlocking { users.saveUser(users.updateUserProfile(hashMapOf("avatar_gender" to "Female", "avatar_skin_tone" to "3")).data) }
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // Opens the picture dialog and taps one of its options.
        fun pictureOption(option: Int) {
            row(screen, R.id.rvGender, 0)  // the picture answers taps once the gender list is in
            screen.findViewById<View>(R.id.imgUserProfilePicture).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        }
        pictureOption(R.id.lytAvatarParentProfile)
        assertTrue(waitUntil { users.getUserNoLive()?.userImageType == "avatar_image" })
        // The picture URL must end with the gender and skin tone saved above, joined as
        // Female_3.png.
        assertTrue(waitUntil { users.getUserNoLive()?.profilePicture?.endsWith("/Female_3.png") == true })
        pictureOption(R.id.lytRemoveParentProfile)
        assertTrue(waitUntil { users.getUserNoLive()?.userImageType == "removed_image" })
        assertEquals("removed_image", server!!.users[id]?.get("user_image_type"))
        // No toast appeared at all, so neither step reported a problem through a toast.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSavedDeviceIsRenamed() {
        val id = signIn().id!!
        val users = app<UserRepository>()
        // Devices go straight into the repository; no screen is involved.
        listOf("AA:01" to "Bike one", "AA:02" to "Bike two").forEach { (mac, name) ->
            users.saveRenrato(Renrato(mac_address = mac, renrato_hex = "RENRATO $mac", renrato_display_name = name, connected = false))
        }
        val prefs = app<PreferenceProvider>()
        prefs.saveRenratoMac("AA:02")   // the active bike is the other one
        // The custom-name preference belongs to the active device, so renaming the other device
        // must leave it unchanged, as checked at the end.
        prefs.saveRenratoCustomName("Bike two")
        val screen = Robolectric.buildActivity(SavedDevicesActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvRenrato)
        // Sorted because the order of rows on screen is not part of the test.
        fun names() = rowTexts(list, R.id.textView135).sorted()
        val dialog = details(screen, "Bike one")
        dialog.findViewById<View>(R.id.btn_edit).performClick()
        dialog.findViewById<EditText>(R.id.edtRenratoName).setText("Garage bike")
        dialog.findViewById<View>(R.id.btnRenratoNameEditSave).performClick()
        // The list must show the new name next to the untouched one.
        assertTrue(waitSettled { names() == listOf("Bike two", "Garage bike") })
        // On the server, the renamed device appears under device_hardware_info with its new
        // display name.
        assertTrue(waitUntil { (server!!.users[id]?.get("device_hardware_info") as? Map<*, *>)?.get("renrato_display_name") == "Garage bike" })
        assertEquals("Bike two", prefs.getRenratoCustomName())
    }

    @Test
    fun aNameErrorShowsAndTheDetailsDialogSettles() {
        signIn()
        app<UserRepository>().saveRenrato(Renrato(mac_address = "AA:01", renrato_hex = "RENRATO AA:01", renrato_display_name = "Bike one", connected = false))
        val screen = Robolectric.buildActivity(SavedDevicesActivity::class.java).setup().get()
        val dialog = details(screen, "Bike one")
        dialog.findViewById<View>(R.id.btn_edit).performClick()
        val looper = shadowOf(Looper.getMainLooper())
        // Each pair is an input and the error its validation must show; a name with special
        // characters and an empty name get different messages.
        listOf("Bad#Name!" to R.string.remove_special_character, "" to R.string.enter_renrato_name).forEach { (name, error) ->
            dialog.findViewById<EditText>(R.id.edtRenratoName).setText(name)
            var tasks = 0
            // Runs main-looper tasks one at a time, capped at 400, instead of idling. A layout
            // that keeps posting new work then ends the loop and fails the assertion below, where
            // an idle call would never return.
            while (!looper.isIdle && tasks < 400) { looper.runOneTask(); tasks++ }
            assertTrue("still laying out after $tasks tasks", looper.isIdle)
            // The error is compared with the app's string resource, so the test follows the
            // resource text.
            assertEquals(screen.getString(error), dialog.findViewById<TextInputLayout>(R.id.txtInputRenratoName).error)
        }
    }

    /** Taps the saved device [name] on [screen]'s list and returns its details dialog, loaded. */
    private fun details(screen: SavedDevicesActivity, name: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.rvRenrato)
        // Waits until a bound row shows that name before it is clicked.
        assertTrue(waitSettled { name in rowTexts(list, R.id.textView135) })
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView135).text == name }.performClick()
        val fragments = screen.supportFragmentManager
        // The details dialog is a fragment tagged renratoDetailsDialog. Its view exists only after
        // the transaction has run and the fragment has created its view.
        assertTrue(waitSettled { fragments.findFragmentByTag("renratoDetailsDialog")?.view != null })
        val view = fragments.findFragmentByTag("renratoDetailsDialog")!!.requireView()
        // Waiting for the name field to be filled means the dialog's data has loaded, so later
        // edits are not overwritten by it.
        assertTrue(waitSettled { view.findViewById<EditText>(R.id.edtRenratoName).text.toString() == name })
        return view
    }
}
