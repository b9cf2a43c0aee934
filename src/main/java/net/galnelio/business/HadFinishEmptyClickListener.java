/*
 * Click handler that puts BHadFinishOrderFragment's state view into LOADING before calling
 * loadOrders, so the loading state shows while the reload is pending.
 */
package net.galnelio.business;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class HadFinishEmptyClickListener implements View.OnClickListener
{
	final BHadFinishOrderFragment fragment;

	HadFinishEmptyClickListener(BHadFinishOrderFragment fragment)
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
