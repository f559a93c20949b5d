/*
 * Signs a user in by email and password or through Facebook, stores the result in sessionManager
 * and opens the next screen. onCreate starts the animated background, makes two parts of the
 * agreement text clickable, registers the Facebook login callback and, when Google Play services
 * are present and no FCM id is stored, fetches one in the background. The email path runs
 * checkValidation, login and then a privacy-policy status check. The Facebook path runs a Graph
 * "me" request, then sendFacebookDetailToServer and, only if consent is already agreed, a
 * policy-version post. After that it either navigates by the stored date of birth or saves the
 * Facebook picture to external storage and uploads it. The facebookID field carries the Facebook
 * id across the storage permission prompt.
 */
package com.renrato;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renrato.listener.PrivacyPolicyStatusListener;
import com.renrato.rest.model.ApiResponse;
import com.renrato.rest.model.ErrorBody;
import com.renrato.rest.model.LoginResponse;
import com.renrato.utils.Logger;
import com.renrato.views.loginbg.GradientBackgroundPainter;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedFile;

/**
 * Sign-in screen for email/password and Facebook login. After login it checks privacy-policy
 * status or consent, then routes to WelcomeActivity when no date of birth is stored, otherwise to
 * PickRenratoActivity.
 */
public class SigninActivity extends BaseActivity {

