package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer: the map stand-ins need no set-up.
 */
public final class SDKInitializer {

	public static void initialize(Context context) {
	}
}
