/*
 * Shows a downtime message taken from the starting intent's "downtimeMessage" extra, or an empty
 * text when the extra is absent.
 */
package com.renrato;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.renrato.utils.Logger;

public class UnderMaintenanceActivity extends BaseActivity {

    private static final String TAG = UnderMaintenanceActivity.class.getSimpleName();
    String downtimeMessage = "";
    @Bind(R.id.tv_downtime_message)
    TextView tvDowntimeMessage;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_maintenance);
        // The message must be read from the intent before setData puts it into the text view; in
        // the reverse order the view would show the empty default.
        getIncomingData();
        setData();


    }

    private void getIncomingData() {
        Intent intent = getIntent();
        // A missing extra leaves the message as an empty string rather than null.
        downtimeMessage = (intent.hasExtra("downtimeMessage")) ? intent.getStringExtra("downtimeMessage") : "";
        Logger.d(TAG, "downtimeMessage:" + downtimeMessage);
    }

    private void setData() {
        tvDowntimeMessage.setText(downtimeMessage);
    }

}
