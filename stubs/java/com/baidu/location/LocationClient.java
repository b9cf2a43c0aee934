package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient, a device with one fixed position: each
 * start() reports, on the main looper, the location set in the system property galnelio.location
 * ("lat,lng,address"); by default the app's own default point (BaseFragmentActivity
 * getDefaultLatitude/Longitude) in Guangzhou.
 */
public final class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * Options are ignored here; the SDK's client applies them, and a scan span makes it report
	 * fixes repeatedly.
	 */
	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
		String[] setting = System.getProperty("galnelio.location",
				"23.1270520000,113.3312670000,广东省广州市天河区天河路").split(",", 3);
		final BDLocation location = new BDLocation(Double.parseDouble(setting[0].trim()),
				Double.parseDouble(setting[1].trim()), setting.length > 2 ? setting[2] : "");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}
}
