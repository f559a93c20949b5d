/*
 * The link runs in this order: onStartCommand starts it from the session's stored address, and
 * connect opens the GATT client. The callback then moves through connected, service discovery, one
 * descriptor write per notifying characteristic, and finally each changed value. The gatt handle,
 * the status and the toNotify queue are shared by the public methods and the callback. The static
 * instance lets other components call those methods without binding. close releases everything and
 * is also the first step of every connect, so the field never holds two links.
 */
package com.renrato;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;

import java.util.ArrayDeque;
import java.util.UUID;

/**
 * The older app's BLE link to the chosen Renrato (the MAC address in the session): started, it
 * connects; once connected it switches on the notifications of the Renrato service's
 * characteristics and broadcasts each value (ACTION_DATA_AVAILABLE with EXTRA_UUID and the
 * little-endian number in EXTRA_DATA) and every status change (ACTION_STATUS, EXTRA_STATUS:
 * 0 disconnected, 1 connecting, 2 connected). The running instance is reachable through
 * getServiceObject.
 */
public class BluetoothLeService extends Service {

    private static final String TAG = "BluetoothLeService";

    public static final String ACTION_STATUS = "com.renrato.BluetoothLeService.ACTION_STATUS";
    public static final String ACTION_DATA_AVAILABLE = "com.renrato.BluetoothLeService.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_UUID = "uuid";
    public static final String EXTRA_DATA = "data";

    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 2;

    public static final UUID RENRATO_SERVICE = UUID.fromString("00001730-2927-efef-cdab-eba0fe583711");
    public static final UUID RPM = UUID.fromString("00001731-2927-efef-cdab-eba0fe583711");
    public static final UUID BATTERY = UUID.fromString("00001732-2927-efef-cdab-eba0fe583711");
    public static final UUID BREAK_POSITION = UUID.fromString("00001733-2927-efef-cdab-eba0fe583711");
    public static final UUID REVOLUTIONS = UUID.fromString("00001734-2927-efef-cdab-eba0fe583711");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Set in onCreate and cleared in onDestroy, so getServiceObject returns null whenever the
     * service is not alive.
     */
    private static BluetoothLeService instance;

    private BluetoothGatt gatt;
    private int status = STATUS_DISCONNECTED;
    /**
     * Characteristics still waiting for their notification to be switched on. Filled on discovery,
     * drained by nextNotification, emptied by close.
     */
    private final ArrayDeque<BluetoothGattCharacteristic> toNotify = new ArrayDeque<>();

    public static BluetoothLeService getServiceObject() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only a disconnected service starts a new link, so repeated starts while connecting or
        // connected leave the current link alone. START_STICKY asks the system to recreate the
        // service if it is killed.
        if (status == STATUS_DISCONNECTED) connect(new SessionManager(this).getRenratoMacAddress());
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound; callers reach it through getServiceObject.
        return null;
    }

    @Override
    public void onDestroy() {
        close();
        instance = null;
        super.onDestroy();
    }

    public int getStatus() {
        return status;
    }

    /** Connects to the device with this address; false without Bluetooth or an address. */
    public boolean connect(String address) {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // A missing Bluetooth service or adapter, an empty address, or one that fails the
        // adapter's format check all return false without touching the current link.
        if (adapter == null || TextUtils.isEmpty(address) || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        // Dropping any previous link keeps a single GATT client. When a link was live, this
        // broadcasts DISCONNECTED before the CONNECTING below.
        close();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        setStatus(STATUS_CONNECTING);
        // autoConnect false asks for a direct connection attempt; results arrive on callback, not
        // here.
        gatt = device.connectGatt(this, false, callback);
        return true;
    }

    public void disconnect() {
        // Keeps the gatt object. The callback's STATE_DISCONNECTED sets the status, and only close
        // releases the handle.
        if (gatt != null) gatt.disconnect();
    }

    public void close() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        toNotify.clear();
        setStatus(STATUS_DISCONNECTED);
    }

    private void setStatus(int newStatus) {
        // An unchanged status is not broadcast again. setPackage keeps the broadcast inside this
        // app.
        if (status == newStatus) return;
        status = newStatus;
        sendBroadcast(new Intent(ACTION_STATUS).putExtra(EXTRA_STATUS, newStatus).setPackage(getPackageName()));
    }

    /** Switches on the notifications one at a time: GATT takes one request at a time. */
    private void nextNotification() {
        BluetoothGattCharacteristic characteristic = toNotify.poll();
        if (characteristic == null || gatt == null) return;
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        // A characteristic without the configuration descriptor is skipped at once, because no
        // write callback would come to move the chain on.
        if (descriptor == null) {
            nextNotification();
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // A refused write produces no onDescriptorWrite, so the chain moves on directly. An
        // accepted write continues from that callback.
        if (!gatt.writeDescriptor(descriptor)) nextNotification();
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int gattStatus, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                setStatus(STATUS_CONNECTED);
                // The link counts as connected before discovery; onServicesDiscovered continues
                // from here.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // gattStatus is only logged; a disconnect of any cause just sets the status and
                // leaves gatt for close.
                Logger.d(TAG, "disconnected, status " + gattStatus);
                setStatus(STATUS_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int gattStatus) {
            BluetoothGattService service = g.getService(RENRATO_SERVICE);
            // Without the Renrato service nothing is queued, and the status stays CONNECTED with
            // no data arriving.
            if (service == null) return;
            // A repeated discovery starts a fresh queue instead of adding the same characteristics
            // twice.
            toNotify.clear();
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    toNotify.add(characteristic);
                }
            }
            nextNotification();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int gattStatus) {
            // Runs whatever the write's status, so one failed descriptor does not stall the rest.
            nextNotification();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            if (value == null) return;
            int number = 0;
            // Reads up to four bytes, least significant first. The 0xFF mask stops a negative byte
            // from sign-extending over the higher bits. Bytes 0x10 0x27 give 16 + (39 << 8) =
            // 10000. A fourth byte of 0x80 or more yields a negative int, and bytes past the
            // fourth are ignored.
            for (int i = 0; i < Math.min(4, value.length); i++) number |= (value[i] & 0xFF) << (8 * i);
            sendBroadcast(new Intent(ACTION_DATA_AVAILABLE)
                    .putExtra(EXTRA_UUID, characteristic.getUuid().toString())
                    .putExtra(EXTRA_DATA, number)
                    .setPackage(getPackageName()));
        }
    };
}
