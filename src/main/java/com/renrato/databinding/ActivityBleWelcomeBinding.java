/*
 * Declares the typed view references and the viewmodel holder for the activity_ble_welcome layout,
 * plus static factories that create or attach the binding. Every inflate overload and bind passes
 * the layout id to the data-binding library, which builds the concrete subclass. That subclass's
 * constructor fills all final view fields in one super call, and its setViewmodel stores into
 * mViewmodel and schedules a rebind. Callers reach views through the public fields and read the
 * current viewmodel back through getViewmodel.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.ui.connectionmodule.bleWelcome.BleWelcomeViewModel;

/**
 * This class holds a {@link BleWelcomeViewModel} variable named {@code viewmodel}.
 */
public abstract class ActivityBleWelcomeBinding extends ViewDataBinding {

    @Bindable
    protected BleWelcomeViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers (3 in
     * ActivityBleWelcomeBindingImpl); the view arguments are assigned one-to-one to the fields, so
     * callers must pass them in exactly this order.
     */
    protected ActivityBleWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnGpsSettings, Button btnLetsConnect, Button btnSettings, Button btnSkip
            , CardView cardView12, CardView cardView13, CardView cardView14, CardView cardView15
            , ConstraintLayout clRoot, ConstraintLayout constraintLayout10
            , ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout8
            , ConstraintLayout constraintLayout9, ImageView imageView40, ImageView imgLocationMark
            , ImageView imgLocationTickMark, TextView textView104, TextView textView105
            , TextView textView106, TextView textView107, TextView textView108, TextView textView132
            , TextView textView134, TextView txtBluetoothSubtitle, TextView txtLabelCheckYourRenrato
            , TextView txtLabelCheckYourPhone, TextView txtLocationSubtitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGpsSettings = btnGpsSettings;
        this.btnLetsConnect = btnLetsConnect;
        this.btnSettings = btnSettings;
        this.btnSkip = btnSkip;
        this.cardView12 = cardView12;
        this.cardView13 = cardView13;
        this.cardView14 = cardView14;
        this.cardView15 = cardView15;
        this.clRoot = clRoot;
        this.constraintLayout10 = constraintLayout10;
        this.constraintLayout11 = constraintLayout11;
        this.constraintLayout8 = constraintLayout8;
        this.constraintLayout9 = constraintLayout9;
        this.imageView40 = imageView40;
        this.imgLocationMark = imgLocationMark;
        this.imgLocationTickMark = imgLocationTickMark;
        this.textView104 = textView104;
        this.textView105 = textView105;
        this.textView106 = textView106;
        this.textView107 = textView107;
        this.textView108 = textView108;
        this.textView132 = textView132;
        this.textView134 = textView134;
        this.txtBluetoothSubtitle = txtBluetoothSubtitle;
        this.txtLabelCheckYourRenrato = txtLabelCheckYourRenrato;
        this.txtLabelCheckYourPhone = txtLabelCheckYourPhone;
        this.txtLocationSubtitle = txtLocationSubtitle;
        this.view = view;
    }

    @NonNull
    public final Button btnGpsSettings;

    /**
     * Enabled by the subclass only when the welcome screen state reports Bluetooth on, GPS on and
     * a granted location permission.
     */
    @NonNull
    public final Button btnLetsConnect;

    @NonNull
    public final Button btnSettings;

    @NonNull
    public final Button btnSkip;

    @NonNull
    public final CardView cardView12;

    @NonNull
    public final CardView cardView13;

    @NonNull
    public final CardView cardView14;

    @NonNull
    public final CardView cardView15;

    /**
     * The subclass passes bindings[0] here, so this is the layout's root view.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout constraintLayout10;

    @NonNull
    public final ConstraintLayout constraintLayout11;

    @NonNull
    public final ConstraintLayout constraintLayout8;

    @NonNull
    public final ConstraintLayout constraintLayout9;

    /**
     * Shown or hidden by the subclass according to the viewmodel's Bluetooth-enabled LiveData.
     */
    @NonNull
    public final ImageView imageView40;

    @NonNull
    public final ImageView imgLocationMark;

    @NonNull
    public final ImageView imgLocationTickMark;

    /**
     * Receives the welcome text the subclass formats from the user's first name.
     */
    @NonNull
    public final TextView textView104;

    @NonNull
    public final TextView textView105;

    @NonNull
    public final TextView textView106;

    @NonNull
    public final TextView textView107;

    @NonNull
    public final TextView textView108;

    @NonNull
    public final TextView textView132;

    @NonNull
    public final TextView textView134;

    @NonNull
    public final TextView txtBluetoothSubtitle;

    @NonNull
    public final TextView txtLabelCheckYourRenrato;

    @NonNull
    public final TextView txtLabelCheckYourPhone;

    @NonNull
    public final TextView txtLocationSubtitle;

    @NonNull
    public final View view;

    /**
     * Implementations store the viewmodel and schedule a rebind; passing null makes the next bind
     * treat every LiveData value as absent.
     */
    public abstract void setViewmodel(@Nullable BleWelcomeViewModel viewmodel);

    /**
     * Null until setViewmodel is first called; afterwards it returns the last value set.
     */
    @Nullable
    public BleWelcomeViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default binding component; when attachToRoot is false, root only supplies layout
     * parameters for the inflated view.
     */
    @NonNull
    public static ActivityBleWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBleWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // inflateInternal inflates activity_ble_welcome and binds it, returning the concrete
        // subclass typed as this class.
        return ViewDataBinding.<ActivityBleWelcomeBinding>inflateInternal(inflater, com.renrato.R.layout.activity_ble_welcome, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is not attached to any view group.
     */
    @NonNull
    public static ActivityBleWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBleWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBleWelcomeBinding>inflateInternal(inflater, com.renrato.R.layout.activity_ble_welcome, null, false, component);
    }

    /**
     * Binds a view that is already inflated; the view must be the root of activity_ble_welcome for
     * the layout id below to match.
     */
    public static ActivityBleWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBleWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class for this layout id, and its result is cast to this
        // type.
        return (ActivityBleWelcomeBinding)bind(component, view, com.renrato.R.layout.activity_ble_welcome);
    }
}
