/*
 * Exercises the help area: the FAQ list and its search, served by a local help-center server; the
 * privacy-consent screen; the help menu's routing; and the customer-support links. setUp starts
 * both the app's API server and the help-center server before each test. tearDown stops the help
 * center before closing the app. Screens are built with Robolectric, list rows are read with
 * rowTexts, and started intents come from the activity's shadow.
 */
package com.renrato.help

import com.renrato.signIn
import com.renrato.app
import com.renrato.apiGet
import com.renrato.rowTexts
import com.renrato.data.preferences.PreferenceProvider
import android.view.View
import android.webkit.WebView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.closeApp
import com.renrato.startApiServer
import com.renrato.ui.auth.PrivacyPolicyConsent
import com.renrato.ui.auth.TermsAndPrivacyActivity
import com.renrato.ui.home.more.help.HelpActivity
import android.content.Intent
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import com.renrato.ui.home.more.help.FAQActivity
import com.renrato.ui.home.more.help.CustomerSupportActivity
import com.renrato.waitUntil
import helpcenterapi.HelpCenterApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import renratoapi.RenratoApiServer

@RunWith(RobolectricTestRunner::class)
class HelpTest {
    private var server: RenratoApiServer? = null
    private var helpCenter: HelpCenterApiServer? = null

    @Before fun setUp() {
        server = startApiServer()
        helpCenter = HelpCenterApiServer.startForApp()
    }
    @After fun tearDown() {
        // The help center is stopped first, and closeApp then closes the API server.
        helpCenter?.stop()
        closeApp(server)
    }

    @Test
    fun faqListsTheArticlesAndSearchesThem() {
        helpCenter!!.addArticle("How do I pair my Renrato?", "Charge it to 100% first. Turn on Bluetooth and pedal to wake it.")
        helpCenter!!.addArticle("How are calories counted?", "From your weight and the resistance.")
        // categoryId 1 puts this article in another category, and the FAQ list is expected to
        // leave it out; the two articles above use the default category.
        helpCenter!!.addArticle("Elsewhere", "An article of another category.", categoryId = 1)
        signIn()
        val faq = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        val list = faq.findViewById<RecyclerView>(R.id.rv_faq)
        // Only the two default-category articles are listed, in the order in which they were
        // added.
        assertTrue(waitUntil { rowTexts(list, R.id.tv_question).size == 2 })
        assertEquals(listOf("How do I pair my Renrato?", "How are calories counted?"), rowTexts(list, R.id.tv_question))
        // Expanded, the answer's WebView gets the whole body as HTML (not as a data URL, which cuts it at the "%").
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_question).performClick()
        rowTexts(list, R.id.tv_question)
        val answer = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<WebView>(R.id.tv_answer)
        assertEquals(View.VISIBLE, answer.visibility)
        // The shadow records the data passed to loadDataWithBaseURL; the body, including its
        // percent sign, must arrive unchanged.
        assertEquals("Charge it to 100% first. Turn on Bluetooth and pedal to wake it.", shadowOf(answer).lastLoadDataWithBaseURL?.data)

        val search = faq.findViewById<EditText>(R.id.editText4)
        search.setText("pedal")
        // The query is submitted through the editor's search action after the text has been set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Only the article whose body contains "pedal" remains.
        assertTrue(waitUntil { rowTexts(list, R.id.tv_question) == listOf("How do I pair my Renrato?") })
    }

    @Test
    fun acceptingThePrivacyPolicySendsTheConsent() {
        signIn()
        val screen = Robolectric.buildActivity(PrivacyPolicyConsent::class.java).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_agree).visibility)
        screen.findViewById<View>(R.id.btn_agree).performClick()
        // Once the consent reply arrives, the status line is shown and the agree block is hidden.
        assertTrue(waitUntil { screen.findViewById<View>(R.id.tv_consent_status).visibility == View.VISIBLE })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cl_agree).visibility)
        assertEquals("accepted", app<PreferenceProvider>().getUserPrivacyConsent()?.status)
        // The consent is checked in two places: the local preferences and the server's JSON reply
        // for the same user id.
        assertTrue(apiGet(server!!, "users/${app<PreferenceProvider>().getUserID()}/privacy/consent/").contains("\"status\":\"accepted\""))
    }

    @Test
    fun eachHelpItemOpensItsScreen() {
        signIn()
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val list = help.findViewById<RecyclerView>(R.id.rv_help)
        // The help menu is expected to have six entries.
        assertTrue(waitUntil { rowTexts(list, View.NO_ID); list.childCount == 6 })
        val opened = (0 until 6).map { i ->
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            val next = shadowOf(help).nextStartedActivity
            // Labels each start with the activity's simple name, plus the which extra if present;
            // for example, TermsAndPrivacyActivity with which 3 gives "TermsAndPrivacyActivity3".
            next.component!!.shortClassName.substringAfterLast('.') + (if (next.hasExtra("which")) next.getIntExtra("which", 0) else "")
        }
        assertEquals(listOf("CustomerSupportActivity", "FAQActivity", "TermsAndPrivacyActivity3", "TermsAndPrivacyActivity4",
            "PrivacyPolicyConsent", "TermsAndPrivacyActivity1"), opened)
        // Each of the four which values must open a page that does not finish itself straight
        // away.
        for (which in listOf(1, 2, 3, 4)) {
            val page = Robolectric.buildActivity(TermsAndPrivacyActivity::class.java,
                Intent(help, TermsAndPrivacyActivity::class.java).putExtra("which", which)).setup().get()
            assertFalse(page.isFinishing)
        }
    }

    @Test
    fun customerSupportOpensTheRequestFormTheCallAndTheVideo() {
        val screen = Robolectric.buildActivity(CustomerSupportActivity::class.java).setup().get()
        // The test waits until the first link has a click listener, because a click before that
        // would start nothing.
        assertTrue(waitUntil { screen.findViewById<View>(R.id.textView76).hasOnClickListeners() })
        val opened = listOf(R.id.textView76, R.id.imageView23, R.id.textView73).map { id ->
            screen.findViewById<View>(id).performClick()
            // Each click is expected to start an intent; its action and data URI are recorded as
            // one string.
            shadowOf(screen).nextStartedActivity.let { "${it.action} ${it.data}" }
        }
        assertEquals(listOf("${Intent.ACTION_VIEW} https://helpdesk.example/hc/en-us/requests/new",
            "${Intent.ACTION_DIAL} tel:1-555-010-0100", "${Intent.ACTION_VIEW} https://www.youtube.com/watch?v=qTznKbHSTuA"), opened)
    }
}
