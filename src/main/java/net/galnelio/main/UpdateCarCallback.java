/*
 * Reply handler for a car edit on MyCarListActivity: the car given at construction is saved
 * locally only after status 2000000, then the edit dialog closes if it is showing and the list
 * reloads.
 */
package net.galnelio.main;

import greendao.Car;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * On success the edited car is stored and the list shown again.
 */
final class UpdateCarCallback implements ResultCallback
{
	final MyCarListActivity activity;
	final Car car;

	UpdateCarCallback(MyCarListActivity activity, Car car)
	{
		this.activity = activity;
		this.car = car;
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
			activity.carDao.insertOrReplace(car);
			if (activity.editCarDialog != null && activity.editCarDialog.isShowing())
				activity.editCarDialog.dismiss();
			activity.loadLocalCars();
		}
		else
			NetworkUtils.showToast(activity, json.optString("message"));
	}
}
