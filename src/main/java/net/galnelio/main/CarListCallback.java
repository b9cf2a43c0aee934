/*
 * Handles the car-list reply. On success it saves the list and shows the local rows. On failure it
 * shows the error view and stops the refresh indicator.
 */
package net.galnelio.main;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.MutilStateView.ViewState;

import org.json.JSONObject;

/**
 * Stores the server's car list and shows the local rows; on failure the error view is shown.
 */
final class CarListCallback implements ResultCallback
{
	final MyCarListActivity activity;

	CarListCallback(MyCarListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result)
	{
		if (result != null)
		{
			JSONObject json = (JSONObject) result;
			// The early return means the error view and refresh stop below run only on failure.
			// The success path does not stop the refresh indicator here.
			if (json.optString("status").equals("2000000"))
			{
				activity.saveCarList(json);
				activity.loadLocalCars();
				return;
			}
			// After this toast, control falls through to the error view.
			NetworkUtils.showToast(activity, json.optString("message"));
		}
		else
			NetworkUtils.showNetworkError(activity);
		activity.mMultiStateView.setViewState(ViewState.ERROR);
		activity.swipeRefreshLayout.setRefreshing(false);
	}
}
