/*
 * Retry click handler that sets BHadSubmitOrderFragment's state view to LOADING first, then calls
 * loadOrders to request the list again.
 */
package net.galnelio.business;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class HadSubmitRetryClickListener implements View.OnClickListener
{
	final BHadSubmitOrderFragment fragment;

	HadSubmitRetryClickListener(BHadSubmitOrderFragment fragment) 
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
