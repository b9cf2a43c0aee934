/*
 * Swipe-to-refresh handler that asks MyCarListActivity to load the car list again.
 */
package net.galnelio.main;

import android.support.v4.widget.SwipeRefreshLayout;

final class CarListRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final MyCarListActivity activity;

	CarListRefreshListener(MyCarListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onRefresh()
	{
		activity.loadCarList();
	}
}
