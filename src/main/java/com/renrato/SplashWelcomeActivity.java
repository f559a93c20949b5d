/*
 * Shows the welcome pages in a pager with a dot indicator, plus a button that reads done on page 3
 * and skip on the others. Pressing the button marks the pages as shown, which makes SplashActivity
 * open sign-in on later launches. It then picks the next screen from the stored user and closes.
 */
package com.renrato;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.renrato.adapters.SplashWelcomePagerAdapter;
import com.renrato.rest.model.LoginResponse;
import com.renrato.views.circleindicator.CircleIndicator;

public class SplashWelcomeActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.indicator)
    CircleIndicator circleIndicator;
    @Bind(R.id.btn_skip)
    Button btnSkip;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_splash_welcome);
        viewpager.setAdapter(new SplashWelcomePagerAdapter(getSupportFragmentManager()));
        circleIndicator.setViewPager(viewpager);
    }

    @OnClick(R.id.btn_skip)
    public void onClick() {
        // Runs for both skip and done, so leaving through this button is what sets the flag.
        sessionManager.setSplashShowed();
        LoginResponse user = sessionManager.getUser();
        // With no stored user the app goes to sign-in. A stored user with an empty date of birth
        // goes to WelcomeActivity, and one with any date of birth goes to MainActivity.
        if (user != null) {
            String dob = user.getDateOfBirth();
            if (dob.equalsIgnoreCase("")) {
                startActivity(WelcomeActivity.class);
            } else {
                startActivity(MainActivity.class);
            }
        } else {
            startActivity(SigninActivity.class);
        }
        finish();
    }

    @OnPageChange(R.id.viewpager)
    public void onPageChange(int position) {
        // The last welcome page shows "done" instead of "skip"
        if (position == 3) {
            // Moving from page 3 back to 2 takes the else branch and restores skip.
            btnSkip.setText(R.string.done);
        } else {
            btnSkip.setText(R.string.skip);
        }
    }
}
