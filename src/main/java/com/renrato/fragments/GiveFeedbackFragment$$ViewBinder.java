/*
 * Connects the feedback fragment's subject field, message field and send button to views looked up
 * by id in the given source, and sends button clicks through a debouncing listener to the
 * fragment's onClickBtnSend. unbind clears all three fields, so the fragment keeps no view
 * references after its layout is gone.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

public class GiveFeedbackFragment$$ViewBinder<T extends com.renrato.fragments.GiveFeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_subject, "field 'etSubject'");
    target.etSubject = finder.castView(view, R.id.et_subject, "field 'etSubject'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.et_message, "field 'etMessage'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClickBtnSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    // The listener goes on the view just cast to btnSend, and the debouncing base class collapses
    // rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBtnSend();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etSubject = null;
    target.etMessage = null;
    target.btnSend = null;
  }
}
