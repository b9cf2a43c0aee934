package net.vincent.utils;

import android.content.Context;

/**
 * The app's settings (session, uid, screen size, flags), not a location. A getter's optional last
 * argument is the default when the key is absent.
 */
public class LocationInfo extends SharedPrefsHelper {

	public LocationInfo(Context context) {
		super(context);
	}

	public String getString(String key, String... def) {
		// Defaults after the first are ignored; without one, an absent key reads as an empty
		// string.
		return sp.getString(key, def.length > 0 ? def[0] : "");
	}

	public boolean getBoolean(String key, Boolean... def) {
		// An absent key reads false unless the first default given is true.
		return sp.getBoolean(key, def.length > 0 && def[0]);
	}

	public void putString(String key, String value) {
		sp.edit().putString(key, value).apply();
	}

	public void putBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).apply();
	}

	/** Stores a Boolean or Integer as such, anything else as its text. */
	public void put(String key, Object value) {
		// Other types, such as Long, are stored as text and must be read back with getString.
		if (value instanceof Boolean) {
			putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			sp.edit().putInt(key, (Integer) value).apply();
		} else {
			putString(key, String.valueOf(value));
		}
	}
}
