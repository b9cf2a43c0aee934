package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for the Baidu push SDK's PushManager: no push service here, it only keeps whether push
 * work is on (messages reach the app as intents, e.g. MainActivity.onNewIntent).
 */
public final class PushManager {

	private static boolean enabled;

	public static void startWork(Context context, int loginType, String apiKey) {
		enabled = true;
	}

	public static void stopWork(Context context) {
		enabled = false;
	}

	public static void resumeWork(Context context) {
		enabled = true;
	}

	public static boolean isPushEnabled(Context context) {
		return enabled;
	}
}
