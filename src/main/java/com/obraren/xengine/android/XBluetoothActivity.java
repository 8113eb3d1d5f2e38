/*
 * Lists this device as the host row, followed by nearby Bluetooth devices as discovery finds them,
 * and hands a connected socket to the game. onCreate registers DeviceDiscoveryReceiver for found
 * devices and for the end of discovery, then starts discovery. Taps on the list go to
 * DeviceListClickListener. The accept and connect threads both end in onConnected, which stops any
 * server, installs a BluetoothReaderThread on XMainActivity's BluetoothClient and closes the
 * activity. Other threads reach the title through setStatus and the adapter through getAdapter.
 */
package com.obraren.xengine.android;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.AcceptThread;
import unnamed.BluetoothClient;
import unnamed.BluetoothReaderThread;
import unnamed.ConnectThread;
import unnamed.Connection;
import unnamed.DeviceDiscoveryReceiver;
import unnamed.DeviceListClickListener;
import unnamed.Localizer;
import unnamed.TitleUpdater;

/**
 * Finds nearby devices for a Bluetooth match: row 0 hosts, the other rows join a found device.
 * The connected socket goes to the game's Bluetooth worker.
 */
public class XBluetoothActivity extends Activity {

	/** Set before the activity starts; passed on to the accept and connect threads. */
	public static int mode;

	public final ArrayList<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
	/** Row 0 is the hosting entry, so a device's row is its index in devices plus one. */
	public final ArrayList<String> deviceNames = new ArrayList<String>();
	/**
	 * Wraps deviceNames directly, so the list shows whatever deviceNames holds once this adapter
	 * is told of a change.
	 */
	public ArrayAdapter<String> deviceAdapter;
	public AcceptThread acceptThread;
	public ConnectThread connectThread;

	private BluetoothAdapter adapter;
	private DeviceDiscoveryReceiver discoveryReceiver;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.adapter = BluetoothAdapter.getDefaultAdapter();

		this.deviceNames.add("[" + Localizer.get("xe_bluetooth_activity_host") + "] " + this.adapter.getName());
		this.deviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, this.deviceNames);
		final ListView list = new ListView(this);
		list.setAdapter(this.deviceAdapter);
		list.setOnItemClickListener(new DeviceListClickListener(this));
		setContentView(list);

		// The receiver is registered before startDiscovery so that no found-device broadcast goes
		// out before anything listens.
		this.discoveryReceiver = new DeviceDiscoveryReceiver(this);
		final IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(this.discoveryReceiver, filter);
		this.adapter.startDiscovery();
	}

	@Override
	protected void onDestroy() {
		// Discovery belongs to the adapter, not the activity, so it is cancelled here or it would
		// go on after the activity is gone.
		unregisterReceiver(this.discoveryReceiver);
		this.adapter.cancelDiscovery();
		if (this.acceptThread != null)
			this.acceptThread.closeServer();
		super.onDestroy();
	}

	public static BluetoothAdapter getAdapter(final XBluetoothActivity activity) {
		return activity.adapter;
	}

	/** Shows text in the title; callable from any thread. */
	public static void setStatus(final XBluetoothActivity activity, final String text) {
		// Views may only be changed on the UI thread, so the update is posted there as a
		// TitleUpdater.
		activity.runOnUiThread(new TitleUpdater(activity, text));
	}

	/** Makes this device visible to joining players and waits for one of them. */
	public void startHosting() {
		// The null check keeps repeated taps on the host row from opening a second discoverable
		// request or a second accept thread.
		if (this.acceptThread == null) {
			startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE));
			this.acceptThread = new AcceptThread(this, XBluetoothActivity.mode);
			this.acceptThread.start();
		}
	}

	/** Called from the accept or connect thread: the game now plays over this socket. */
	public void onConnected(final BluetoothSocket socket) {
		// Hosting stops once a player is connected, whichever thread made the connection.
		if (this.acceptThread != null)
			this.acceptThread.closeServer();

		final BluetoothClient worker = XMainActivity.instance.bluetoothClient;
		// Any earlier connection of the worker is closed before its reader is replaced.
		worker.closeConnection();
		// The reader posts the game's hello as it is made: the connection is in state 3 first, and
		// a send waits on the worker until the reader is in place.
		Connection.setConnection(1, true);
		Connection.setState(3);
		synchronized (worker) {
			worker.connection = new BluetoothReaderThread(socket);
		}
		worker.connection.start();

		// The caller reads RESULT_OK as a connected match.
		setResult(Activity.RESULT_OK);
		finish();
	}
}
