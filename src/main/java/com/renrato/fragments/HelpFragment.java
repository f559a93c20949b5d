/*
 * Shows one help page in a WebView, chosen by the "which" argument. Values 1–8 each set a title
 * and an address; 4 and 5 are videos, which are shown through inline embed HTML instead of their
 * address. Any other value keeps the help title with an empty address. Nothing is loaded when
 * offline, links followed inside a page stay in the same WebView, and onPause and onResume pass
 * the fragment's lifecycle on to it.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.utils.Logger;

public class HelpFragment extends BaseFragment {


    @Bind(R.id.wv_help)
    WebView wvHelp;

    private String TAG = "HelpFragment";

    public static HelpFragment newInstance(int which) {
        HelpFragment fragment = new HelpFragment();
        Bundle args = new Bundle();
        args.putInt("which", which);
        fragment.setArguments(args);
        return fragment;
    }

    public HelpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must come from newInstance, because they are read without a null check.
        int which = getArguments().getInt("which", 0);
        String url = "";
        int title = R.string.help;
        if (which == 1) {
            title = R.string.faq;
            url = "https://helpdesk.example/hc/en-us/sections/205056727-Mobile-App-Issues-FAQs";
        } else if (which == 2) {
            title = R.string.manual;
            url = "https://shop.example/manual";
        } else if (which == 3) {
            title = R.string.customer_support;
            url = "http://shop.example/support";
        } else if (which == 4) {
            title = R.string.assembly_video;
            url = "https://youtu.be/pkv_YwP90ds";
        } else if (which == 5) {
            title = R.string.app_video;
            url = "https://youtu.be/KHyeE6Feahg";
        } else if (which == 6) {
            title = R.string.give_feedback;
            url = "http://shop.example/contact";
        } else if (which == 7) {
            title = R.string.label_terms;
            url = "https://shop.example/pages/terms";
        } else if (which == 8) {
            title = R.string.privacy_policy;
            url = "https://shop.example/pages/privacy";
        }
        ((MainActivity) getActivity()).setTitle(title, true);

        // When offline, only a toast is shown. The WebView is neither configured nor loaded, and
        // this check runs only here.
        if (!isOnLine()) {
            toast(R.string.check_data_connection);

        } else {
            // JavaScript and DOM storage are enabled before anything is loaded.
            wvHelp.getSettings().setJavaScriptEnabled(true); // enable javascript

            wvHelp.getSettings().setLoadsImagesAutomatically(true);
            wvHelp.getSettings().setLoadWithOverviewMode(true);
            wvHelp.getSettings().setUseWideViewPort(true);
            wvHelp.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            wvHelp.setScrollbarFadingEnabled(false);
            wvHelp.getSettings().setBuiltInZoomControls(false);
            WebSettings webSetting = wvHelp.getSettings();
            webSetting.setPluginState(WebSettings.PluginState.ON);
            wvHelp.getSettings().setDomStorageEnabled(true);

            wvHelp.setWebViewClient(new WebViewClient() {
                // Loads every followed link in this WebView itself and returns true, so navigation
                // stays inside it.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links containing .pdf are wrapped in a viewer address with embedded=true,
                    // since the WebView does not render PDF files itself.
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
                    // dismiss() runs after each page load, while showProgressbar() is called only
                    // on the video path.
                    dismiss();
                }
            });
            wvHelp.setWebChromeClient(new WebChromeClient() {
            });
            if (url.contains(".pdf")) {
            }
            // The video addresses are not loaded directly; the same video code is embedded through
            // getHTML, with the progress indicator shown first.
            if (url.contains("youtu")) {
                String html = "";
                if (which == 4) {
                    html = getHTML("pkv_YwP90ds");
                } else if (which == 5) {
                    html = getHTML("KHyeE6Feahg");
                }
                showProgressbar();
                // Inline HTML is loaded with an empty base URL; the iframe's own source address is
                // absolute.
                wvHelp.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
            } else {
                wvHelp.loadUrl(url);
            }
            Logger.e(TAG, "URL: " + url);
        }
    }


    /**
     * Builds an iframe that fills the full width and 95% of the height and plays the given video
     * code with rel=0 and fs=0. The code is inserted as given.
     */
    public String getHTML(String code) {
        String html = "<iframe class=\"youtube-player\" style=\"border: 0; width: 100%; height: 95%; padding:0px; margin:0px\" " +
                "id=\"ytplayer\" type=\"text/html\" src=\"https://www.youtube.com/embed/" + code + "?rel=0&fs=0\" frameborder=\"0\">\n" +
                "</iframe>\n";
        Logger.e(TAG, "HTML: " + html);

        return html;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the fragment.
        wvHelp.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        wvHelp.onResume();
    }
}
