/*
 * Binds the work screen's two fields into a WorkFragment. The industry field is found by id, cast,
 * stored and given a debounced click listener that opens the fragment's industry chooser. The
 * company field is only cast and stored, and unbind nulls both fields.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

public class WorkFragment$$ViewBinder<T extends com.renrato.fragments.WorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_industry, "field 'etIndustry' and method 'onClcikTvIndustry'");
    target.etIndustry = finder.castView(view, R.id.et_industry, "field 'etIndustry'");
    // A debounced listener, so rapid repeat taps open the chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClcikTvIndustry();
      }
    });
    view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
    target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
  }

  /**
   * The fields are cleared but the click listener stays on the industry view.
   */
  @Override public void unbind(T target) {
    target.etIndustry = null;
    target.etCompany = null;
  }
}
