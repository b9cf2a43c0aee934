/*
 * Retry handler for the car list's error view.
 */
package net.galnelio.main;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class ErrorStateRetryListener implements View.OnClickListener
{
	final MyCarListActivity activity;

	ErrorStateRetryListener(MyCarListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// The loading state is set first so the error view is replaced while the request runs.
		activity.mMultiStateView.setViewState(ViewState.LOADING);
		activity.loadCarList();
	}
}
