package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: the stand-in device ignores the
 * options.
 */
public final class LocationClientOption {

	public enum LocationMode { Hight_Accuracy }

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int millis) {
	}

	public void setIsNeedAddress(boolean need) {
	}

	public void setNeedDeviceDirect(boolean need) {
	}
}
