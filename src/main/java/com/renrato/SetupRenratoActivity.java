/*
 * Shows a setup help screen. onCreate configures the bound WebView and loads an in-memory HTML
 * page that embeds a video in a responsive iframe. getHTML builds that markup and logs it before
 * returning it. Either the done button or the skip text moves on to PickRenratoActivity.
 */
package com.renrato;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.utils.Logger;

public class SetupRenratoActivity extends BaseActivity {
    @Bind(R.id.wv_help)
    WebView wvHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen bounds, behind areas
        // such as the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_setup_renrato);
        wvHelp.getSettings().setJavaScriptEnabled(true);
        wvHelp.getSettings().setLoadsImagesAutomatically(true);
        wvHelp.getSettings().setLoadWithOverviewMode(true);
        // Wide viewport together with overview mode fits the page to the WebView's width instead
        // of showing it at device-pixel scale.
        wvHelp.getSettings().setUseWideViewPort(true);
        wvHelp.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wvHelp.setScrollbarFadingEnabled(false);
        wvHelp.getSettings().setBuiltInZoomControls(false);
        wvHelp.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvHelp.getSettings().setDomStorageEnabled(true);
        wvHelp.setWebChromeClient(new WebChromeClient() {
        });
        wvHelp.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false; // let the WebView load the URL itself
            }
        });
        // loadDataWithBaseURL with an iframe that needs JavaScript, which is why JavaScript is enabled above.
        String html = getHTML("pkv_YwP90ds");
        // With a null base URL the page gets the about:blank origin, so only absolute URLs such as
        // the iframe's src resolve.
        wvHelp.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public String getHTML(String code) {
        // The outer div's padding-bottom of 56.25% is 9/16 of its width, which gives a 16:9 box.
        // For example, a 360px width yields 202.5px of bottom padding plus the 30px top padding.
        // The iframe is absolutely positioned to fill that box.
        String html = "<!DOCTYPE HTML>" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:og=\"http://opengraphprotocol.org/schema/\" xmlns:fb=\"http://www.facebook.com/2008/fbml\">" +
                "<head>" +
                "</head>" +
                "<body style=\"margin:0 0 0 0; padding:0 0 0 0; background-color: #E1615D;\">\n" +
                "<div style=\"position:relative;\n" +
                "\tpadding-bottom:56.25%;\n" +
                "\tpadding-top:30px;\n" +
                "\theight:0;\n" +
                "\toverflow:hidden;\">\n" +
                "<iframe style=\"position:absolute;\n" +
                "\ttop:0;\n" +
                "\tleft:0;\n" +
                "\twidth:100%;\n" +
                "\theight:100%;\" src=\"http://www.youtube.com/embed/pkv_YwP90ds?rel=0&fs=0\" frameborder=\"0\"></iframe>\n" +
                "</div>\n" +
                "\n" +
                "</body>" +
                "</html> ";
        // Logs the whole page at error level each time getHTML runs.
        Logger.e("TAG", "HTML: " + html);
        return html;
    }

    @OnClick({R.id.btn_done, R.id.tv_skip})
    public void onClickDone() {
        startActivity(PickRenratoActivity.class);
    }
}
