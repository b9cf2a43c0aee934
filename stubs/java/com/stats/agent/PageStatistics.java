package com.stats.agent;

import android.content.Context;

/**
 * Stand-in for the page statistics agent (also the one the com.analytics.agent / com.analytics.page
 * imports stood for): records nothing, as no analytics service is here.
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
