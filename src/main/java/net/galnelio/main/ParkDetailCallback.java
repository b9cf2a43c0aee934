/*
 * Result handler for the lot-detail request on ParkingDetailActivity: a null result shows the
 * network error and leaves the screen untouched, otherwise the lot is stored on the activity and
 * drawn.
 */
package net.galnelio.main;

import greendao.ParkDetailModel;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

/**
 * Shows the fetched lot; the task has already cached it.
 */
final class ParkDetailCallback implements ResultCallback {
	final ParkingDetailActivity activity;

	ParkDetailCallback(ParkingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		activity.parkModel = (ParkDetailModel) result;
		activity.showParkDetail();
	}
}
