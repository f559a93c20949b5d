/*
 * Shows the privacy policy and records the user's consent. onCreate reads the launching screen
 * code and an optional password from the intent, then shows or hides the agree block, the later
 * button and the revoke text to match that code. Agreeing either creates the account first
 * (createUser, then updateFirstLastName, then sendPolicyVersionToServer with true) or sends
 * consent directly. sendPolicyVersionToServer posts a new consent record or updates the existing
 * one, and on success decideWhichScreenToOpen closes this screen and opens the next one for the
 * same code. Choosing later sets a flag in sessionManager and takes the same exit.
 */
package com.renrato;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.rest.model.ApiResponse;
import com.renrato.rest.model.ErrorBody;
import com.renrato.rest.model.LoginResponse;
import com.renrato.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaredrummler.android.device.DeviceName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class PrivacyPolicyActivity extends BaseActivity {
    private static final String TAG = PrivacyPolicyActivity.class.getSimpleName();
    @Bind(R.id.tv_contact_support)
    TextView tvContactSupport;
    @Bind(R.id.text_privacy_policy)
    TextView tvPrivacyPolicy;
    @Bind(R.id.tv_consent_status)
    TextView tvConsentStatus;
    @Bind(R.id.tv_privacy_one)
    TextView tvPOne;
    @Bind(R.id.tv_privacy_two)
    TextView tvPTwo;
    @Bind(R.id.tv_privacy_three)
    TextView tvPThree;
    @Bind(R.id.cl_agree)
    ConstraintLayout clAgree;
    @Bind(R.id.btn_later)
    Button btnLater;
    /**
     * Stays empty unless the launching intent carries a password. agree treats a non-empty value
     * as a request to create the account.
     */
    String password = "";
    /**
     * Code of the screen that opened this one, read from the fromWhichScreen extra. It drives both
     * decideViewsVisibility and decideWhichScreenToOpen, and -1 means no extra was sent.
     */
    int fromWhichScreen = -1;
    /**
     * Loaded once in onCreate and reused for the policy link text and the three section texts.
     */
    Typeface fontBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Must be loaded before setClickablePrivacyPolicy, which applies this typeface to the
        // policy text.
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Gotham-Book.otf");
        setClickableText();
        setClickablePrivacyPolicy();
        // Reading the intent has to come before decideViewsVisibility, which switches on
        // fromWhichScreen.
        getIncomingData();
        decideViewsVisibility();
        CalligraphyUtils.applyFontToTextView(tvPOne, fontBold);
        CalligraphyUtils.applyFontToTextView(tvPTwo, fontBold);
        CalligraphyUtils.applyFontToTextView(tvPThree, fontBold);
    }

    /**
     * Turns part of the policy label into a link that opens HelpActivity with which set to 8,
     * drawn bold, underlined and in the highlight color.
     */
    private void setClickablePrivacyPolicy() {
        SpannableString ss = new SpannableString(getString(R.string.label_privacy_policy_activity));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intentHelp = new Intent(PrivacyPolicyActivity.this, HelpActivity.class);
                intentHelp.putExtra("which", 8);
                startActivity(intentHelp);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setFakeBoldText(true);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(PrivacyPolicyActivity.this, R.color.privacy_highlight_color));
            }
        };
        // The span covers characters 16 through 29 of the string resource. The resource text must
        // keep the link words at those positions and be at least 30 characters long, or setSpan
        // throws.
        ss.setSpan(clickableSpan, 16, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CalligraphyUtils.applyFontToTextView(tvPrivacyPolicy, fontBold);
        tvPrivacyPolicy.setText(ss);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the text
        // only looks like a link.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyPolicy.setHighlightColor(Color.BLACK);
    }

    /**
     * Turns the tail of the revoke label, from character 38 to its end, into a link with no
     * underline that opens the support email composer. The string must be at least 38 characters
     * long or setSpan throws.
     */
    private void setClickableText() {
        SpannableString ss = new SpannableString(getString(R.string.label_action_revoke));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.d(TAG, "contact");
                openEmailComposer();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan, 38, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContactSupport.setText(ss);
        tvContactSupport.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the link from flashing a selection color when tapped.
        tvContactSupport.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Creates the account first only when a password came with the intent and no user is stored
     * yet (user id 0). For example, a password with id 0 goes to createUser, while a stored id of
     * 42 sends consent straight away even if a password is present.
     */
    @OnClick(R.id.btn_agree)
    public void agree() {
        if (!password.isEmpty() && sessionManager.getUserID() == 0) {
            createUser(password);
        } else {
            sendPolicyVersionToServer(false);
        }
    }

    /**
     * Records the choice to be asked again later, then leaves through the same routing as a
     * successful consent.
     */
    @OnClick(R.id.btn_later)
    public void later() {
        Logger.d(TAG, "Later button clicked.");
        sessionManager.setIsAskConsentLater(true);
        decideWhichScreenToOpen();
    }

    /**
     * When the password extra is absent, the field is reset to an empty string rather than left as
     * null.
     */
    private void getIncomingData() {
        Intent intent = getIntent();
        fromWhichScreen = intent.getIntExtra("fromWhichScreen", -1);
        if (intent.hasExtra("password")) {
            password = intent.getStringExtra("password");
        } else {
            password = "";
        }
        Logger.d(TAG, "from: " + fromWhichScreen);
    }

    /**
     * Code 0 shows only the agree block. Codes 1, 2 and 4 also offer the later button unless the
     * policy is marked forceful. Code 3 is read-only: there is no agree block, and it shows either
     * the revoke link or, while a revocation is in progress, the status text. Any other code only
     * sets the title, so visibility stays as the layout declares it. setTitle gets true only for
     * codes 0 and 3.
     */
    private void decideViewsVisibility() {
        switch (fromWhichScreen) {
            case 0:
                setTitle(R.string.privacy_policy, true);
                clAgree.setVisibility(View.VISIBLE);
                btnLater.setVisibility(View.GONE);
                tvContactSupport.setVisibility(View.GONE);
                tvConsentStatus.setVisibility(View.GONE);
                break;
            case 1:
                setTitle(R.string.privacy_policy, false);
                clAgree.setVisibility(View.VISIBLE);
                if (sessionManager.getIsPolicyForceful()) {
                    btnLater.setVisibility(View.GONE);
                } else {
                    btnLater.setVisibility(View.VISIBLE);
                }
                tvContactSupport.setVisibility(View.GONE);
                tvConsentStatus.setVisibility(View.GONE);
                break;
            case 2:
                setTitle(R.string.privacy_policy, false);
                clAgree.setVisibility(View.VISIBLE);
                if (sessionManager.getIsPolicyForceful()) {
                    btnLater.setVisibility(View.GONE);
                } else {
                    btnLater.setVisibility(View.VISIBLE);
                }
                tvContactSupport.setVisibility(View.GONE);
                tvConsentStatus.setVisibility(View.GONE);
                break;
            case 3:
                setTitle(R.string.privacy_policy, true);
                clAgree.setVisibility(View.GONE);
                btnLater.setVisibility(View.GONE);
                // Calling equalsIgnoreCase on the literal tolerates a null status and any letter
                // case.
                if ("in_progress_to_revoke".equalsIgnoreCase(sessionManager.getPolicyStatus())) {
                    tvContactSupport.setVisibility(View.GONE);
                    tvConsentStatus.setVisibility(View.VISIBLE);
                } else {
                    tvContactSupport.setVisibility(View.VISIBLE);
                    tvConsentStatus.setVisibility(View.GONE);
                }
                break;
            case 4:
                setTitle(R.string.privacy_policy, false);
                clAgree.setVisibility(View.VISIBLE);
                if (sessionManager.getIsPolicyForceful()) {
                    btnLater.setVisibility(View.GONE);
                } else {
                    btnLater.setVisibility(View.VISIBLE);
                }
                tvContactSupport.setVisibility(View.GONE);
                tvConsentStatus.setVisibility(View.GONE);
                break;
            default:
                setTitle(R.string.privacy_policy, false);
                break;
        }
    }

    /**
     * Loads the policy page into the layout's terms WebView with JavaScript, DOM storage and zoom
     * controls turned on.
     */
    private void setWebview() {
        WebView wvFitbitTerms = (WebView) findViewById(R.id.wv_fitbit_terms);
        wvFitbitTerms.getSettings().setJavaScriptEnabled(true);
        wvFitbitTerms.getSettings().setLoadsImagesAutomatically(true);
        wvFitbitTerms.getSettings().setLoadWithOverviewMode(true);
        wvFitbitTerms.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wvFitbitTerms.setScrollbarFadingEnabled(false);
        wvFitbitTerms.getSettings().setBuiltInZoomControls(true);
        wvFitbitTerms.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvFitbitTerms.getSettings().setDomStorageEnabled(true);
        wvFitbitTerms.loadUrl("https://app-vendor.example/pages/privacy");
    }

    /**
     * First step of account creation: sends the stored email, the given password, the updates
     * preference and the push token. On success the returned user is stored and
     * updateFirstLastName continues the chain. On failure the progress bar is dismissed and the
     * server's message field is shown.
     */
    private void createUser(String password) {
        trackEvent(R.string.Sign_up, "Click", "Create account");
        HashMap<String, String> map = new HashMap<>();
        map.put("email", sessionManager.getEmail());
        map.put("password", password);
        map.put("renrato_updates", String.valueOf(sessionManager.getStayUp()));
        map.put("device_token", sessionManager.getFCMID());
        map.put("device_os", "android");
        // The offline check returns before the progress bar appears, so nothing needs dismissing.
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }
        showProgressbar();
        getRestClient(3).getRenratoService().users(map, new retrofit.Callback<LoginResponse>() {
            @Override
            public void success(final LoginResponse loginResponse, final Response response) {
                sessionManager.setUser(loginResponse);
                sessionManager.setFirstTime(true);
                updateFirstLastName();
            }

            @Override
            public void failure(final RetrofitError error) {
                dismiss();
                try {
                    // If the failure has no HTTP response or its body is not JSON, this line or
                    // the next throws and the error is only logged, with no toast.
                    String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    final JSONObject response = new JSONObject(json);
                    toast("" + response.getString("message"));
                } catch (Exception e) {
                    Logger.dump(e);
                }
                Logger.dump(error);
            }
        });
    }

    /**
     * Second step of account creation: sends the profile fields from getMap for the new user id
     * and stores the returned user. It then records consent with isNewUser set to true, so a fresh
     * consent record is posted.
     */
    private void updateFirstLastName() {
        sessionManager.setFirstTime(true);
        showProgressbar();
        getRestClient(1).getRenratoService().usersUpdate(sessionManager.getUserID(), getMap(), new retrofit.Callback<LoginResponse>() {
            @Override
            public void success(final LoginResponse loginResponse, final Response response) {
                sessionManager.setUser(loginResponse);
                sendPolicyVersionToServer(true);
            }

            @Override
            public void failure(final RetrofitError error) {
                dismiss();
                try {
                    String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    // Any error body that mentions email at all is reported as a uniqueness clash;
                    // other bodies show their message field.
                    if (json.contains("email")) {
                        toast("email must be unique.");
                    } else {
                        final JSONObject response = new JSONObject(json);
                        toast("" + response.getString("message"));
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }
                Logger.dump(error);
            }
        });
    }

    /**
     * Builds the profile update body. The email comes from sessionManager, or from the stored user
     * when that value is empty. Units are sent as cms or ft for height and lbs or kg for weight.
     * Any exception while reading the session makes it return null.
     */
    private HashMap<String, String> getMap() {
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("first_name", sessionManager.getFirstName());
            map.put("last_name", sessionManager.getLastName());
            if (!sessionManager.getEmail().equalsIgnoreCase("")) {
                map.put("email", sessionManager.getEmail());
            } else {
                map.put("email", sessionManager.getUser().getEmail());
            }
            map.put("is_add_in_public_group", "" + sessionManager.isAddInPublicGroup());
            if (sessionManager.isCm()) {
                map.put("height_unit", "cms");
            } else {
                map.put("height_unit", "ft");
            }
            if (sessionManager.isLbs()) {
                map.put("weight_unit", "lbs");
            } else {
                map.put("weight_unit", "kg");
            }
            return map;
        } catch (Exception e) {
            Logger.dump(e);
        }
        return null;
    }

    /**
     * Sends acceptance of the stored policy version. isNewUser is true only on the
     * account-creation path from updateFirstLastName.
     */
    private void sendPolicyVersionToServer(boolean isNewUser) {
        // When offline, it stops with a toast before showing the progress bar.
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }
        showProgressbar();
        HashMap<String, String> map = new HashMap<>();
        map.put("privacy_policy_version", sessionManager.getPolicyVersion());
        map.put("status", "accepted");

        // New users and users without an existing consent record get a new record; others get theirs updated
        if (isNewUser ||
                "not_found".equalsIgnoreCase(sessionManager.getPolicyStatus())
                || "new".equalsIgnoreCase(sessionManager.getPolicyStatus())) {
            postPolicyStatus(map);
        } else {
            putPolicyStatus(map);
        }
    }

    /**
     * Creates the consent record for the current user id. On success it clears the ask-later flag
     * and routes onward, exactly as putPolicyStatus does.
     */
    private void postPolicyStatus(HashMap<String, String> map) {
        getRestClient(2).getRenratoService().postPolicyVersion(sessionManager.getUserID(), map, new retrofit.Callback<ApiResponse>() {
            @Override
            public void success(final ApiResponse apiResponse, final Response response) {
                dismiss();
                try {
                    sessionManager.setIsAskConsentLater(false);
                    decideWhichScreenToOpen();
                    Logger.d(TAG, apiResponse.getMessage());
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(final RetrofitError error) {
                dismiss();
                Logger.dump(error);
                try {
                    Gson gson = new GsonBuilder().create();
                    String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    ErrorBody errorBody = gson.fromJson(json, ErrorBody.class);
                    String message = "";
                    // Only error code 2000 maps to a local message; other errors show the server's
                    // message.
                    switch (errorBody.getErrorCode()) {
                        case 2000:
                            message = getString(R.string.error_200_privacy_consent_invalid_date);
                            break;
                    }
                    if (message.isEmpty()) {
                        // Falls back to the server's message field when the error code has no
                        // local text. If the body lacks a parsable code or message, or there was
                        // no response at all, the catch shows the connection toast instead.
                        message = new JSONObject(json).getString("message");
                    }
                    Logger.d(TAG, message);
                    toast(message);
                } catch (Exception e) {
                    Logger.dump(e);
                    toast(R.string.check_data_connection);
                }
            }
        });
    }

    /**
     * Updates an existing consent record. Only the service call differs from postPolicyStatus; the
     * failure mapping is the same, with error code 2000 using the local invalid-date text.
     */
    private void putPolicyStatus(HashMap<String, String> map) {
        getRestClient(2).getRenratoService().putPolicyVersion(sessionManager.getUserID(), map, new retrofit.Callback<ApiResponse>() {
            @Override
            public void success(final ApiResponse apiResponse, final Response response) {
                dismiss();
                try {
                    sessionManager.setIsAskConsentLater(false);
                    decideWhichScreenToOpen();
                    Logger.d(TAG, apiResponse.getMessage());
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(final RetrofitError error) {
                dismiss();
                Logger.dump(error);
                try {
                    Gson gson = new GsonBuilder().create();
                    String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    ErrorBody errorBody = gson.fromJson(json, ErrorBody.class);
                    String message = "";
                    switch (errorBody.getErrorCode()) {
                        case 2000:
                            message = getString(R.string.error_200_privacy_consent_invalid_date);
                            break;
                    }
                    if (message.isEmpty()) {
                        message = new JSONObject(json).getString("message");
                    }
                    Logger.d(TAG, message);
                    toast(message);
                } catch (Exception e) {
                    Logger.dump(e);
                    toast(R.string.check_data_connection);
                }
            }
        });
    }

    /**
     * finish only schedules this activity to close, so the start calls below still run from it.
     * Code 3 and any unknown code just close the screen. Code 0 opens WelcomeActivity and 4 opens
     * MainActivity, while 1 and 2 defer to helpers that choose the destination.
     */
    private void decideWhichScreenToOpen() {
        finish();
        switch (fromWhichScreen) {
            case 3:
                break;
            case 0:
                startActivityWithClearTop(WelcomeActivity.class);
                break;
            case 1:
                decideToOpenWelcomeOrMainActivity();
                break;
            case 2:
                decideToOpenWelcomeOrPickRenrato();
                break;
            case 4:
                startActivityWithClearTop(MainActivity.class);
                break;
        }
    }

    /**
     * Opens an email to support requesting consent revocation. The body carries the app version,
     * OS version, install time, device model and the user's email.
     */
    private void openEmailComposer() {
        String subject = "Revoke Renrato app consent";
        String message = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            String deviceName = DeviceName.getDeviceName();
            // Install time is stored in seconds, and the 1000L factor keeps the product a long;
            // for example, 1,600,000,000 s becomes 1,600,000,000,000 ms.
            long installTime = sessionManager.getAppInstallTime() * 1000L; // to turn into millis
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(installTime);

            message = message + "Hello Renrato Support Team, \n\n";
            message = message + "I would like to request to have my consent to share data with the Renrato app revoked. I understand that this request will take up to 7 business days to process after I reply to the support team’s email confirming my intent to revoke consent.\n\n";
            message = message + "Renrato Member\n";
            message = message + "\n\n\n\n" + "App Version: " + version + "\n";
            message = message + "Device OS: Android\n";
            message = message + "OS Version: " + Build.VERSION.RELEASE + "\n";
            message = message + "App install time: " + sdf.format(date) + "\n";
            message = message + "Device Model: " + deviceName + "\n";
            message = message + "Email: " + sessionManager.getUser().getEmail() + "\n";
        } catch (PackageManager.NameNotFoundException e) {
            Logger.dump(e);
        }

        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "info@app-vendor.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }
}
