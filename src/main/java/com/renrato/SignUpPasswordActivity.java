/*
 * Second sign-up step: asks for a password, lets the user toggle whether it is shown, and checks
 * it before passing it on. The create button checks length and content. On success it opens the
 * privacy policy screen with the password in the intent and fromWhichScreen set to 0, whereas the
 * splash screen opens the same screen with 1.
 */
package com.renrato;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

public class SignUpPasswordActivity extends BaseActivity {

    @Bind(R.id.tv_create_password)
    TextView tvCreatePassword;
    @Bind(R.id.et_password)
    EditText etPassword;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_password);
        setTitle(R.string.welcome_to_renrato, true);
        String text = "<font color=#545454>Create a password with<br/>atleast </font> <font color=#E1615D>6 alphanumeric characters</font>";
        tvCreatePassword.setText(Html.fromHtml(text));
    }

    @OnClick(R.id.cb_show_password)
    public void onClickCbShowPassword(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor to the end after switching the display mode, so typing continues after
        // the existing characters.
        etPassword.setSelection(getText(etPassword).length());
    }

    @OnClick(R.id.btn_create)
    public void onClickBtnCreate() {
        String password = getText(etPassword);
        // Checks run in order, and the first failing one sets the error. For example, "abc12"
        // fails on length and "abcdef" fails on the digit check. A 25-character mix of letters and
        // digits passes those checks and fails only on the 20-character limit.
        if (password.length() < 6) {
            etPassword.setError("Password should be minimum of 6 characters.");
        } else if (!password.matches(".*[a-zA-Z].*")) {
            etPassword.setError("Password needs to contain at least one alphanumeric text.");
        } else if (!password.matches(".*\\d+.*")) {
            etPassword.setError("Password needs to contain at least one alphanumeric text.");
        } else if (password.length() > 20) {
            etPassword.setError("Your password must be 20 characters or less");
        } else {

            Intent goToPricacyPolicy = new Intent(SignUpPasswordActivity.this, PrivacyPolicyActivity.class);
            goToPricacyPolicy.putExtra("fromWhichScreen",0);
            goToPricacyPolicy.putExtra("password",password);
            startActivity(goToPricacyPolicy);

        }
    }

}
