package com.e.a;

import android.content.Context;

/**
 * Stand-in for the analytics agent under its shrunk name (page start/end, resume/pause, set-up at
 * the start): records nothing, as no analytics service is here.
 */
public final class b_2 {

	/** page start */
	public static void a(String page) {
	}

	/** page end */
	public static void b(String page) {
	}

	/** resume */
	public static void b(Context context) {
	}

	/** pause */
	public static void a(Context context) {
	}

	/** set-up calls made at the start */
	public static void a() {
	}

	public static void b() {
	}

	public static void c() {
	}
}
