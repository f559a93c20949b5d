/*
 * Looks up NameRenratoActivity's five views by id, casts them into its fields, and forwards text
 * edits in the name field and taps on the done button to the activity's handlers. The fields stay
 * null until bind runs on the inflated layout, and unbind sets them back to null.
 */
package com.renrato;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the views and the text and click callbacks of NameRenratoActivity, and clears the view
 * fields again on unbind.
 */
public class NameRenratoActivity$$ViewBinder<T extends com.renrato.NameRenratoActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is missing from source, so
        // every id here must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_renrato_name, "field 'tvRenratoName'");
        target.tvRenratoName = finder.castView(view, R.id.tv_renrato_name, "field 'tvRenratoName'");
        view = finder.findRequiredView(source, R.id.tv_make_it, "field 'tvMakeIt'");
        target.tvMakeIt = finder.castView(view, R.id.tv_make_it, "field 'tvMakeIt'");
        view = finder.findRequiredView(source, R.id.et_renrato_name, "field 'edtRenratoName' and method 'onTextChanged'");
        target.edtRenratoName = finder.castView(view, R.id.et_renrato_name, "field 'edtRenratoName'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

                target.onTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        view = finder.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onClcikBtnDone'");
        target.btnDone = finder.castView(view, R.id.btn_done, "field 'btnDone'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClcikBtnDone();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
        target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay attached to the views.
        target.tvRenratoName = null;
        target.tvMakeIt = null;
        target.edtRenratoName = null;
        target.btnDone = null;
        target.tvLimit = null;
    }
}
