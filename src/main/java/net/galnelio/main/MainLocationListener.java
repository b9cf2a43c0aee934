package net.galnelio.main;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Each fix is saved as the navigation start point (prefs "addr", "latitude", "longitude") and its
 * address goes to the Parking and Wash tabs.
 */
final class MainLocationListener implements BDLocationListener {
	final MainActivity activity;

	MainLocationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A fix without an address is dropped whole, so the saved start point keeps its last
		// values.
		if (location == null || location.getAddrStr() == null)
			return;
		activity.currentAddress = location.getAddrStr();
		activity.prefs.put("addr", location.getAddrStr());
		// Coordinates are stored as strings via String.valueOf.
		activity.prefs.put("latitude", String.valueOf(location.getLatitude()));
		activity.prefs.put("longitude", String.valueOf(location.getLongitude()));
		activity.dispatchAddress(location.getAddrStr());
	}
}
