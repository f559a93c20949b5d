/*
 * onCreate fills the greeting with the stored user's first name and wires the get-started button
 * to open AddDetailsActivity; this screen is not finished here.
 */
package com.renrato;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renrato.rest.model.LoginResponse;

/**
 * Greets a signed-in user whose profile has no date of birth yet, and leads on to the profile
 * wizard (AddDetailsActivity).
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        LoginResponse user = sessionManager.getUser();
        // A missing user or first name becomes an empty string, so the greeting never reads
        // "null".
        String name = user == null ? "" : user.getFirstName();
        ((TextView) findViewById(R.id.tv_welcome_name)).setText(getString(R.string.welcome_name, name == null ? "" : name));
        findViewById(R.id.btn_get_started).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddDetailsActivity.class);
            }
        });
    }
}
