/*
 * Fills in the email from the session, then on Send it checks connectivity, validates the address
 * and requests a password reset. The server's message is toasted on success and on failure. The
 * flow runs send(), then checkValidation(), then the REST call. Each callback calls dismiss() to
 * match showProgressbar(), so the spinner is closed either way.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.utils.Logger;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Forgot password inside the app (from Change password): sends a reset request for the email
 * (the user's own, filled in) and shows the server's message, as ForgotPasswordActivity does.
 */
public class ForgotPasswordFragment extends BaseFragment {

    private EditText etEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setTitle(R.string.Forgot_Password, true);
        etEmail = (EditText) getView().findViewById(R.id.et_email);
        etEmail.setText(session.getEmail());
        getView().findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private boolean checkValidation() {
        String email = getText(etEmail);
        // Focus moves to the field before the checks, so any error set below shows on the field
        // being edited. When the address passes, the error is cleared.
        etEmail.requestFocus();
        if (email.length() == 0) {
            etEmail.setError(getString(R.string.enter_email));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.enter_valid_email));
            return false;
        }
        etEmail.setError(null);
        return true;
    }

    private void send() {
        // Connectivity is checked before validation, so a tap while offline gives only a toast and
        // sets no field error.
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }
        if (!checkValidation()) return;
        showProgressbar();
        getRestClient(4).getRenratoService().password_reset(getText(etEmail), new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                dismiss();
                try {
                    // The body is read as raw bytes and parsed as JSON. A body of another type,
                    // non-JSON text or a missing "message" key lands in the catch, which only logs
                    // it, so the user sees no toast and stays on this screen.
                    JSONObject json = new JSONObject(new String(((TypedByteArray) response.getBody()).getBytes()));
                    toast("" + json.getString("message"));
                    getActivity().onBackPressed();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                try {
                    // In Retrofit 1, getResponse() is null for network failures. That case falls
                    // to the generic message, as an unparsable body does.
                    JSONObject json = new JSONObject(new String(((TypedByteArray) error.getResponse().getBody()).getBytes()));
                    toast("" + json.getString("message"));
                } catch (Exception e) {
                    toast(R.string.oops_something);
                }
                Logger.dump(error);
            }
        });
    }
}
