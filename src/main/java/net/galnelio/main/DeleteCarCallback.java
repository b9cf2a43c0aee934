/*
 * Handles the server's reply to deleting the car whose id was given at construction.
 */
package net.galnelio.main;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * On success the car leaves the local table and the list.
 */
final class DeleteCarCallback implements ResultCallback
{
	final MyCarListActivity activity;
	final long carId;

	DeleteCarCallback(MyCarListActivity activity, long carId)
	{
		this.activity = activity;
		this.carId = carId;
	}

	@Override
	public final void onResult(Object result)
	{
		if (result == null)
		{
			NetworkUtils.showNetworkError(activity);
			return;
		}
		JSONObject json = (JSONObject) result;
		if (json.optString("status").equals("2000000"))
		{
			// The row is deleted locally by key, so loadLocalCars stops showing it without
			// fetching the list again.
			activity.carDao.deleteByKey(Long.valueOf(carId));
			// The checks cover a detail dialog that was never built or is already closed.
			if (activity.carDetailDialog != null && activity.carDetailDialog.isShowing())
				activity.carDetailDialog.dismiss();
			activity.loadLocalCars();
		}
		else
			NetworkUtils.showToast(activity, json.optString("message"));
	}
}
