/*
 * Binds ForgotPasswordActivity's email field and attaches a debounced listener to the send button
 * that calls onClickBtnSend; unbind clears the field reference.
 */
package com.renrato;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
        // The send button keeps no field and is found only for its listener.
        view = finder.findRequiredView(source, R.id.btn_send, "method 'onClickBtnSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnSend();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etEmail = null;
    }
}
