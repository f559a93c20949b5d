/*
 * Common base for the app's fragments. onCreate sets up the session and database helpers that
 * subclasses read, and view binding follows the view lifecycle. Helpers cover progress dialogs,
 * toasts, connectivity checks, REST clients, distance units and labelled date ranges. The distance
 * helpers read the session's miles preference, so they work only after onCreate has run.
 * isShowPermissionDialog chains three steps: a settings fetch, a terms dialog shown when the
 * fetched settings lack the is_fitbit_pull key for a logged-in session, and a settings update sent
 * when the user agrees, after which the host activity moves to its account screen.
 */
package com.renrato.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.renrato.BaseActivity;
import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.customprogressdialog.CustomProgressDialog;
import com.renrato.database.DBHelper;
import com.renrato.rest.RestClient;
import com.renrato.utils.Constants;
import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;
import com.renrato.utils.UIUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Created in onCreate; subclasses and the unit helpers read it, so it is null before onCreate
     * runs.
     */
    protected SessionManager session;
    /**
     * Set in onCreate from DBHelper.getInstance with the host activity and left for subclasses to
     * use.
     */
    protected DBHelper db;

    /**
     * Holds only the dialog from the latest showProgressbar call; a second call replaces the
     * reference, so dismiss reaches only the newest one.
     */
    private CustomProgressDialog mCustomProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Session Manager
        session = new SessionManager(getActivity());

        // DB Helper
        db = DBHelper.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding after the view exists fills the subclass fields marked for binding;
        // onDestroyView unbinds so those fields stop pointing at a destroyed view.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Runs after the launch, so every start from a fragment uses the slide animations; it
        // calls getActivity() and needs the fragment attached.
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    protected void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Renrato: Workout While You Work");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "So glad to burn extra calories at work! Just started using Renrato, a compact under-desk elliptical. It comes with an app that lets you track your progress. I think you'll love it. http://fitness.example");
        sendIntent.setType("text/plain");
        // The chooser makes the user pick the sharing app each time, and the call goes through the
        // overridden startActivity and its animation.
        startActivity(Intent.createChooser(sendIntent, "How do you want to share?"));
    }

    protected void showProgressbar() {
        // A new dialog is built on each call and the user cannot cancel it, so callers must pair
        // it with dismiss.
        mCustomProgressDialog = new CustomProgressDialog(getActivity());
        mCustomProgressDialog.setCancelable(false);
        mCustomProgressDialog.show("");
    }

    protected void dismiss() {
        // The null check lets dismiss run before any showProgressbar call without failing.
        if (mCustomProgressDialog != null) {
            mCustomProgressDialog.dismiss("");
        }
    }

    /**
     * Input is taken as miles. With the miles preference the value is only rounded by
     * UIUtils.formatDouble; otherwise it is converted to kilometres, e.g. 10 becomes 16.0934
     * before rounding.
     */
    public double getDistance(double distance) {
        return session.isMiles() ? UIUtils.formatDouble(distance) : UIUtils.formatDouble((distance * 1.60934));
    }

    /**
     * Converts kilometres to miles whatever the preference, e.g. 16.0934 gives 10 before rounding.
     */
    public double getKmtoMiles(double distance) {
        return UIUtils.formatDouble(distance / 1.60934);
    }

    /**
     * The three label getters pick lowercase, capitalised or total strings by the same miles
     * preference as getDistance, so each label matches the converted numbers.
     */
    public String getDistanceUnit() {
        return session.isMiles() ? getString(R.string.miles) : getString(R.string.kms);
    }

    public String getDistanceUnitCamelCase() {
        return session.isMiles() ? getString(R.string.Miles) : getString(R.string.Kms);
    }

    public String getDistanceUnitTotal() {
        return session.isMiles() ? getString(R.string.total_miles) : getString(R.string.total_kms);
    }

    protected void toast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    protected void toast(int resourceID) {
        Toast.makeText(getActivity(), resourceID, Toast.LENGTH_LONG).show();
    }

    protected String getText(EditText editText) {
        // A null field yields an empty string, so callers can test for emptiness without a null
        // check; surrounding whitespace is trimmed.
        return editText != null ? editText.getText().toString().trim() : "";
    }

    protected boolean isOnLine() {
        boolean isOnline = false;
        // A detached fragment reports offline because getActivity() is null; an attached one is
        // online only if an active network exists and is connected.
        if (getActivity() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                isOnline = true;
            }
        }
        return isOnline;
    }

    protected RestClient getRestClient(int type) {
        // A new client is built on every call; both settings requests in this class pass type 1.
        return new RestClient(getActivity(), type);
    }

    protected void backDB() {
        // Only in debug builds, this copies the app's database file to the external storage root
        // under the same name, if storage is writable and the file exists; any error is logged,
        // not thrown.
        if (Constants.isDebug) {
            try {
                File sd = Environment.getExternalStorageDirectory();
                if (sd.canWrite()) {
                    String currentDBPath = "/data/data/" + getActivity().getPackageName() + "/databases/renrato.db";
                    String backupDBPath = "renrato.db";
                    File currentDB = new File(currentDBPath);
                    File backupDB = new File(sd, backupDBPath);
                    if (currentDB.exists()) {
                        FileChannel src = new FileInputStream(currentDB).getChannel();
                        FileChannel dst = new FileOutputStream(backupDB).getChannel();
                        // Copies from position 0 for the source's full size into the backup file.
                        dst.transferFrom(src, 0, src.size());
                        src.close();
                        dst.close();
                    }
                }
            } catch (Exception e) {
                Logger.dump(e);
            }
        }
    }

    /**
     * Position selects the label: 0 today, 1 yesterday, 2 this week, 3 last week, 4 this month, 5
     * last month; any other value returns an empty string.
     */
    protected String getDateInSpecificFormat(int position) {
        Calendar calendar = Calendar.getInstance();
        String date = "";
        switch (position) {
            case 0:
                date = getDateInSpecificFormat(calendar);
                break;
            case 1:
                // On the first day of the year this sets day 0, which the lenient Calendar rolls
                // back to the last day of the previous year.
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
                date = getDateInSpecificFormat(calendar);
                break;
            case 2:
                date = getThisWeek(calendar);
                break;
            case 3:
                date = getLastWeek(calendar);
                break;
            case 4:
                date = getCurrentMonthYear(calendar);
                break;
            case 5:
                // January minus one gives month -1, which the lenient Calendar turns into December
                // of the previous year. Day 1 keeps a 31st from rolling into the next month.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, 1);
                date = getCurrentMonthYear(calendar);
                break;
        }
        return date;
    }

    @NonNull
    private String getLastWeek(Calendar calendar) {
        // A Sunday counts as the last day of its week: going back six days reaches its Monday,
        // while setting DAY_OF_WEEK to Monday from a Sunday can land on the following Monday where
        // weeks start on Sunday.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, -6);
        } else {
            calendar.set(Calendar.DAY_OF_WEEK, 2);
        }
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        String startDateSuffix = date + getDayNumberSuffix(date);
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        date = calendar.get(Calendar.DAY_OF_MONTH);
        String endDateSuffix = date + getDayNumberSuffix(date);
        return startDateSuffix + "-" + endDateSuffix + getCurrentMonthYear(calendar);
    }

    @NonNull
    private String getThisWeek(Calendar calendar) {
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, -6);
        } else {
            calendar.set(Calendar.DAY_OF_WEEK, 2);
        }
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        String startDateSuffix = date + getDayNumberSuffix(date);
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        date = calendar.get(Calendar.DAY_OF_MONTH);
        String endDateSuffix = date + getDayNumberSuffix(date);
        return startDateSuffix + "-" + endDateSuffix + getCurrentMonthYear(calendar);
    }

    protected void isShowPermissionDialog() {
        // Requests settings only when online and the session does not report the is_fitbit_pull
        // key as present.
        if (isOnLine() && !session.isFitbitPullAllowKeyPresent()) {
            getRestClient(1).getRenratoService().getkvUserSettings(session.getUserID(), new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    try {
                        // The body bytes are decoded with the platform default charset and parsed
                        // as JSON; any failure is logged and nothing else happens.
                        String responseString = new String(((TypedByteArray) response.getBody()).getBytes());
                        JSONObject jsonObject = new JSONObject(responseString);
                        // allow records only whether the key exists, not its value. If the session
                        // is logged in, a missing key shows the terms dialog; otherwise the value
                        // and scope are copied into the session.
                        Boolean allow = jsonObject.has("is_fitbit_pull");
                        if (session.isFitbitLogin()) {
                            if (!allow) {
                                showDialog();
                            } else {
                                session.setFitbitPullAllow(jsonObject.optBoolean("is_fitbit_pull"));
                                session.setFitbitScope(jsonObject.optString("fitbit_scope"));
                            }
                        }
                    } catch (Exception e) {
                        Logger.dump(e);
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
     * Builds a non-cancellable dialog whose WebView loads a bundled HTML asset; the agree button
     * is the only control wired here.
     */
    private void showDialog() {
        // custom dialog
        LayoutInflater factory = LayoutInflater.from(getActivity());
        final View fitbitDialogView = factory.inflate(R.layout.dialog_fitbit_terms, null);
        final AlertDialog fitbitTermsDialog = new AlertDialog.Builder(getActivity()).create();
        fitbitTermsDialog.setView(fitbitDialogView);
        fitbitTermsDialog.setCancelable(false);
        WebView wvFitbitTerms = (WebView) fitbitDialogView.findViewById(R.id.wv_fitbit_terms);
        wvFitbitTerms.getSettings().setJavaScriptEnabled(true);
        wvFitbitTerms.getSettings().setLoadsImagesAutomatically(true);
        wvFitbitTerms.getSettings().setLoadWithOverviewMode(true);
        wvFitbitTerms.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wvFitbitTerms.setScrollbarFadingEnabled(false);
        wvFitbitTerms.getSettings().setBuiltInZoomControls(true);
        wvFitbitTerms.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvFitbitTerms.getSettings().setDomStorageEnabled(true);
        wvFitbitTerms.loadUrl("file:///android_asset/PrivacyPolicyv2.htm");
        Button bntAgree = (Button) fitbitDialogView.findViewById(R.id.btn_agree);
        bntAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fitbitTermsDialog.dismiss();
                // After dismissing, the setting is sent as false in the background and the host
                // shows its account screen; the cast assumes the host is MainActivity.
                sendFitbitPull();
                ((MainActivity)getActivity()).loadAccountFragment();
            }
        });
        fitbitTermsDialog.show();
    }

    private void sendFitbitPull() {
        // The value goes out as the string "false"; the session is updated only after the server
        // reports success, so a failed request leaves the session unchanged.
        HashMap<String, String> jsonParam = new HashMap<>();
        jsonParam.put("is_fitbit_pull", "false");
        getRestClient(1).getRenratoService()
                .kvUserSettings(session.getUserID(), jsonParam, new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        session.setFitbitPullAllow(false);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Logger.dump(error);
                    }
                });
    }

    protected String getDateInSpecificFormat(Calendar currentCalDate) {
        String dayNumberSuffix = getDayNumberSuffix(currentCalDate.get(Calendar.DAY_OF_MONTH));
        // The suffix is quoted so SimpleDateFormat treats it as literal text rather than pattern
        // letters, e.g. the 2nd of a month gives "2nd" followed by the abbreviated month and year.
        DateFormat dateFormat = new SimpleDateFormat("d'" + dayNumberSuffix + "' MMM yyyy");
        return dateFormat.format(currentCalDate.getTime());
    }

    private String getDayNumberSuffix(int day) {
        String dayNumber;
        // 11, 12 and 13 take "th" even though they end in 1, 2 and 3; otherwise the last digit
        // decides, so 21 gives "st", 22 "nd", 23 "rd" and 24 "th".
        if (day >= 11 && day <= 13) {
            dayNumber = "th";
        } else {
            switch (day % 10) {
                case 1:
                    dayNumber = "st";
                    break;
                case 2:
                    dayNumber = "nd";
                    break;
                case 3:
                    dayNumber = "rd";
                    break;
                default:
                    dayNumber = "th";
                    break;
            }
        }
        return dayNumber;
    }

    private String getCurrentMonthYear(Calendar calendar) {
        DateFormat dateFormat = new SimpleDateFormat("MMM yyyy");
        // The leading space lets callers append the result straight after a day or range.
        return " " + dateFormat.format(calendar.getTime());
    }

    /**
     * Both trackEvent overloads forward to the host activity, assume it is a BaseActivity and need
     * the fragment attached.
     */
    protected void trackEvent(String category, String action, String label) {
        ((BaseActivity)getActivity()).trackEvent(category, action, label);
    }

    protected void trackEvent(int screen, String action, String label) {
        ((BaseActivity)getActivity()).trackEvent(screen, action, label);
    }

}
