/*
 * Entry screen that records first-run timestamps and then routes the user. For a logged-in user,
 * the privacy policy status is fetched and decides between the privacy policy screen and
 * decideToOpenWelcomeOrMainActivity. Otherwise a background thread records whether the device
 * maker is Samsung, then opens sign-in if the welcome pages were already shown, or the welcome
 * pages if not. Each timestamp is written only while its stored value is 0, so later launches keep
 * the first values.
 */
package com.renrato;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.renrato.listener.PrivacyPolicyStatusListener;
import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;
import com.facebook.FacebookSdk;
import com.jaredrummler.android.device.DeviceName;

import java.util.Date;

public class SplashActivity extends BaseActivity {

    private static int SPLASH_TIME_OUT = 2000;
    /**
     * Hides the inherited field of the same name; this screen uses its own instance built in
     * onCreate.
     */
    private SessionManager sessionManager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionManager = new SessionManager(SplashActivity.this);
        // Initialize the Facebook SDK
        FacebookSdk.sdkInitialize(getApplicationContext());
        /*---------------------------------------------User install time Start----------------------------------------------*/

        if (sessionManager.getAppInstallTime() == 0) {
            // Stored in seconds: milliseconds since the epoch divided by 1000, so for example
            // 5,432 ms becomes 5.
            sessionManager.setAppInstallTime((new Date().getTime()) / 1000);
        }
        if (sessionManager.getAppInstallTimeMerge() == 0) {
            // The merge time is set to one second after the install time, which is read back here
            // after it may have been written just above.
            sessionManager.setAppInstallTimeMerge(sessionManager.getAppInstallTime()+1);
        }

        /*---------------------------------------------User install time end----------------------------------------------*/

        //----For Last Fetch Information start-------------------//
        if (sessionManager.getLastSyncTime() == 0) {
            // Unlike the install time, this value keeps milliseconds.
            sessionManager.setLastSyncTime(new Date().getTime());
        }
        //----For Last Fetch Information end-------------------//
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_splash);
        if (sessionManager.isLogin()) {
            getPrivacyPolicyStatus(new PrivacyPolicyStatusListener() {
                @Override
                public void onPrivacyPolicyStatusListen(String status) {
                    // "not_found", "new" or "revoked" sends the user to the privacy policy with
                    // fromWhichScreen 1 and closes the splash. Any other status, null included,
                    // goes to decideToOpenWelcomeOrMainActivity.
                    if(("not_found".equals(status)) || ("new".equals(status)) || ("revoked".equals(status))){
                        Intent goToPricacyPolicy = new Intent(SplashActivity.this, PrivacyPolicyActivity.class);
                        goToPricacyPolicy.putExtra("fromWhichScreen",1);
                        startActivity(goToPricacyPolicy);
                        finish();
                    }
                    else{
                        decideToOpenWelcomeOrMainActivity();
                    }
                }
            });

        } else {
            Thread th = new Thread(new Runnable() {

                @Override
                public void run() {
                    // The device lookup, the Samsung flag and the navigation all happen on this
                    // new thread, and the splash closes right after the next screen is started.
                    String manufacturer = DeviceName.getDeviceInfo(SplashActivity.this).manufacturer;
                    Logger.i("SplashActivity", "Manufacturer: " +manufacturer);
                    sessionManager.setConnectionOnService(manufacturer.equalsIgnoreCase("Samsung"));

                    // The flag becomes set once SplashWelcomeActivity's skip or done button calls
                    // setSplashShowed, so the welcome pages keep appearing until the user leaves
                    // them that way.
                    if (sessionManager.isSplashShowed()) {
                        startActivity(SigninActivity.class);
                    } else {
                        startActivity(SplashWelcomeActivity.class);
                    }
                    finish();

                }
            });

            th.start();
        }
    }

    @Override
    protected void startActivity(Class c) {
        Intent intent = new Intent(this, c);
        startActivity(intent);
    }
}
