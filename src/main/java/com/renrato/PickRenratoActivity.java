/*
 * Lists Renrato BLE devices so the user can pick one to connect to or disconnect from. Once
 * location permission is granted, onGetPermission builds the adapter, seeds it with matching
 * GATT-connected devices and checks location services. onResume then scans at once and again every
 * five seconds through a CountDownTimer, and each scan is stopped after SCAN_PERIOD. Results reach
 * the list on the UI thread and are kept in mLeDevices, which the activity and its adapter share.
 * Checking a row sets isConnected and selectedRenratoPosition, which onClickBtnConnect reads to
 * disconnect, open the naming screen or store the device in the session.
 */
package com.renrato;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.database.DBHelper;
import com.renrato.utils.Logger;
import com.renrato.utils.MyCustomAnimation;
import com.renrato.views.customsinglechoice.CheckableRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking a Renrato from nearby BLE devices or ones already connected over GATT.
 * Selecting a row enables the Connect button; the row of the stored MAC address turns it into
 * Disconnect.
 */
public class PickRenratoActivity extends BaseActivity {

	private static final String TAG = "PickRenratoActivity";
	private BluetoothAdapter mBluetoothAdapter;
	/**
	 * True from startLeScan until its stop. onClickBtnConnect reads it to stop a running scan
	 * before opening the naming screen.
	 */
	private boolean mScanning;
	/**
	 * Created in onCreate on the main thread. scanLeDevice posts the delayed scan stop on it.
	 */
	private Handler mHandler;

	/**
	 * Request code sent with the enable-Bluetooth intent from onResume.
	 */
	private static final int REQUEST_ENABLE_BT = 1;
	// Stops scanning after 2 seconds.
	private static final int SCAN_PERIOD = 2000;
	/**
	 * Request code for the location permission prompt. onRequestPermissionsResult acts only on
	 * this code.
	 */
	private static final int MY_PERMISSIONS_REQUEST = 7;

	/**
	 * Set in onGetPermission. The adapter is also attached there, so getView never runs before
	 * this is set.
	 */
	private DBHelper db;
	
	@Bind(R.id.tv_num_renrato) TextView tvNumRenrato;
	@Bind(R.id.lv_renrato) ListView lvRenrato;
	@Bind(R.id.btn_connect) Button btnConnect;
	@Bind(R.id.iv_add_group) ImageView ivInfo;
	@Bind(R.id.ll_info) RelativeLayout llInfo;
	@Bind(R.id.iv_tooltip) ImageView ivToolTip;
	
	/**
	 * Rescan timer. bleOn replaces it, and onPause and scanLeDevice(false) cancel it and set it to
	 * null.
	 */
	private CountDownTimer timer;
	
	private LeDeviceListAdapter mLeDeviceListAdapter;
	/**
	 * Set the first time onResume finds Bluetooth unavailable, so the enable request is shown at
	 * most once per activity instance.
	 */
	private boolean isFirstTime = false;
	/**
	 * Index into mLeDevices of the row checked for connecting. A value of -1 means no row has been
	 * picked yet.
	 */
	private int selectedRenratoPosition = -1;
	/**
	 * True when the checked row, or a matching GATT-connected device found at setup, is the stored
	 * device. This makes the button disconnect instead of connect.
	 */
	private boolean isConnected = false;
	
	/**
	 * Height used to reopen the info panel. It is 150 until replaced by the stored height or a
	 * measured one.
	 */
	private int heightLlInfo = 150;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow(); 
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		setContentView(R.layout.activity_pick_renrato);
		
		Logger.i(TAG, "PickRenrato onCreate");
		
		setTitle(R.string.pick_renrato, false);
		mHandler = new Handler();
		// The button stays disabled until a row is checked in the list.
		btnConnect.setEnabled(false);
		btnConnect.setTextColor(ContextCompat.getColor(this, R.color.white));
		
