/*
 * Handles the server's reply to an add-car request for MyCarListActivity.
 */
package net.galnelio.main;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * On success the add form closes and the list is loaded again.
 */
final class AddCarCallback implements ResultCallback
{
	final MyCarListActivity activity;

	AddCarCallback(MyCarListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result)
	{
		// A null result is treated as a network failure, and the form stays open.
		if (result == null)
		{
			NetworkUtils.showNetworkError(activity);
			return;
		}
		JSONObject json = (JSONObject) result;
		// "2000000" is the success status. Any other status shows the server's message.
		if (json.optString("status").equals("2000000"))
		{
			activity.hideAddCarFragment();
			// The new car is not inserted locally here; the whole list is fetched again.
			activity.loadCarList();
		}
		else
			NetworkUtils.showToast(activity, json.optString("message"));
	}
}
