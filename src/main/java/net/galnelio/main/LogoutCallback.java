package net.galnelio.main;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

/**
 * After the logout request the saved login is cleared and the login screen opens.
 */
final class LogoutCallback implements ResultCallback {
	final MainActivity activity;

	LogoutCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		// Any reply clears the login, whatever its status. Only a null result keeps it.
		activity.relogin();
	}
}
