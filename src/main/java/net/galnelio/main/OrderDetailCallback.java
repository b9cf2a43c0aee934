package net.galnelio.main;

import com.nostra13.universalimageloader.core.ImageLoader;

import greendao.Order;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

/**
 * Keeps the fetched order for offline reading, shows it and loads its picture.
 */
final class OrderDetailCallback implements ResultCallback {
	final ParkOrderDetailActivity activity;

	OrderDetailCallback(ParkOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// The task gives null both on a network failure and on a non-success status.
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		activity.orderModel = (Order) result;
		// Stored before it is shown. insertOrReplace overwrites an earlier copy of the same order.
		activity.orderDetailDao.insertOrReplace(activity.orderModel);
		activity.showOrderDetail();
		// The picture loads after the detail is already on screen.
		ImageLoader.getInstance().displayImage(activity.orderModel.getLogo(), activity.thumbnailView);
	}
}
