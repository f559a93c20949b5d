/*
 * Attaches RenameRenratoFragment's views and handlers. bind resolves each required view by id,
 * casts it into the matching field, and hooks up the name field's text watcher and the save
 * button's click. unbind clears the four view fields; the listeners stay attached to the views.
 */
package com.renrato.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

/**
 * Binds the views of RenameRenratoFragment. Every text change in the name field calls onTextChanged
 * with the full new text, including the setText done in onActivityCreated.
 */
public class RenameRenratoFragment$$ViewBinder<T extends com.renrato.fragments.RenameRenratoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = (TextView) finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = (View) finder.findRequiredView(source, R.id.et_device_name, "field 'etDeviceName' and method 'onTextChanged'");
    target.etDeviceName = (EditText) finder.castView(view, R.id.et_device_name, "field 'etDeviceName'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // Only the new text is passed on; the start, before and count values are dropped, and the
        // before and after callbacks do nothing.
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.onTextChanged(p0);
        }

        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }

        @Override public void afterTextChanged(Editable p0) {
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_device_number, "field 'tvDeviceNumber'");
    target.tvDeviceNumber = (TextView) finder.castView(view, R.id.tv_device_number, "field 'tvDeviceNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = (TextView) finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    // The save button is looked up only to attach its handler and is never stored in a field.
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClickSave
    // once.
    view = (View) finder.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSave();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvLimit = null;
    target.etDeviceName = null;
    target.tvDeviceNumber = null;
    target.tvLabel = null;
  }
}
