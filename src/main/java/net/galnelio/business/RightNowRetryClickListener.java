/*
 * Retry click handler that sets BRightNowOrderFragment's state view to LOADING first, then calls
 * loadRightNowOrders to request the list again.
 */
package net.galnelio.business;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class RightNowRetryClickListener implements View.OnClickListener 
{
	final BRightNowOrderFragment fragment;

	RightNowRetryClickListener(BRightNowOrderFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) 
	{
		this.fragment.stateView.setViewState(ViewState.LOADING);
		this.fragment.loadRightNowOrders();
	}
}
