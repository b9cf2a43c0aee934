package net.galnelio.main;

import greendao.WashDetailModel;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

/**
 * Shows the fetched wash; the task has already cached it with its pictures and services.
 */
final class WashDetailCallback implements ResultCallback {
	final WashDetailActivity activity;

	WashDetailCallback(WashDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// The fields stay empty; tel and nav taps then report the missing detail.
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		activity.washModel = (WashDetailModel) result;
		activity.showWashDetail();
	}
}
