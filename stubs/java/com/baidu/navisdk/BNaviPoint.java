package com.baidu.navisdk;

/**
 * Stand-in for the Baidu navigation SDK's BNaviPoint: a named point, longitude first.
 */
public final class BNaviPoint {

	public enum CoordinateType { BD09_MC }

	private final double longitude;
	private final double latitude;
	private final String name;

	public BNaviPoint(double longitude, double latitude, String name, CoordinateType type) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.name = name;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getName() {
		return name;
	}
}
