/*
 * Runs on each alarm broadcast to upload locally stored workouts to Fitbit and keep the Fitbit
 * tokens usable. onReceive re-enables uploads, reschedules the interval alarm, queues a delayed
 * cleanup of old workouts and, for a Fitbit login, starts sendDataOnFitbit on a background thread.
 * Each upload's rate-limit headers go through checkAPILimit, which can clear the session's limit
 * flag and stop the loop. A 401 leads to getHealthIntegrations, which either adopts tokens from
 * the server or renews them with Fitbit, and a failed renewal deactivates the integration and logs
 * the user out of Fitbit.
 */
package com.renrato;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;

import com.renrato.database.DBHelper;
import com.renrato.rest.RestClient;
import com.renrato.rest.model.Fitbit;
import com.renrato.utils.AlarmManagerCompat;
import com.renrato.utils.Constants;
import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "AlarmReceiver";
    /**
     * session and context are set on each onReceive and read by the upload thread and every
     * callback.
     */
    private SessionManager session;
    private Context context;
    /**
     * Counts upload attempts made by this receiver instance; shown only in the debug notification.
     */
    private int mNotificationCount = 0;

    @Override
    public void onReceive(final Context context, Intent intent) {
        session = new SessionManager(context);
        this.context = context;

        // The cleanup runs 30000 ms later on the handler of the calling thread, not on the upload
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DBHelper db = new DBHelper(AlarmReceiver.this.context);
                db.deleteOldWorkout(session.getUserID());
            }
        }, 30000);

        // Re-enables uploads at the start of each run; checkAPILimit may clear the flag again when
        // few calls remain.
        session.setFitbitLimitFlag(true);

        AlarmManagerCompat alarmManagerCompat = new AlarmManagerCompat(context);
        alarmManagerCompat.setFitbitInterval(context);

        // Uploading starts only for a Fitbit login; the cleanup and interval call above happen
        // either way.
        if (session.isFitbitLogin()) {
            Logger.e(TAG, "get Fitbit sync call.");
            sendDataOnFitbit();
        }

    }

    /**
     * Send notification
     */
    private void setNotification(Fitbit fitbit) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, context.getString(R.string.app_name));
        mBuilder.setSmallIcon(getNotificationIcon(context, mBuilder));
        mBuilder.setContentTitle(context.getString(R.string.app_name));

        // Debug text: the start time, calories and the running count of upload attempts.
        String data = "Send data on Fitbit: HH:MM:SS: " + fitbit.getStartDate() + " Calories: " + fitbit.getTotalCal() + " Fitbit API count: " + mNotificationCount;

        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(data));

        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed notification id, so each new notification replaces the last instead of stacking.
        mNotificationManager.notify(123123, mBuilder.build());
    }

    private int getNotificationIcon(Context ctx, NotificationCompat.Builder builder) {
        // From Lollipop the small icon and primary colour are used; older versions get the
        // launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = ContextCompat.getColor(ctx, R.color.colorPrimary);
            builder.setColor(color);
            return R.drawable.small_ic_launcher;
        }
        return R.drawable.ic_launcher;
    }

    private boolean isOnLine() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // No active network gives null and counts as offline.
        return ni != null && ni.isConnected();
    }

    private void sendDataOnFitbit() {
        if (isOnLine()) {
            // Uploads run on a new thread because the Fitbit calls here are synchronous and return
            // a Response directly.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    DBHelper db = new DBHelper(AlarmReceiver.this.context);
                    ArrayList<Fitbit> fitbits = db.getLocalFitbitObjects(session.getUserID());

                    // Checked again because the network may drop between starting the thread and
                    // running it.
                    if (isOnLine()) {
                        for (int i = 0; i < fitbits.size(); i++) {
                            Fitbit fitbit = fitbits.get(i);

                            // Stops the whole run as soon as checkAPILimit, in this run or
                            // another, has cleared the flag.
                            if (!session.getFitbitLimitFlag()) {
                                return;
                            }

                            mNotificationCount++;

                            if (Constants.isDebug) {
                                setNotification(fitbit);
                            }

                            try {
                                if (fitbit != null) {
                                    // Option 0 uses the call with a text argument; any other
                                    // option uses the one with a numeric argument plus the step
                                    // count and the "steps" unit.
                                    if (session.getFitbitOption() == 0) {
                                        Response response = RestClient.getFitbitService().saveFitbitActivity("Bearer " + session.getFitbitTokan(), "Renrato", fitbit.getTotalCal(), fitbit.getStartDate(), fitbit.getDuration(), fitbit.getDate());
                                        checkAPILimit(response);
                                    } else {
                                        Response response = RestClient.getFitbitService().saveFitbitActivity("Bearer " + session.getFitbitTokan(), 90013, fitbit.getTotalCal(), fitbit.getStartDate(), fitbit.getDuration(), fitbit.getDate(), fitbit.getTotalSteps(), "steps");
                                        checkAPILimit(response);
                                    }
                                    // The local row is marked synced only after the call returns,
                                    // so a failed upload stays unsynced for a later run.
                                    db.updateFitbitSyncFlag(fitbit);
                                }
                            } catch (RetrofitError error) {
                                try {
                                    // A 401 (unauthorized) looks up tokens again through
                                    // getHealthIntegrations and ends the loop; a 429 (too many
                                    // requests) reads the rate-limit headers from the error. A
                                    // network error has no response, so getStatus throws and is
                                    // logged here.
                                    if (error.getResponse().getStatus() == 401) {
                                        getHealthIntegrations();
                                        break;
                                    } else if (error.getResponse().getStatus() == 429) {
                                        checkAPILimit(error.getResponse());
                                    }
                                } catch (Exception ex) {
                                    Logger.dump(ex);
                                }
                                // Any failed upload stops this sync run
                                return;
                            }
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Reads Fitbit's rate-limit headers. Example: remaining "5" then reset "120" clears the limit
     * flag and schedules the reset alarm with 130; remaining "50" breaks out before the reset
     * header is read. limit starts at 0, so a reset header met before any remaining header counts
     * as 10 or fewer calls left. Unparsable values are logged and skipped.
     */
    private void checkAPILimit(Response response) {
        List<Header> headerList = response.getHeaders();

        int limit = 0;

        for (Header header : headerList) {
            Logger.e(TAG, header.getName() + " " + header.getValue());
            if ("fitbit-rate-limit-remaining".equalsIgnoreCase(header.getName())) {
                try {
                    limit = Integer.parseInt(header.getValue());
                    // Enough calls left, no need to look at the reset time
                    if (limit > 10) {
                        break;
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }
            } else if ("fitbit-rate-limit-reset".equalsIgnoreCase(header.getName())) {
                try {
                    int second = Integer.parseInt(header.getValue());
                    if (limit <= 10) {
                        session.setFitbitLimitFlag(false);
                        AlarmManagerCompat alarmManagerCompat = new AlarmManagerCompat(context);
                        alarmManagerCompat.setResetFitbitAPICall(context, second + 10);
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }
        }
    }

    /**
     * Asks the app's server for the stored Fitbit integration to decide how to handle the 401.
     */
    private void getHealthIntegrations() {
        if (isOnLine()) {
            RestClient renratoRestClient = new RestClient(context, 2);
            renratoRestClient.getRenratoService().getHealthIntegrations(session.getUserID(), new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    try {
                        TypedByteArray bytes = (TypedByteArray) response.getBody();
                        String json = new String(bytes.getBytes());

                        JSONObject jsonParent = new JSONObject(json);

                        JSONObject jsonFitbit = jsonParent.getJSONObject("health_integrations").getJSONObject("fitbit");

                        // If the server holds the token this device already used, that token is
                        // the one Fitbit rejected, so it is renewed; otherwise the server's tokens
                        // are adopted and the upload restarts.
                        if (session.getFitbitTokan().equals(jsonFitbit.optString("access_token")) && session.isFitbitLogin()) {
                            renewFitbitAccessToken();
                        } else {
                            session.setFitbitTokan(jsonFitbit.optString("access_token"));
                            session.setFitbitRefreshTokan(jsonFitbit.optString("refresh_token"));
                            sendDataOnFitbit();
                        }
                    } catch (Exception e) {
                        // A missing integration or bad JSON logs the user out of Fitbit and shows
                        // the logout screen.
                        Logger.dump(e);
                        session.fitbitLogout();
                        showFitbitLogoutDialog();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Logger.dump(error);
                }
            });
        }
    }

    /**
     * Exchanges the stored refresh token with Fitbit for new tokens, authenticating the app with
     * HTTP Basic.
     */
    private void renewFitbitAccessToken() {
        if (isOnLine()) {
            String concatenated = "YOUR_FITBIT_CLIENT_ID:YOUR_FITBIT_CLIENT_SECRET";
            // The credential pair is Base64-encoded without line breaks because the header value
            // must stay on one line.
            String authHeader = "Basic " + Base64.encodeToString(concatenated.getBytes(), Base64.NO_WRAP);

            RestClient.getFitbitService().renweAccessAndRefreshToken(authHeader, "refresh_token", session.getFitbitRefreshTokan(), "31536000", new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    try {

                        TypedByteArray bytes = (TypedByteArray) response.getBody();
                        String json = new String(bytes.getBytes());
                        Logger.i(TAG, "Fitbit token response received");

                        JSONObject jsonObject = new JSONObject(json);
                        // New tokens are saved before retrying uploads and sending them to the
                        // server; clearing the show flag lets the logout screen appear again
                        // later.
                        session.setFitbitTokan(jsonObject.optString("access_token"));
                        session.setFitbitRefreshTokan(jsonObject.optString("refresh_token"));
                        session.setShowFitbit(false);
                        sendDataOnFitbit();
                        postHealthIntegrations();
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Any renewal failure is handled as revoked access.
                    logoutFitbitAccessRevoke();
                }
            });

        }
    }

    private void logoutFitbitAccessRevoke() {
        if (isOnLine()) {

            // Marks the integration inactive on the server; only after that succeeds is the local
            // Fitbit login cleared and the logout screen shown.
            HashMap<String, Boolean> map = new HashMap<>();
            map.put("is_active", false);

            RestClient renratoRestClient = new RestClient(context, 1);
            renratoRestClient.getRenratoService().removeHealthIntegrations(session.getUserID(), 1, map, new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    session.fitbitLogout();
                    showFitbitLogoutDialog();
                    new DBHelper(context).updateFitbitSyncFlag(null);
                }

                @Override
                public void failure(RetrofitError error) {
                    Logger.dump(error);
                }
            });
        }
    }

    private void postHealthIntegrations() {
        if (isOnLine()) {
            // Sends the current Fitbit tokens and account details to the app's server; the outcome
            // is stored in session, with the time of a failure.
            HashMap<String, String> map = new HashMap<>();
            map.put("health_aggregator", "1");
            map.put("access_token", session.getFitbitTokan());
            map.put("refresh_token", session.getFitbitRefreshTokan());
            if (!TextUtils.isEmpty(session.getFitbitFullName())) {
                map.put("integrated_full_name", session.getFitbitFullName());
            }
            map.put("integrated_user_id", session.getFitbitUserID());

            RestClient renratoRestClient = new RestClient(context, 1);
            renratoRestClient.getRenratoService().postHealthIntegrations(session.getUserID(), map, new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    session.setSentFitbitToken(true);
                }

                @Override
                public void failure(RetrofitError error) {
                    Logger.dump(error);
                    session.setSentFitbitToken(false);
                    session.setLastCallTime(new Date().getTime());
                }
            });
        }
    }

    private void showFitbitLogoutDialog() {
        // The screen opens only once until the show flag is reset, as a token renewal does.
        if (!session.isShowFitbit()) {
            session.setShowFitbit(true);
            Intent intent = new Intent(context, FitbitLogoutActivity.class);
            // A new-task flag is needed because a receiver's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
