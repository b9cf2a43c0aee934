/*
 * Result handler for the statement request: null shows the network error, and any other result
 * must be a String or the cast throws before the dialog opens.
 */
package net.galnelio.main;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

/**
 * Shows the lot's booking statement for the user to accept.
 */
final class ParkStatementCallback implements ResultCallback {
	final ParkingDetailActivity activity;

	ParkStatementCallback(ParkingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		activity.showStatementDialog((String) result);
	}
}
