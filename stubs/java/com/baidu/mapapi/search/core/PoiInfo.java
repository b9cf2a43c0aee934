package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's PoiInfo: one place.
 */
public class PoiInfo {

	public String name;
	public String address;
	public String phoneNum;
	public String postCode;
	public String uid;
	public LatLng location;
}
