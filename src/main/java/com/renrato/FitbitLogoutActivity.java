/*
 * onCreate clears the stored Fitbit login as soon as the screen is created, before the user does
 * anything; OK only finishes the screen.
 */
package com.renrato;

import android.os.Bundle;
import android.view.View;

/**
 * Shown (by AlarmReceiver) when Fitbit no longer accepts the stored tokens: the Fitbit login is
 * forgotten, and the user is told to connect Fitbit again from Account.
 */
public class FitbitLogoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitbit_logout);
        sessionManager.fitbitLogout();
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
