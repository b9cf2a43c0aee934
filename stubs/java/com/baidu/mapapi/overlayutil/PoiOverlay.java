package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the overlay helper of the Baidu map samples (overlayutil.PoiOverlay): puts a marker
 * for each place of a search result on the map; a tapped marker is reported as onPoiClick(index).
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {

	private final BaiduMap baiduMap;
	private PoiResult result;
	private final List<Marker> markers = new ArrayList<Marker>();

	public PoiOverlay(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public void setData(PoiResult result) {
		this.result = result;
	}

	public final void addToMap() {
		for (PoiInfo info : result.getAllPoi()) {
			markers.add((Marker) baiduMap.addOverlay(new MarkerOptions().position(info.location)));
		}
	}

	/** Centres the map on the middle of the markers, keeping the zoom. */
	public final void zoomToSpan() {
		if (markers.isEmpty()) {
			return;
		}
		double lat = 0;
		double lng = 0;
		for (Marker marker : markers) {
			lat += marker.getPosition().latitude;
			lng += marker.getPosition().longitude;
		}
		LatLng centre = new LatLng(lat / markers.size(), lng / markers.size());
		// The samples' version also changes the zoom so that all markers fit; here only the centre
		// moves.
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
				.target(centre).zoom(baiduMap.getMapStatus().zoom).build()));
	}

	public boolean onPoiClick(int index) {
		return false;
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		int index = markers.indexOf(marker);
		return index >= 0 && onPoiClick(index);
	}
}
