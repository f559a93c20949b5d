/*
 * Turns a Renrato entity into a device row. The display name goes to textView135 and the battery
 * text to tvPercent. btnConnect, btnConnectDisconnect and imageView2 get a background, label, text
 * colour and icon, all picked by one unboxed connected flag. setRenrato and invalidateAll set
 * dirty bits and request a rebind. executeBindings computes every value from one snapshot of
 * mRenrato and writes all six views in one block. ivBattery, ivBatterySrc, progressBar and the
 * other id-only views are exposed as fields but never written here.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.R;

/**
 * Shows a Renrato row with its name, battery percentage, and connect or disconnect controls. The
 * controls' text, colour, background and icon all follow renrato.connected.
 */
public class RowRenratoBindingImpl extends RowRenratoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 11 are views with an id but no binding expression. Slots 0 to 5 are the root
        // and the five bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.cardView16, 6);
        sViewsWithIds.put(R.id.tvConnectionDesc, 7);
        sViewsWithIds.put(R.id.ivBattery, 8);
        sViewsWithIds.put(R.id.ivBatterySrc, 9);
        sViewsWithIds.put(R.id.imageView10, 10);
        // This id comes from com.facebook.R, not the app's R. The progress bar in row_renrato must
        // carry that id, or slot 11 is never filled.
        sViewsWithIds.put(com.facebook.R.id.progress_bar, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowRenratoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, one per numbered view from 0 to 11, root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowRenratoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must match that view's slot, for example imageView2 at 1, tvPercent
        // at 3 and progressBar at 11. A mismatch fails the cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // These tags existed only so the bound views could be found. Clearing them frees the tags,
        // and setRootTag then attaches this binding to the root.
        this.btnConnect.setTag(null);
        this.btnConnectDisconnect.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView135.setTag(null);
        this.tvPercent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags rather than adding to them loses nothing, because any bit in
                // 0x3 already recomputes every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags, and again after any setter or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id this class passes to notifyPropertyChanged for renrato. Other ids return
        // false.
        if (4 == variableId) {
            setRenrato((com.renrato.data.db.entities.Renrato) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRenrato(@Nullable com.renrato.data.db.entities.Renrato Renrato) {
        // The entity is stored before the dirty bit is set, so the scheduled rebind reads the new
        // value.
        this.mRenrato = Renrato;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change inside a Renrato object, such as connected flipping,
        // shows only after setRenrato or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setRenrato call during binding
            // starts a fresh pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean renratoConnected = null;
        android.graphics.drawable.Drawable btnConnectAndroidDrawableBtnBgWhiteDarkThemeSupportBoolean0RenratoConnected = null;
        java.lang.String renratoBatteryPerc = null;
        java.lang.String renratoRenratoDisplayName = null;
        com.renrato.data.db.entities.Renrato renrato = mRenrato;
        // One primitive flag, computed once, drives all four connected-dependent values below, so
        // they cannot disagree.
        boolean androidxDatabindingViewDataBindingSafeUnboxRenratoConnected = false;
        android.graphics.drawable.Drawable imageView2Boolean0RenratoConnected = null;
        java.lang.String btnConnectDisconnectAndroidStringDisconnectAndroidStringConnectBoolean0RenratoConnected = null;
        int btnConnectDisconnectAndroidColorRedAndroidColorFixWhiteBoolean0RenratoConnected = 0;
        boolean renratoBatteryPercNull = false;
        java.lang.String tvPercentRenratoBatteryPercNullString = null;

        // A new renrato (0x1) or invalidateAll (0x2) recomputes every value; there are no partial
        // updates.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null renrato or a null connected value becomes false through safeUnbox. The row
                // then shows the disconnected state: "connect" text in fix_white, the
                // btn_bg_primary background and the ic_bluetooth_disabled icon.
                if (renrato != null) {
                    // read renrato.connected
                    renratoConnected = renrato.getConnected();
                    // read renrato.batteryPerc
                    renratoBatteryPerc = renrato.getBatteryPerc();
                    // read renrato.renrato_display_name
                    renratoRenratoDisplayName = renrato.getRenrato_display_name();
                }


                // read safeUnbox(renrato.connected)
                androidxDatabindingViewDataBindingSafeUnboxRenratoConnected = androidx.databinding.ViewDataBinding.safeUnbox(renratoConnected);
                // read renrato.batteryPerc == null
                renratoBatteryPercNull = (renratoBatteryPerc) == (null);
            // The branch bits only record which resources were chosen. The writes below depend
            // solely on the 0x3 mask.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxRenratoConnected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                if(androidxDatabindingViewDataBindingSafeUnboxRenratoConnected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Bits 0x10 and 0x20 record whether batteryPerc was present; tvPercent shows "" when
            // it is null.
            if((dirtyFlags & 0x3L) != 0) {
                if(renratoBatteryPercNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(renrato.connected) ? @drawable/btn_bg_white_dark_theme_support : @drawable/btn_bg_primary
                btnConnectAndroidDrawableBtnBgWhiteDarkThemeSupportBoolean0RenratoConnected = androidxDatabindingViewDataBindingSafeUnboxRenratoConnected ? getDrawableFromResource(btnConnect, R.drawable.btn_bg_white_dark_theme_support) : getDrawableFromResource(btnConnect, R.drawable.btn_bg_primary);
                // read safeUnbox(renrato.connected) ? @string/disconnect : @string/connect
                btnConnectDisconnectAndroidStringDisconnectAndroidStringConnectBoolean0RenratoConnected = androidxDatabindingViewDataBindingSafeUnboxRenratoConnected ? btnConnectDisconnect.getResources().getString(R.string.disconnect) : btnConnectDisconnect.getResources().getString(R.string.connect);
                // read safeUnbox(renrato.connected) ? @color/red : @color/fix_white
                btnConnectDisconnectAndroidColorRedAndroidColorFixWhiteBoolean0RenratoConnected = androidxDatabindingViewDataBindingSafeUnboxRenratoConnected ? getColorFromResource(btnConnectDisconnect, R.color.red) : getColorFromResource(btnConnectDisconnect, R.color.fix_white);
                // read safeUnbox(renrato.connected) ? @drawable/ic_bluetooth_connected : @drawable/ic_bluetooth_disabled
                imageView2Boolean0RenratoConnected = androidxDatabindingViewDataBindingSafeUnboxRenratoConnected ? getDrawableFromResource(imageView2, R.drawable.ic_bluetooth_connected) : getDrawableFromResource(imageView2, R.drawable.ic_bluetooth_disabled);
                // read renrato.batteryPerc == null ? "" : renrato.batteryPerc
                tvPercentRenratoBatteryPercNullString = (renratoBatteryPercNull) ? ("") : (renratoBatteryPerc);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: connected true and batteryPerc "80" give the
            // btn_bg_white_dark_theme_support background, disconnect text in red, the
            // ic_bluetooth_connected icon and "80" in tvPercent. The same entity with batteryPerc
            // null leaves tvPercent empty.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnConnect, btnConnectAndroidDrawableBtnBgWhiteDarkThemeSupportBoolean0RenratoConnected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConnectDisconnect, btnConnectDisconnectAndroidStringDisconnectAndroidStringConnectBoolean0RenratoConnected);
            // The colour is an int already resolved by getColorFromResource, set directly on the
            // view rather than through an adapter.
            this.btnConnectDisconnect.setTextColor(btnConnectDisconnectAndroidColorRedAndroidColorFixWhiteBoolean0RenratoConnected);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView2, imageView2Boolean0RenratoConnected);
            // A null renrato or null display name is passed unchanged to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView135, renratoRenratoDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercent, tvPercentRenratoBatteryPercNullString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): renrato
        flag 1 (0x2L): null
        flags 2, 6, 8, 10 (0x4L, 0x40L, 0x100L, 0x400L): renrato.connected is false
        flags 3, 7, 9, 11 (0x8L, 0x80L, 0x200L, 0x800L): renrato.connected is true
        flag 4 (0x10L): renrato.batteryPerc != null
        flag 5 (0x20L): renrato.batteryPerc == null
    flag mapping end*/
}
