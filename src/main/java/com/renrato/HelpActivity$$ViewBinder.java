/*
 * Binds HelpActivity's WebView field to the layout view wv_help and clears that reference on
 * unbind.
 */
package com.renrato;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_help, "field 'wvHelp'");
        target.wvHelp = finder.castView(view, R.id.wv_help, "field 'wvHelp'");
    }

    @Override
    public void unbind(T target) {
        target.wvHelp = null;
    }
}
