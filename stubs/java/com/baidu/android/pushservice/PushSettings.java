package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for the Baidu push SDK's PushSettings: no push service here.
 */
public final class PushSettings {

	public static void enableDebugMode(Context context, boolean debug) {
	}
}
