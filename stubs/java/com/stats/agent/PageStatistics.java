package com.stats.agent;

import android.content.Context;

/**
 * Stand-in for the analytics agent (page start and end, activity resume and pause): records
 * nothing, as no analytics service is here.
 */
public final class PageStatistics {

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
