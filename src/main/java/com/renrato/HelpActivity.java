/*
 * Shows one help resource in a WebView, chosen by the integer extra "which". Values 1 to 8 each
 * set a screen title and a URL; any other value keeps the help title with an empty URL. When
 * online, the WebView is configured and links followed inside it load in place, with PDF addresses
 * routed through the Google Docs viewer. The two video entries are shown as an embedded player
 * page built by getHTML rather than loaded directly.
 */
package com.renrato;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.renrato.utils.Logger;

public class HelpActivity extends BaseActivity {

  @Bind(R.id.wv_help)
  WebView wvHelp;

  private String TAG = "HelpActivity";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help);

    // A missing extra reads as 0, which matches no branch below.
    int mFor = getIntent().getIntExtra("which", 0);
    int mTitle = R.string.help;
    String url = "";

    if (mFor == 1) {
      mTitle = R.string.faq;
      url = "http://product-site.example/faq";
    } else if (mFor == 2) {
      mTitle = R.string.manual;
      url = "https://product-site.example/wp-content/uploads/2015/08/ProductManual.pdf";
    } else if (mFor == 3) {
      mTitle = R.string.customer_support;
      url = "http://product-site.example/support";
    } else if (mFor == 4) {
      mTitle = R.string.assembly_video;
      url = "https://youtu.be/pkv_YwP90ds";
    } else if (mFor == 5) {
      mTitle = R.string.app_video;
      url = "https://youtu.be/KHyeE6Feahg";
    } else if (mFor == 6) {
      mTitle = R.string.give_feedback;
      url = "http://product-site.example/contact";
    } else if (mFor == 7) {
      mTitle = R.string.label_terms;
      url = "https://product-site.example/pages/terms";
    } else if (mFor == 8) {
      mTitle = R.string.privacy_policy;
      url = "https://product-site.example/pages/privacy";
    }

    setTitle(mTitle, true);

    // When offline, only a toast appears and the WebView is left unconfigured and empty.
    if (!isOnLine()) {
      toast(R.string.check_data_connection);
    } else {
      wvHelp.getSettings().setJavaScriptEnabled(true);
      wvHelp.getSettings().setLoadsImagesAutomatically(true);
      wvHelp.getSettings().setLoadWithOverviewMode(true);
      wvHelp.getSettings().setUseWideViewPort(true);
      wvHelp.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
      wvHelp.setScrollbarFadingEnabled(false);
      wvHelp.getSettings().setBuiltInZoomControls(true);
      wvHelp.getSettings().setPluginState(WebSettings.PluginState.ON);
      wvHelp.getSettings().setDomStorageEnabled(true);

      wvHelp.setWebViewClient(new WebViewClient() {
        // Returning true after loading the URL itself keeps every followed link inside this
        // WebView instead of handing it to another app.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          // PDFs are shown through the Google Docs viewer
          if (url.contains(".pdf")) {
            url = "https://docs.google.com/gview?embedded=true&url=" + url;
          }
          Logger.v(TAG, "URL: " + url);
          view.loadUrl(url);
          return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);
          // Dismisses the progress bar after each page load; this file shows the bar only on the
          // video path.
          dismiss();
        }
      });

      wvHelp.setWebChromeClient(new WebChromeClient() {
      });
      // The initial URL gets the same PDF wrapping as followed links, so the manual entry opens in
      // the viewer.
      if (url.contains(".pdf")) {
        url = "https://docs.google.com/gview?embedded=true&url=" + url;
      }

      // Video entries use the URL only for this check and load inline HTML built for the video
      // matching mFor 4 or 5.
      if (url.contains("youtu")) {
        String hhh = "";
        if (mFor == 4) {
          hhh = getHTML("pkv_YwP90ds");
        } else if (mFor == 5) {
          hhh = getHTML("KHyeE6Feahg");
        }

        showProgressbar();

        wvHelp.loadDataWithBaseURL("", hhh, "text/html", "UTF-8", "");
      } else {
        wvHelp.loadUrl(url);
      }

      Logger.e(TAG, "URL: " + url);
    }
  }

  /**
   * Wraps the given YouTube video ID in an iframe pointing at the embed player, sized to full
   * width and 95% height.
   */
  public String getHTML(String url) {
    String content = "<iframe class=\"youtube-player\" style=\"border: 0; width: 100%; height: 95%; padding:0px; margin:0px\" id=\"ytplayer\" type=\"text/html\" src=\"https://www.youtube.com/embed/"
        + url + "?rel=0 fs=0\" frameborder=\"0\">\n" + "</iframe>\n";
    Logger.e(TAG, "HTML: " + content);
    return content;
  }

  /**
   * Forwarding the lifecycle lets the WebView pause and resume together with the activity.
   */
  @Override
  public void onPause() {
    super.onPause();
    wvHelp.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    wvHelp.onResume();
  }
}
