package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the Baidu search SDK's PoiSearch: a nearby search finds the places of the place
 * list (Places) whose name or address holds the keyword, within the radius; the result reaches the
 * listener on the main looper, nearest first.
 */
public final class PoiSearch {

	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		final List<PoiInfo> found = new ArrayList<PoiInfo>();
		List<Double> distances = new ArrayList<Double>();
		for (int i = 0; i < Places.ROWS.length; i++) {
			String[] row = Places.ROWS[i];
			if (option.keyword == null || !(row[0].contains(option.keyword) || row[1].contains(option.keyword))) {
				continue;
			}
			LatLng point = new LatLng(Double.parseDouble(row[3]), Double.parseDouble(row[4]));
			double distance = distance(option.location, point);
			if (distance > option.radius) {
				continue;
			}
			int at = 0;
			while (at < distances.size() && distances.get(at) <= distance) {
				at++;
			}
			PoiInfo info = new PoiInfo();
			info.name = row[0];
			info.address = row[1];
			info.phoneNum = row[2];
			info.postCode = "";
			info.uid = "poi" + i;
			info.location = point;
			found.add(at, info);
			distances.add(at, distance);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(new PoiResult(found));
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}

	/** Great-circle distance in metres. */
	private static double distance(LatLng a, LatLng b) {
		double lat1 = Math.toRadians(a.latitude);
		double lat2 = Math.toRadians(b.latitude);
		double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
				* Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
