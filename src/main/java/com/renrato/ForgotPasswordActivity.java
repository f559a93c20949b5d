/*
 * Requests a password reset for an entered email address. A send tap checks connectivity first,
 * then validates the field, and only then shows a progress bar and calls the reset endpoint. Both
 * callbacks dismiss the progress bar and toast the server's message text.
 */
package com.renrato;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.utils.Logger;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class ForgotPasswordActivity extends BaseActivity {

  @Bind(R.id.et_email)
  EditText etEmail;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgot_password);
    setTitle(R.string.Forgot_Password, true);
  }

  /**
   * Returns false and sets an inline error when the address is empty or the platform email pattern
   * rejects it; a valid address clears any earlier error. Focus moves to the field in every case.
   */
  private boolean checkValidation() {
    boolean ret = true;

    String email = getText(etEmail);

    etEmail.requestFocus();
    if (email.length() == 0) {
      etEmail.setError(getString(R.string.enter_email));
      ret = false;
    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      etEmail.setError(getString(R.string.enter_valid_email));
      ret = false;
    } else {
      etEmail.setError(null);
    }

    return ret;
  }

  @OnClick(R.id.btn_send)
  public void onClickBtnSend() {
    String email = getText(etEmail);

    // Being offline stops the flow before validation, so no field errors appear then.
    if (!isOnLine()) {
      toast(R.string.check_data_connection);
      return;
    } else {
      if (checkValidation()) {
        showProgressbar();
        getRestClient(4).getRenratoService()
            .password_reset(email, new Callback<Response>() {
              @Override
              public void success(Response response, Response response2) {
                dismiss();
                try {
                  // The raw body bytes are parsed as JSON and the message key is shown, after
                  // which onBackPressed closes the screen. A body without that key throws, and the
                  // catch only logs it, so the screen stays open.
                  String str = new String(((TypedByteArray) response.getBody()).getBytes());
                  JSONObject json = new JSONObject(str);
                  toast("" + json.getString("message"));
                  onBackPressed();
                } catch (Exception e) {
                  Logger.dump(e);
                }
              }

              @Override
              public void failure(RetrofitError error) {
                dismiss();
                try {
                  // When the failure carries no response, reading its body throws and is only
                  // logged, so no toast appears.
                  String str =
                      new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                  JSONObject json = new JSONObject(str);
                  toast("" + json.getString("message"));
                } catch (Exception e) {
                  Logger.dump(e);
                }
                Logger.dump(error);
              }
            });
      }
    }
  }
}
