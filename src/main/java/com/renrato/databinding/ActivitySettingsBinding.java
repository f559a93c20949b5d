/*
 * Declares the view handles and the viewmodel slot for the settings layout, plus the static entry
 * points that create or attach a binding for it. Every view field is final and filled once by the
 * constructor, which a subclass calls; mViewmodel is the only field that changes later, and it is
 * set through the abstract setViewmodel. The inflate overloads inflate R.layout.activity_settings,
 * and the bind overloads wrap a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.renrato.R;
import com.renrato.ui.home.more.settings.SettingsViewModel;

/**
 * Instances come from inflate or bind, not from direct construction; a concrete subclass supplies
 * setViewmodel and passes the views found in the layout to the constructor.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    /**
     * View fields are public and final, so callers can read and change the views but cannot swap
     * them for other views.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final View myRenratoSeparator;
    @NonNull
    public final SegmentedButtonGroup sbgDistance;
    @NonNull
    public final SegmentedButtonGroup sbgTheme;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final SwitchCompat switchCompat3;
    @NonNull
    public final SwitchCompat switchCompat5;
    @NonNull
    public final SwitchCompat switchCompat6;
    @NonNull
    public final SwitchCompat switchCompatGeneral;
    @NonNull
    public final TextView textView130;
    @NonNull
    public final TextView textView131;
    @NonNull
    public final TextView textView30;
    @NonNull
    public final TextView textView31;
    @NonNull
    public final TextView textView34;
    @NonNull
    public final TextView textView35;
    @NonNull
    public final TextView textView36;
    @NonNull
    public final TextView textView37;
    @NonNull
    public final TextView textView38;
    @NonNull
    public final TextView textView39;
    @NonNull
    public final TextView textView41;
    @NonNull
    public final TextView textView42;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView textView46;
    @NonNull
    public final TextView textView47;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvBlockedMember;
    @NonNull
    public final TextView txtMyCubbi;
    @NonNull
    public final TextView txtMyRenratoName;
    @NonNull
    public final TextView txtMyRenratoSubText;
    @NonNull
    public final View view10;
    @NonNull
    public final View view11;
    @NonNull
    public final View view29;
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;
    @NonNull
    public final View view6;
    @NonNull
    public final View view7;
    @NonNull
    public final View view9;
    @Bindable
    protected SettingsViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; every
     * other parameter is stored one-to-one in the field of the same name.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, ConstraintLayout constraintLayout4,
        ConstraintLayout constraintLayout6, ImageView imageView10, View myRenratoSeparator,
        SegmentedButtonGroup sbgDistance, SegmentedButtonGroup sbgTheme, SwitchCompat switchCompat,
        SwitchCompat switchCompat3, SwitchCompat switchCompat5, SwitchCompat switchCompat6,
        SwitchCompat switchCompatGeneral, TextView textView130, TextView textView131,
        TextView textView30, TextView textView31, TextView textView34, TextView textView35,
        TextView textView36, TextView textView37, TextView textView38, TextView textView39,
        TextView textView41, TextView textView42, TextView textView43, TextView textView44,
        TextView textView46, TextView textView47, Toolbar toolbar, TextView toolbarTitle,
        TextView tvBlockedMember, TextView txtMyCubbi, TextView txtMyRenratoName,
        TextView txtMyRenratoSubText, View view10, View view11, View view29, View view4, View view5,
        View view6, View view7, View view9) {
        // Java requires this call first, so the base class records the component, root and
        // observer slot count before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout6 = constraintLayout6;
        this.imageView10 = imageView10;
        this.myRenratoSeparator = myRenratoSeparator;
        this.sbgDistance = sbgDistance;
        this.sbgTheme = sbgTheme;
        this.switchCompat = switchCompat;
        this.switchCompat3 = switchCompat3;
        this.switchCompat5 = switchCompat5;
        this.switchCompat6 = switchCompat6;
        this.switchCompatGeneral = switchCompatGeneral;
        this.textView130 = textView130;
        this.textView131 = textView131;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView41 = textView41;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvBlockedMember = tvBlockedMember;
        this.txtMyCubbi = txtMyCubbi;
        this.txtMyRenratoName = txtMyRenratoName;
        this.txtMyRenratoSubText = txtMyRenratoSubText;
        this.view10 = view10;
        this.view11 = view11;
        this.view29 = view29;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view9 = view9;
    }

    /**
     * Left to the subclass, which decides how a new viewmodel reaches mViewmodel and the views.
     */
    public abstract void setViewmodel(@Nullable SettingsViewModel Viewmodel);

    /**
     * Returns the stored reference as is: null before any viewmodel is set, or after null has been
     * set.
     */
    @Nullable
    public SettingsViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the component overload, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root, as with
        // LayoutInflater.inflate.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout on its own, so its root layout
        // params are not resolved against any parent.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }
    public static ActivitySettingsBinding bind(@NonNull View view) {
        // For a view already inflated from activity_settings, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for view, and the result is
        // cast to this type.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
