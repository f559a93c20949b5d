/*
 * Shows the account screen and runs the Fitbit connection flow from it. onActivityCreated fills in
 * the user details, then picks one path from the fragment arguments: a redirect intent carrying an
 * authorization code goes through getAccessTokenFromFitbit, getFitbitProfile and
 * postHealthIntegrations; a profile flag goes straight to getFitbitProfile; otherwise
 * getHealthIntegrations copies tokens from the server. Tokens, the Fitbit name and connection
 * flags live in the shared session, and isCallPost marks a fresh connection so the profile step
 * goes on to register the integration. A 401 from the profile call leads to
 * getHealthIntegrations(true), which either renews the token or retries with the server's copy,
 * and a failed renewal disconnects Fitbit.
 */
package com.renrato.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renrato.BluetoothLeService;
import com.renrato.MainActivity;
import com.renrato.PickRenratoActivity;
import com.renrato.R;
import com.renrato.rest.RestClient;
import com.renrato.rest.model.RenratoDevice;
import com.renrato.rest.model.LoginResponse;
import com.renrato.utils.Logger;
import com.renrato.utils.UIUtils;
import com.renrato.views.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class AccountFragment extends BaseFragment {

    @Bind(R.id.riv_profile_pic)
    RoundedImageView rivProfilePic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_join)
    TextView tvJoin;
    @Bind(R.id.ll_renrato_device)
    LinearLayout llRenratoDevice;
    @Bind(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @Bind(R.id.iv_is_fitbit_login)
    ImageView ivIsFitbitLogin;
    @Bind(R.id.tv_connect)
    TextView tvConnect;
    @Bind(R.id.tv_full_name)
    TextView tvFullName;

    private String TAG = "AccountFragment";
    /**
     * True only while a just-returned authorization code is being processed; it decides whether
     * getFitbitProfile shows its own progress bar, whether it posts the integration, and whether
     * the after-login dialog appears.
     */
    private boolean isCallPost = false;
    /**
     * Failure counter for postHealthIntegrations retries; it is never reset in this class, so it
     * limits retries over the fragment instance's whole life.
     */
    private int count = 0;

    /**
     * onActivityCreated reads the stored intent's data Uri for the code and user_id query
     * parameters and starts the token exchange with the code.
     */
    public static AccountFragment newInstance(Intent intent) {
        AccountFragment myFragment = new AccountFragment();

        Bundle args = new Bundle();
        args.putParcelable("intent", intent);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * When true and Fitbit is already connected, onActivityCreated fetches the profile and skips
     * both the intent and the server sync; when false, with no intent stored, it falls through to
     * getHealthIntegrations(false).
     */
    public static AccountFragment newInstance(Boolean isCallFitbitProfile) {
        AccountFragment myFragment = new AccountFragment();

        Bundle args = new Bundle();
        args.putBoolean("is_call_fitbit_profile", isCallFitbitProfile);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Static, so a value set before this fragment exists is still seen by its next
     * onActivityCreated; it is cleared right after the auth prompt so the prompt fires once.
     */
    public static Boolean getAllScopesFromFitbit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LoginResponse user = session.getUser();
        if (user != null) {
            tvName.setText(user.getFirstName());
            Logger.i("", "Name: " + user.getCreated());
            // Set join
            tvJoin.setText(String.format("Joined %s", UIUtils.toDuration(user.getCreated())));

            // User comes from Facebook login
            if (user.getUserType().equalsIgnoreCase("facebook")) {
                rlChangePassword.setVisibility(View.GONE);
            }

        }

        // One-shot flag: cleared right after the prompt is shown so that re-creating the screen
        // does not ask again.
        if (session.isFitbitLoginShow()) {
            startNewFitbitAuth();
            session.setFitbitLoginShow(false);
        }

        /**
         * If the user is connected to Fitbit, mark the user as a Fitbit user
         */
        if (session.isFitbitLogin()) {
            ivIsFitbitLogin.setVisibility(View.VISIBLE);
            tvConnect.setText("");
            tvConnect.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_disable_text));
            tvFullName.setText("Connected as " + session.getFitbitFullName());
        }


        /**
         * Start Fitbit auth again when all scopes are requested
         */
        if (getAllScopesFromFitbit) {

            startNewFitbitAuth();
            getAllScopesFromFitbit = false;
        }

        // Without arguments none of the network paths below run, and only the session-based UI
        // above is applied.
        if (getArguments() != null) {
            if (getArguments().containsKey("is_call_fitbit_profile")) {
                Boolean isCallFitbitProfile = getArguments().getBoolean("is_call_fitbit_profile");
                if (isCallFitbitProfile) {
                    if (session.isFitbitLogin()) {
                        getFitbitProfile();
                        return;
                    }
                }
            }

            // A null intent here covers both an argument bundle without the "intent" key and the
            // flag path when the flag was false or Fitbit was not connected.
            Intent data = getArguments().getParcelable("intent");
            if (data == null) {
                getHealthIntegrations(false);
                return;
            } else {
                Logger.e("Account", "Data: " + data.getData());
                Uri uri = data.getData();
                Logger.e("Account", "Uri: " + uri);
                String code = uri.getQueryParameter("code");
                String fitbitId = uri.getQueryParameter("user_id");
                Logger.e("Account", "Code received: " + (code != null));
                Logger.e("Account", "Fitbit ID: " + fitbitId);

                // Set before the exchange so that the profile step, which runs later in a
                // callback, knows to post the integration and show the after-login dialog.
                isCallPost = true;
                getAccessTokenFromFitbit(code);
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Once the screen is paused, callbacks of a fresh connection that arrive later no longer
        // post the integration or show the dialog, and getFitbitProfile shows its own progress bar
        // again.
        isCallPost = false;
    }

    private void getAccessTokenFromFitbit(final String code) {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }

        final String clientInfo = "YOUR_FITBIT_CLIENT_ID" + ":" + "YOUR_FITBIT_CLIENT_SECRET";
        // NO_WRAP keeps Base64 from adding a trailing newline, which would otherwise end up inside
        // the Authorization header value.
        final String authValue = "Basic " + Base64.encodeToString(clientInfo.getBytes(), Base64.NO_WRAP);
        // This progress bar stays up through the profile step, because getFitbitProfile skips
        // showing its own while isCallPost is set and its callbacks dismiss it.
        showProgressbar();
        // The redirect value repeats the one in startNewFitbitAuth's authorize request, as the
        // OAuth code exchange requires both to match.
        RestClient.getFitbitService().getAccessAndRefreshToken(authValue, "YOUR_FITBIT_CLIENT_ID", "authorization_code", "callback://cubiiapp", code, new Callback<Response>() {
            @Override
            public void success(final Response response, Response response2) {
                try {

                    // The body is read as raw bytes through the TypedByteArray cast; any other
                    // body type throws and lands in the catch below.
                    String json = new String(((TypedByteArray) response.getBody()).getBytes());
                    Logger.i("Account", "Token response received");

                    JSONObject respObject = new JSONObject(json);
                    // optString yields an empty string for a missing key, so the session stores ""
                    // rather than null when a field is absent.
                    session.setFitbitTokan(respObject.optString("access_token"));
                    session.setFitbitRefreshTokan(respObject.optString("refresh_token"));
                    session.setFitbitUserID(respObject.optString("user_id"));

                    String scope = respObject.optString("scope");
                    // A plain substring test on the space-separated scope: "activity heartrate
                    // profile" passes, while "heartrate sleep" fails and leads to the disconnect.
                    // sendScope and getFitbitProfile are then issued back to back without waiting
                    // for each other.
                    if (scope.contains("activity") && scope.contains("profile")) {
                        sendScope(scope, true);
                        getFitbitProfile();
                    } else {
                        dismiss();

                        // Clears the tokens stored just above, so a partial grant is not treated
                        // as a connection.
                        session.fitbitLogout();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setTitle("Need to Enable Permission");
                        alertDialogBuilder
                                .setMessage("Since Profile, Activity and Exercise access has not been granted, this app will not be able to post data on Fitbit.")
                                .setCancelable(true)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }

                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                Logger.dump(error);
            }
        });
    }

    private void sendScope(final String scope, Boolean isAllowDataPull) {
        // The granted scope list is sent comma-separated, for example "activity profile sleep"
        // becomes "activity,profile,sleep"; an empty scope stays empty.
        final String s = scope.replace(" ", ",");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("fitbit_scope", s);
        // String.valueOf turns the flag into "true" or "false" for the settings request.
        params.put("is_fitbit_pull", String.valueOf(isAllowDataPull));

        getRestClient(1).getRenratoService().kvUserSettings(session.getUserID(), params, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // The local scope changes only after the server has accepted it, so a failed
                // request leaves the session's previous scope in place.
                session.setFitbitScope(s);
            }

            @Override
            public void failure(RetrofitError error) {
                Logger.dump(error);
            }
        });
    }

    private void postHealthIntegrations() {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("health_aggregator", "1");
        params.put("access_token", session.getFitbitTokan());
        params.put("refresh_token", session.getFitbitRefreshTokan());

        // The name is optional and left out of the request when the profile step has not stored
        // one, such as after a 403 from the profile call.
        if (!TextUtils.isEmpty(session.getFitbitFullName())) {
            params.put("integrated_full_name", session.getFitbitFullName());
        }
        params.put("integrated_user_id", session.getFitbitUserID());

        getRestClient(1).getRenratoService().postHealthIntegrations(session.getUserID(), params, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                dismiss();
                try {
                    String json = new String(((TypedByteArray) response.getBody()).getBytes());

                    // Parsed only as a check: a body that is not JSON jumps to the catch before
                    // any connection flags are set.
                    JSONObject jsonObject = new JSONObject(json);
                    ivIsFitbitLogin.setVisibility(View.VISIBLE);
                    session.setSentFitbitToken(true);
                    session.setShowFitbit(false);
                    // Stores the current time, formatted with this pattern, as the Fitbit login
                    // time.
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",Locale.getDefault());
                    Date date = new Date();
                    session.setFitbitLoginTime(s.format(date));
                    // The guidance dialog appears only for a fresh connection, not for a repost
                    // after a token renewal.
                    if (isCallPost) {
                        showAfterLoginDailog();
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                Logger.dump(error);
                // Every failure increments count; failures one to four each retry, and the fifth
                // gives up, so at most five attempts are made per fragment instance.
                count++;
                if (count <= 4) {
                    showProgressbar();
                    postHealthIntegrations();
                } else {
                    // When giving up, the token is marked as not sent and the time of this attempt
                    // is recorded in milliseconds.
                    session.setSentFitbitToken(false);
                    session.setLastCallTime(new Date().getTime());
                }
            }
        });
    }

    private void showAfterLoginDailog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View deleteDialogView = inflater.inflate(R.layout.dialog_fitbit_account, null);
        // Made non-cancelable below so the only way out is the button, which leads to the Fitbit
        // options screen.
        final AlertDialog deleteDialog = new AlertDialog.Builder(getActivity()).create();
        deleteDialog.setView(deleteDialogView);

        View btnGotIt = deleteDialogView.findViewById(R.id.btn_got_it);
        btnGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                FitbitOptionFragment fitbitOptionFragment = new FitbitOptionFragment();
                ((MainActivity) getActivity()).loadFragment(fitbitOptionFragment, true);
            }
        });

        deleteDialog.setCancelable(false);
        deleteDialog.show();
    }

    /**
     * isCheck is true only on the 401 path from getFitbitProfile: it decides between renewing the
     * token and adopting the server's copy; when false, the server's tokens are copied locally and
     * the connected icon is shown.
     */
    private void getHealthIntegrations(final boolean isCheck) {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }

        showProgressbar();
        getRestClient(2).getRenratoService().getHealthIntegrations(session.getUserID(), new Callback<Response>() {
            @Override
            public void success(final Response response, Response response2) {
                dismiss();
                try {
                    String json = new String(((TypedByteArray) response.getBody()).getBytes());

                    JSONObject jsonObject = new JSONObject(json);
                    // getJSONObject throws when either level is missing, so a user with no Fitbit
                    // integration on the server ends up in the catch and is disconnected locally.
                    JSONObject jsonFitbit = jsonObject.getJSONObject("health_integrations").getJSONObject("fitbit");

                    if (isCheck) {
                        // If the server holds the same access token that just got a 401, a refresh
                        // is needed; if it differs, the server's newer tokens are taken and the
                        // profile call is retried with them.
                        if (session.getFitbitTokan().equals(jsonFitbit.optString("access_token")) && session.isFitbitLogin()) {
                            renewFitbitAccessToken();
                        } else {
                            session.setFitbitTokan(jsonFitbit.optString("access_token"));
                            session.setFitbitRefreshTokan(jsonFitbit.optString("refresh_token"));
                            getFitbitProfile();
                        }
                    } else {
                        session.setFitbitTokan(jsonFitbit.optString("access_token"));
                        session.setFitbitRefreshTokan(jsonFitbit.optString("refresh_token"));
                        ivIsFitbitLogin.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                    session.fitbitLogout();
                    // The views may already be nulled by unbind when this callback returns, so the
                    // UI reset runs only while they exist; the session logout happens either way.
                    if (ivIsFitbitLogin != null) {
                        ivIsFitbitLogin.setVisibility(View.GONE);
                        tvConnect.setText(R.string.Connect);
                        tvConnect.setTextColor(ContextCompat.getColor(getActivity(), R.color.link));
                        tvFullName.setText("");
                    }

                }
            }

            @Override
            public void failure(RetrofitError error) {
                Logger.dump(error);
                dismiss();
            }
        });
    }

    private void setRenratoList(final LoginResponse user) {
        // Cleared first because this runs on every onResume; without it the device rows would pile
        // up.
        llRenratoDevice.removeAllViews();
        ArrayList<RenratoDevice> list = db.getRenratoDevice(session.getUserID());

        BluetoothLeService service = BluetoothLeService.getServiceObject();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for (int i = 0; i < list.size(); i++) {
            View v = inflater.inflate(R.layout.row_devices, null);
            final RenratoDevice device = list.get(i);

            TextView tvRenratoName = (TextView) v.findViewById(R.id.tv_renrato_name);
            tvRenratoName.setText(device.getName());
            // The MAC comparison ignores case, and the selected icon needs both the matching
            // address and a running service in status 2.
            if (session.getRenratoMacAddress().equalsIgnoreCase(device.getMacAddress())) {
                // Status 2 marks the currently connected device
                if (service != null && service.getStatus() == 2) {
                    ((ImageView) v.findViewById(R.id.iv_ble)).setImageResource(R.drawable.selected);
                }
            }

            // Tapping a row opens the rename screen for that device's name and MAC address.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RenameRenratoFragment fragment = RenameRenratoFragment.newInstance(device.getName(), device.getMacAddress());
                    ((MainActivity) getActivity()).loadFragment(fragment, true);
                }
            });

            llRenratoDevice.addView(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).setTitle(R.string.account, true);

        // Set profile photo
        if (session.getProfileUrl().equalsIgnoreCase("")) {
            // The image URL is fetched only while the session has none cached; once stored, later
            // resumes load it directly through Glide.
            getRestClient(2).getRenratoService().getProfileImage(session.getUserID(), new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    try {
                        String json = new String(((TypedByteArray) response.getBody()).getBytes());

                        // Set photo
                        JSONObject jsonObject = new JSONObject(json);
                        // getString throws when the reply has no url, so the URL is not stored and
                        // the picture is left as it was.
                        session.setProfile(jsonObject.getString("url"));
                        Glide.with(getActivity()).asBitmap().load(session.getProfileUrl()).placeholder(R.drawable.blank_photo).into(rivProfilePic);
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Guards against a reply that arrives after unbind has nulled the view.
                    if (rivProfilePic != null)
                        rivProfilePic.setImageResource(R.drawable.blank_photo);
                    Logger.dump(error);
                }
            });
        } else {
            Glide.with(getActivity()).asBitmap().load(session.getProfileUrl()).placeholder(R.drawable.blank_photo).into(rivProfilePic);
        }

        LoginResponse user = session.getUser();
        if (user != null) {
            tvName.setText(user.getFirstName());
        }

        setRenratoList(user);

        // Only turns the connected icon on; hiding it is left to the disconnect paths.
        if (session.isFitbitLogin()) {
            ivIsFitbitLogin.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.tv_edit_profile)
    public void onClickTvEditProfile() {
        ProfileFragment fragment = new ProfileFragment();
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    @OnClick(R.id.tv_change_password)
    public void onClickTvChangePassword() {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    @OnClick(R.id.tv_setup_new)
    public void onClickTvSetupNewDevice() {
        startActivity(new Intent(getActivity(), PickRenratoActivity.class));
    }

    @OnClick(R.id.ll_fitbit)
    public void onClickLlFitbit() {
        // A connected user goes to the Fitbit options, while anyone else is sent through the
        // authorization prompt.
        if (session.isFitbitLogin()) {
            FitbitOptionFragment fitbitOptionFragment = new FitbitOptionFragment();
            ((MainActivity) getActivity()).loadFragment(fitbitOptionFragment, true);
        } else {
            startNewFitbitAuth();
        }
    }

    private void startNewFitbitAuth() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder
                .setMessage(R.string.you_will_now_be)
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // After the confirmation, a tracking event is logged and the browser is opened
                    // on the authorize page, which requests more scopes than the activity and
                    // profile pair that getAccessTokenFromFitbit insists on.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        trackEvent(R.string.more, getString(R.string.account), "Connect Fitbit");

                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.fitbit.com/oauth2/authorize?response_type=code&client_id=YOUR_FITBIT_CLIENT_ID&redirect_uri=callback://cubiiapp&scope=activity heartrate location nutrition profile sleep weight&prompt=login"));
                        startActivity(intent);

                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void logoutFitbit() {

        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }

        showProgressbar();

        HashMap<String, Boolean> params = new HashMap<String, Boolean>();
        params.put("is_active", false);

        // Deactivates integration 1 on the server by sending is_active as false rather than
        // deleting it.
        getRestClient(1).getRenratoService().removeHealthIntegrations(session.getUserID(), 1, params, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                dismiss();
                try {
                    String json = new String(((TypedByteArray) response.getBody()).getBytes());

                    JSONObject jsonObject = new JSONObject(json);
                    toast("" + jsonObject.getString("message"));

                    // The local session is cleared only after the server has confirmed, so a
                    // failed request leaves Fitbit marked as connected.
                    session.fitbitLogout();
                    ivIsFitbitLogin.setVisibility(View.GONE);
                    tvConnect.setText(R.string.Connect);
                    tvConnect.setTextColor(ContextCompat.getColor(getActivity(), R.color.link));
                    tvFullName.setText("");
                    // Sends an empty scope with the pull flag off, so the server's settings match
                    // the disconnect.
                    sendScope("", false);
                    showLogoutDialog();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                Logger.dump(error);
            }
        });
    }

    private void showLogoutDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setTitle("Fitbit Connection Expired");
        alertDialogBuilder
                .setMessage("Renrato app disconnected from your Fitbit account. Please log in again to connect with Fitbit.")
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void getFitbitProfile() {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }

        // During a fresh connection the token exchange's progress bar is still showing, so a
        // second one is not stacked on it.
        if (!isCallPost)
            showProgressbar();

        RestClient.getFitbitService().getFitbitProfile("Bearer " + session.getFitbitTokan(), new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                dismiss();
                try {
                    String json = new String(((TypedByteArray) response.getBody()).getBytes());

                    JSONObject jsonObject = new JSONObject(json);
                    Logger.e(TAG, "User: " + json);

                    tvConnect.setText("");
                    // getJSONObject throws if the reply has no user object, skipping the name and
                    // the integration post; a missing fullName stores an empty name.
                    session.setFitbitFullName(jsonObject.getJSONObject("user").optString("fullName"));
                    tvFullName.setText("Connected as " + session.getFitbitFullName());

                    if (isCallPost)
                        postHealthIntegrations();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Logger.dump(error);

                dismiss();

                // For network errors Retrofit gives no response, so getResponse() is null and the
                // exception is caught and only logged, with no status handling.
                try {
                    // Forbidden
                    if (error.getResponse().getStatus() == 403) {

                        // A 403 is still shown as connected, just without a name, and a fresh
                        // connection goes on to post the integration anyway.
                        tvFullName.setText("Connected");
                        ivIsFitbitLogin.setVisibility(View.VISIBLE);
                        tvConnect.setText("");
                        tvConnect.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_disable_text));

                        if (isCallPost) {
                            postHealthIntegrations();
                        }
                        return;
                    }

                    // Invalid or expired token
                    if (error.getResponse().getStatus() == 401) {
                        // Rather than renewing at once, the server's copy of the tokens is checked
                        // first; see getHealthIntegrations for how the choice is made.
                        getHealthIntegrations(true);
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }

            }
        });
    }

    private void renewFitbitAccessToken() {
        // Unlike the other network calls, this returns silently when offline, with no toast.
        if (!isOnLine())
            return;

        showProgressbar();

        final String clientInfo = "YOUR_FITBIT_CLIENT_ID" + ":" + "YOUR_FITBIT_CLIENT_SECRET";
        final String authValue = "Basic " + Base64.encodeToString(clientInfo.getBytes(), Base64.NO_WRAP);
        // Sends the stored refresh token; on success both tokens from the reply replace the
        // session's pair.
        RestClient.getFitbitService().renweAccessAndRefreshToken(authValue, "refresh_token", session.getFitbitRefreshTokan(), "31536000", new Callback<Response>() {
            @Override
            public void success(final Response response, Response response2) {
                dismiss();
                try {
                    String json = new String(((TypedByteArray) response.getBody()).getBytes());
                    Logger.i(TAG, "Token response received");

                    JSONObject respObject = new JSONObject(json);
                    session.setFitbitTokan(respObject.optString("access_token"));
                    session.setFitbitRefreshTokan(respObject.optString("refresh_token"));

                    // The profile and the integration post run together, so the post uses the new
                    // tokens but whatever Fitbit name the session held before this reply.
                    getFitbitProfile();
                    postHealthIntegrations();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                // A failed refresh disconnects Fitbit on the server and locally, ending with the
                // connection-expired dialog.
                logoutFitbit();
            }
        });
    }


}
