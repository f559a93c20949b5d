/*
 * Butter Knife binder for the birthday screen. bind looks up each required view by id and casts it
 * into the matching field, then attaches a debouncing click listener to the save button that calls
 * the fragment's onClick; unbind clears the same fields.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

import fr.ganfra.materialspinner.MaterialSpinner;

// Generated code from Butter Knife. Do not modify!
public class BirthdayFragment$$ViewBinder<T extends com.renrato.fragments.BirthdayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every
    // listed view must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.spnr_month, "field 'spnrMonth'");
    target.spnrMonth = finder.castView(view, R.id.spnr_month, "field 'spnrMonth'");
    view = finder.findRequiredView(source, R.id.spnr_day, "field 'spnrDay'");
    target.spnrDay = finder.castView(view, R.id.spnr_day, "field 'spnrDay'");
    view = finder.findRequiredView(source, R.id.spnr_year, "field 'spnrYear'");
    target.spnrYear = finder.castView(view, R.id.spnr_year, "field 'spnrYear'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = view;
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run
    // onClick twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    // Nulling the fields once the view is gone keeps the fragment from holding the old views.
    target.spnrMonth = null;
    target.spnrDay = null;
    target.spnrYear = null;
    target.header = null;
    target.btnSave = null;
  }
}
