/*
 * Connects the fragment's inflated layout to its view fields and click handlers, and later
 * releases those fields. bind looks up each required view by id through the Finder and casts it to
 * the field's declared type where that type is narrower than View. For the three interval rows,
 * the seven day rows and the set-reminder button, it installs a debouncing click listener that
 * forwards to onClickHour, onClickDay or onClickBtnSetReminder. unbind sets to null every field
 * that bind assigned, so bind must run before the fragment touches its views.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appyvet.rangebar.RangeBar;
import com.renrato.R;

/**
 * The type parameter lets the same binder fill a WorkoutNotificationFragment or any subclass of
 * it. It writes the fragment's package-private fields directly, which works because both classes
 * are in the same package.
 */
public class WorkoutNotificationFragment$$ViewBinder<T extends WorkoutNotificationFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a description naming the field and, where one is attached, the handler
     * method. The Finder reports that text when a required id is absent from source, so a layout
     * missing any of these ids fails here rather than later through a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; the click listeners never read it and capture only
        // the final finder and target.
        View view;
        view = finder.findRequiredView(source, R.id.ll_remind, "field 'llRemind'");
        target.llRemind = finder.castView(view, R.id.ll_remind, "field 'llRemind'");
        view = finder.findRequiredView(source, R.id.line_30, "field 'line30'");
        // The line fields are declared as plain View, so no cast is needed.
        target.line30 = view;
        view = finder.findRequiredView(source, R.id.line_1, "field 'line1'");
        target.line1 = view;
        view = finder.findRequiredView(source, R.id.line_2, "field 'line2'");
        target.line2 = view;
        view = finder.findRequiredView(source, R.id.line_s, "field 'lineS'");
        target.lineS = view;
        view = finder.findRequiredView(source, R.id.line_m, "field 'lineM'");
        target.lineM = view;
        view = finder.findRequiredView(source, R.id.line_t, "field 'lineT'");
        target.lineT = view;
        view = finder.findRequiredView(source, R.id.line_w, "field 'lineW'");
        target.lineW = view;
        view = finder.findRequiredView(source, R.id.line_th, "field 'lineTh'");
        target.lineTh = view;
        view = finder.findRequiredView(source, R.id.line_f, "field 'lineF'");
        target.lineF = view;
        view = finder.findRequiredView(source, R.id.line_sat, "field 'lineSat'");
        target.lineSat = view;
        view = finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTimeRange'");
        target.tvTimeRange = finder.castView(view, R.id.tv_time_range, "field 'tvTimeRange'");
        view = finder.findRequiredView(source, R.id.rangebar, "field 'rangeBar'");
        // The range bar comes from an external library; its pin listener is attached by the
        // fragment itself, not here.
        target.rangeBar = finder.castView(view, R.id.rangebar, "field 'rangeBar'");
        // This id backs both a field and a click handler, which is why the description mentions
        // both.
        view = finder.findRequiredView(source, R.id.ll_30min, "field 'll30min' and method 'onClickHour'");
        target.ll30min = finder.castView(view, R.id.ll_30min, "field 'll30min'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any of its listeners
        // until the current one has been handled and clicks are re-enabled, so a quick double tap
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // castParam casts the clicked View to LinearLayout for argument 0 of onClickHour,
                // and the strings identify the listener and handler in any cast error. All three
                // interval rows call the same handler, which tells them apart by view id.
                target.onClickHour(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickHour", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.ll_1hr, "field 'll1hr' and method 'onClickHour'");
        target.ll1hr = finder.castView(view, R.id.ll_1hr, "field 'll1hr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickHour(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickHour", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.ll_2hr, "field 'll2hr' and method 'onClickHour'");
        target.ll2hr = finder.castView(view, R.id.ll_2hr, "field 'll2hr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickHour(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickHour", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.tv_30min, "field 'tv30Min'");
        target.tv30Min = finder.castView(view, R.id.tv_30min, "field 'tv30Min'");
        view = finder.findRequiredView(source, R.id.tv_1h, "field 'tv1h'");
        target.tv1h = finder.castView(view, R.id.tv_1h, "field 'tv1h'");
        view = finder.findRequiredView(source, R.id.tv_2h, "field 'tv2h'");
        target.tv2h = finder.castView(view, R.id.tv_2h, "field 'tv2h'");
        // The seven day rows share onClickDay the same way, each passing its own LinearLayout so
        // the handler can switch on its id.
        view = finder.findRequiredView(source, R.id.ll_sun, "field 'llSun' and method 'onClickDay'");
        target.llSun = finder.castView(view, R.id.ll_sun, "field 'llSun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickDay(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickDay", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mon, "field 'llMon' and method 'onClickDay'");
        target.llMon = finder.castView(view, R.id.ll_mon, "field 'llMon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickDay(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickDay", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tue, "field 'llTue' and method 'onClickDay'");
        target.llTue = finder.castView(view, R.id.ll_tue, "field 'llTue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickDay(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickDay", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.ll_wed, "field 'llWed' and method 'onClickDay'");
        target.llWed = finder.castView(view, R.id.ll_wed, "field 'llWed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickDay(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickDay", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.ll_thu, "field 'llThu' and method 'onClickDay'");
        target.llThu = finder.castView(view, R.id.ll_thu, "field 'llThu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickDay(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickDay", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.ll_fri, "field 'llFri' and method 'onClickDay'");
        target.llFri = finder.castView(view, R.id.ll_fri, "field 'llFri'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickDay(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickDay", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sat, "field 'llSat' and method 'onClickDay'");
        target.llSat = finder.castView(view, R.id.ll_sat, "field 'llSat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickDay(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClickDay", 0));
            }
        });
        // The day-letter labels have no listeners of their own; onClickDay restyles them when
        // their row is tapped.
        view = finder.findRequiredView(source, R.id.tv_s, "field 'tvS'");
        target.tvS = finder.castView(view, R.id.tv_s, "field 'tvS'");
        view = finder.findRequiredView(source, R.id.tv_m, "field 'tvM'");
        target.tvM = finder.castView(view, R.id.tv_m, "field 'tvM'");
        view = finder.findRequiredView(source, R.id.tv_t, "field 'tvT'");
        target.tvT = finder.castView(view, R.id.tv_t, "field 'tvT'");
        view = finder.findRequiredView(source, R.id.tv_w, "field 'tvW'");
        target.tvW = finder.castView(view, R.id.tv_w, "field 'tvW'");
        view = finder.findRequiredView(source, R.id.tv_th, "field 'tvTh'");
        target.tvTh = finder.castView(view, R.id.tv_th, "field 'tvTh'");
        view = finder.findRequiredView(source, R.id.tv_f, "field 'tvF'");
        target.tvF = finder.castView(view, R.id.tv_f, "field 'tvF'");
        view = finder.findRequiredView(source, R.id.tv_sa, "field 'tvSa'");
        target.tvSa = finder.castView(view, R.id.tv_sa, "field 'tvSa'");
        // The set-reminder button is looked up only to attach its listener. It has no field, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_set_reminder, "method 'onClickBtnSetReminder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The handler takes no argument, so unlike the row listeners no castParam is
                // needed.
                target.onClickBtnSetReminder();
            }
        });
    }

    /**
     * Nulling each field drops the fragment's references to views of a layout it no longer shows.
     * Listeners attached in bind are not removed, and any fragment code that reads these fields
     * afterwards gets null.
     */
    @Override public void unbind(T target) {
        target.llRemind = null;
        target.line30 = null;
        target.line1 = null;
        target.line2 = null;
        target.lineS = null;
        target.lineM = null;
        target.lineT = null;
        target.lineW = null;
        target.lineTh = null;
        target.lineF = null;
        target.lineSat = null;
        target.tvTimeRange = null;
        target.rangeBar = null;
        target.ll30min = null;
        target.ll1hr = null;
        target.ll2hr = null;
        target.tv30Min = null;
        target.tv1h = null;
        target.tv2h = null;
        target.llSun = null;
        target.llMon = null;
        target.llTue = null;
        target.llWed = null;
        target.llThu = null;
        target.llFri = null;
        target.llSat = null;
        target.tvS = null;
        target.tvM = null;
        target.tvT = null;
        target.tvW = null;
        target.tvTh = null;
        target.tvF = null;
        target.tvSa = null;
    }
}