    private static final String TAG = SigninActivity.class.getSimpleName();
    /**
     * Request code that onRequestPermissionsResult matches to resume the picture download after
     * the storage permission prompt.
     */
    private static final int MY_PERMISSIONS_REQUEST = 7;
    /**
     * Shared with FCMRegistrationTask, which sets it on its background thread if it is still null.
     */
    private FirebaseInstanceId fcm;
    /**
     * Starts as the stored FCM id and is overwritten by FCMRegistrationTask when a token is
     * fetched.
     */
    private String fcmRegId;
    View backgroundImage;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_sign_in)
    Button btnSignIn;
    private GradientBackgroundPainter gradientBackgroundPainter;
    private CallbackManager callbackManager;
    /**
     * Set from the Graph "me" response, because onRequestPermissionsResult receives no id but
     * still needs one to name the saved picture file.
     */
    private String facebookID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is allowed to extend under the status bar, so the root view below is given
        // top padding equal to the status bar height to keep content out from under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_signin);
        backgroundImage = findViewById(R.id.root_view1);
        int result = getStatusBarHeight();

        backgroundImage.setPadding(0, result, 0, 0);
        // A last sync time is seeded with the current time only when none is stored (zero), and an
        // existing value is kept.
        if (sessionManager.getLastSyncTime() == 0) {
            sessionManager.setLastSyncTime(new Date().getTime());
        }
        // The painter animates the root view through these five gradients. It is started here and
        // stopped in onDestroy.
        gradientBackgroundPainter = new GradientBackgroundPainter(findViewById(R.id.root_view), new int[]{
                R.drawable.gradient_1,
                R.drawable.gradient_2,
                R.drawable.gradient_3,
                R.drawable.gradient_4,
                R.drawable.gradient_5});
        gradientBackgroundPainter.start();

        final TextView tv = (TextView) findViewById(R.id.tv_agree_with);

        SpannableString ss = new SpannableString(getString(R.string.agree_with));
        ClickableSpan termsClick = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Both spans open HelpActivity and differ only in the "which" extra.
                Intent i = new Intent(SigninActivity.this, HelpActivity.class);
                i.putExtra("which", 7);
                startActivity(i);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(SigninActivity.this, R.color.colorAccent));
            }
        };
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent i = new Intent(SigninActivity.this, HelpActivity.class);
                i.putExtra("which", 8);
                startActivity(i);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(SigninActivity.this, R.color.colorAccent));
            }
        };
        // The spans use fixed character positions in the agree_with string: 32 to 48 opens the
        // terms screen and 60 to the end opens the privacy screen. Any rewording or translation of
        // that string needs these offsets moved, and an offset past the string's length makes
        // setSpan throw.
        ss.setSpan(termsClick, 32, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(privacyClick, 60, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
        // Taps on a ClickableSpan reach its onClick only when the TextView uses
        // LinkMovementMethod.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The SDK is initialized before CallbackManager and LoginManager are used on the next
        // lines.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        // Login results reach this callback through callbackManager, which onActivityResult feeds.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        if (loginResult != null) {
                            GraphRequest request = GraphRequest.newMeRequest(
                                    loginResult.getAccessToken(),
                                    new GraphRequest.GraphJSONObjectCallback() {
                                        @Override
                                        public void onCompleted(JSONObject me, GraphResponse response) {
                                            // A Graph error is only logged, and the user stays on
                                            // this screen with no message.
                                            if (response.getError() != null) {
                                                Logger.e(TAG, "Facebook Error: " + response.getError().getErrorMessage());
                                            } else {
                                                Logger.e(TAG, "FB me Response: " + me.toString());
                                                // optString returns an empty string, not null, when
                                                // the field is absent, so a profile without email
                                                // lands in the empty-email branch below.
                                                String email = me.optString("email");
                                                String id = me.optString("id");
                                                String pic = me.optJSONObject("picture").optJSONObject("data").optString("url");
                                                // Names and picture are stored before the email
                                                // check, so they stay in the session even when login
                                                // is then refused.
                                                sessionManager.setFirstName(me.optString("first_name"));
                                                sessionManager.setLastName(me.optString("last_name"));
                                                sessionManager.setProfile(pic);
                                                facebookID = id;
                                                // Without an email the server call is skipped, the
                                                // stored picture URL is cleared and the Facebook
                                                // session is logged out, so the user can try again.
                                                if (email == null || email.length() == 0) {
                                                    toast("Please update your Facebook profile with email to login");
                                                    sessionManager.setProfile("");
                                                    LoginManager.getInstance().logOut();
                                                } else {
                                                    sendFacebookDetailToServer(loginResult.getAccessToken().getToken(), id, email);
                                                }
                                            }
                                        }
                                    });

                            Bundle parameters = new Bundle();
                            // Asks for the large picture, email, id and both names. The picture
                            // URL is read above from picture.data.url.
                            parameters.putString("fields", "picture.type(large),email,id,first_name,last_name");
                            request.setParameters(parameters);
                            request.executeAsync();
                        }
                        Logger.e(TAG, "Facebook Error: loginResult" + loginResult);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Logger.dump(exception);
                    }
                });
        // isGoogelPlayInstalled can show a dialog or toast when services are missing. The token
        // task starts only when no FCM id is stored yet.
        if (isGoogelPlayInstalled()) {
            fcm = FirebaseInstanceId.getInstance();
            fcmRegId = sessionManager.getFCMID();
            if (TextUtils.isEmpty(fcmRegId)) {
                new FCMRegistrationTask().execute();
            }
        }
        // isUserDeleted is a static flag on BaseActivity. The dialog cannot be cancelled, and the
        // flag is cleared only when OK is tapped, so the notice shows again on the next onCreate
        // until it is acknowledged.
        if (isUserDeleted) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.popup_user_deleted_title)
                    .setMessage(R.string.popup_user_deleted_message)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            BaseActivity.isUserDeleted = false;
                        }
                    }).setCancelable(false).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to callbackManager completes the Facebook login, and without it
        // the FacebookCallback registered in onCreate is never called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_sign_up)
    public void onClickTvSignUp() {
        trackEvent(R.string.Sign_in, "Click", "Sign up");
        startActivity(SignUpActivity.class);
    }

    @OnClick(R.id.cb_show_password)
    public void onClickCbShowPassword(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end of the text after the transformation method is swapped.
        etPassword.setSelection(getText(etPassword).length());
    }

    @OnClick(R.id.tv_forgot_password)
    public void onClickTvForgotPassword() {
        trackEvent(R.string.Sign_in, "Click", "Forgot password");
        startActivity(ForgotPasswordActivity.class);
    }

    @OnClick(R.id.btn_sign_in_facebook)
    public void onClickBtnSignInFacebook() {
        // The Facebook flow starts only when online. showAgreeToTermsDialog continues it.
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
        } else {
            showAgreeToTermsDialog();
        }
    }

    /**
     * Checks in order and stops at the first failure: empty email, email not matching
     * Patterns.EMAIL_ADDRESS (for example "a@b", which has no dot after the @), then empty
     * password. The failing field gets focus and an error message. The password is only required
     * to be non-empty.
     */
    private boolean checkValidation() {
        boolean ret = false;
        String email = getText(etEmail);
        String password = getText(etPassword);
        if (email.length() == 0) {
            etEmail.requestFocus();
            etEmail.setError(getString(R.string.enter_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.requestFocus();
            etEmail.setError(getString(R.string.enter_valid_email));
        } else if (password.length() == 0) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.enter_password));
        } else {
            ret = true;
        }
        return ret;
    }

    @OnClick(R.id.btn_sign_in)
    public void onClickBtnSignIn() {
        String email = getText(etEmail);
        String password = getText(etPassword);
        if (checkValidation()) {
            if (!isOnLine()) {
                toast(R.string.check_data_connection);
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("email", email);
                map.put("password", password);
                // Sends whatever FCM id the session holds at click time, and the background token
                // fetch may not have stored one yet.
                map.put("device_token", sessionManager.getFCMID());
                map.put("device_os", "android");
                trackEvent(R.string.Sign_in, "Click", "Login");
                showProgressbar();
                getRestClient(3).getRenratoService().login(map, new Callback<LoginResponse>() {
                    @Override
                    public void success(final LoginResponse loginResponse, Response response) {

                        // The login response is stored in the session before the privacy-status
                        // request starts, and a second progress bar covers that request.
                        dismiss();
                        sessionManager.setUser(loginResponse);

                        showProgressbar();
                        getPrivacyPolicyStatus(new PrivacyPolicyStatusListener() {
                            @Override
                            public void onPrivacyPolicyStatusListen(String policyStatus) {
                                dismiss();
                                // == compares references, so these branches are taken only if the
                                // listener passes these exact interned literals. An equal string
                                // built at runtime falls through to
                                // decideToOpenWelcomeOrPickRenrato.
                                if (("not_found" == policyStatus) || ("new" == policyStatus) || ("revoked" == policyStatus)) {
                                    Intent goToPricacyPolicy = new Intent(SigninActivity.this, PrivacyPolicyActivity.class);
                                    goToPricacyPolicy.putExtra("fromWhichScreen", 2);
                                    startActivity(goToPricacyPolicy);
                                    // Finishing removes the sign-in screen from the back stack, so
                                    // Back does not return here.
                                    finish();
                                } else {
                                    decideToOpenWelcomeOrPickRenrato();
                                }
                            }
                        });
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dismiss();
                        try {
                            // Shows the "message" field of the error body. A failure without a
                            // response, a non-JSON body or a missing field throws here and is only
                            // logged, so the user sees no toast.
                            String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                            JSONObject object = new JSONObject(json);
                            toast(object.getString("message"));
                        } catch (Exception e) {
                            Logger.dump(e);
                        }
                        Logger.dump(error);
                    }
                });
            }
        }
    }

    /**
     * @param facebookToken facebook token
     * @param facebookId    face book ID
     */

    private void sendFacebookDetailToServer(String facebookToken, final String facebookId, final String email) {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("facebook_id", facebookId);
        map.put("facebook_token", facebookToken);
        // Facebook sign-in always sends renrato_updates as "false".
        map.put("renrato_updates", "false");
        map.put("device_token", sessionManager.getFCMID());
        map.put("device_os", "android");
        showProgressbar();
        getRestClient(3).getRenratoService().users(map, new Callback<LoginResponse>() {
            @Override
            public void success(final LoginResponse loginResponse, Response response) {
                // The user, birthday, gender, height and weight from the server are stored before
                // the consent check. When consent is not agreed, nothing more happens in this
                // callback.
                sessionManager.setUser(loginResponse);
                sessionManager.setBirthday(loginResponse.getDateOfBirth());
                sessionManager.setGender(loginResponse.getGender());
                sessionManager.setHeight(loginResponse.getHeight());
                sessionManager.setWeight(loginResponse.getWeight());


                if (sessionManager.getISConsentAgreed()) {

                    HashMap<String, String> map = new HashMap<>();
                    // Posts the stored policy version as accepted, for the user id just saved by
                    // setUser.
                    map.put("privacy_policy_version", sessionManager.getPolicyVersion());
                    map.put("status", "accepted");

                    // Navigation continues only from this success callback. On failure the progress
                    // bar is dismissed, the error code is logged and the screen stays put.
                    getRestClient(2).getRenratoService().postPolicyVersion(sessionManager.getUserID(), map, new Callback<ApiResponse>() {
                        @Override
                        public void success(ApiResponse apiResponse, Response response) {
                            try {
                                Logger.d(TAG, apiResponse.getMessage());
                                // Clears the ask-consent-later flag only after the server accepts
                                // the policy, then continues to navigation or the picture upload.
                                sessionManager.setIsAskConsentLater(false);
                                downloadUploadAndUpdateUserInfoIfRequired(loginResponse, facebookId);
                            } catch (Exception e) {
                                Logger.dump(e);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            dismiss();
                            Logger.dump(error);
                            try {
                                Gson gson = new GsonBuilder().create();
                                String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                                ErrorBody targetError = gson.fromJson(json, ErrorBody.class);
                                String errorResponse = "";
                                // Only error code 2000 maps to a message, and that message is only
                                // logged. Any other code leaves it empty.
                                switch (targetError.getErrorCode()) {
                                    case 2000:
                                        errorResponse = getString(R.string.error_200_privacy_consent_invalid_date);
                                        break;
                                    default:
                                        break;
                                }
                                Logger.d(TAG, errorResponse);
                            } catch (Exception e) {
                                Logger.dump(e);
                            }
                        }
                    });


                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                try {
                    String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    JSONObject object = new JSONObject(json);
                    toast(object.getString("message"));
                } catch (Exception e) {
                    Logger.dump(e);
                }
                Logger.dump(error);
            }
        });
    }

    private void downloadUploadAndUpdateUserInfoIfRequired(final LoginResponse loginResponse, final String facebookId) {
        // A non-null, non-empty first name from the server leads straight to navigation. An empty
        // or null one takes the picture download branch, which later fills the names in through
        // updateFirstLastName.
        if (loginResponse.getFirstName() != null && !loginResponse.getFirstName().equalsIgnoreCase("")) {
            LoginResponse user = sessionManager.getUser();
            sessionManager.setIsCm(user.isCms());
            // Turns on the v2 dashboard when the stored dashboard version equals "v2", ignoring
            // case.
            sessionManager.setIsV2Dashboard(user.getDashboardVersion().equalsIgnoreCase("v2"));
            sessionManager.setIsLbs(user.isLbs());
            // Distances are set to miles when the response's distance type matches the miles
            // string resource, ignoring case.
            sessionManager.setIsMiles(getString(R.string.miles).equalsIgnoreCase(loginResponse.getDistanceType()));
            // An empty date of birth sends the user to WelcomeActivity, and any other value sends
            // them to PickRenratoActivity. Clear-top plus finish leaves neither this screen nor
            // older ones behind it.
            if (user.getDateOfBirth().equalsIgnoreCase("")) {
                startActivityWithClearTop(WelcomeActivity.class);
            } else {
                startActivityWithClearTop(PickRenratoActivity.class);
            }
            finish();
        } else {
            // From API 23 (M), writing external storage needs a runtime grant, and below that the
            // download starts at once. When a grant is requested, the flow resumes in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
                    downloadFBImage(sessionManager.getProfileUrl(), facebookId);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST);
                }
            } else {
                downloadFBImage(sessionManager.getProfileUrl(), facebookId);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == MY_PERMISSIONS_REQUEST) {
            // An empty grantResults array, as when the request is interrupted, is treated the same
            // as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFBImage(sessionManager.getProfileUrl(), facebookID);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(SigninActivity.this);
                builder.setTitle("Functionality limited");
                builder.setMessage("Since external storage access has not been granted, this app will not be able to set profile image.");
                builder.setPositiveButton(android.R.string.ok, null);
                // Dismissing the dialog also hides the progress bar left from the server call. No
                // navigation follows, so the user stays on this screen.
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss();
                        dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    private void downloadFBImage(String url, final String facebook_id) {

        // Glide is given the application context, so the load follows the application lifecycle
        // rather than this activity's. The bitmap is requested at 100 by 100.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>(100, 100) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Writes the picture as JPEG at quality 90 to Renrato/Image-<facebook
                        // id>.jpg in external storage, replacing any earlier file of that name.
                        String root = Environment.getExternalStorageDirectory().toString();
                        File myDir = new File(root + "/Renrato");
                        myDir.mkdirs();
                        String fname = "Image-" + facebook_id + ".jpg";
                        File file = new File(myDir, fname);
                        if (file.exists())
                            file.delete();
                        try {
                            FileOutputStream out = new FileOutputStream(file);
                            resource.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            out.flush();
                            out.close();
                        } catch (Exception e) {
                            Logger.dump(e);
                        }
                        // The upload starts with this path even when writing the file threw, since
                        // the exception is only logged.
                        String localPath = file.getAbsolutePath();
                        uploadImage(localPath);
                    }
                });
    }

    private void uploadImage(String image_path) {
        // Sent as a multipart file with the wildcard image MIME type.
        TypedFile typedFile = new TypedFile("image/*", new File(image_path));

        // Authorization is the stored token with a "Token " prefix, and the upload is addressed by
        // the stored user id.
        getRestClient(4).getRenratoService().uploadImage("Token " + sessionManager.getToken(), sessionManager.getUserID(), typedFile, new retrofit.Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                dismiss();

                try {
                    String json = new String(((TypedByteArray) response.getBody()).getBytes());

                    JSONObject jsonObject = new JSONObject(json);
                    // The server's returned URL replaces the Facebook picture URL in the session.
                    sessionManager.setProfile(jsonObject.getString("url"));
                    LoginResponse user = sessionManager.getUser();
                    // An empty date of birth first sends the names to the server through
                    // updateFirstLastName, which then opens WelcomeActivity. Otherwise
                    // PickRenratoActivity opens at once.
                    if (user.getDateOfBirth().equalsIgnoreCase("")) {
                        updateFirstLastName();
                    } else {
                        startActivityWithClearTop(PickRenratoActivity.class);
                        finish();
                    }

                } catch (Exception e) {
                    Logger.dump(e);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                Logger.dump(error);
                dismiss();
                // A failed upload still navigates by date of birth, but it skips the name update.
                LoginResponse user = sessionManager.getUser();
                if (user.getDateOfBirth().equalsIgnoreCase("")) {
                    startActivityWithClearTop(WelcomeActivity.class);
                } else {
                    startActivityWithClearTop(PickRenratoActivity.class);
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the gradient animation started in onCreate.
        gradientBackgroundPainter.stop();
    }

    /**
     * Fetches the Firebase token and stores it in the session
     */
    private class FCMRegistrationTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // When Play services are missing, fcm stays null, so getToken throws. The exception is
            // caught and logged, and the task returns whatever fcmRegId already held.
            if (fcm == null) {
                if (isGoogelPlayInstalled()) {
                    fcm = FirebaseInstanceId.getInstance();
                }
            }
            try {
                fcmRegId = fcm.getToken();
            } catch (Exception e) {
                Logger.dump(e);
            }
            return fcmRegId;
        }

        @Override
        protected void onPostExecute(String fcmId) {
            // Runs on the main thread, and stores only a non-null id.
            if (fcmId != null) {
                Logger.e(TAG, "FCM ID: " + fcmId);
                sessionManager.setFCMID(fcmId);
            }
        }
    }

    /**
     * @return true if Google Play services are available
     */
    private boolean isGoogelPlayInstalled() {
        boolean ret = false;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // A user-recoverable problem shows the Play services error dialog with request code 100.
        // Any other problem shows a toast. Both cases return false.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 100).show();
            } else {
                toast("Google Play Service is not installed");
            }
            ret = false;
        } else {
            ret = true;
        }
        return ret;
    }


    /**
     * method to update the first name and last name
     */
    private void updateFirstLastName() {

        showProgressbar();
        // Sends the names, email and unit choices built by getMap. On success the returned user
        // replaces the stored one and WelcomeActivity opens.
        getRestClient(1).getRenratoService().usersUpdate(sessionManager.getUserID(), getMap(), new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {

                sessionManager.setUser(loginResponse);
                dismiss();

                startActivityWithClearTop(WelcomeActivity.class);
                finish();

            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                try {
                    String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    // A body containing the text "email" anywhere is reported as a duplicate-email
                    // error. Otherwise the body's "message" field is shown.
                    if (json.contains("email")) {
                        toast("email must be unique.");
                    } else {
                        JSONObject object = new JSONObject(json);
                        toast(object.getString("message"));
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }
                Logger.dump(error);
            }
        });
    }

    /**
     * Builds the profile-update body from the session. The session email is used unless it is
     * empty, in which case the stored user's email is used. Heights are sent as "cms" or "ft" and
     * weights as "lbs" or "kg". Any exception is logged and the method returns null.
     */
    private HashMap<String, String> getMap() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("first_name", sessionManager.getFirstName());
            map.put("last_name", sessionManager.getLastName());
            if (!sessionManager.getEmail().equalsIgnoreCase(""))
                map.put("email", sessionManager.getEmail());
            else
                map.put("email", sessionManager.getUser().getEmail());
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
        } catch (Exception ec) {
            Logger.dump(ec);
        }
        return null;
    }

}
