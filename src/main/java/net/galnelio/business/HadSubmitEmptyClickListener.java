/*
 * Click handler that puts BHadSubmitOrderFragment's state view into LOADING before calling
 * loadOrders, so the loading state shows while the reload is pending.
 */
package net.galnelio.business;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class HadSubmitEmptyClickListener implements View.OnClickListener
{
	final BHadSubmitOrderFragment fragment;

	HadSubmitEmptyClickListener(BHadSubmitOrderFragment fragment) 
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
