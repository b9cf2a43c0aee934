/*
 * Retry click handler that sets BHadFinishOrderFragment's state view to LOADING first, then calls
 * loadOrders to request the list again.
 */
package net.galnelio.business;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class HadFinishRetryClickListener implements View.OnClickListener
{
	final BHadFinishOrderFragment fragment;

	HadFinishRetryClickListener(BHadFinishOrderFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) 
	{
		this.fragment.stateView.setViewState(ViewState.LOADING);
		this.fragment.loadOrders();
	}
}
