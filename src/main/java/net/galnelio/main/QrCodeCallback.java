/*
 * Silent handler: a null reply or any status other than 2000000 leaves the stored codeUrl
 * unchanged with no message shown; otherwise the reply's data string is saved in the activity's
 * prefs.
 */
package net.galnelio.main;

import net.galnelio.api.ResultCallback;

import org.json.JSONObject;

/**
 * Keeps the personal QR code's image URL for BPersonCodeActivity.
 */
final class QrCodeCallback implements ResultCallback {
	final MainActivity activity;

	QrCodeCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result != null) {
			JSONObject json = (JSONObject) result;
			if (json.optString("status").equals("2000000"))
				activity.prefs.putString("codeUrl", json.optString("data"));
		}
	}
}