		// Use this check to determine whether BLE is supported on the device.
		// Then you can
		// selectively disable BLE-related features.
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			toast("BLE Not Supported");
			finish();
		}
		
		// On M and later, setup waits for the location permission. If it is already granted, setup
		// runs now; otherwise it runs from onRequestPermissionsResult. Earlier versions set up
		// directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		    // Android M Permission check 
		    if (ContextCompat.checkSelfPermission(this, 
		    		Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
		    	onGetPermission();
		    } else {
		    	ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},MY_PERMISSIONS_REQUEST);
		    	
		    }
		} else {
			onGetPermission();
		}				
	}
	
	/**
	 * Runs only once permission is granted. Building the adapter here also creates a new, empty
	 * mLeDevices list, which drops any earlier results.
	 */
	private void onGetPermission(){
		db = DBHelper.getInstance(this);
		btnConnect.setEnabled(false);
		btnConnect.setTextColor(ContextCompat.getColor(this, R.color.white));
		
		// Initializes Bluetooth adapter.
		final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = bluetoothManager.getAdapter();
		
		mLeDeviceListAdapter = new LeDeviceListAdapter();
		lvRenrato.setAdapter(mLeDeviceListAdapter);
		
		//Get already connected device
		List<BluetoothDevice> devices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
		// Each match is added through addDevice, which skips duplicates, and the count label is
		// refreshed after each one. isConnected becomes true if any device matches.
		for (BluetoothDevice d : devices) {
			Logger.i(TAG, "------->>Name: " + d.getName());
			// A GATT link counts if it is an LE device whose name contains "Renrato", or if its
			// address equals the stored MAC address, whatever its name.
			if ((d.getType()  == BluetoothDevice.DEVICE_TYPE_LE && null != d.getName() && d.getName().contains("Renrato")) ||
					d.getAddress().equals(sessionManager.getRenratoMacAddress())) {
				Logger.i(TAG, "------->>Name: " + d.getName());
				isConnected = true;
				mLeDeviceListAdapter.addDevice(d);
				mLeDeviceListAdapter.notifyDataSetChanged();
				tvNumRenrato.setText(String.format(getString(R.string.renrato_devices_found),
						mLeDeviceListAdapter.getCount()));
			}
		}
		checkLocationServiceStatus();
		ivInfo.setImageResource(R.drawable.info_white);
		ivInfo.setVisibility(View.VISIBLE);
		// A stored height of 0 means the info panel has never been measured, so the tooltip shows
		// and the panel stays open. Otherwise the panel starts hidden and reopens to the stored
		// height.
		if(sessionManager.getLLInfoHeight() == 0){
			ivToolTip.setVisibility(View.VISIBLE);
		} else {
			ivToolTip.setVisibility(View.GONE);
			llInfo.setVisibility(View.GONE);
			heightLlInfo = sessionManager.getLLInfoHeight();
		}
		
		// Waits 500 ms so the panel has been laid out, since getHeight returns 0 before layout.
		// The height is stored only if none was stored yet.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if(sessionManager.getLLInfoHeight() == 0)
							sessionManager.setLLInfoHeight(llInfo.getHeight());						
					}
				});
			}
		}, 500);
	}
	
	/**
	 * Checked only on M and later. The settings dialog appears when both the GPS and network
	 * providers are off. Any exception from the location manager is logged and the screen carries
	 * on.
	 */
	private void checkLocationServiceStatus(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			try{
				LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE); 
				boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
				boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
				if(!gps_enabled && !network_enabled) {
					showSettingsAlert();
				}
			} catch(Exception e){
				Logger.dump(e);
			}
		}
	}
	
	/**
	 * Settings opens the system location-source screen, and Cancel only closes the dialog.
	 */
	public void showSettingsAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PickRenratoActivity.this);
 
        alertDialog.setTitle("Location service is OFF");
        alertDialog.setMessage("For scanning Renrato, application required location service ON. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            }
        });
        alertDialog.show();
    }
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
	    switch (requestCode) {
	        case MY_PERMISSIONS_REQUEST: {
	            // If request is cancelled, the result arrays are empty.
	            if (grantResults.length > 0
	                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onGetPermission();
	            } else {
	            	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	        builder.setTitle("Functionality limited");
	    	        builder.setMessage("Since location access has not been granted, this app will not be able to discover Renrato.");
	    	        builder.setPositiveButton(android.R.string.ok, null);
	    	        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
	    	                public void onDismiss(DialogInterface dialog) {
	    	                	dialog.dismiss();
	    	                }
	    	            
	    	        });
	    	        builder.show();
	            }
	            return;
	        }
	    }
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.i(TAG, "PickRenrato onResume");
		// Ensures Bluetooth is enabled on the device. If Bluetooth is not
		// currently enabled,
		// fire an intent to display a dialog asking the user to grant
		// permission to enable it.
		if (null != mBluetoothAdapter && mBluetoothAdapter.isEnabled()) {
			IntentFilter bLeFilter = new IntentFilter(
					BluetoothAdapter.ACTION_STATE_CHANGED);
			// The receiver is registered only on this branch.
			registerReceiver(mBLEReceiver, bLeFilter);
			// Scan now and then again every time the timer finishes.
			scanLeDevice(true);
			// With a 5 s count and a 2 s SCAN_PERIOD, scans run at 0–2 s, 5–7 s, 10–12 s and so
			// on. onTick does nothing.
			timer = new CountDownTimer(5 * 1000, 1 * 1000) {
				
				@Override
				public void onTick(long millisUntilFinished) {
				}
				
				@Override
				public void onFinish() {
					scanLeDevice(true);
					timer.start();
				}
			};
			timer.start();
		} else if (!isFirstTime) {
			isFirstTime = true;
			Intent enableBtIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.i(TAG, "PickRenrato onPause");
		// If Bluetooth was off in onResume, the receiver was never registered and
		// unregisterReceiver throws. The catch logs it, and in that case no scan or timer was
		// started.
		try {
			unregisterReceiver(mBLEReceiver);
			
			if (null != mBluetoothAdapter && mBluetoothAdapter.isEnabled()) {
				// scanLeDevice(false) also cancels the timer and sets it to null, so the check
				// below then finds it null.
				scanLeDevice(false);
			}
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
					
		} catch (Exception e) {
			Logger.dump(e);
		}
	}
	

	/** Click of tv detail */
	@OnClick(R.id.iv_add_group)
	public void onClickTvDetail() {	
		// A visible panel is animated with mode 1, and its height is read from the animation and
		// stored. A hidden panel is animated with mode 0 using the last known height.
		if(llInfo.getVisibility() == View.VISIBLE){
			MyCustomAnimation slide = new MyCustomAnimation(llInfo, ivToolTip, 1000, 1);
			heightLlInfo = slide.getHeight();
			llInfo.startAnimation(slide);
			//If visible then store height of ll_info to session manager
			sessionManager.setLLInfoHeight(heightLlInfo);
		} else {
			MyCustomAnimation slide = new MyCustomAnimation(llInfo, ivToolTip, 1000, 0);
			slide.setHeight(heightLlInfo);
			llInfo.startAnimation(slide);
		}
	}

	/** Click of tv skip */
	@OnClick(R.id.tv_skip)
	public void onClickTvSkip() {
		// When opened with the isDashboard extra, the screen just closes. Otherwise MainActivity
		// is started with clear-top.
		if(getIntent().hasExtra("isDashboard")){
			finish();	
		} else {
			startActivityWithClearTop(MainActivity.class);
		}
	}
	
	/**
	 * Registered only while resumed. It acts on the adapter's STATE_OFF and STATE_ON and ignores
	 * every other state, including a missing extra, which reads as ERROR.
	 */
	private BroadcastReceiver mBLEReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			try {
				if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
					int state = intent.getIntExtra(
							BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
					switch (state) {
					case BluetoothAdapter.STATE_OFF:
						bleOff();
						break;
					case BluetoothAdapter.STATE_ON:
						bleOn();
						break;
					}
				}
			} catch (Exception e) {
				Logger.dump(e);
			}
		}

		// Closes the service's connection if the service object exists, then empties the shared
		// device list and resets the count label to 0. Both clear calls act on the same list.
		void bleOff() {
			BluetoothLeService btLEService = BluetoothLeService
					.getServiceObject();
			if (null != btLEService) {
				btLEService.close();
			}
			mLeDevices.clear();
			mLeDeviceListAdapter.clear();
			mLeDeviceListAdapter.notifyDataSetChanged();
			tvNumRenrato.setText(String.format(getString(R.string.renrato_devices_found),
					mLeDeviceListAdapter.getCount()));
		}

		// Fetches the adapter again, scans right away and replaces any running timer with a fresh
		// five-second rescan loop, the same cycle onResume starts.
		void bleOn() {
			// Initializes a Bluetooth adapter through BluetoothManager.
			final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			mBluetoothAdapter = bluetoothManager.getAdapter();
			
			scanLeDevice(true);
			if(timer != null){
				
				timer.cancel();
				timer = null;
			}
			timer = new CountDownTimer(5 * 1000, 1 * 1000) {
				
				@Override
				public void onTick(long millisUntilFinished) {
				}
				
				@Override
				public void onFinish() {
					scanLeDevice(true);
					timer.start();
				}
			};

			timer.start();
		}
	};

	/**
	 * Backing list of the list view, created by the LeDeviceListAdapter constructor. bleOff and
	 * onClickBtnConnect read it directly, and positions in it match row positions.
	 */
	private ArrayList<BluetoothDevice> mLeDevices;

	/**
	 * When enable is true, starts an LE scan and schedules its stop SCAN_PERIOD (2000 ms) later.
	 * When enable is false, stops at once and also cancels and clears the rescan timer.
	 * Exceptions, such as from a null adapter, are logged rather than thrown.
	 */
	private void scanLeDevice(final boolean enable) {
		try {
			if (enable) {
				// Stops scanning after a pre-defined scan period.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mScanning = false;
						mBluetoothAdapter.stopLeScan(mLeScanCallback);
					}
				}, SCAN_PERIOD);

				mScanning = true;
				
				mBluetoothAdapter.startLeScan(mLeScanCallback);

				
			} else {
				mScanning = false;
				mBluetoothAdapter.stopLeScan(mLeScanCallback);
				if(timer != null){
					timer.cancel();
					timer = null;
				}
				
			}
		} catch (Exception e) {
			Logger.dump(e);
		}
	}

	// Device scan callback.
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

		@Override
		public void onLeScan(final BluetoothDevice device, final int rssi,
				byte[] scanRecord) { // rssi hold strength
			// The callback can arrive off the UI thread, so list and label updates are posted with
			// runOnUiThread. The rssi value is only logged.
			Logger.i(TAG, "RSSI: " + rssi);
			if (null != device) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Logger.i(TAG, "Name: " + device.getName());
						// Only devices whose advertised name contains "Renrato" are listed. Unnamed
						// devices are ignored.
						if (device.getName() != null
								&& device.getName().contains("Renrato")) {
							// addDevice skips a device already listed, so repeated advertisements
							// from one device across scans give one row.
							mLeDeviceListAdapter.addDevice(device);
							mLeDeviceListAdapter.notifyDataSetChanged();
							tvNumRenrato.setText(String.format(getString(R.string.renrato_devices_found),
									mLeDeviceListAdapter.getCount()));
						}
					}
				});
			}
		}

	};

	/** Click of button connect */
	@OnClick(R.id.btn_connect)
	public void onClickBtnConnect() {
		// Any running BluetoothLeService is disconnected first, whether the user is connecting or
		// disconnecting.
		if(isBLEServiceRunning()){
			BluetoothLeService btLEService = BluetoothLeService.getServiceObject();
			if(null != btLEService)
				btLEService.disconnect();
		}
		
		if(isConnected){
			BluetoothLeService btLEService = BluetoothLeService.getServiceObject();
			if(null != btLEService)
				btLEService.disconnect();
			// Setting the stored address to an empty string drops the device from the session
			// before the screen closes.
			sessionManager.setRenratoMacAddress("");
			trackBLEEvents("ANDROID_BLE_TRY_MANUAL_DISCONN", "PickRenratoActivity");
			finish();
		} else {
			// selectedRenratoPosition indexes mLeDevices. A clear from bleOff after selection can
			// leave it out of range.
			BluetoothDevice device = (selectedRenratoPosition >= 0 && selectedRenratoPosition < mLeDevices.size())
					? mLeDevices.get(selectedRenratoPosition) : null;
			if (null != device) {
				// The first element of the returned array is null when this user has no stored
				// name for the address. Such a device goes to NameRenratoActivity with its
				// advertised name and address, after any running scan is stopped.
				String[] name = db.getRenratoName(sessionManager.getUserID(), device.getAddress());
				if (name[0] == null) {
					Intent intent = new Intent(this, NameRenratoActivity.class);
					intent.putExtra("DEVICE_NAME", device.getName());
					intent.putExtra("DEVICE_ADDRESS", device.getAddress());
					
					if (mScanning) {
						mBluetoothAdapter.stopLeScan(mLeScanCallback);
						mScanning = false;
					}
					startActivity(intent);
				} else {
					// A device that already has a name becomes the session's current device (name
					// and MAC address), and the screen leaves the same way skip does.
					db.updateRenratoHexName(device.getName(), device.getAddress(), sessionManager.getUserID());
					sessionManager.setRenratoName(name[0]);
					sessionManager.setRenratoMacAddress(device.getAddress());
					
					if(getIntent().hasExtra("isDashboard")){
						finish();	
					} else {
						startActivityWithClearTop(MainActivity.class);
					}
					// These lines still run after finish or startActivity, so the flag is set and
					// the event tracked in both branches.
					is_mannual_connect = true;
					trackBLEEvents("ANDROID_BLE_TRY_MANUAL_CONN", "PickRenratoActivity");
				}
			}
		}

	}

	/* Adapter for holding devices found through scanning. */
	public class LeDeviceListAdapter extends BaseAdapter {

		private LayoutInflater mInflator;

		/**
		 * Read once when the adapter is built. If it was null then, every checked row is offered
		 * for connecting.
		 */
		BluetoothLeService btLEService;
		
		public LeDeviceListAdapter() {
			super();
			// Replaces the activity's mLeDevices with a new empty list, so building an adapter
			// discards earlier results.
			mLeDevices = new ArrayList<BluetoothDevice>();
			mInflator = PickRenratoActivity.this.getLayoutInflater();
			btLEService = BluetoothLeService.getServiceObject();
		}

		public void addDevice(BluetoothDevice device) {
			// BluetoothDevice equality compares addresses, so each device is listed once.
			if (!mLeDevices.contains(device)) {
			    mLeDevices.add(device);
			}
		}

		public BluetoothDevice getDevice(int position) {
			return mLeDevices.get(position);
		}

		public void clear() {
			mLeDevices.clear();
		}
		
		@Override
		public int getCount() {
			return mLeDevices.size();
		}

		@Override
		public Object getItem(int i) {
			return mLeDevices.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}
		
		/**
		 * Kept on the row through setTag, so a recycled row skips the id lookups.
		 */
		class ViewHolder {
			@Bind(R.id.crl_main) CheckableRelativeLayout crlMain;
			@Bind(R.id.singleitemId) TextView deviceName;
			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
		
		@Override
		public View getView(final int position, View view, ViewGroup viewGroup) {
			ViewHolder viewHolder;
			// General ListView optimization code.
			if (view == null) {
				// Inflated with a null parent, so no parent layout params are applied to the row.
				view = mInflator.inflate(R.layout.listitem_device, null);
				viewHolder = new ViewHolder(view);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			final BluetoothDevice device = mLeDevices.get(position);
			// A name stored for this user takes priority over the advertised name. If both are
			// null or empty, the row shows unknown_device; with no stored name and an advertised
			// "Renrato A", the row shows "Renrato A".
			String[] name = db.getRenratoName(sessionManager.getUserID(), device.getAddress());
			if (null == name[0])
				name[0] = device.getName();
			
			if (null != name[0] && name[0].length() > 0)
				viewHolder.deviceName.setText(name[0]);
			else
				viewHolder.deviceName.setText(R.string.unknown_device);
			
			// A listener is attached on every bind and captures this row's position and device.
			// Only a check changes state; an uncheck is ignored.
			viewHolder.crlMain.setChangeListner(new CheckableRelativeLayout.ChangeListner() {
				
				@Override
				public void onChange(boolean isCheck) {
					if(isCheck){
						if (null != btLEService) {
							String connectedMac = sessionManager.getRenratoMacAddress();
							if (null != connectedMac) {
								// Addresses are compared ignoring case. Checking the connected
								// device leaves selectedRenratoPosition as it was.
								if (connectedMac.equalsIgnoreCase(device.getAddress())) {
									isConnected = true;
									btnConnect.setEnabled(true);
									btnConnect.setTextColor(ContextCompat.getColor(PickRenratoActivity.this, 
											R.color.btn_enable_text));
									btnConnect.setText("Disconnect");
								} else {
									isConnected = false;
									selectedRenratoPosition = position;
									btnConnect.setEnabled(true);
									btnConnect.setText("Connect");
									btnConnect.setTextColor(ContextCompat.getColor(PickRenratoActivity.this, 
											R.color.btn_enable_text));
								}
							} else {
								isConnected = false;
								selectedRenratoPosition = position;
								btnConnect.setEnabled(true);
								btnConnect.setText("Connect");
								btnConnect.setTextColor(ContextCompat.getColor(PickRenratoActivity.this, 
										R.color.btn_enable_text));
							}
						} else {
							// Without a service object, any checked row is offered for connecting.
							isConnected = false;
							selectedRenratoPosition = position;
							btnConnect.setEnabled(true);
							btnConnect.setText("Connect");
							btnConnect.setTextColor(ContextCompat.getColor(PickRenratoActivity.this, 
									R.color.btn_enable_text));
						}
					}
				}
			});
		
			
			return view;
		}
	}
	
	/**
	 * Searches the running services, with Integer.MAX_VALUE as the limit, for one whose class name
	 * matches BluetoothLeService.
	 */
	private boolean isBLEServiceRunning() {
	    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (BluetoothLeService.class.getName().equals(service.service.getClassName())) {
	            return true;
	        }
	    }
	    return false;
	}
}
