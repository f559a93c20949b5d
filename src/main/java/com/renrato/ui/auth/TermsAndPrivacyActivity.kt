/*
 * Shows one of several help pages or videos in a WebView, picked by the integer "which" extra on
 * the launching intent. onCreate sets up the WebView and a client that keeps every link inside it.
 * It then maps the extra to a toolbar title and URL, and either loads that URL or, for video
 * entries, loads an inline page built by getHTML. The toolbar's up arrow acts as back.
 */
package com.renrato.ui.auth

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renrato.R
import com.renrato.ui.BaseActivity
import com.renrato.util.Constants
import kotlinx.android.synthetic.main.activity_terms_and_privacy.*

class TermsAndPrivacyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_privacy)

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        wv_terms_privacy.settings.javaScriptEnabled = true
        wv_terms_privacy.settings.loadsImagesAutomatically = true
        // Together with useWideViewPort, this zooms the page out so its full width fits the
        // screen.
        wv_terms_privacy.settings.loadWithOverviewMode = true
        wv_terms_privacy.settings.useWideViewPort = true
        // The scrollbars draw over the content and stay visible instead of fading out.
        wv_terms_privacy.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        wv_terms_privacy.isScrollbarFadingEnabled = false
        wv_terms_privacy.settings.builtInZoomControls = true
        wv_terms_privacy.settings.pluginState = WebSettings.PluginState.ON
        wv_terms_privacy.settings.domStorageEnabled = true

        wv_terms_privacy.webViewClient = object : WebViewClient() {

            // The link is loaded into this same view and true is returned, so navigation never
            // leaves for another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // PDFs are shown through the Google Docs viewer
                if (url.contains(".pdf")) {
                    view.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
                } else {
                    view.loadUrl(url)
                }

                return true
            }
        }

        // Each recognized value sets a title string resource and a page URL.
        val res = intent.getIntExtra("which", 0)
        var title = 0
        var url = ""
        var html = ""
        when (res) {
            Constants.TERMS_OF_SERVICE -> {
                title = R.string.label_terms
                url = "https://fitness-shop.example/pages/terms"

            }
            Constants.PRIVACY_POLICY -> {
                title = R.string.privacy_policy
                url = "https://fitness-shop.example/pages/privacy"
            }
            Constants.PRODUCT_MANUAL -> {
                title = R.string.manual
                url = "https://fitness-shop.example/manual"
            }
            Constants.ASSEMBLY_VIDEO -> {
                title = R.string.assembly_video
                url = "https://youtu.be/5efJ_V8pMm8"
            }
            Constants.APP_VIDEO -> {
                title = R.string.app_video
                url = "https://youtu.be/KHyeE6Feahg"
            }
            Constants.READ_MORE_MANUAL_WORKOUT -> {
                title = R.string.read_more
                url = "https://support.fitness-shop.example/hc/en-us/articles/360053848854"
            }
        }

        wv_terms_privacy.webChromeClient = object : WebChromeClient() {
        }

        // Only the two video entries have URLs containing "youtu". They get an embedded player
        // page, using the same id that ends that entry's URL, instead of loading the share link.
        if (url.contains("youtu")) {

            if (intent.getIntExtra("which", 0) == Constants.ASSEMBLY_VIDEO)
                html = getHTML("5efJ_V8pMm8")
            else if (intent.getIntExtra("which", 0) == Constants.APP_VIDEO)
                html = getHTML("KHyeE6Feahg")
            // Loading the markup as data renders the iframe directly in this WebView.
            wv_terms_privacy.loadDataWithBaseURL(
                "",
                html, "text/html",
                "UTF-8",
                ""
            )
        } else {
            wv_terms_privacy.loadUrl(url)
        }

        toolbar_title.text = getString(title)
    }

    // Builds a page with a single full-width, 95%-high iframe on the embed address for the given
    // id, with rel=0 and fs=0 appended as player options.
    private fun getHTML(video_id: String): String {
        return "<iframe class=\"youtube-player\" style=\"border: 0; width: 100%; height: 95%; padding:0px; margin:0px\" id=\"ytplayer\" type=\"text/html\" src=\"https://www.youtube.com/embed/" + video_id + "?rel=0&fs=0\" frameborder=\"0\"></iframe>";
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow shown by setDisplayHomeAsUpEnabled goes back, closing this screen.
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
