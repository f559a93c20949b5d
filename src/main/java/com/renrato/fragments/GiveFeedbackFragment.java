/*
 * Shows a feedback form with subject and message fields, clears both each time the fragment
 * resumes, and on send hands an email addressed to a fixed support address to a chooser. It sends
 * only when neither field is empty. Before sending, it appends to the message the app version,
 * manufacturer, OS version, formatted install time, device model and the session user's email. The
 * fields and button are bound by ButterKnife from fragment_give_feedback. session, getText and
 * trackEvent are inherited rather than declared here.
 */
package com.renrato.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.utils.Logger;
import com.jaredrummler.android.device.DeviceName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GiveFeedbackFragment extends BaseFragment {
    @Bind(R.id.et_subject)
    EditText etSubject;
    @Bind(R.id.et_message)
    EditText etMessage;
    @Bind(R.id.btn_send)
    Button btnSend;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_give_feedback, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setTitle(R.string.give_feedback, true);
    }

    /**
     * Checks the subject before the message, so only the first empty field gets focus and an
     * error. Errors on both fields are cleared only when both are filled. Returns false whenever
     * either field is empty.
     */
    private boolean checkValidation() {
        boolean ret = true;
        String subject = getText(etSubject);
        String message = getText(etMessage);
        if (subject.length() == 0) {
            etSubject.requestFocus();
            etSubject.setError("Enter Subject");
            ret = false;
        } else if (message.length() == 0) {
            etMessage.requestFocus();
            etMessage.setError("Enter your Message");
            ret = false;
        } else {
            etSubject.setError(null);
            etMessage.setError(null);
        }
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();

        // reset all fields
        etSubject.setText("");
        etMessage.setText("");
    }

    @OnClick(R.id.btn_send)
    public void onClickBtnSend() {
        if (checkValidation()) {
            // Tracking runs only after validation passes, so rejected attempts are not counted.
            trackEvent(R.string.more, getString(R.string.give_feedback), "Send");
            String subject = getText(etSubject);
            String message = getText(etMessage);

            // app version
            try {
                PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                String version = pInfo.versionName;
                String deviceName = DeviceName.getDeviceName();

                // The session value is treated as seconds and scaled to the milliseconds Date
                // expects, so 1,500,000,000 becomes 1,500,000,000,000. The L suffix keeps the
                // product in long arithmetic so it cannot overflow int.
                long appInstallTime = session.getAppInstallTime() * 1000L;

                // This constructor uses the device's default locale and time zone, so the install
                // time is written in local time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(appInstallTime);


                DeviceName.DeviceInfo info = DeviceName.getDeviceInfo(getActivity());
                // Four blank-line breaks separate the user's own text from the appended device
                // details.
                message += "\n\n\n\nApp Version: " + version + "\n";
                message += "Device OS: Android\n";
                message += "Device manufacturer: " + info.manufacturer + "\n";
                message += "OS Version: " + Build.VERSION.RELEASE + "\n";
                message += "App install time: " + sdf.format(date) + "\n";
                message += "Device Model: " + deviceName + "\n";
                message += "Email: " + session.getUser().getEmail() + "\n";

            } catch (PackageManager.NameNotFoundException e) {
                Logger.dump(e);
            }

            // ACTION_SENDTO with a mailto URI limits handlers to email apps, and the chooser lets
            // the user pick one.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "support@feedback.example", null));

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        }
    }
}
