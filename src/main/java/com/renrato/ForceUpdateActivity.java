/*
 * Shows an update prompt whose title, message and skip option come from the launching Intent.
 * onCreate inflates the layout, reads the extras into fields and then copies them to the bound
 * views, so the extras must be read before setData runs. The update button opens the app's store
 * listing. Skipping records the tap time and routes to the next screen based on login and profile
 * state.
 */
package com.renrato;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.rest.model.LoginResponse;
import com.renrato.utils.Logger;

import java.util.Date;

public class ForceUpdateActivity extends BaseActivity {

    private static final String TAG = ForceUpdateActivity.class.getSimpleName();
    @Bind(R.id.tv_update_text)
    TextView tvUpdateText;
    @Bind(R.id.tv_skip)
    TextView tvSkip;
    @Bind(R.id.tv_update_title)
    TextView tvUpdateTitle;
    String updateTitle = "";
    String updateMessage = "";
    boolean isShowSkipButton = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);
        getIncomingData();
        setData();
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        updateTitle = intent.hasExtra("updateTitle") ?
                intent.getStringExtra("updateTitle") : "";
        updateMessage = intent.hasExtra("updateMessage") ?
                intent.getStringExtra("updateMessage") : "";
        // A missing extra defaults to showing the skip option, so only an explicit false hides it.
        isShowSkipButton = intent.getBooleanExtra("isShowSkipButton", true);
        Logger.d(TAG, "updateMessage:" + updateMessage
                + "and isShowSkipButton: " + isShowSkipButton);
    }

    private void setData() {
        tvUpdateTitle.setText(updateTitle);
        tvUpdateText.setText(updateMessage);
        if (!isShowSkipButton) {
            // INVISIBLE keeps the skip view's layout space, so the other views do not shift.
            tvSkip.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.btn_update)
    public void onClickButtonUpdate() {
        try {
            // Tries the store app's scheme first, and if no activity handles it, the catch opens
            // the web listing for the same package.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException anfe1) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + this.getPackageName())));
        }
    }

    @OnClick(R.id.tv_skip)
    public void onClickSkipUpdate() {
        // The tap time is stored in epoch milliseconds before navigating. Logged-in users with an
        // empty date of birth go to WelcomeActivity and other logged-in users to MainActivity.
        // Logged-out users go to sign-in if the splash was already shown, otherwise to the splash
        // welcome.
        sessionManager.setLaterTapTime(new Date().getTime());
        if (sessionManager.isLogin()) {
            LoginResponse user = sessionManager.getUser();
            if (user.getDateOfBirth().equalsIgnoreCase("")) {
                startActivityWithClearTop(WelcomeActivity.class);
            } else {
                startActivityWithClearTop(MainActivity.class);
            }
        } else if (sessionManager.isSplashShowed()) {
            startActivityWithClearTop(SigninActivity.class);
        } else {
            startActivityWithClearTop(SplashWelcomeActivity.class);
        }
    }
}
