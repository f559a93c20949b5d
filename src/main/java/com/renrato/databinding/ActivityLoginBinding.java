/*
 * Abstract binding for the login layout that holds final references to its views and the @Bindable
 * viewmodel field. A subclass constructor supplies the views and implements setViewmodel. The
 * static inflate and bind methods build or attach the binding for R.layout.activity_login, using
 * either an explicit binding component or DataBindingUtil's default one.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.auth.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout clRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText2;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivForgotPassword;
    @NonNull
    public final ImageView ivSignup;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPassword;
    @NonNull
    public final View view;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    /**
     * Null until the subclass's setViewmodel stores a value, and getViewmodel returns whatever is
     * stored at that point.
     */
    @Bindable
    protected LoginViewModel mViewmodel;

    /**
     * _localFieldCount is passed unchanged to the superclass, where it sets how many
     * observed-field slots the subclass can register.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin
        , androidx.coordinatorlayout.widget.CoordinatorLayout clRoot
        , androidx.appcompat.widget.AppCompatEditText editText
        , androidx.appcompat.widget.AppCompatEditText editText2
        , ImageView imageView
        , ImageView ivBack
        , ImageView ivForgotPassword
        , ImageView ivSignup
        , ProgressBar progressBar
        , TextView textView3
        , TextView textView4
        , TextView textView5
        , TextView textView6
        , com.google.android.material.textfield.TextInputLayout tilEmail
        , com.google.android.material.textfield.TextInputLayout tilPassword
        , View view
        , View view2
        , View view3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.clRoot = clRoot;
        this.editText = editText;
        this.editText2 = editText2;
        this.imageView = imageView;
        this.ivBack = ivBack;
        this.ivForgotPassword = ivForgotPassword;
        this.ivSignup = ivSignup;
        this.progressBar = progressBar;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tilEmail = tilEmail;
        this.tilPassword = tilPassword;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }
    /**
     * The implementation is expected to store the value in mViewmodel and schedule a rebind.
     */
    public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);
    @Nullable
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Same as the four-argument form, but it uses DataBindingUtil's default binding component.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_login into the given parent and returns the matching
        // binding, cast to this type.
        return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the inflated view is not attached to any
        // parent.
        return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    /**
     * Binds an already inflated view from activity_login instead of inflating a new one.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view under the activity_login layout id.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
