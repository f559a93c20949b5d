/*
 * Drives the Bluetooth welcome screen from a BleWelcomeViewModel by watching three LiveData values
 * on it: the user, a Bluetooth-enabled flag and a combined welcome screen state. The user's first
 * name fills the welcome text, the flag picks the Bluetooth icon, its content description and
 * whether imageView40 shows, and the state enables the connect button only when Bluetooth, GPS and
 * a granted location permission all hold. Each trigger sets a bit in mDirtyFlags and requests a
 * rebind; executeBindings then re-reads only the LiveData whose bits are set and writes the
 * matching views.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.R;
import com.renrato.ui.connectionmodule.bleWelcome.PermissionResult;
import com.renrato.ui.connectionmodule.bleWelcome.WelcomeScreenState;

public class ActivityBleWelcomeBindingImpl extends ActivityBleWelcomeBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the 29-entry bindings array; slots 0 to 4 are not
     * listed because they hold the tagged views: the root and the four views executeBindings
     * writes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.txtLabelCheckYourPhone, 6);
        sViewsWithIds.put(R.id.constraintLayout9, 7);
        sViewsWithIds.put(R.id.cardView13, 8);
        sViewsWithIds.put(R.id.textView106, 9);
        sViewsWithIds.put(R.id.txtBluetoothSubtitle, 10);
        sViewsWithIds.put(R.id.btnSettings, 11);
        sViewsWithIds.put(R.id.constraintLayout11, 12);
        sViewsWithIds.put(R.id.cardView15, 13);
        sViewsWithIds.put(R.id.imgLocationMark, 14);
        sViewsWithIds.put(R.id.imgLocationTickMark, 15);
        sViewsWithIds.put(R.id.textView108, 16);
        sViewsWithIds.put(R.id.txtLocationSubtitle, 17);
        sViewsWithIds.put(R.id.btnGpsSettings, 18);
        sViewsWithIds.put(R.id.txtLabelCheckYourRenrato, 19);
        sViewsWithIds.put(R.id.constraintLayout10, 20);
        sViewsWithIds.put(R.id.cardView14, 21);
        sViewsWithIds.put(R.id.textView107, 22);
        sViewsWithIds.put(R.id.textView134, 23);
        sViewsWithIds.put(R.id.constraintLayout8, 24);
        sViewsWithIds.put(R.id.cardView12, 25);
        sViewsWithIds.put(R.id.textView105, 26);
        sViewsWithIds.put(R.id.textView132, 27);
        sViewsWithIds.put(R.id.btnSkip, 28);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Pending work bits: 0x1 user changed, 0x2 Bluetooth flag changed, 0x4 screen state changed,
     * 0x8 viewmodel replaced, 0x10 full invalidate. It starts as all ones, but the constructor's
     * invalidateAll sets it to 0x10 before any bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityBleWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, covering slots 0 through 28 as used by the id
        // table and tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityBleWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData slots, matching local field ids 0 to 2; each cast index must agree
        // with the id table and the superclass parameter order.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[28]
                , (androidx.cardview.widget.CardView) bindings[25]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[21]
                , (androidx.cardview.widget.CardView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[5]
        );
        // The five tagged views have their layout tags cleared once found, and setRootTag attaches
        // this binding to the root.
        this.btnLetsConnect.setTag(null);
        this.clRoot.setTag(null);
        this.imageView40.setTag(null);
        // The Bluetooth icon has no public field in the superclass, so it is kept here for
        // executeBindings.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView104.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside all three masks 0x19, 0x1a and 0x1c, so this one bit refreshes
            // every view group.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any trigger until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the id of the "viewmodel" variable
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.connectionmodule.bleWelcome.BleWelcomeViewModel) variable);
        } else {
            // Unknown variable ids are refused with false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.connectionmodule.bleWelcome.BleWelcomeViewModel Viewmodel) {
        // Stored before the rebind request so the bind reads the new viewmodel; bit 0x8 makes all
        // three LiveData be read and re-registered from it.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 user, 1 Bluetooth flag,
        // 2 screen state; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelUser((androidx.lifecycle.LiveData<com.renrato.data.db.entities.User>) object, fieldId);
            case 1:
                return onChangeViewmodelIsBleEnabledLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewmodelWelcomeScreenState((androidx.lifecycle.MediatorLiveData<com.renrato.ui.connectionmodule.bleWelcome.WelcomeScreenState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelUser(androidx.lifecycle.LiveData<com.renrato.data.db.entities.User> ViewmodelUser, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; only it sets bit 0x1 and returns
        // true so the superclass schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelIsBleEnabledLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsBleEnabledLive, int fieldId) {
        // Same rule as for the user, setting bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelWelcomeScreenState(androidx.lifecycle.MediatorLiveData<com.renrato.ui.connectionmodule.bleWelcome.WelcomeScreenState> ViewmodelWelcomeScreenState, int fieldId) {
        // Same rule again, setting bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so triggers that arrive mid-bind set new bits and
        // cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.connectionmodule.bleWelcome.BleWelcomeViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelUserFirstName = null;
        com.renrato.data.db.entities.User viewmodelUserGetValue = null;
        android.graphics.drawable.Drawable viewmodelIsBleEnabledLiveBoolean0MboundView2AndroidDrawableIcBluetoothConnectedMboundView2AndroidDrawableIcBluetoothDisabled = null;
        androidx.lifecycle.MediatorLiveData<WelcomeScreenState> viewmodelWelcomeScreenState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsBleEnabledLive = null;
        boolean viewmodelWelcomeScreenStateGpsEnabled = false;
        // Overwritten with the LiveData's value when one exists, which may be null; safeUnbox
        // below turns null into false.
        java.lang.Boolean viewmodelIsBleEnabledLiveGetValue = false;
        boolean viewmodelWelcomeScreenStateBleEnabled = false;
        com.renrato.ui.connectionmodule.bleWelcome.WelcomeScreenState viewmodelWelcomeScreenStateGetValue = null;
        androidx.lifecycle.LiveData<com.renrato.data.db.entities.User> viewmodelUser = null;
        java.lang.String textView104AndroidStringResWelcomeString = null;
        int viewmodelIsBleEnabledLiveBooleanTrueImageView40AndroidVISIBLEImageView40AndroidGONE = 0;
        java.lang.String viewmodelIsBleEnabledLiveBooleanTrueMboundView2AndroidStringResContentBleConnectImageMboundView2AndroidStringResContentBleDisconnectImage = null;

        boolean viewmodelWelcomeScreenStateLocationPermissionPERMISSIONGRANTED = false;
        boolean viewmodelIsBleEnabledLive1 = false;
        com.renrato.ui.connectionmodule.bleWelcome.PermissionResult viewmodelWelcomeScreenStateLocationPermission = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x1|0x8|0x10: the welcome text is rebuilt on a user change, a viewmodel
            // change or a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.user
                    viewmodelUser = viewmodel.getUser();
                }
                // With no viewmodel the LiveData is null, which clears the observer in slot 0.
                updateLiveDataRegistration(0, viewmodelUser);

                // read viewmodel.user.getValue()
                if (viewmodelUser != null) {
                    viewmodelUserGetValue = viewmodelUser.getValue();
                }
                // read viewmodel.user.getValue().getFirst_name()
                if (viewmodelUserGetValue != null) {
                    viewmodelUserFirstName = viewmodelUserGetValue.getFirst_name();
                }

                // read String.format(@string/res_welcome, viewmodel.user.getValue().getFirst_name())
                textView104AndroidStringResWelcomeString = java.lang.String.format(textView104.getResources().getString(R.string.res_welcome), viewmodelUserFirstName);
            }

            // 0x1a is 0x2|0x8|0x10 and covers the icon, its description and imageView40.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isBleEnabledLive
                    viewmodelIsBleEnabledLive = viewmodel.isBleEnabledLive();
                }
                updateLiveDataRegistration(1, viewmodelIsBleEnabledLive);

                if (viewmodelIsBleEnabledLive != null) {
                    // read viewmodel.isBleEnabledLive.getValue()
                    viewmodelIsBleEnabledLiveGetValue = viewmodelIsBleEnabledLive.getValue();
                }
                // read safeUnbox(viewmodel.isBleEnabledLive.getValue())
                viewmodelIsBleEnabledLive1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsBleEnabledLiveGetValue);

                // These three pairs of branch bits are set only in the local copy and are not
                // tested again in this method.
                if(viewmodelIsBleEnabledLive1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(viewmodelIsBleEnabledLive1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(viewmodelIsBleEnabledLive1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // Example: a flag value of true gives VISIBLE, the connected icon and the connect
                // description; false, null or no viewmodel gives GONE, the disabled icon and the
                // disconnect description.
                viewmodelIsBleEnabledLiveBooleanTrueImageView40AndroidVISIBLEImageView40AndroidGONE = ((viewmodelIsBleEnabledLive1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewmodelIsBleEnabledLiveBooleanTrueMboundView2AndroidStringResContentBleConnectImageMboundView2AndroidStringResContentBleDisconnectImage = ((viewmodelIsBleEnabledLive1) ? (mboundView2.getResources().getString(R.string.content_ble_connect_image)) : (mboundView2.getResources().getString(R.string.content_ble_disconnect_image)));
                viewmodelIsBleEnabledLiveBoolean0MboundView2AndroidDrawableIcBluetoothConnectedMboundView2AndroidDrawableIcBluetoothDisabled = ((viewmodelIsBleEnabledLive1) ? (getDrawableFromResource(mboundView2, R.drawable.ic_bluetooth_connected)) : (getDrawableFromResource(mboundView2, R.drawable.ic_bluetooth_disabled)));
            }

            // 0x1c is 0x4|0x8|0x10 and covers the connect button.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.welcomeScreenState
                    viewmodelWelcomeScreenState = viewmodel.getWelcomeScreenState();
                }
                // Slot 2 observes the MediatorLiveData; a null viewmodel unregisters it, and a
                // null state value leaves all three checks false.
                updateLiveDataRegistration(2, viewmodelWelcomeScreenState);

                // read viewmodel.welcomeScreenState.getValue()
                if (viewmodelWelcomeScreenState != null) {
                    viewmodelWelcomeScreenStateGetValue = viewmodelWelcomeScreenState.getValue();
                }

                // read welcomeScreenState.isBleEnabled()
                if (viewmodelWelcomeScreenStateGetValue != null) {
                    viewmodelWelcomeScreenStateBleEnabled = viewmodelWelcomeScreenStateGetValue.isBleEnabled();
                }
                // Bit 0x400 marks Bluetooth as on for this pass; only then is isGpsEnabled read
                // below.
                if(viewmodelWelcomeScreenStateBleEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // GPS state is only read while Bluetooth is enabled
                if ((dirtyFlags & 0x400L) != 0) {
                    // read welcomeScreenState.isGpsEnabled()
                    if (viewmodelWelcomeScreenStateGetValue != null) {
                        viewmodelWelcomeScreenStateGpsEnabled = viewmodelWelcomeScreenStateGetValue.isGpsEnabled();
                    }
                }

                // read (welcomeScreenState.isBleEnabled()) ? (welcomeScreenState.isGpsEnabled()) : (false)
                viewmodelWelcomeScreenStateGpsEnabled = ((viewmodelWelcomeScreenStateBleEnabled) ? (viewmodelWelcomeScreenStateGpsEnabled) : (false));
                // GPS has already been forced to false when Bluetooth is off; bit 0x4000 then
                // gates the permission read the same way.
                if(viewmodelWelcomeScreenStateGpsEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // the location permission is only read while GPS is enabled
                if ((dirtyFlags & 0x4000L) != 0) {

                    // read welcomeScreenState.getLocationPermission()
                    if (viewmodelWelcomeScreenStateGetValue != null) {
                        // The permission is read only after both switches pass; a null permission
                        // compares unequal to PERMISSION_GRANTED.
                        viewmodelWelcomeScreenStateLocationPermission = viewmodelWelcomeScreenStateGetValue.getLocationPermission();
                    }

                    // read welcomeScreenState.getLocationPermission() == PermissionResult.PERMISSION_GRANTED
                    viewmodelWelcomeScreenStateLocationPermissionPERMISSIONGRANTED = (viewmodelWelcomeScreenStateLocationPermission) == (PermissionResult.PERMISSION_GRANTED);
                }
                // read ((welcomeScreenState.isBleEnabled()) ? (welcomeScreenState.isGpsEnabled()) : (false)) ? (welcomeScreenState.getLocationPermission() == PermissionResult.PERMISSION_GRANTED) : (false)
                viewmodelWelcomeScreenStateLocationPermissionPERMISSIONGRANTED = ((viewmodelWelcomeScreenStateGpsEnabled) ? (viewmodelWelcomeScreenStateLocationPermissionPERMISSIONGRANTED) : (false));
            }
        }

        // Example: Bluetooth on, GPS on and PERMISSION_GRANTED enables the button; Bluetooth off
        // disables it without reading GPS or the permission.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnLetsConnect.setEnabled(viewmodelWelcomeScreenStateLocationPermissionPERMISSIONGRANTED);
        }
        // These views follow isBleEnabledLive, not the isBleEnabled value inside the screen state,
        // so the icon and the button read two separate sources.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.imageView40.setVisibility(viewmodelIsBleEnabledLiveBooleanTrueImageView40AndroidVISIBLEImageView40AndroidGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewmodelIsBleEnabledLiveBoolean0MboundView2AndroidDrawableIcBluetoothConnectedMboundView2AndroidDrawableIcBluetoothDisabled);
            // The content description is written only when getBuildSdkInt reports level 4 or
            // higher.
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(viewmodelIsBleEnabledLiveBooleanTrueMboundView2AndroidStringResContentBleConnectImageMboundView2AndroidStringResContentBleDisconnectImage);
            }
        }
        // The welcome text is written only when the user group was recomputed, so other triggers
        // leave it untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView104, textView104AndroidStringResWelcomeString);
        }
    }
}
