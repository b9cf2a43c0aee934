/*
 * Wraps the app's default SharedPreferences for subclasses, which read and write through the
 * protected sp field; getIntParam returns def when the key is absent.
 */
package net.vincent.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the app's settings (its default SharedPreferences).
 */
public class SharedPrefsHelper {

	protected final SharedPreferences sp;

	public SharedPrefsHelper(Context context) {
		sp = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public int getIntParam(String key, int def) {
		return sp.getInt(key, def);
	}
}
