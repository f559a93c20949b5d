/*
 * Lets a signed-in user change their password. Both fields start masked, a checkbox toggles
 * whether they are visible, and a link opens the forgot-password screen. The update button
 * validates the new password locally, then sends the current and new passwords to usersUpdate.
 * Success shows the server message and goes back; failure reads the message from the error body
 * and clears both fields.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.rest.model.LoginResponse;
import com.renrato.utils.Logger;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class ChangePasswordFragment extends BaseFragment {

    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.et_current_password)
    EditText etPassword;
    @Bind(R.id.btn_update_password)
    Button btnUpdatePassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setTitle(R.string.change_password, true);
        // Masks both fields in code, whatever input type the layout gives them.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick(R.id.cb_show_password)
    public void onClickCbShowPassword(CheckBox checkBox) {
        // HideReturnsTransformationMethod shows the text plainly, while
        // PasswordTransformationMethod masks it again.
        if (checkBox.isChecked()) {
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method moves the cursor, so it is put back after the last
        // character of each field.
        etPassword.setSelection(getText(etPassword).length());
        etNewPassword.setSelection(getText(etNewPassword).length());
    }

    @OnClick(R.id.tv_forgot_password)
    public void onClickTvForgotPassword() {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    /**
     * Checks run in order and only the first failure is reported: current password not empty, new
     * password at least 6 characters, contains a letter, contains a digit, at most 20 characters,
     * then device online. Example: "abcdefg" passes the length and letter checks but fails at the
     * digit check.
     */
    @OnClick(R.id.btn_update_password)
    public void onClickBtnSend() {
        String password = getText(etNewPassword);
        if (getText(etPassword).equalsIgnoreCase("")) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.enter_current_password));
        } else if (password.length() < 6) {
            etNewPassword.requestFocus();
            etNewPassword.setError("Password should be minimum of 6 characters.");
        } else if (!password.matches(".*[a-zA-Z].*")) {
            etNewPassword.requestFocus();
            etNewPassword.setError("Password needs to contain at least one alphanumeric text.");
        } else if (!password.matches(".*\\d+.*")) {
            etNewPassword.requestFocus();
            etNewPassword.setError("Password needs to contain at least one alphanumeric text.");
        } else if (password.length() > 20) {
            etNewPassword.requestFocus();
            etNewPassword.setError("Your password must be 20 characters or less");
        } else if (!isOnLine()) {
            toast(R.string.check_data_connection);
        } else {
            showProgressbar();
            // Runs asynchronously; dismiss in each callback hides the progress indicator that was
            // shown just above.
            getRestClient(1).getRenratoService().usersUpdate(session.getUserID(), getMap(), new Callback<LoginResponse>() {
                @Override
                public void success(LoginResponse loginResponse, Response response) {
                    dismiss();
                    try {
                        trackEvent(R.string.more, getString(R.string.account), getString(R.string.change_password));
                        toast("" + loginResponse.getMessage());
                        getActivity().onBackPressed();
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dismiss();
                    Logger.dump(error);
                    try {
                        // Reads the server's JSON message from the error body. If the error
                        // carries no response or body, the exception is caught and only logged,
                        // with no toast.
                        String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                        JSONObject response = new JSONObject(json);
                        toast("" + response.getString("message"));
                        // Both fields are cleared and focus returns to the current password, so
                        // the user has to re-enter both.
                        etPassword.setText("");
                        etNewPassword.setText("");
                        etPassword.requestFocus();
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }
            });
        }
    }


    /**
     * Reads both fields at call time; the server expects the keys currentpassword and newpassword.
     */
    private HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currentpassword", getText(etPassword));
        map.put("newpassword", getText(etNewPassword));
        return map;
    }
}
