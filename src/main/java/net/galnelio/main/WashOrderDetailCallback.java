package net.galnelio.main;

import greendao.WashOrderDetail;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

/**
 * Shows the fetched wash order.
 */
final class WashOrderDetailCallback implements ResultCallback {
	final WashOrderDetailActivity activity;

	WashOrderDetailCallback(WashOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// The task gives null both on a network failure and on a non-success status.
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		// The cast relies on OrderDetailTask giving a WashOrderDetail when it does not give null.
		activity.orderModel = (WashOrderDetail) result;
		// The fields are filled only now; until then the views show their layout defaults.
		activity.showOrderDetail();
	}
}
